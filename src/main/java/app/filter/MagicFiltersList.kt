package app.filter

/**
 * The filters in the order the editor lists them: an index into filtersTypes names a filter.
 */
object MagicFiltersList {
    val filtersTypes: Array<MagicFilterType> = MagicFilterType.values()
}
