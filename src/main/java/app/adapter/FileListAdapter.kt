/*
 * Shows a list of image thumbnails loaded from file paths, with a loading mode that comes before
 * the real data. While isLoading is true, the list reports 10 rows and each bind only shows the
 * progress indicator. setLoading(false) switches the list to dataList. For each non-empty path,
 * Glide loads the file, and FileLoadListener finishes the row once the image arrives: it sets the
 * selection highlight from PreferenceStore, hides the indicator and installs the click handler
 * that reports the position and path to callback. setLoading does not notify the RecyclerView, so
 * the caller must refresh the list after calling it.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailsItemBinding
import app.listener.FileActionListener
import app.prefs.PreferenceStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.valleren.starherowe.R
import java.io.File

class FileListAdapter
(private val dataList: ArrayList<String>, private val context: Context, private val callback: FileActionListener?) : RecyclerView.Adapter<FileListAdapter.FileViewHolder>() {

    // Starts true, so the list shows placeholder rows before any paths are supplied; only
    // setLoading changes it.
    private var isLoading = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = ThumbnailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // While loading, the count is a fixed 10 rows whatever dataList holds, so onBindViewHolder
        // never indexes dataList in that mode.
        return if (isLoading) 10 else dataList.size
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        if (!isLoading) {
            // A recycled holder may still carry the highlight from another row, so the background
            // is reset here; onResourceReady applies the highlight again only after a successful
            // load.
            holder.binding.container.setBackgroundColor(context.resources.getColor(R.color.transparent))
            // An empty path starts no request, so this bind clears the row's image, indicator and
            // click handler.
            if (dataList[position].isNotEmpty()) {
                // DATA caches the original file bytes on disk. thumbnail(0.08f) first shows a copy
                // at 8% of the target size, e.g. 40px for a 500px view, until the full image
                // replaces it.
                Glide.with(context).load(File(dataList[position]))
                    .apply(RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.ic_error)
                        .format(DecodeFormat.PREFER_RGB_565))
                    .thumbnail(0.08f)
                    .listener(FileLoadListener(holder, position, this@FileListAdapter))
                    .into(holder.binding.thumbnailImg)
            } else {
                Glide.with(context).clear(holder.binding.thumbnailImg)
                holder.binding.thumbnailImg.setOnClickListener(null)
                holder.binding.loading.visibility = View.GONE
            }
        } else {
            // Only the indicator is touched here, so a recycled holder keeps the image and click
            // handler from its earlier bind.
            holder.binding.loading.visibility = View.VISIBLE
        }
    }

    // Changes what getItemCount returns (10 against dataList.size), so the RecyclerView must be
    // refreshed afterwards.
    fun setLoading(isLoadMore: Boolean) {
        this.isLoading = isLoadMore
    }

    inner class FileViewHolder(val binding: ThumbnailsItemBinding) : RecyclerView.ViewHolder(binding.root)

    // Captures the holder and position at bind time, so its callbacks act on that row and that
    // index.
    private class FileLoadListener(private val holder: FileViewHolder, private val position: Int, private val adapter: FileListAdapter) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            Log.d("MyTag", "onError: " + e?.message)
            holder.binding.loading.visibility = View.GONE
            // Returning false lets Glide go on and show the ic_error drawable set in the request
            // options.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The stored selection is read on each successful load, so a change to it shows only
            // when the row is bound again.
            if (position == PreferenceStore.getSelectedThumb(adapter.context)) {
                holder.binding.container.setBackgroundColor(adapter.context.resources.getColor(R.color.recordbutton_down_color))
            } else {
                holder.binding.container.setBackgroundColor(adapter.context.resources.getColor(R.color.transparent))
            }
            holder.binding.loading.visibility = View.GONE
            // The handler is set only when the image is ready, so a failed load adds no click
            // handler in this bind.
            holder.binding.thumbnailImg.setOnClickListener { view ->
                adapter.callback?.onFileClick(
                    position,
                    adapter.dataList[position]
                )
            }
            // Returning false lets Glide put the drawable into the ImageView as usual.
            return false
        }
    }
}
