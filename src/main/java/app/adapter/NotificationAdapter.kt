/*
 * Binds inbox notification rows. Each row gets a relative time built from created through
 * DialogUtils.toMillis and PrettyTime. Its icon is chosen by the adapter-wide filter string, not
 * by the item itself. An optional image is loaded only when its URL starts with "http". The
 * message text routes link clicks to InboxClickListener by link type. A row click is enabled only
 * when clickUrl is non-empty, and it reports just the position. filter is public and is read at
 * bind time, so rows show a new filter only after they are bound again.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationsItemBinding
import app.listener.InboxClickListener
import app.model2.NotificationsModel
import org.ocpsoft.prettytime.PrettyTime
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
import java.util.Date

class NotificationAdapter(private var context: Context, private var items: ArrayList<NotificationsModel.Notification>, private var listener : InboxClickListener?) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    /**
     * The value is lowercased before matching, so "For Me" matches "for me". The default "all"
     * matches no case and falls to ic_follow_all.
     */
    var filter = "all"
    /**
     * PrettyTime formats a date relative to the current time, as phrases like "3 hours ago".
     */
    private val dateFormat = PrettyTime()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = NotificationsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // The !! throws NullPointerException if created is null, so every item must carry a
        // creation time.
        val utc = items[position].created!!

        val notificationDateMillis = DialogUtils.toMillis(utc)

        holder.binding.noticeDateTimeTxt.text = dateFormat.format(Date(notificationDateMillis))

        when (filter.lowercase()) {
            "follow" -> {
                holder.binding.noticeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_follow))
            }
            "like" -> {
                holder.binding.noticeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_like_hollow))
            }
            "for me" -> {
                holder.binding.noticeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_user_profile))
            }
            "comment" -> {
                holder.binding.noticeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_comment))
            }
            else -> {
                holder.binding.noticeIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_follow_all))
            }
        }

        // A null or empty image hides the view; GONE also frees the space it would take in the
        // row.
        if (items[position].image == null || items[position].image!!.isEmpty()) {
            holder.binding.noticeImg.visibility = View.GONE
        } else {
            // The prefix check accepts both http and https URLs; any other non-empty string hides
            // the image.
            if (items[position].image!!.startsWith("http")) {
                holder.binding.noticeImg.visibility = View.VISIBLE

                // centerCrop fills the view, back_gradient shows while loading, and the 0.08
                // thumbnail is a small preview shown first.
                Glide.with(context).load(items[position].image)
                    .apply(RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.back_gradient)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .format(DecodeFormat.PREFER_RGB_565))
                    .thumbnail(0.08f)
                    .listener(NotificationLoadListener(holder))
                    .into(holder.binding.noticeImg)

            } else {
                holder.binding.noticeImg.visibility = View.GONE
            }
        }

        // Only the position is passed on, so the listener must look up the item's clickUrl itself.
        if (!items[position].clickUrl.isNullOrEmpty()) {
            holder.binding.noticeLayout.setOnClickListener { view ->
                listener?.onNotificationClick(position)
            }
        } else {
            // Clears a handler left from an earlier bind of this recycled holder.
            holder.binding.noticeLayout.setOnClickListener(null)
        }

        holder.binding.notificationTxt.setLinkText(items[position].message)

        // The symbol is stripped with replace, which removes every occurrence, so "#a#b " becomes
        // "ab".
        holder.binding.notificationTxt.setOnLinkClickListener {
                link, originText ->

            // link type 1 is a hashtag, 2 a mention
            when (link) {
                1 -> {
                    listener?.onHashtagClick(originText.replace("#", "").trim())
                }
                2 -> {
                    listener?.onMentionClick(originText.replace("@", "").trim())
                }
                // Type 16 passes the text unchanged to onLinkClick, and every other type is
                // ignored.
                16 -> {
                    listener?.onLinkClick(originText)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class NotificationViewHolder (val binding : NotificationsItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class NotificationLoadListener(private val holder: NotificationViewHolder) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
        ): Boolean {
            Log.d("MyTag", "onError: " + e?.message)
            // A failed load collapses the image view, so the row shows only text.
            holder.binding.noticeImg.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide set the drawable into the view as usual.
            return false
        }
    }
}
