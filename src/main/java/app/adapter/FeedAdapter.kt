/*
 * Renders comment rows in a RecyclerView, showing ten placeholder rows while the loading flag is
 * set and the real comments after setLoading(false) plus a refresh. Each bound row shows the
 * comment with clickable links, the author, a relative time from PrettyTime and the author's
 * picture loaded with Glide. Profile, delete, URL, mention and hashtag taps are forwarded to the
 * FeedListener, with profile and delete passing the adapter position. The delete button appears
 * only when the username stored in PreferenceStore equals the comment's author.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCommentViewBinding
import app.listener.FeedListener
import app.model2.CommentsModel
import app.prefs.PreferenceStore
import app.util.DialogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

class FeedAdapter(
    private val context: Context,
    private val items: ArrayList<CommentsModel.CommentsData>,
    private val listener: FeedListener?
) : RecyclerView.Adapter<FeedAdapter.FeedViewHolder>() {

    private var loading = true

    /**
     * One PrettyTime instance is shared across binds and turns a Date into relative text such as
     * "5 minutes ago".
     */
    private val dateFormatter = PrettyTime()

    class FeedViewHolder(val binding: ItemCommentViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {

        val binding = ItemCommentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return FeedViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * Ten placeholder rows while loading, otherwise one row per comment.
     */
    override fun getItemCount(): Int {
        return if (loading) {
            10
        } else {
            items.size
        }
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {

        // Placeholders hide the delete button and official badge, so a row recycled from real data
        // shows neither.
        if (loading) {
            holder.binding.loading.visibility = View.VISIBLE
            holder.binding.deleteBtn.visibility = View.GONE
            holder.binding.officialImg.visibility = View.GONE
        } else {
            holder.binding.loading.visibility = View.GONE
            holder.binding.commentTxt.setLinkText(items[position].comment)
            holder.binding.commentByTxt.text = items[position].commentedByUsername
            // DialogUtils.toMillis turns created into the milliseconds that Date expects, and the
            // result is then formatted relative to the current time.
            holder.binding.dateTimeTxt.text = dateFormatter.format(Date(DialogUtils.toMillis(items[position].created)))

            val options: RequestOptions =
                RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.ic_user_account)
                    .format(DecodeFormat.PREFER_RGB_565)

            Glide.with(context)
                .load(items[position].profilePic)
                .apply(options)
                .thumbnail(0.08f)
                .into(holder.binding.userProfileComment)

            // Reports the position captured at bind time, and the listener looks the comment up
            // itself.
            holder.binding.userProfileComment.setOnClickListener {
                listener?.onProfileClick(position)
            }

            // The matched link type picks the callback, and any other type is ignored.
            holder.binding.commentTxt.setOnLinkClickListener { matchedLinkType, matchedText ->
                val cleanText: String

                // Link types: 16 = URL, 2 = mention, 1 = hashtag
                when (matchedLinkType) {
                    16 -> {
                        listener?.onUrlClick(matchedText)
                    }

                    2 -> {
                        // replace drops every @, not just the first one, and trim { it <= ' ' }
                        // removes spaces and control characters at both ends, so "@alice " becomes
                        // "alice".
                        cleanText = matchedText.replace("@", "").trim { it <= ' ' }
                        listener?.onMentionClick(cleanText)
                    }

                    1 -> {
                        // Hashtags get the same cleanup, so "#news " becomes "news".
                        cleanText = matchedText.replace("#", "").trim { it <= ' ' }
                        listener?.onHashtagClick(cleanText)
                    }
                }
            }

            // Only the comment's own author, as stored in preferences, sees the delete button. The
            // else branch hides it again on recycled rows.
            if (PreferenceStore.getUsername(context) == items[position].commentedByUsername) {
                holder.binding.deleteBtn.visibility = View.VISIBLE

                holder.binding.deleteBtn.setOnClickListener {
                    listener?.onDeleteClick(position)
                }
            } else {
                holder.binding.deleteBtn.visibility = View.GONE
            }

            if (items[position].isOfficial) {
                holder.binding.officialImg.visibility = View.VISIBLE
            } else {
                holder.binding.officialImg.visibility = View.GONE
            }
        }
    }
}
