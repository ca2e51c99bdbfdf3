/*
 * Holds one page of videos with the same paging fields as the followings list; the data key maps
 * to videos and total to totalData.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class MainVideosModel(
        @SerializedName("current_page") val current_page: Int = 0,
        @SerializedName("total") val totalData: Int = 0,
        @SerializedName("last_page") val lastPage: Int = 0,
        @SerializedName("message") val message: String="",
        @SerializedName("data") val videos: ArrayList<VideosModel> = ArrayList()
)
