/*
 * Shows a list of received gifts, each with the sender's name, a star count, a gift image loaded
 * through Glide, and a redeem button for gifts not yet redeemed. A loading flag, true at first,
 * makes getItemCount report ten rows in which only the loading indicator is made visible. Once the
 * caller clears the flag with setLoading(false) and refreshes, rows are bound from the gift list.
 * Taps go to the optional GiftActionListener, by row index from the redeem button or by sender
 * name from the name text. GiftImageListener hides a row's indicator when its image arrives.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserGiftsItemBinding
import app.model2.UserGiftsModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R
import java.util.ArrayList

class GiftAdapter2(private var context: Context, dataList: ArrayList<UserGiftsModel.Gift>, private var actionListener: GiftActionListener?) : RecyclerView.Adapter<GiftAdapter2.GiftViewHolder>() {

    /**
     * gifts refers to the caller's list itself, so changes the caller makes to it appear after the
     * next refresh.
     */
    private var gifts = dataList
    private var loading = true

    override fun onBindViewHolder(holder: GiftViewHolder, i: Int) {
        // In loading mode only the indicator is touched; texts, image and button keep whatever
        // they already held.
        if (loading) {
            holder.binding.loading.visibility = View.VISIBLE
        } else {

            // Prefixes the sender name with @; under Kotlin string concatenation, a null name
            // shows as "@null".
            holder.binding.receivedFromTxt.text = "@" + gifts[i].receivedFromUsername
            holder.binding.starsTxt.text = gifts[i].stars

            // Loads the gift image with a drawable placeholder and caches the decoded resource on
            // disk. It prefers 16-bit RGB_565 decoding to save memory, and a request at 8% size
            // can show first.
            Glide.with(context)
                .load(gifts[i].gift)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.ic_gift_img)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .thumbnail(0.08f)
                .listener(GiftImageListener(holder))
                .into(holder.binding.giftImg)


            // Visibility is set in both branches because rows are recycled, and a redeemed gift
            // must hide a button that the row's previous gift may have shown.
            if (gifts[i].redeemed) {
                holder.binding.redeemGiftBtn.visibility = View.GONE
            } else {
                holder.binding.redeemGiftBtn.visibility = View.VISIBLE
                // Passes the position captured at bind time, not the holder's current adapter
                // position.
                holder.binding.redeemGiftBtn.setOnClickListener { actionListener?.onItemClick(i) }
            }


            holder.binding.receivedFromTxt.setOnClickListener {
                // Sends the sender's name as the copied value; the !! makes a tap throw
                // NullPointerException if that name is null.
                actionListener?.onCodeCopied(gifts[i].receivedFromUsername!!)
            }

        }
    }

    // Hides the loading indicator once the gift image is shown
    class GiftImageListener(private val holder: GiftViewHolder) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            holder.binding.loading.visibility = View.GONE
            // Returning false lets Glide go on to set the drawable into the image view itself.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false leaves failure handling on the target to Glide; the loading
            // indicator is left as it was.
            return false
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): GiftViewHolder {
        val binding = UserGiftsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    // While loading, a fixed number of placeholder rows is shown
    override fun getItemCount(): Int {
        return if (loading) 10 else gifts.size
    }

    class GiftViewHolder(val binding: UserGiftsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Receives row taps from the adapter; since the reference is nullable, taps are dropped when
     * no listener is set.
     */
    interface GiftActionListener {
        fun onItemClick(position: Int)
        fun onCodeCopied(code: String)
    }

}
