/*
 * Lists SearchUserModel.SearchUserData entries as compact rows with a name, an official badge and
 * an avatar. The username of a tapped row goes to OnUserSelectedListener. Unlike the other list
 * adapters it has no loading state, so the row count is always users.size.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchUserSmallBinding
import app.model2.SearchUserModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R

class UserSearchAdapter: RecyclerView.Adapter<UserSearchAdapter.UserSearchViewHolder> {

    private var context: Context? = null
    private var users = ArrayList<SearchUserModel.SearchUserData>()
    private var callback: OnUserSelectedListener? = null

    fun interface OnUserSelectedListener {
        fun onUserSelected(username: String)
    }

    /**
     * Leaves context and callback null and users empty; getItemCount is then 0, so
     * onBindViewHolder, which needs context, is never reached.
     */
    constructor() {}

    constructor(
        context: Context,
        dataList: ArrayList<SearchUserModel.SearchUserData>,
        callback: OnUserSelectedListener
    ) : this() {
        this.context = context
        this.callback = callback
        // Replaces the empty default list with the caller's list object.
        users = dataList
    }

    inner class UserSearchViewHolder(val binding: SearchUserSmallBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSearchAdapter.UserSearchViewHolder {
        val binding = SearchUserSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserSearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserSearchAdapter.UserSearchViewHolder, position: Int) {
        holder.binding.usernameTxt.text = users[position].username

        if (users[position].isOfficial) holder.binding.officialImg.visibility = View.VISIBLE
        else holder.binding.officialImg.visibility = View.GONE

        Glide.with(context!!).load(users[position].profilePic).apply(
            RequestOptions().centerCrop().placeholder(R.drawable.ic_user_account).format(DecodeFormat.PREFER_RGB_565)
        ).thumbnail(0.08f).into(holder.binding.userProfileImg)

        holder.binding.container.setOnClickListener {
            // The callback receives the username, which !! requires to be non-null; nothing
            // happens if callback is null.
            callback?.onUserSelected(users[position].username!!)
        }
    }

    override fun getItemCount(): Int {
        return users.size
    }


}
