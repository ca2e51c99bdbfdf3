package app.listener

/**
 * Clicks on a row of the followers / followings list (FollowAdapter).
 */
interface UserActionListener {
    fun onFollow(position: Int, username: String)

    fun onUnfollow(position: Int, username: String)

    fun onUserClick(position: Int, username: String)
}
