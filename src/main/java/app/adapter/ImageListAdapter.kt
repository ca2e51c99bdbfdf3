/*
 * Shows sticker images in a list, with a loading mode of 10 placeholder rows. In that mode each
 * row shows the indicator and the trans drawable and has no click handler. Once setLoading(false)
 * is called and the list is refreshed, each bind loads the sticker's image URL at 100x100 through
 * Glide. ImageLoadListener hides the indicator on success. The click on each image is forwarded
 * right away to ItemClickListener with the view and position.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RowStickerBinding
import app.model2.StickersModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R

class ImageListAdapter(private val context: Context, private val items: ArrayList<StickersModel.Sticker>, private val listener: ItemClickListener) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    private var isLoading = true

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = RowStickerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        if (isLoading) {
            holder.binding.loadingIndicator.visibility = View.VISIBLE
            // Swaps out whatever image a recycled holder was showing, so stale stickers do not
            // appear during loading.
            holder.binding.imgSticker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.trans))
            holder.binding.imgSticker.setOnClickListener(null)
        } else {
            // override(100, 100) decodes every image at 100x100 pixels whatever the view's size,
            // and DATA keeps the source bytes in the disk cache.
            Glide.with(context).load(items[position].image)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(100, 100))
                .listener(ImageLoadListener(holder))
                .into(holder.binding.imgSticker)

            // The click works as soon as the row is bound, even before the image has arrived.
            holder.binding.imgSticker.setOnClickListener { view ->
                listener.onItemClick(view, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (isLoading) 10 else items.size
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position and
     * never shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Does not notify the RecyclerView; the caller must refresh the list, since the count moves
     * between 10 and items.size.
     */
    fun setLoading(isLoadMore: Boolean) {
        this.isLoading = isLoadMore
    }

    inner class ImageViewHolder (val binding : RowStickerBinding) : RecyclerView.ViewHolder(binding.root)

    private class ImageLoadListener(private val holder: ImageViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            // The indicator stays visible after a failure, and false hands the failure on to
            // Glide's normal handling.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            // Only a successful load hides the indicator.
            holder.binding.loadingIndicator.visibility = View.GONE
            return false
        }
    }
}
