/*
 * Binds a horizontal list of video cards showing the uploader's name, view, comment and like
 * counts, an official badge, a video thumbnail and a profile picture, with both images loaded
 * through Glide. While loading is true or the list is null, getItemCount reports ten rows that
 * show only a loading text. Once setLoading(false) is called, as CategoryAdapter does before
 * notifying, each row is bound from its VideosModel. ProfileImageListener then hides the loading
 * text when the thumbnail arrives, or swaps in an error text when the load fails. Taps and long
 * presses on the thumbnail go to the optional ItemClickListener with the row index.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryVideosItemBinding
import app.listener.ItemClickListener
import app.model2.VideosModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R
import app.util.DialogUtils
import java.util.ArrayList

class ProfileVideoAdapter(
    private val context: Context,
    private var videos: ArrayList<VideosModel>?,
    private var listener: ItemClickListener?
) : RecyclerView.Adapter<ProfileVideoAdapter.ProfileVideoViewHolder>() {

    /**
     * Starts true; owners must call setLoading(false) and refresh before real cards appear.
     */
    private var loading = true

    override fun onBindViewHolder(holder: ProfileVideoViewHolder, i: Int) {
        if (loading || videos == null) {
            // The text is reset to the loading string each time, because a failed load in a
            // recycled row may have left the error text in place.
            holder.binding.loadingTxt.text = context.getString(R.string.loading)
            holder.binding.loadingTxt.visibility = View.VISIBLE
        } else {
            holder.binding.username.text = videos!![i].username
            // Each count is converted with toInt() before formatting, so a null count passes null
            // to formatCount.
            holder.binding.viewsCountTxt.text = DialogUtils.formatCount(videos!![i].views?.toInt())
            holder.binding.commentsCountTxt.text = DialogUtils.formatCount(videos!![i].commentCount?.toInt())
            holder.binding.likesCountTxt.text = DialogUtils.formatCount(videos!![i].likeCount?.toInt())
            // Both branches set the badge so that a recycled row does not keep a badge from its
            // previous video.
            if (videos!![i].isOfficial) {
                holder.binding.officialImg.visibility = View.VISIBLE
            } else {
                holder.binding.officialImg.visibility = View.GONE
            }
            // Only this thumbnail request carries a listener, so it alone decides when the loading
            // text is hidden. The profile picture load below has none.
            Glide.with(context)
                .load(videos!![i].videoThumbnail)
                .apply(
                    RequestOptions()
                        .placeholder(R.color.colorPrimaryDark)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .thumbnail(0.08f)
                .listener(ProfileImageListener(holder, this))
                .into(holder.binding.thumbnailImg)

            // Loads the uploader's picture with an account icon as placeholder, using the same
            // disk caching, RGB_565 decoding and 8% thumbnail as the video image.
            Glide.with(context)
                .load(videos!![i].profileImg)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_user_account)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .thumbnail(0.08f)
                .into(holder.binding.userProfileImg)

            holder.binding.thumbnailImg.setOnClickListener {
                // The null check guards the nullable listener; i is the position captured at bind
                // time.
                if (listener != null) listener!!.onVideoClick(i)
            }
            holder.binding.thumbnailImg.setOnLongClickListener {
                if (listener != null) listener!!.onVideoLongClick(i)
                // Returning true consumes the long press, so the click listener does not
                // run when the finger lifts.
                true
            }

        }
    }

    /**
     * Keeps the adapter only to reach its context for the error string.
     */
    class ProfileImageListener(private val holder: ProfileVideoViewHolder, private val adapter: ProfileVideoAdapter) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide place the drawable into the thumbnail view as usual.
            holder.binding.loadingTxt.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any?,
            target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            Log.d("MyTag", "onError: " + e?.message)
            // On failure the loading text stays visible and changes to the error string; returning
            // false leaves the image view's failure handling to Glide.
            holder.binding.loadingTxt.text = adapter.context.getString(R.string.error)
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ProfileVideoViewHolder {
        val binding = CategoryVideosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileVideoViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    class ProfileVideoViewHolder(val binding: CategoryVideosItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Ten placeholder cards appear while loading or when the list is null; otherwise the card
         * count is exactly the list size.
         */
        return if (videos != null && !loading) videos!!.size else 10
    }

}
