/*
 * Binds search results from SearchUserModel.SearchUserData into SearchUserItemBinding rows with a
 * name, an official badge and an avatar. Until setLoading(false) is called, it reports ten
 * placeholder rows that show only a loading indicator; after that, one row per user. A row tap
 * reports the row position to the optional ItemClickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchUserItemBinding
import app.listener.ItemClickListener
import app.model2.SearchUserModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R

class UserListAdapter(
    dataList: ArrayList<SearchUserModel.SearchUserData>,
    private val listener: ItemClickListener?,
    private val context: Context
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    /**
     * Kept as the caller's list object, so later changes to that list show up after a notify.
     */
    private var users = dataList
    private var loading = true

    class UserViewHolder(val itemBinding: SearchUserItemBinding) : RecyclerView.ViewHolder(itemBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListAdapter.UserViewHolder {
        val binding = SearchUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserListAdapter.UserViewHolder(binding)
    }


    override fun onBindViewHolder(holder: UserListAdapter.UserViewHolder, position: Int) {

        // Placeholder rows touch only the indicator; the other views keep whatever was bound to
        // them before.
        if (loading) {
            holder.itemBinding.loadingIndicator.visibility = View.VISIBLE
        } else {
            holder.itemBinding.loadingIndicator.visibility = View.GONE
            holder.itemBinding.usernameText.text = users[position].username

            if (users[position].isOfficial) holder.itemBinding.officialImage.visibility = View.VISIBLE
            else holder.itemBinding.officialImage.visibility = View.GONE

            Glide.with(context).load(users[position].profilePic).apply(
                RequestOptions().centerCrop().placeholder(R.drawable.ic_user_account)
                    .format(DecodeFormat.PREFER_RGB_565)
            ).thumbnail(0.08f).into(holder.itemBinding.userProfileImage)

            holder.itemBinding.container.setOnClickListener {
                // Passes the position captured at bind time, not the user.
                listener?.onItemClick(position)
            }
        }

    }

    /**
     * Changes the count from 10 to users.size but dispatches no notification itself.
     */
    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    override fun getItemCount(): Int {
        return if (loading) 10 // Number of placeholder items
        else users.size
    }

}
