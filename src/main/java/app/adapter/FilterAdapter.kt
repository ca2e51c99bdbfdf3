/*
 * Shows every entry of MagicFiltersList.filtersTypes as a RecyclerView row with its enum name and
 * a matching icon, and reports taps by row index. onCreateViewHolder inflates an
 * ItemFilterLayoutBinding row. onBindViewHolder looks the filter type up by position, draws its
 * label and the drawable chosen by loadFilterIcon, and sets a click handler that passes the
 * position to the FilterClickListener. The adapter keeps no list of its own: the item count,
 * labels and icons all come from the shared filtersTypes list, so that list and the index the
 * listener receives must stay in step.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFilterLayoutBinding
import com.valleren.starherowe.R
import app.listener.FilterClickListener
import app.filter.MagicFilterType
import app.filter.MagicFiltersList

/**
 * The Context is used only to resolve icon drawables, and the listener receives nothing but the
 * row position.
 */
class FilterAdapter(
    private val context: Context,
    private val filterClick: FilterClickListener
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * Holds the inflated row binding so onBindViewHolder can reach filterTxt, imageView and root
     * without view lookups.
     */
    inner class FilterViewHolder(val binding: ItemFilterLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Maps a filter type to its bundled icon with one when branch per type. NONE, and any type
     * without its own branch, fall back to R.drawable.none. The drawable is resolved again through
     * ContextCompat.getDrawable on every bind, because nothing is cached in this adapter.
     */
    private fun loadFilterIcon(magicFilterType: MagicFilterType): Drawable? {
        return when (magicFilterType) {
            MagicFilterType.BULGE_DISTORT -> ContextCompat.getDrawable(context, R.drawable.bulge_distort)
            MagicFilterType.ZOOM_BLUR -> ContextCompat.getDrawable(context, R.drawable.zoom_blur)
            MagicFilterType.HEART -> ContextCompat.getDrawable(context, R.drawable.heart)
            MagicFilterType.PERFUME -> ContextCompat.getDrawable(context, R.drawable.perfume)
            MagicFilterType.ADORE -> ContextCompat.getDrawable(context, R.drawable.adore)
            MagicFilterType.RESPONSIBLE -> ContextCompat.getDrawable(context, R.drawable.responsible)
            MagicFilterType.WHITECAT -> ContextCompat.getDrawable(context, R.drawable.whitecat)
            MagicFilterType.BLACKCAT -> ContextCompat.getDrawable(context, R.drawable.blackcat)
            MagicFilterType.SKINWHITEN -> ContextCompat.getDrawable(context, R.drawable.skinwhiten)
            MagicFilterType.ROMANCE -> ContextCompat.getDrawable(context, R.drawable.romance)
            MagicFilterType.SAKURA -> ContextCompat.getDrawable(context, R.drawable.sakura)
            MagicFilterType.AMARO -> ContextCompat.getDrawable(context, R.drawable.amaro)
            MagicFilterType.WALDEN -> ContextCompat.getDrawable(context, R.drawable.walden)
            MagicFilterType.ANTIQUE -> ContextCompat.getDrawable(context, R.drawable.antique)
            MagicFilterType.CALM -> ContextCompat.getDrawable(context, R.drawable.calm)
            MagicFilterType.BRANNAN -> ContextCompat.getDrawable(context, R.drawable.brannan)
            MagicFilterType.BROOKLYN -> ContextCompat.getDrawable(context, R.drawable.brooklyn)
            MagicFilterType.EARLYBIRD -> ContextCompat.getDrawable(context, R.drawable.earlybird)
            MagicFilterType.FREUD -> ContextCompat.getDrawable(context, R.drawable.freud)
            MagicFilterType.HEFE -> ContextCompat.getDrawable(context, R.drawable.hefe)
            MagicFilterType.NONE -> ContextCompat.getDrawable(context, R.drawable.none)
            MagicFilterType.HUDSON -> ContextCompat.getDrawable(context, R.drawable.hudson)
            MagicFilterType.INKWELL -> ContextCompat.getDrawable(context, R.drawable.inkwell)
            MagicFilterType.KEVIN -> ContextCompat.getDrawable(context, R.drawable.kevin)
            MagicFilterType.N1977 -> ContextCompat.getDrawable(context, R.drawable.n1977)
            MagicFilterType.NASHVILLE -> ContextCompat.getDrawable(context, R.drawable.nashville)
            MagicFilterType.PIXAR -> ContextCompat.getDrawable(context, R.drawable.pixar)
            MagicFilterType.SIERRA -> ContextCompat.getDrawable(context, R.drawable.sierra)
            MagicFilterType.SUTRO -> ContextCompat.getDrawable(context, R.drawable.sutro)
            MagicFilterType.TOASTER2 -> ContextCompat.getDrawable(context, R.drawable.toaster2)
            MagicFilterType.VALENCIA -> ContextCompat.getDrawable(context, R.drawable.valencia)
            MagicFilterType.XPROII -> ContextCompat.getDrawable(context, R.drawable.xproii)
            MagicFilterType.HEALTHY -> ContextCompat.getDrawable(context, R.drawable.healthy)
            MagicFilterType.COOL -> ContextCompat.getDrawable(context, R.drawable.cool)
            MagicFilterType.EMERALD -> ContextCompat.getDrawable(context, R.drawable.emerald)
            MagicFilterType.LATTE -> ContextCompat.getDrawable(context, R.drawable.latte)
            MagicFilterType.WARM -> ContextCompat.getDrawable(context, R.drawable.warm)
            MagicFilterType.TENDER -> ContextCompat.getDrawable(context, R.drawable.tender)
            MagicFilterType.SWEETS -> ContextCompat.getDrawable(context, R.drawable.sweets)
            MagicFilterType.NOSTALGIA -> ContextCompat.getDrawable(context, R.drawable.nostalgia)
            MagicFilterType.FAIRYTALE -> ContextCompat.getDrawable(context, R.drawable.fairytale)
            MagicFilterType.SUNRISE -> ContextCompat.getDrawable(context, R.drawable.sunrise)
            MagicFilterType.SUNSET -> ContextCompat.getDrawable(context, R.drawable.sunset)
            else -> ContextCompat.getDrawable(context, R.drawable.none)
        }
    }

    /**
     * The label is the enum constant's name exactly as declared, so MagicFilterType.N1977 shows as
     * "N1977" and XPROII as "XPROII".
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {

        holder.binding.apply {

            filterTxt.text = MagicFiltersList.filtersTypes[position].name
            imageView.setImageDrawable(loadFilterIcon(MagicFiltersList.filtersTypes[position]))

            // The click handler captures the position at bind time and passes it on unchanged, so
            // the listener must resolve it against the same filtersTypes list to get the filter
            // type.
            root.setOnClickListener {
                onItemClick(position, it)
            }

        }
    }

    /**
     * The tapped view is accepted but not used, and only the index reaches
     * FilterClickListener.onFilterClick.
     */
    private fun onItemClick(position: Int, view: View) {
        filterClick.onFilterClick(position)
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself. The
     * parent is still passed so the layout params from the row XML are kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val binding = ItemFilterLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FilterViewHolder(binding)
    }

    /**
     * An empty filtersTypes list gives zero rows, so onBindViewHolder is never called.
     */
    override fun getItemCount() = MagicFiltersList.filtersTypes.size
}
