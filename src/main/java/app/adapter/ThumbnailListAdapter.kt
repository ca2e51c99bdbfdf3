/*
 * Shows video thumbnails in a RecyclerView with the uploader name, view, comment and like counts
 * and an official badge, and uses shimmer rows while data is loading. While the loading flag is
 * true, the adapter reports ten rows and shows only the shimmer. After setLoading(false) and a
 * refresh, rows are bound from dataList and both images are fetched with Glide. GlideLoadListener
 * hides the shimmer once the thumbnail request finishes, whether it succeeds or fails, and
 * thumbnail taps reach the OnVideoClickListener by row position.
 */
package app.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserItemBinding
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
import app.listener.OnVideoClickListener

class ThumbnailListAdapter(
    private var activity: Activity,
    private var dataList: ArrayList<VideosModel>,
    private var listener: OnVideoClickListener?
) :
    RecyclerView.Adapter<ThumbnailListAdapter.ThumbnailViewHolder>() {

    /**
     * Starts true, so the first layout shows shimmer rows before any data is set.
     */
    private var loading = true

    inner class ThumbnailViewHolder(val binding: UserItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Both callbacks return false, which lets Glide go on to update the target itself. The
     * listener only hides the row's shimmer.
     */
    class GlideLoadListener internal constructor(private val holder: ThumbnailViewHolder) :
        RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            Log.d("MyTag", "onError: ${e?.message}")
            holder.binding.shimmer.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable?>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            holder.binding.shimmer.visibility = View.GONE
            return false
        }
    }

    private fun onItemClick(position: Int, view: View) {
        listener?.onVideoClick(position, false)
    }

    /**
     * Only changes the flag. The caller must notify the adapter afterwards, because getItemCount
     * and onBindViewHolder read the flag only when rows are laid out again.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.binding.apply {
            placeholder.visibility = View.GONE

            // In loading mode no dataList element is read, so the ten placeholder rows work even
            // while dataList is empty.
            if (this@ThumbnailListAdapter.loading) {
                shimmer.visibility = View.VISIBLE

            } else {

                usernameTxt.text = dataList[position].username
                viewsTxt.text = DialogUtils.formatCount(dataList[position].views?.toInt())
                commentTxt.text = DialogUtils.formatCount(dataList[position].commentCount?.toInt())
                likeTxt.text = DialogUtils.formatCount(dataList[position].likeCount?.toInt())

                if (dataList[position].isOfficial) {
                    officialBadge.visibility = View.VISIBLE

                } else {
                    officialBadge.visibility = View.GONE
                }

                // PREFER_RGB_565 decodes at two bytes per pixel instead of four. thumbnail(0.08f)
                // shows an 8%-size version first, and RESOURCE disk caching stores only the
                // decoded, transformed result.
                Glide.with(activity)
                    .load(dataList[position].profileImg)
                    .apply(
                        RequestOptions()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(
                                R.drawable.ic_user_account
                            )
                    )
                    .thumbnail(0.08f)
                    .into(profileImg)

                // Only this request carries GlideLoadListener, so the shimmer disappears when the
                // video thumbnail finishes, regardless of the profile image.
                Glide.with(activity)
                    .load(dataList[position].videoThumbnail)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .format(DecodeFormat.PREFER_RGB_565).placeholder(R.color.colorPrimary)
                    )
                    .thumbnail(0.08f)
                    .listener(GlideLoadListener(holder))
                    .into(thumbnailImg)

                // The second argument to onVideoClick is always false from this adapter, and the
                // position is the one captured at bind time.
                thumbnailImg.setOnClickListener {

                    onItemClick(position, it)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val binding = UserItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ThumbnailViewHolder(binding)
    }

    // While loading, a fixed number of shimmer placeholders is shown
    override fun getItemCount(): Int {
        return if (loading) 10 else dataList.size
    }
}
