/*
 * Lists sounds in a RecyclerView, reporting three empty rows while loading and the real sounds
 * after setLoading(false). Binding a loaded row resets its play controls to the stopped state and
 * sets the name and thumbnail. ItemViewHolder.bind wires both click handlers to the
 * SoundItemListener. SectionListAdapter creates one of these per category and switches loading off
 * at once.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundItemBinding
import app.listener.SoundItemListener
import app.model2.SoundsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R

class ItemListAdapter(
    private val context: Context,
    private val items: ArrayList<SoundsModel>,
    private val listener: SoundItemListener,
) : RecyclerView.Adapter<ItemListAdapter.ItemViewHolder>() {

    private var loading = true

    /**
     * An inner class, so each holder belongs to an adapter instance. bind passes the row binding
     * on a row tap and the position on a use-button tap.
     */
    inner class ItemViewHolder(val binding: SoundItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: SoundsModel, listener: SoundItemListener) {
            itemView.setOnClickListener {
                listener.onItemClick(binding, item)
            }

            binding.useSoundBtn.setOnClickListener {
                listener.onButtonClick(position, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            SoundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * Three placeholder rows while loading, otherwise one row per sound.
     */
    override fun getItemCount(): Int {
        return if (loading) {
            3
        } else {
            items.size
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Placeholder rows are not bound at all, so their views keep whatever the layout or an
        // earlier bind set.
        if (!loading) {
            holder.bind(position, items[position], listener)
            // Hides pause and the spinner and shows play, so a recycled row never shows another
            // sound's playback state.
            holder.binding.pauseBtn.visibility = View.GONE
            holder.binding.loadingIndicator.visibility = View.GONE
            holder.binding.playBtn.visibility = View.VISIBLE
            holder.binding.soundName.text = items[position].name

            // There is no centerCrop here, and the primary dark color fills the image both while
            // it loads and on error.
            val options: RequestOptions =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.colorPrimaryDark).error(R.color.colorPrimaryDark)
                    .format(DecodeFormat.PREFER_RGB_565)

            Glide.with(context).load(items[position].thumbnail)
                .apply(options).thumbnail(0.08f)
                .into(holder.binding.soundImage)
        }
    }
}
