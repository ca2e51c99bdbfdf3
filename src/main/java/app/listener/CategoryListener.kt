package app.listener

/**
 * Clicks on the Explore category rows: a video of a row, or the row's "next" arrow.
 */
interface CategoryListener {
    /** position is the video inside the row, index the row. */
    fun onVideoClick(position: Int, index: Int)

    fun onCategorySelected(category: String?)
}
