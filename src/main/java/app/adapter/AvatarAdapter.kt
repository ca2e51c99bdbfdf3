/*
 * Shows contest participants as avatar rows in a RecyclerView, with a loading mode that reports
 * ten placeholder rows instead of the list. setLoading only flips the flag that getItemCount and
 * onBindViewHolder both read, and it does not notify the RecyclerView, so a refresh is needed
 * before the change shows. In the loaded state each row gets a random accent color, a profile
 * picture loaded with Glide, official and winner markers, and a click that passes the username to
 * the AvatarClickListener. AvatarLoadListener hides that row's spinner once an image is ready.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.WinnersItemBinding
import app.model2.ContestModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R
import java.util.Random

class AvatarAdapter(
    private val context: Context,
    private val items: ArrayList<ContestModel.ContestParticipants>,
    private val listener: AvatarClickListener?
) : RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder>() {

    /**
     * Starts true, so a newly attached list shows placeholder rows until setLoading(false) is
     * called.
     */
    private var loading = true
    /**
     * One generator is shared by all binds, so a row gets a new color every time it is rebound,
     * including while scrolling.
     */
    private val random = Random()

    class AvatarViewHolder(val binding: WinnersItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the username of the tapped row; placeholder rows never call it.
     */
    interface AvatarClickListener {
        fun onUserClick(userName: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding =
            WinnersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Returns a fixed ten while loading, so an empty items list still shows ten rows, then zero
     * once loading ends.
     */
    override fun getItemCount(): Int {
        return if (loading) {
            10
        } else {
            items.size
        }
    }

    /**
     * Positions past items.size are only valid while loading, because the loaded branch indexes
     * items directly.
     */
    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {

        // Builds an opaque color with each channel drawn from 0..255, for example argb(255, 12,
        // 200, 87). The same value tints the rank badge and the avatar border so they match.
        val color: Int = Color.argb(
            255,
            random.nextInt(256),
            random.nextInt(256),
            random.nextInt(256)
        )

        holder.binding.positionTxt.setBackgroundColor(color)
        holder.binding.userProfile.borderColor = color

        if (loading) {
            holder.binding.loading.visibility = View.VISIBLE
        } else {
            holder.binding.loading.visibility = View.VISIBLE
            holder.binding.usernameTxt.text = "@${items[position].username}"

            // RGB_565 decoding uses two bytes per pixel instead of four. DATA caching keeps the
            // fetched source bytes on disk rather than resized results.
            val options: RequestOptions =
                RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_user_account)
                    .format(DecodeFormat.PREFER_RGB_565)

            // thumbnail(0.08f) first shows a copy at 8% of the target size while the full image
            // loads.
            Glide.with(context)
                .load(items[position].profilePic)
                .apply(options)
                .thumbnail(0.08f)
                .listener(AvatarLoadListener(holder))
                .into(holder.binding.userProfile)

            // Both branches set the visibility, so a recycled row never keeps another
            // participant's badge.
            if (items[position].isOfficial) {
                holder.binding.officialImg.visibility = View.VISIBLE
            } else {
                holder.binding.officialImg.visibility = View.GONE
            }

            // Winners get their rank text and a border width of 10, while others hide the rank and
            // get 5. Both branches set both values, so recycled rows are reset.
            if (items[position].isWinner) {
                holder.binding.positionTxt.visibility = View.VISIBLE
                holder.binding.positionTxt.text = items[position].rank
                holder.binding.userProfile.borderWidth = 10f
            } else {
                holder.binding.positionTxt.visibility = View.GONE
                holder.binding.userProfile.borderWidth = 5f
            }

            // The lambda captures the position from this bind, and the !! throws if that
            // participant's username is null.
            holder.binding.itemLayout.setOnClickListener {
                listener?.onUserClick(items[position].username!!)
            }
        }
    }

    /**
     * Ties one Glide request to one view holder, so only that row's spinner is hidden when its
     * image arrives; a failed load leaves the spinner as it is.
     */
    class AvatarLoadListener(private val holder: AvatarViewHolder) : RequestListener<Drawable> {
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
