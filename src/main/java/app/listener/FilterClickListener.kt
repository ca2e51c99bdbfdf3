package app.listener

/**
 * A tap on a filter of FilterAdapter; the position indexes MagicFiltersList.filtersTypes.
 */
interface FilterClickListener {
    fun onFilterClick(position: Int)
}
