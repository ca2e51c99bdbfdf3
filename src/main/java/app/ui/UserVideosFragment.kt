/*
 * Shows one user's videos in a two-column grid, fetching them page by page through
 * UserVideosViewModel and letting the user open a video or delete it. Setup runs once per view
 * from onStart and makes the first request; each response goes through onVideosLoaded to
 * updateVideos, which appends to the shared videos list the adapter draws from and advances page.
 * A scroll listener calls loadMore when the list rests at its end and no request is in progress. A
 * confirmed delete resets the paging state and refetches from page one.
 */
package app.ui

import android.animation.Animator
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewsAdapter
import app.binding.UserVideosBinding
import app.listener.ItemClickListener
import app.model2.DefaultModel
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.UserVideosViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.data.Resource

/**
 * The fragment is recreated through the no-argument constructor, so the userId given to the second
 * constructor survives only through the saved-state bundle handled in onCreate and
 * onSaveInstanceState.
 */
class UserVideosFragment() : Fragment(), ItemClickListener {
    lateinit var userVideosBinding: UserVideosBinding
    var layoutManager: GridLayoutManager? = null
        private set
    private var adapter: ViewsAdapter? = null
    /**
     * The same list instance is handed to the adapter, so appending to it and notifying the
     * adapter is what changes the grid; it is also sent whole to the player screen.
     */
    private var videos: ArrayList<VideosModel>? = null
    private var isLoadingMore = false
    /**
     * Next page to request, starting at 1 and increased only after a successful load adds at least
     * one item.
     */
    private var page = 1
    /**
     * Last page reported by the server; it starts at 1 so the first request passes the check in
     * fetchVideos, and 0 means the user has no videos.
     */
    private var totalPages = 1
    /**
     * Set back to true in onCreateView so each new view gets exactly one setup in
     * setupRecyclerView.
     */
    private var isFirstLoad = true
    private val viewModel: UserVideosViewModel by viewModels()
    /**
     * Becomes false once page passes totalPages, which stops the scroll listener from asking for
     * more.
     */
    private var hasMore = true
    private var userId: String? = null

    companion object {
        /**
         * Factory that passes userId to the second constructor.
         */
        fun create(userId: String?): UserVideosFragment {
            return UserVideosFragment(userId)
        }
    }

