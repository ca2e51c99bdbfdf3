/*
 * Binds video cards for a list of VideosModel entries, with a loading mode of 10 rows that only
 * show the progress indicator. Once setLoading(false) is called and the list is refreshed, each
 * bind fills in the username, an optional distance, three counts, the verified badge, the profile
 * image and the video thumbnail. Glide starts two requests per row. Only the thumbnail request
 * carries UserLoadListener, which hides the indicator once the load succeeds or fails. A tap on
 * the thumbnail reports the position to OnVideoClickListener.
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
import app.listener.OnVideoClickListener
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

class UserListAdapter2(private var activity: Activity, private var users: ArrayList<VideosModel>, private var listener: OnVideoClickListener?) : RecyclerView.Adapter<UserListAdapter2.UserViewHolder>() {

    /**
     * Starts true, so the 10 placeholder rows come first; only setLoading changes it.
     */
    private var isLoading = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        if (isLoading) {
            // Only the indicator is set, so a recycled holder keeps the text and images from its
            // earlier bind.
            holder.binding.loading.visibility = View.VISIBLE
        } else {
            holder.binding.username.text = users[position].username
            // A null distance hides the view. Otherwise " Km" is appended, so a distance of 12
            // shows "12 Km".
            if (users[position].distance != null) {
                holder.binding.distance.visibility = View.VISIBLE
                holder.binding.distance.text = "${users[position].distance} Km"
            } else {
                holder.binding.distance.visibility = View.GONE
            }

            // A missing count becomes null through ?.toInt(), and formatCount decides what text to
            // show for it.
            holder.binding.viewsText.text = DialogUtils.formatCount(users[position].views?.toInt())
            holder.binding.commentCount.text = DialogUtils.formatCount(users[position].commentCount?.toInt())
            holder.binding.likeCount.text = DialogUtils.formatCount(users[position].likeCount?.toInt())

            // The badge is set in both branches, so a recycled holder never keeps a badge from
            // another user.
            if (users[position].isOfficial) {
                holder.binding.verifiedIcon.visibility = View.VISIBLE
            } else {
                holder.binding.verifiedIcon.visibility = View.GONE
            }

            // This request has no listener, so it never affects the indicator.
            Glide.with(activity).load(users[position].profileImg)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.ic_user_account)
                    .format(DecodeFormat.PREFER_RGB_565))
                .thumbnail(0.08f)
                .into(holder.binding.profileImage)

            // Only this request hides the indicator, once it succeeds or fails.
            Glide.with(activity).load(users[position].videoThumbnail)
                .apply(RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.colorPrimary)
                    .format(DecodeFormat.PREFER_RGB_565))
                .thumbnail(0.08f)
                .listener(UserLoadListener(holder))
                .into(holder.binding.thumbnail)

            // The second argument is always true from this adapter.
            holder.binding.thumbnail.setOnClickListener { view ->
                listener?.onVideoClick(position, true)
            }
        }
    }

    override fun getItemCount(): Int {
        // The count moves between 10 and users.size, so the list must be refreshed after
        // setLoading.
        return if (isLoading) 10 else users.size
    }

    fun setLoading(isLoadMore: Boolean) {
        this.isLoading = isLoadMore
    }

    inner class UserViewHolder (val binding : UserItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class UserLoadListener(private val holder: UserViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // The indicator is hidden on failure too, so a broken thumbnail does not spin forever.
            holder.binding.loading.visibility = View.GONE
            Log.d("MyTag", "onError: " + e?.message)
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            holder.binding.loading.visibility = View.GONE
            // Returning false lets Glide set the drawable into the thumbnail view.
            return false
        }
    }
}
