/*
 * Holds a page count, a message and hashtag entries read from JSON, where totalViews stays a
 * string. Hashtag is an inner class, so creating one in code needs a HashtagsModel instance.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HashtagsModel(
        @SerializedName("totalPages") val totalPages: Int = 0,

        @SerializedName("message") val message: String="",
        @SerializedName("hashtags") val hashtags: ArrayList<Hashtag> = ArrayList()
) {
    inner class Hashtag {
        @SerializedName("totalViews")
        var totalViews: String? = null
        @SerializedName("hashtag")
        var hashtag: String? = null
    }
}
