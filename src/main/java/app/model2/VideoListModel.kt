/*
 * Wraps a single nullable VideosModel read from the JSON key videos.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class VideoListModel(@SerializedName("videos") val videos: VideosModel? = null)
