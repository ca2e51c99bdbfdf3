/*
 * Maps a page of video categories from JSON, each category carrying a name, a view count string
 * and its VideosModel list.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class VideoCategoryModel(

        @SerializedName("totalPages") val totalPages: Int = 0, @SerializedName("message") private val message: String = "", @SerializedName("categories") val categories: ArrayList<VideoCategoryData> = ArrayList()

) {

    /**
     * An inner class without equals, so categories compare by identity inside equals; videos
     * defaults to null rather than an empty list, so readers need a null check.
     */
    inner class VideoCategoryData(

            @SerializedName("category") val category: String? = null, @SerializedName("totalViews") val totalViews: String? = null, @SerializedName("videos") val videos: ArrayList<VideosModel>? = null
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCategoryModel) return false

        if (totalPages != other.totalPages) return false
        if (message != other.message) return false
        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = totalPages
        result = 31 * result + message.hashCode()
        result = 31 * result + categories.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoCategoryModel(totalPages=" + totalPages + ", message=" + message + ", categories=" + categories + ")"
    }


}
