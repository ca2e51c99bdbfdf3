package app.listener

/**
 * Clicks on a draft row (VideoListAdapter): the thumbnail opens the draft, the menu button asks to
 * delete it.
 */
interface DraftVideoClickListener {
    fun onVideoClick(position: Int)

    fun onMenuClick(position: Int)
}
