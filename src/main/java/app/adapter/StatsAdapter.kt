/*
 * Lists hashtags with their total view counts and reports a tapped hashtag to StatsListener. Only
 * the secondary constructor sets the data and the listener. The no-argument form leaves an empty
 * list and a null listener, so taps do nothing.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHashtagLayoutBinding
import app.model2.HashtagsModel
import app.util.DialogUtils

class StatsAdapter() : RecyclerView.Adapter<StatsAdapter.StatsViewHolder>() {

    interface  StatsListener{
        fun onNameClicked(name: String)
    }

    private var items = ArrayList<HashtagsModel.Hashtag>()
    private var context: Context? = null
    private var listener: StatsListener? = null

    constructor(context: Context, dataList: ArrayList<HashtagsModel.Hashtag>, callback: StatsListener) : this() {
        this.context = context
        this.listener = callback
        // The caller's list is kept, not copied, so its later changes show after a refresh.
        items = dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val itemBinding =
            ItemHashtagLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatsViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        holder.binding.hashtagTxt.text = items[position].hashtag
        holder.binding.totalViewTxt.text =
            DialogUtils.formatCount(items[position].totalViews?.toInt()) + " Views"

        holder.binding.container.setOnClickListener {
            // Reads the item at tap time; a null hashtag throws here.
            listener?.onNameClicked(items[position].hashtag!!)
        }
    }

    inner class StatsViewHolder(val binding: ItemHashtagLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
