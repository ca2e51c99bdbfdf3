/*
 * Holds one video record parsed from JSON, with each Kotlin property bound to its JSON key through
 * Gson's SerializedName. Counts, coordinates and dates are all kept as strings, and every property
 * is mutable. The class implements java.io.Serializable, so instances can be written with Java
 * object serialization.
 */
package app.model2

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * uses when it is available. Keys missing from the JSON then keep their defaults: empty strings,
 * and false for the flags. The duet and comment flags are the exceptions and default to true.
 */
data class VideosModel(
    @SerializedName("id")
    var videoId: String? = "",

    @SerializedName("username")
    var username: String? = "",

    @SerializedName("video_url")
    var videoUrl: String? = "",

    @SerializedName("description")
    var description: String? = "",

    @SerializedName("video_thumb")
    var videoThumbnail: String? = "",

    @SerializedName("sound_name")
    var soundName: String? = "",

    @SerializedName("views")
    var views: String? = "",

    @SerializedName("video_message")
    var videoMessage: String? = "",

    @SerializedName("category_name")
    var categoryName: String? = "",

    @SerializedName("created")
    var created: String? = "",

    @SerializedName("address")
    var address: String? = "",

    @SerializedName("longitude")
    var longitude: String? = "",

    @SerializedName("latitude")
    var latitude: String? = "",

    @SerializedName("likeCount")
    var likeCount: String? = "",

    @SerializedName("commentCount")
    var commentCount: String? = "",

    @SerializedName("profileImg")
    var profileImg: String? = "",

    @SerializedName("distance")
    var distance: String? = "",

    @SerializedName("language")
    var language: String? = "",

    @SerializedName("isFollowing")
    var isFollowing: Boolean = false,

    @SerializedName("isLiked")
    var isLiked: Boolean = false,

    @SerializedName("isOfficial")
    var isOfficial: Boolean = false,

    @SerializedName("is_duet_allowed")
    var is_duet_allowed: Boolean = true,

    @SerializedName("is_comment_allowed")
    var isCommentAllowed: Boolean = true,

    ) : Serializable
