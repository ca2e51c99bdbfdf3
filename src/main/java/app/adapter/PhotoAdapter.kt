/*
 * Shows games as image tiles in a RecyclerView, with ten placeholder rows while the loading flag
 * is set. Loaded tiles get the game's image through Glide and its title. The star count is shown
 * only when AppConstants.enableEarningSystem is on. Tapping the image reports the adapter position
 * to the PhotoClickListener. setLoading only changes the flag, so a refresh is needed before
 * getItemCount and binding pick it up.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameLayoutBinding
import app.model2.GamesModel
import app.prefs.AppConstants
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R

class PhotoAdapter(
    private val context: Context,
    private val items: ArrayList<GamesModel.GameItem>,
    private val listener: PhotoClickListener?
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    /**
     * True until the owner calls setLoading(false).
     */
    private var loading = true

    class PhotoViewHolder(val binding: ItemGameLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the position of the tapped game image.
     */
    interface PhotoClickListener {
        fun onItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemGameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Ten placeholder tiles while loading, otherwise one per game and none for an empty list.
     */
    override fun getItemCount(): Int {
        return if (loading) {
            10
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {

        if (loading) {
            holder.binding.loading.visibility = View.VISIBLE
            // Hidden in placeholders. In bound rows it is shown only when the earning system is enabled, so
            // a reused view never keeps another game's star count.
            holder.binding.starsLayout.visibility = View.GONE
        } else {
            // Unlike the avatar and gift lists, the spinner is hidden as soon as a real item is
            // bound, without waiting for the image.
            holder.binding.loading.visibility = View.GONE

            val options: RequestOptions =
                RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.colorPrimary)
                    .format(DecodeFormat.PREFER_RGB_565)

            Glide.with(context)
                .load(items[position].image)
                .apply(options)
                .thumbnail(0.08f)
                .into(holder.binding.gameImg)

            holder.binding.gameTxt.text = items[position].title

            if (AppConstants.enableEarningSystem) {
                holder.binding.starsLayout.visibility = View.VISIBLE
                // The stars value is shown through toString, so 25 appears as "25".
                holder.binding.starsTxt.text = items[position].stars.toString()
            } else {
                holder.binding.starsLayout.visibility = View.GONE
            }

            // Only the image is clickable, and the handler captures the position from this bind.
            holder.binding.gameImg.setOnClickListener {
                listener?.onItemClick(position)
            }
        }
    }
}
