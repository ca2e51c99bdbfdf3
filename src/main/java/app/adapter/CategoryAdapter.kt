/*
 * Binds a vertical list of video categories, each row holding a category name, a view total and a
 * horizontal nested list of that category's videos. While the loading flag is set or the category
 * list is null, getItemCount reports four rows that show only their loading text. After
 * setLoading(false), the adapter reports the real size, but the caller must still trigger a
 * refresh because setLoading does not notify. Each bound row gets its own ProfileVideoAdapter,
 * whose taps become CategoryListener calls carrying both the video index and the category index,
 * and all nested lists draw views from one shared pool.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoCategoryItemBinding
import app.listener.CategoryListener
import app.listener.ItemClickListener
import app.model2.VideoCategoryModel.VideoCategoryData
import app.util.DialogUtils
import java.util.ArrayList

class CategoryAdapter(private var context: Context,
                      private var categories: ArrayList<VideoCategoryData>?,
                      var listener: CategoryListener) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    // Shared by the nested horizontal video lists
    private val recycledPool = RecyclerView.RecycledViewPool()
    /**
     * Holds only the adapter built by the most recent bind; each bind replaces it, so it does not
     * refer to every visible row's nested adapter.
     */
    private var profileAdapter: ProfileVideoAdapter? = null
    /**
     * Starts true, so rows stay placeholders until setLoading(false) is called and the list is
     * refreshed.
     */
    private var loading = true

    override fun onBindViewHolder(holder: CategoryViewHolder, pos: Int) {
        if (loading || categories == null) {
            holder.binding.loadingTxt.visibility = View.VISIBLE
            holder.binding.itemsRecyclerView.visibility = View.GONE
        } else {
            holder.binding.loadingTxt.visibility = View.GONE
            holder.binding.itemsRecyclerView.visibility = View.VISIBLE
            // totalViews is converted with toInt() before formatting, so a null total passes null
            // to formatCount; the label always ends with " Views".
            holder.binding.totalViews.text = DialogUtils.formatCount(categories!![pos].totalViews?.toInt()) + " Views"
            holder.binding.categoryName.text = categories!![pos].category

            val videos = categories!![pos].videos
            val videoListener = object : ItemClickListener {
                override fun onVideoClick(videoPos: Int) {
                    // Pairs the nested list's index with this row's position, so a tap on the
                    // third video of the second category reports (2, 1).
                    listener.onVideoClick(videoPos, pos)
                }

                override fun onVideoLongClick(videoPos: Int) {}
            }

            // A fresh adapter is built on every bind, including when a recycled row is rebound to
            // another category, so the nested list never keeps the previous category's videos.
            profileAdapter = ProfileVideoAdapter(context, videos, videoListener)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Asks the horizontal list to prefetch two items when the outer list scrolls it into
            // view.
            layoutManager.initialPrefetchItemCount = 2

            holder.binding.itemsRecyclerView.layoutManager = layoutManager
            holder.binding.itemsRecyclerView.adapter = profileAdapter
            holder.binding.itemsRecyclerView.setRecycledViewPool(recycledPool)
            // The nested adapter starts in loading mode, so it is switched off before the refresh;
            // otherwise it would show ten placeholder cards instead of the videos.
            profileAdapter?.setLoading(false)
            profileAdapter?.notifyDataSetChanged()

            holder.binding.nextBtn.setOnClickListener {
                listener.onCategorySelected(categories!![pos].category)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CategoryViewHolder {
        val binding = VideoCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    inner class CategoryViewHolder(val binding: VideoCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Four placeholder rows stand in while loading; the null check keeps categories!! from
         * throwing.
         */
        return if (categories != null && !loading) categories!!.size else 4
    }

}
