package app.listener

/**
 * Clicks on a notification row (NotificationAdapter): the row itself and the links in its text.
 */
interface InboxClickListener {
    fun onNotificationClick(position: Int)

    fun onHashtagClick(hashtag: String)

    fun onMentionClick(username: String)

    fun onLinkClick(url: String)
}