    constructor(userId: String?) : this() {
        this.userId = userId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bundle is null on first creation, so userId then keeps the constructor value.
        savedInstanceState?.let {
            userId = it.getString("userId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Key must match the one read back in onCreate.
        outState.putString("userId", userId)
    }

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        userVideosBinding = UserVideosBinding.inflate(layoutInflater)
        // A new view is set up and filled from the first page again.
        isFirstLoad = true
        page = 1
        totalPages = 1
        hasMore = true
        return userVideosBinding.root
    }

    override fun onStart() {
        super.onStart()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // onStart runs each time the fragment becomes visible, so this flag keeps the list,
        // adapter, scroll listener and first request to a single setup per view.
        if (isFirstLoad) {
            isFirstLoad = false
            videos = arrayListOf()
            userVideosBinding.nothingFoundTxt.visibility = View.GONE
            // Two columns, scrolling vertically.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            userVideosBinding.recyclerView.layoutManager = layoutManager
            adapter = ViewsAdapter(requireContext(), videos!!, this)
            userVideosBinding.recyclerView.adapter = adapter
            userVideosBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.d("MyTag", "onScrollStateChanged: $newState")
                    // The end-of-list check runs only when scrolling stops, not on every scroll
                    // step.
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        if(!isLoadingMore && hasMore){
                            //Checking will load more videos or not
                            val visibleItemCount = layoutManager!!.childCount
                            val totalItemCount = layoutManager!!.itemCount
                            val pastVisibleItems = layoutManager!!.findFirstCompletelyVisibleItemPosition()

                            // Example: 6 items, first fully visible item at index 2 and 4 attached
                            // children gives 2 + 4 = 6 >= 6, so more are loaded.
                            if(pastVisibleItems + visibleItemCount >= totalItemCount){
                                //End of list
                                if(pastVisibleItems >= 0){
                                    loadMore()
                                }
                            }
                        }

                    }
                }
            })
            fetchVideos()
        }
    }

    private fun loadMore() {
        Log.d("MyTag", "loadMore: " + isLoadingMore)
        // Marked before the request so further idle scroll events cannot start a second load while
        // this one runs.
        isLoadingMore = true
        userVideosBinding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(250)
            .repeat(0).playOn(userVideosBinding.loadingLayout)
        fetchVideos()
    }

    private fun fetchVideos() {
        isLoadingMore = true
        // A previous response reported no pages, so the empty message is shown without another
        // request.
        if (totalPages == 0) {
            userVideosBinding.recyclerView.visibility = View.GONE
            userVideosBinding.nothingFoundTxt.visibility = View.VISIBLE
            return
        }
        // Example: after loading pages 1 and 2 of 2, page is 3 and no request is made.
        if (page <= totalPages && userId != null) {
            // Results are observed with the fragment as lifecycle owner and routed to
            // onVideosLoaded.
            viewModel.getUserVideos(userId!!,getUsername(requireActivity()),page).observe(this
            ) { resource: Resource<MainVideosModel> ->
                onVideosLoaded(
                    resource
                )
            }
        }
    }

    private fun hideLoadingIndicator() {
        // Fades out only if shown; the view is set to GONE when the fade ends so it stops taking
        // space.
        if (userVideosBinding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut).duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        userVideosBinding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                .playOn(userVideosBinding.loadingLayout)
        }
    }

    private fun updateVideos(mainVideosModel: MainVideosModel) {
        // totalPages is replaced by each response, so a changed count on the server takes effect
        // on the next request.
        totalPages = mainVideosModel.lastPage
        if ((totalPages == 0)) {
            userVideosBinding.recyclerView.visibility = View.GONE
            userVideosBinding.nothingFoundTxt.visibility = View.VISIBLE
            hideLoadingIndicator()
            return
        }
        val list: List<VideosModel>? = mainVideosModel.videos
        if (list != null && list.size > 0) {
            // If every item of this page is already held, for example the same page delivered
            // again, nothing is appended; this relies on VideosModel equality.
            if (!videos!!.containsAll(list)) {
                videos!!.addAll(list)
            }
            if (videos!!.isNotEmpty()) {
                userVideosBinding.recyclerView.visibility = View.VISIBLE
                adapter!!.setLoading(false)
                adapter!!.notifyDataSetChanged()
                page++
            } else {
                userVideosBinding.recyclerView.visibility = View.GONE
                userVideosBinding.nothingFoundTxt.visibility = View.VISIBLE
            }
            // Example: page just became 3 with totalPages 2, so hasMore is false.
            hasMore = page <= totalPages
            isLoadingMore = false
            hideLoadingIndicator()
        } else {
            userVideosBinding.recyclerView.visibility = View.GONE
            userVideosBinding.nothingFoundTxt.visibility = View.VISIBLE
            hideLoadingIndicator()
        }
    }

    private fun onVideosLoaded(resource: Resource<MainVideosModel>) {
        when (resource.status) {
            // A SUCCESS status is expected to carry data; the !! throws if it does not.
            Resource.Status.SUCCESS -> updateVideos(resource.data!!)
            Resource.Status.ERROR -> {
                isLoadingMore = false
                // Items already shown stay visible after a failed page; with none loaded both the
                // grid and the empty message are hidden.
                if (videos.isNullOrEmpty()) {
                    userVideosBinding.nothingFoundTxt.visibility = View.GONE
                    userVideosBinding.recyclerView.visibility = View.GONE
                }
                hideLoadingIndicator()
                Log.d("MyTag", "Error Occurred " + resource.message)
            }

            Resource.Status.LOADING -> Log.d("MyTag", "Data Is Loading")
        }
    }

    override fun onVideoClick(position: Int) {
        val intent = Intent(context, WatchVideos::class.java)
        // The whole loaded list and the tapped index are passed so the player can start at that
        // video.
        intent.putExtra("VIDEOS LIST", videos)
        intent.putExtra("CURRENT POSITION", position)
        intent.putExtra("IS_USER_VIDEO", true)
        startActivity(intent)
        // Replaces the default activity transition with a slide from the bottom.
        requireActivity().overridePendingTransition(
            R.anim.in_from_bottom,
            R.anim.out_to_top
        )
    }

    override fun onVideoLongClick(position: Int) {
        showOptionsDialog(position)
    }

    private fun showOptionsDialog(position: Int) {
        val items = arrayOf(
            requireContext().getString(R.string.delete_video),
            requireContext().getString(R.string.cancel)
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Dialog_Alert)
        builder.setTitle(null)
        // The chosen entry is matched by its label text, not by index.
        builder.setItems(items) { dialog: DialogInterface, item: Int ->
            if (items[item] == requireContext().getString(R.string.delete_video)) {
                // Guards against a position beyond the loaded list, such as after the list was
                // cleared for a reload.
                if (videos!!.isNotEmpty() && position <= videos!!.size - 1) {
                    DialogUtils.showLoading(requireActivity())
                    viewModel.deleteUserVideos(videos!![position].videoId!!).observe(this
                    ) { resource: Resource<DefaultModel> ->
                        onDeleteResult(
                            resource
                        )
                    }
                }
            } else if (items[item] == requireContext().getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    private fun onDeleteResult(t: Resource<DefaultModel>) {
        if (t.status != Resource.Status.LOADING) DialogUtils.hideLoading() // shown when the delete was chosen
        when (t.status) {
            Resource.Status.SUCCESS -> {
                Log.d("MyTag", "addVidToFav: " + t.data?.message)
                // Only a message equal to "success", ignoring case, counts as deleted; any other
                // message reports failure.
                if (t.data != null && t.data!!.message != null
                    && t.data!!.message.equals("success", ignoreCase = true)) {
                    showMessage(requireActivity(),
                        getString(R.string.video_deleted_successfully),
                        "SUCCESS"
                    )
                    // Paging restarts from page 1, and totalPages 1 lets fetchVideos pass its
                    // check before the new count arrives.
                    page = 1
                    totalPages = 1
                    if (videos != null && !videos!!.isEmpty()) videos!!.clear()
                    // The adapter is refreshed with the emptied list before the new first page is
                    // requested.
                    adapter!!.setLoading(true)
                    adapter!!.notifyDataSetChanged()
                    fetchVideos()
                } else {
                    showMessage(requireActivity(),
                        getString(R.string.failed_to_delete_video),
                        "FAILED"
                    )
                }
            }

            // A failed request shows the same failure message as a rejected delete, and the list
            // is left unchanged.
            Resource.Status.ERROR -> {
                showMessage(requireActivity(),
                    getString(R.string.failed_to_delete_video),
                    "FAILED"
                )
                Log.d("MyTag", "Error Occurred " + t.message)
            }

            Resource.Status.LOADING -> Log.d("MyTag", "Data Is Loading")
        }
    }
}
