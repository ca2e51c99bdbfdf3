/*
 * Builds a list of sound categories, each row holding its own nested RecyclerView of sounds. While
 * loading it reports ten rows with the nested list hidden. Once loaded, each row casts its
 * dataList entry to SoundsCategoryData, shows the category title and attaches a new
 * ItemListAdapter with loading already off. Sound clicks from every nested list are passed
 * unchanged to the one SoundItemListener, and all nested lists share one RecycledViewPool.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundCategoryLayoutBinding
import app.binding.SoundItemBinding
import app.listener.SoundItemListener
import app.model2.SoundsCategoryModel
import app.model2.SoundsModel

class SectionListAdapter(
    private val context: Context,
    private val dataList: ArrayList<Any>,
    val listener: SoundItemListener
) : RecyclerView.Adapter<SectionListAdapter.SectionViewHolder>() {

    private var loading = true
    /**
     * Shared by every nested sound list, so rows scrolled out of one category can be reused in
     * another instead of each list keeping its own pool.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    inner class SectionViewHolder(val binding: SoundCategoryLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding =
            SoundCategoryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        if (loading) {
            holder.binding.soundRecyclerView.visibility = View.GONE
        } else {
            holder.binding.soundRecyclerView.visibility = View.VISIBLE
            // dataList is typed Any, so each entry must be a SoundsCategoryData; any other type
            // throws ClassCastException here.
            val data = dataList[position] as SoundsCategoryModel.SoundsCategoryData
            val sectionTitle = data.category
            val items = data.sounds

            holder.binding.title.text = sectionTitle
            // A new adapter and layout manager are made on every bind, so rebinding a category
            // rebuilds its sound list. The wrapper passes both callbacks on to this adapter's
            // listener.
            val gridListAdapter = ItemListAdapter(context, items!!, object : SoundItemListener {
                override fun onItemClick(position: SoundItemBinding, item: SoundsModel) {
                    listener.onItemClick(position, item)
                }

                override fun onButtonClick(position: Int, item: SoundsModel) {
                    listener.onButtonClick(position, item)
                }
            })
            // Switched off at once because the sounds are already present, giving one row per
            // sound instead of three placeholders.
            gridListAdapter.setLoading(false)
            val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.binding.soundRecyclerView.layoutManager = manager
            holder.binding.soundRecyclerView.adapter = gridListAdapter
            holder.binding.soundRecyclerView.setRecycledViewPool(recycledViewPool)
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Ten placeholder sections while loading, otherwise one per entry in dataList.
     */
    override fun getItemCount(): Int {
        return if (loading) {
            10
        } else {
            dataList.size
        }
    }
}
