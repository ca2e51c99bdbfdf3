/*
 * Binds follow-list rows from FollowingListModel.FollowingsData into FollowingsItemBinding views.
 * When showUsername is true a row shows the target's username, otherwise the follower's. While the
 * loading flag is set, the adapter reports ten rows that show only a loading indicator. After
 * setLoading(false) it shows one row per user, with an avatar, an official badge and a follow or
 * unfollow button. Taps go to the optional UserActionListener along with the row position and the
 * chosen username.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FollowingsItemBinding
import app.listener.UserActionListener
import app.model2.FollowingListModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R

class FollowAdapter(
    dataList: ArrayList<FollowingListModel.FollowingsData>,
    private val showUsername: Boolean, // true to show target username, false to show follower username
    private val context: Context,
    val listener: UserActionListener?
) : RecyclerView.Adapter<FollowAdapter.FollowViewHolder>() {

    /**
     * Held by reference, so items the caller adds to dataList appear here once the adapter is
     * notified.
     */
    private var users = dataList
    /**
     * Starts as true, so a new adapter reports ten placeholder rows until setLoading(false) is
     * called.
     */
    private var loading = true

    class FollowViewHolder(val binding: FollowingsItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val binding = FollowingsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {

        // Placeholder rows never read users, so an empty list is fine while loading.
        if (loading) {
            holder.binding.loadingIndicator.visibility = View.VISIBLE
            holder.binding.officialImg.visibility = View.GONE
        } else {
            holder.binding.loadingIndicator.visibility = View.GONE

            if (users[position].isOfficial) holder.binding.officialImg.visibility = View.VISIBLE
            else holder.binding.officialImg.visibility = View.GONE

            // thumbnail(0.08f) first shows a copy at 8% of full size; the user icon stands in
            // while the image loads and if it fails.
            Glide.with(context).load(users[position].profilePic).apply(
                RequestOptions().centerCrop().placeholder(R.drawable.ic_user_account)
                    .error(R.drawable.ic_user_account) .format(DecodeFormat.PREFER_RGB_565)
            ).thumbnail(0.08f).into(holder.binding.userProfileImg)

            if (showUsername) {
                // Show target username
                holder.binding.usernameTxt.text = users[position].username
                // The button label follows isFollowing at bind time; the click sends the bind-time
                // position and the username, which !! requires to be non-null.
                if (users[position].isFollowing) {
                    // User currently following — change button to unfollow
                    holder.binding.followBtn.text = context.getString(R.string.unfollow)
                    holder.binding.followBtn.setOnClickListener {
                        listener?.onUnfollow(position, users[position].username!!)
                    }
                } else {
                    holder.binding.followBtn.text = context.getString(R.string.follow)
                    holder.binding.followBtn.setOnClickListener {
                        listener?.onFollow(position, users[position].username!!)
                    }
                }
                // A null username drops the row click instead of passing it to the listener.
                holder.binding.rootLayout.setOnClickListener {
                    if (listener != null) {
                        users[position].username?.let { listener.onUserClick(position, it) }
                    }
                }
            } else {
                // Show follower username
                holder.binding.usernameTxt.text = users[position].followedByUsername
                if (users[position].isFollowing) {
                    holder.binding.followBtn.text = context.getString(R.string.unfollow)
                    holder.binding.followBtn.setOnClickListener {
                        listener?.onUnfollow(position, users[position].followedByUsername!!)
                    }
                } else {
                    holder.binding.followBtn.text = context.getString(R.string.follow)
                    holder.binding.followBtn.setOnClickListener {
                        listener?.onFollow(position, users[position].followedByUsername!!)
                    }
                }
                holder.binding.rootLayout.setOnClickListener {
                    // As in the branch above, the row click is dropped when followedByUsername is
                    // null.
                    users[position].followedByUsername?.let { listener?.onUserClick(position, it) }
                }
            }
        }
    }

    /**
     * Only flips the flag and dispatches no change, so the row count and contents update on the
     * next notify.
     */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun getItemCount(): Int {
        return if (loading) 10
        else users.size
    }
}
