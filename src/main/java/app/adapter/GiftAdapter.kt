/*
 * Lists gifts in a RecyclerView, showing ten placeholder rows while the loading flag is set. After
 * setLoading(false) and a refresh, each row shows the gift's star price and its image loaded with
 * Glide. Tapping the send button reports the row's position to the GiftClickListener.
 * GiftLoadListener hides that row's spinner once Glide delivers an image, and a failed load leaves
 * it visible.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGiftsLayoutBinding
import app.model2.GiftsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R

class GiftAdapter(
    private val context: Context,
    private val items: ArrayList<GiftsModel.Gift>,
    private val listener: GiftClickListener?
) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    /**
     * True on creation, so the list starts with placeholders.
     */
    private var loading = true

    class GiftViewHolder(val binding: ItemGiftsLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the adapter position of the gift whose send button was tapped.
     */
    interface GiftClickListener {
        fun onGiftClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = ItemGiftsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Ten rows while loading, whatever items holds; once loading is false, three gifts give three
     * rows.
     */
    override fun getItemCount(): Int {
        return if (loading) {
            10
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {

        // The loaded branch never sets the spinner itself; only GiftLoadListener hides it, after
        // an image is ready.
        if (loading) {
            holder.binding.loading.visibility = View.VISIBLE
        } else {
            holder.binding.buyStarsTxt.text = items[position].buyStars

            // Decodes in RGB_565 to halve memory per pixel, and shows the gift placeholder
            // drawable until the image arrives.
            val options: RequestOptions =
                RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_gift_img)
                    .format(DecodeFormat.PREFER_RGB_565)

            Glide.with(context)
                .load(items[position].gift)
                .apply(options)
                .thumbnail(0.08f)
                .listener(GiftLoadListener(holder))
                .into(holder.binding.giftImg)

            // The position is captured at bind time, and the listener looks the gift up by it.
            holder.binding.sendGiftBtn.setOnClickListener {
                listener?.onGiftClick(position)
            }
        }
    }

    /**
     * Holds the view holder of the row that started the request, so onResourceReady changes only
     * that row.
     */
    class GiftLoadListener(private val holder: GiftViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false // Return false to indicate that the exception hasn't been handled.
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            holder.binding.loading.visibility = View.GONE

            return false // Return false so Glide still sets the resource on the target.
        }
    }
}
