package app.listener

/**
 * Clicks on a comment row (FeedAdapter): the author's picture, the delete button of one's own
 * comment, and the links inside the comment text.
 */
interface FeedListener {
    fun onProfileClick(position: Int)

    fun onDeleteClick(position: Int)

    fun onUrlClick(url: String?)

    fun onMentionClick(userName: String?)

    fun onHashtagClick(word: String?)
}
