/*
 * Binds a list of videos much like VideoGridAdapter, with a thumbnail, a views label and a delete
 * button. Here, though, the button appears only on videos whose username equals the one
 * PreferenceStore returns for the current context. Ten placeholder rows showing only the loading
 * indicator are reported while loading is true. After setLoading(false) and a refresh, rows are
 * bound from the list, and ViewsImageListener hides the indicator when the thumbnail load finishes
 * or fails. Thumbnail taps go to onVideoClick and delete taps to onVideoLongClick on the optional
 * ItemClickListener, each with the row index.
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
import app.prefs.PreferenceStore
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

class ViewsAdapter(
    private val context: Context,
    videosList: ArrayList<VideosModel>,
    private var listener: ItemClickListener?
) : RecyclerView.Adapter<ViewsAdapter.ViewsViewHolder>() {

    /**
     * videos refers to the caller's list, so getItemCount and each bind read its current contents.
     */
    private var videos = videosList
    private var loading = true

    override fun onBindViewHolder(holder: ViewsViewHolder, i: Int) {
        // Shown on every bind, including recycled rows. Only ViewsImageListener hides it, after the
        // thumbnail load succeeds or fails.
        holder.binding.loadingIndicator.visibility = View.VISIBLE
        // While loading, every content view is hidden and no image is requested, so placeholder
        // rows show only the indicator.
        if (loading) {
            holder.binding.videoThumbnail.visibility = View.GONE
            holder.binding.viewTxt.visibility = View.GONE
            holder.binding.deleteBtn.visibility = View.GONE
        } else {
            // Made visible again because a recycled row may last have been bound in loading mode;
            // the delete button is decided separately below.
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
                .listener(ViewsImageListener(holder))
                .into(holder.binding.videoThumbnail)

            // The position passed is the one captured at bind time, not the holder's current
            // position.
            holder.binding.videoThumbnail.setOnClickListener { listener?.onVideoClick(i) }
            // Only the signed-in user's own videos can be deleted
            if (PreferenceStore.getUsername(context) == videos[i].username) {
                // Visibility is set in both branches because a recycled row may last have shown a
                // video the current user owns.
                holder.binding.deleteBtn.visibility = View.VISIBLE
                // Delete requests travel through onVideoLongClick with the row index, so the
                // listener must treat that callback as delete.
                holder.binding.deleteBtn.setOnClickListener { listener?.onVideoLongClick(i) }
            } else {
                holder.binding.deleteBtn.visibility = View.GONE
            }

        }
    }

    class ViewsImageListener(private val holder: ViewsViewHolder) : RequestListener<Drawable> {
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
            // The indicator is hidden on failure too, so a row with a broken thumbnail does not
            // keep showing it.
            holder.binding.loadingIndicator.visibility = View.GONE
            Log.d("MyTag", "onError: " + e?.message)
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewsViewHolder {
        val binding = UserVideosItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewsViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    class ViewsViewHolder(val binding: UserVideosItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Ten placeholder rows appear while loading; afterwards the count is exactly the list
         * size, zero when it is empty.
         */
        return if (loading) 10 else videos.size
    }

}
