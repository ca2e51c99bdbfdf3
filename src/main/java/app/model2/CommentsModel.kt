/*
 * Describes one page of comments as read from JSON. Paging counters (current page, last page and
 * total) and a message sit beside the list of entries, which comes from the data key. Gson fills
 * each field through its SerializedName key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class CommentsModel(
    @SerializedName("current_page")
    val current_page: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("last_page")
    val lastPage: Int = 0,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val comments: ArrayList<CommentsData> = ArrayList()
) {
    /**
     * One comment with its author, video, text and profile picture, plus private and official
     * flags that default to false.
     */
    data class CommentsData(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("commented_by_username")
        val commentedByUsername: String,
        @SerializedName("video_id")
        val videoId: String,
        @SerializedName("comment")
        val comment: String,
        @SerializedName("commentData")
        val commentData: String,
        @SerializedName("created")
        val created: String,
        @SerializedName("profilePic")
        val profilePic: String,
        @SerializedName("isPrivate")
        val isPrivate: Boolean = false,
        @SerializedName("isOfficial")
        val isOfficial: Boolean = false
    )
}
