package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so an empty page means zero counts, an empty message and no comments.
 */
data class CommentsModel(
    @c_2("current_page")
    val current_page: Int = 0,
    @c_2("total")
    val total: Int = 0,
    @c_2("last_page")
    val lastPage: Int = 0,
    @c_2("message")
    val message: String = "",
    @c_2("data")
    val comments: ArrayList<CommentsData> = ArrayList()
) {
    /**
     * Only id, isPrivate and isOfficial have defaults; every other field must be supplied on
     * construction.
     */
    data class CommentsData(
        @c_2("id")
        val id: Int = 0,
        @c_2("commented_by_username")
        val commentedByUsername: String,
        @c_2("video_id")
        val videoId: String,
        @c_2("comment")
        val comment: String,
        @c_2("commentData")
        val commentData: String,
        @c_2("created")
        val created: String,
        @c_2("profilePic")
        val profilePic: String,
        @c_2("isPrivate")
        val isPrivate: Boolean = false,
        @c_2("isOfficial")
        val isOfficial: Boolean = false
    )
}
