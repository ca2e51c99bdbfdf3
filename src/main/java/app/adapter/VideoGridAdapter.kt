/*
 * Binds a grid of a user's videos, each cell showing a thumbnail loaded through Glide, a views
 * label and a delete button. A loading flag, true at first, makes getItemCount report twenty cells
 * in which only the loading indicator shows. After setLoading(false) and a refresh, cells are
 * bound from the video list. VideoGridImageListener then hides the indicator once the thumbnail
 * load ends, whether it succeeds or fails. Thumbnail taps go to the optional ItemClickListener's
 * onVideoClick and delete taps go to its onVideoLongClick, both with the cell index.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserVideosItemBinding
import app.listener.ItemClickListener
import app.model2.VideosModel
import app.util.DialogUtils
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

class VideoGridAdapter(
    private val context: Context,
    videosList: ArrayList<VideosModel>,
    private var listener: ItemClickListener?
) : RecyclerView.Adapter<VideoGridAdapter.VideoGridViewHolder>() {

    /**
     * videos refers to the caller's list, so getItemCount and every bind read its current
     * contents.
     */
    private var videos = videosList
    private var loading = true

    override fun onBindViewHolder(holder: VideoGridViewHolder, i: Int) {
        // Shown on every bind. Only VideoGridImageListener hides it, after the thumbnail load
        // succeeds or fails.
        holder.binding.loadingIndicator.visibility = View.VISIBLE
        // While loading, the thumbnail, label and button are all hidden, so placeholder cells show
        // only the indicator. No image is requested here, so the indicator stays up.
        if (loading) {
            holder.binding.videoThumbnail.visibility = View.GONE
            holder.binding.viewTxt.visibility = View.GONE
            holder.binding.deleteBtn.visibility = View.GONE
        } else {
            // Each view is made visible again because a recycled cell may last have been bound in
            // loading mode.
            holder.binding.deleteBtn.visibility = View.VISIBLE
            holder.binding.videoThumbnail.visibility = View.VISIBLE
            holder.binding.viewTxt.visibility = View.VISIBLE
            // The label joins the views string resource, a space and the formatted count; a null
            // view count passes null to formatCount.
            holder.binding.viewTxt.text = context.getString(R.string.views) + " " + DialogUtils.formatCount(videos[i].views?.toInt())
            Glide.with(context)
                .load(videos[i].videoThumbnail)
                .apply(
                    RequestOptions()
                        .placeholder(R.color.colorPrimary)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .format(DecodeFormat.PREFER_RGB_565)
                )
                .thumbnail(0.08f)
                .listener(VideoGridImageListener(holder))
                .into(holder.binding.videoThumbnail)

            // The null check guards the nullable listener; i is the cell position captured at bind
            // time.
            holder.binding.videoThumbnail.setOnClickListener {
                if (listener != null) listener!!.onVideoClick(i)
            }
            // The delete button reuses onVideoLongClick, so the listener's long-click handler
            // receives delete requests here, on every cell without any ownership check.
            holder.binding.deleteBtn.setOnClickListener { listener?.onVideoLongClick(i) }

        }
    }

    class VideoGridImageListener(private val holder: VideoGridViewHolder) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide set the drawable into the thumbnail view itself.
            holder.binding.loadingIndicator.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?, model: Any,
            target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            // Hiding the indicator on failure as well keeps it from staying up beside a thumbnail
            // that never arrives.
            holder.binding.loadingIndicator.visibility = View.GONE
            Log.d("MyTag", "onError: " + e?.message)
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): VideoGridViewHolder {
        val binding = UserVideosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoGridViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    class VideoGridViewHolder(val binding: UserVideosItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Twenty placeholder cells appear while loading; afterwards the count is exactly the list
         * size, zero when it is empty.
         */
        return if (loading) 20 else videos.size
    }

}
