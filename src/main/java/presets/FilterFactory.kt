// Stand-in for the GPU colour filter presets: the presets keep their type and render nothing.
package presets

import android.content.Context
import filters.VideoFilter

object FilterFactory {

    class FilterType(val name: String)

    class PresetFilter(val type: FilterType) : VideoFilter()

    /** Index 0 is no preset. */
    val filterTypes: List<FilterType> = listOf("None", "Warm", "Cool", "Latte", "Sunrise", "Sunset", "Romance",
        "Sakura", "Calm", "Antique").map { FilterType(it) }

    fun create(type: FilterType, context: Context): VideoFilter = PresetFilter(type)
}
