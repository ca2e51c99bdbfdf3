package app.listener

/**
 * A tap on a video of a thumbnail grid (ThumbnailListAdapter, UserListAdapter2).
 */
interface OnVideoClickListener {
    fun onVideoClick(position: Int, isFavorite: Boolean)
}
