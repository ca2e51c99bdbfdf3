/*
 * Binds video posts to full-screen rows, or to placeholder rows while loading is true. The host
 * switches modes with setLoading and must then refresh the RecyclerView, because the flag alone
 * changes neither getItemCount nor any bound row. In the loaded state, each bind fills text,
 * images, badges and listeners from items[position]. Every tap is forwarded to PostListener with
 * the position the row was bound at. Rows are recycled, so each bind sets the views it uses back
 * to a known visibility before filling them.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayVideoItemLayoutBinding
import app.model2.VideosModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R
import com.google.android.exoplayer2.Player

/**
 * items is the caller's list, held by reference and not copied, so changes the caller makes to it
 * appear after the next refresh.
 */
class PostAdapter(
    private val items: ArrayList<VideosModel>,
    private val activity: Activity,
    private var listener: PostListener
) : RecyclerView.Adapter<PostAdapter.PostViewHolder>(), Player.Listener {

    /**
     * Callbacks carry only a row position, plus the tapped text for links, and the host looks up
     * the post in its own list.
     */
    interface PostListener {
        fun onLikeRequested(position: Int)
        fun onCommentRequested(position: Int)
        fun onGiftRequested(position: Int)
        fun onMoreRequested(position: Int)
        fun onProfileRequested(position: Int)
        fun onHashtagClicked(text: String, position: Int)
        fun onSoundRequested(position: Int)
        fun onUrlClicked(text: String, position: Int)
        fun onMentionClicked(text: String, position: Int)
    }

    /**
     * Starts true, so the first layout shows ten placeholder rows until setLoading(false) and a
     * refresh.
     */
    private var loading = true

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // The loading branch never reads items, so it works while the list is still empty. Views
        // it does not touch keep whatever a recycled holder last showed.
        if (loading) {
            holder.binding.videoErrorLayout.visibility = View.GONE
            holder.binding.thumbnailImg.visibility = View.VISIBLE
            holder.binding.videoLoadingBar.visibility = View.VISIBLE
        } else {
            val item = items[position]
            // Clearing the ad container first stops an ad loaded for an earlier row from showing
            // on this reused holder.
            holder.binding.adContainer.visibility = View.GONE
            holder.binding.adContainer.removeAllViews()
            holder.binding.officialImg.visibility = View.GONE
            holder.binding.videoErrorLayout.visibility = View.GONE
            // Adds the @ only when the name does not already start with it: "abc" becomes "@abc",
            // "@abc" stays as it is, and "a@b" becomes "@a@b". A null username throws here.
            if (item.username!!.indexOf("@") != 0) {
                holder.binding.username.text = "@" + item.username.toString()
            } else {
                holder.binding.username.text = item.username.toString()
            }
            holder.binding.likesCountTxt.text =
                DialogUtils.formatCount(item.likeCount?.toInt())
            // A null or empty description reaches the else branch, and the same holds for
            // soundName below.
            if (item.description?.isNotEmpty() == true) {
                holder.binding.descriptionTxt.setLinkText(item.description)
            } else {
                holder.binding.descriptionTxt.text =
                    activity.getString(R.string.no_description)
            }
            if (item.soundName?.isNotEmpty() == true) {
                holder.binding.soundNameTxt.text = item.soundName
            } else {
                holder.binding.soundNameTxt.text =
                    activity.getString(R.string.no_sounds_found)
            }
            holder.binding.commentsCountTxt.text =
                DialogUtils.formatCount(item.commentCount?.toInt())
            holder.binding.viewsTxt.text =
                DialogUtils.formatCount(item.views?.toInt()) +
                        " " + activity.getString(R.string.views)

            // the description view reports the kind of link that was tapped
            holder.binding.descriptionTxt.setOnLinkClickListener { type, text ->
                when (type) {
                    1 -> {
                        listener.onHashtagClicked(text, position)
                    }

                    2 -> {
                        listener.onMentionClicked(text, position)
                    }

                    16 -> {
                        listener.onUrlClicked(text, position)
                    }
                }
            }
            holder.binding.thumbnailImg.visibility = View.VISIBLE

            // PREFER_RGB_565 decodes at two bytes per pixel instead of four. thumbnail(0.08f)
            // first shows a copy at 8% of full size while the full image loads.
            Glide.with(activity)
                .load(item.videoThumbnail)
                .apply(
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.color.colorPrimary)
                )
                .thumbnail(0.08f)
                .into(holder.binding.thumbnailImg)

            Glide.with(activity)
                .load(item.profileImg)
                .apply(
                    RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.drawable.ic_user_account)
                )
                .thumbnail(0.08f)
                .into(holder.binding.userProfileImg)

            if (item.isOfficial) {
                holder.binding.officialImg.visibility = View.VISIBLE
            } else {
                holder.binding.officialImg.visibility = View.GONE
            }

            if (item.isLiked) {
                holder.binding.likeImage.setImageDrawable(
                    activity.resources.getDrawable(R.drawable.ic_like_filled)
                )
            } else {
                holder.binding.likeImage.setImageDrawable(
                    activity.resources.getDrawable(R.drawable.ic_like_hollow)
                )
            }

            // The trim removes whitespace and control characters up to space, so "  None " also
            // hides the message. A null message fails both checks and leaves the view visible.
            if (item.videoMessage?.trim { it <= ' ' } == "" || item.videoMessage?.trim { it <= ' ' } == "None") {
                holder.binding.videoMessageTxt.visibility = View.GONE
            } else {
                holder.binding.videoMessageTxt.visibility = View.VISIBLE
                holder.binding.videoMessageTxt.text = item.videoMessage
            }
            holder.binding.likeLayout.setOnClickListener {
                listener.onLikeRequested(position)
            }
            holder.binding.username.setOnClickListener {
                listener.onProfileRequested(position)
            }
            holder.binding.profileContainer.setOnClickListener {
                listener.onProfileRequested(position)
            }
            // A hidden layout takes no taps, so the else branch sets no listener.
            if (items[position].isCommentAllowed) {
                holder.binding.commentLayout.visibility = View.VISIBLE
                holder.binding.commentLayout.setOnClickListener {
                    listener.onCommentRequested(position)
                }
            } else {
                holder.binding.commentLayout.visibility = View.GONE
            }
            holder.binding.moreLayout.setOnClickListener {
                listener.onMoreRequested(position)
            }

            holder.binding.soundContainer.setOnClickListener {
                listener.onSoundRequested(position)
            }
            // Shown only when the earning system is on and the stored username differs from the post's
            // username as stored, without the "@" prefix handling.
            if (AppConstants.enableEarningSystem) {
                if (PreferenceStore.getUsername(activity) != items[position].username) {
                    holder.binding.giftsLayout.visibility = View.VISIBLE
                    holder.binding.giftsLayout.setOnClickListener {
                        listener.onGiftRequested(position)
                    }
                } else {
                    holder.binding.giftsLayout.visibility = View.GONE
                }
            } else {
                holder.binding.giftsLayout.visibility = View.GONE
            }

            // Loads an ad every showAdsAfterVideos rows, skipping row 0. With a limit of 5, that is rows
            // 5, 10 and 15. A limit of zero throws on the modulo.
            if (position != 0 && position % AppConstants.showAdsAfterVideos == 0) {
                DialogUtils.loadAd(activity, holder.binding.adContainer)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the XML layout params apply.
        val itemBinding =
            PlayVideoItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHolder(itemBinding)
    }

    /**
     * Only stores the flag; the caller must notify the adapter so the count and rows are rebuilt.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun getItemCount(): Int {
        // Ten placeholder rows fill the list while loading, whatever the size of items.
        return if (loading) {
            10
        } else {
            items.size
        }
    }

    inner class PostViewHolder(val binding: PlayVideoItemLayoutBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
