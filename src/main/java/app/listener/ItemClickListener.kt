package app.listener

/**
 * Clicks on rows of the video grids (ProfileVideoAdapter, VideoGridAdapter, ViewsAdapter) and of the
 * user search list (UserListAdapter). Each host implements only the clicks of the adapter it feeds.
 */
interface ItemClickListener {
    fun onItemClick(position: Int) {}

    fun onVideoClick(position: Int) {}

    /** A long press on a thumbnail, or the delete button of a grid row. */
    fun onVideoLongClick(position: Int) {}
}
