/*
 * Holds one page of notifications with page counters, a total, a message and the entries under
 * data. Unlike the other paged models, notifications is nullable, so callers must handle null.
 */
package app.model2

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class NotificationsModel(
        @SerializedName("current_page") val current_page: Int = 0,
        @SerializedName("total") val totalData: Int = 0,
        @SerializedName("last_page") val lastPage: Int = 0,
        @SerializedName("message") val message: String="",
        @SerializedName("data") val notifications: ArrayList<Notification>? = ArrayList()
) {
    /**
     * Inside this class, message refers to the entry's own text, not the page-level message.
     */
    inner class Notification {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("message")
        var message: String? = null
        @SerializedName("created")
        var created: String? = null
        @SerializedName("click_url")
        var clickUrl: String? = null
        @SerializedName("image")
        var image: String? = null
        @SerializedName("action")
        var action: String? = null
    }
}
