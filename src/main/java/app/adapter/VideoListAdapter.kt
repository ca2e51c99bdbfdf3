/*
 * Lists draft video files. Each bind builds a frame thumbnail with ThumbnailUtils, and falls back
 * to btn_gradient when none can be made. While isLoading is true, the list reports 10 rows that
 * show only the indicator. setLoading(false) shows the videos list, but the caller must refresh
 * the RecyclerView. Taps on the thumbnail and on the delete button send the position to
 * DraftVideoClickListener as onVideoClick and onMenuClick.
 */
package app.adapter

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserDraftsVideoItemBinding
import app.listener.DraftVideoClickListener
import com.valleren.starherowe.R
import java.io.File

class VideoListAdapter(private val context: Context, private var videos: ArrayList<File>, private var listener : DraftVideoClickListener?) : RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>() {

    /**
     * Shared by all binds; it holds only the most recent bitmap and is read right after it is
     * assigned.
     */
    private var thumbnail : Bitmap? = null
    private var isLoading : Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = UserDraftsVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Set first on every bind. The non-loading branch hides it again after the thumbnail is
        // set, so only placeholder rows keep it.
        holder.binding.loading.visibility = View.VISIBLE
        if (isLoading) {
            holder.binding.videoThumbnail.visibility = View.GONE
            holder.binding.deleteBtn.visibility = View.GONE
        } else {
            holder.binding.videoThumbnail.visibility = View.VISIBLE
            holder.binding.deleteBtn.visibility = View.VISIBLE

            // The frame is extracted synchronously inside the bind, with no caching. It returns
            // null when no frame can be read, which leads to the fallback below.
            thumbnail = ThumbnailUtils.createVideoThumbnail(videos[position].absolutePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)

            if (thumbnail != null) {
                holder.binding.videoThumbnail.setImageBitmap(thumbnail)
            } else {
                holder.binding.videoThumbnail.setImageDrawable(context.resources.getDrawable(R.drawable.btn_gradient))
            }

            holder.binding.videoThumbnail.setOnClickListener { view ->
                listener?.onVideoClick(position)
            }

            holder.binding.loading.visibility = View.GONE

            // The delete button only reports the position; the listener decides what happens next.
            holder.binding.deleteBtn.setOnClickListener { view ->
                listener?.onMenuClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        // While loading, there are 10 placeholder rows whatever videos holds.
        return if (isLoading) 10 else videos.size
    }

    fun setLoading(isLoadMore: Boolean) {
        this.isLoading = isLoadMore
    }

    class VideoViewHolder (val binding: UserDraftsVideoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
