/*
 * Shows a user's liked videos for a playlist in a two-column grid, loading pages from
 * LikedVideosViewModel and appending each one as the user scrolls to the end. onCreateView resets
 * paging for each new view, and the first onResume afterward builds the grid, adapter and scroll
 * listener, then requests page one. Responses go through handleResource, which passes successful
 * pages to handlePageResult to append videos, advance currentPage and recompute hasMorePages.
 * isLoadingMore and hasMorePages gate the scroll listener, so a new page is requested only when no
 * request is pending. Tapping a video opens WatchVideos with the loaded list and the tapped
 * position.
 */
package app.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ViewsAdapter
import app.binding.FragmentLikedVideosBinding
import app.listener.ItemClickListener
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.util.getUsername
import app.viewmodels.LikedVideosViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.data.Resource

class LikedVideosFragment : Fragment, ItemClickListener {
    private val viewModel: LikedVideosViewModel by viewModels()
    lateinit var likedVideosBinding: FragmentLikedVideosBinding
    private var adapter: ViewsAdapter? = null
    /**
     * The same list instance is held by the adapter; handlePageResult appends to it, and
     * onVideoClick sends it as an extra.
     */
    private var videos: ArrayList<VideosModel>? = null
    /**
     * Next page to request, counting from 1; it is incremented only after a page adds items.
     */
    private var currentPage = 1
    /**
     * Starts at 1 so the first request goes out before the real count is known; afterward it takes
     * the response's lastPage, and 0 means there are no liked videos.
     */
    private var totalPages = 1
    private var layoutManager: GridLayoutManager? = null
    private var hasMorePages = true
    /**
     * Set when a request starts and cleared when a page with items or an error is handled; while
     * it is set, the scroll listener requests nothing.
     */
    private var isLoadingMore: Boolean = false
    /**
     * Setup runs only on the first onResume of each view, so later resumes keep the loaded list and
     * the scroll position.
     */
    private var isSetupPending = true
    /**
     * The framework recreates fragments through the no-argument constructor, so the id is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    private var playlistId: String? = null

    companion object {
        fun create(playlistId: String) = LikedVideosFragment(playlistId)
    }

    constructor()
    constructor(playlistId: String) : this() {
        this.playlistId = playlistId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            playlistId = it.getString("playlistId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("playlistId", playlistId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        likedVideosBinding = FragmentLikedVideosBinding.inflate(layoutInflater)
        // A new view is set up and filled from the first page again.
        isSetupPending = true
        currentPage = 1
        totalPages = 1
        hasMorePages = true
        return likedVideosBinding.root
    }

    override fun onResume() {
        super.onResume()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        if (isSetupPending) {
            isSetupPending = false
            videos = ArrayList()
            likedVideosBinding.nothingFoundTxt.isVisible = false
            layoutManager = GridLayoutManager(
                requireContext(),
                2,
                GridLayoutManager.VERTICAL,
                false
            )

            likedVideosBinding.recyclerView.layoutManager = layoutManager
            adapter = ViewsAdapter(requireContext(), videos!!, this@LikedVideosFragment)
            likedVideosBinding.recyclerView.adapter = adapter
            likedVideosBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.d("MyTag", "onScrollStateChanged: $newState")
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (isLoadingMore) return
                        if (!hasMorePages) return
                        // Example: with childCount 6, last visible position 17 and itemCount 20, 6
                        // + 17 = 23 is at least 20, so loadMore runs. The >= 0 check skips the
                        // case where no item is laid out and the position is -1.
                        var visibleItemCount = layoutManager!!.childCount
                        var totalItemCount = layoutManager!!.itemCount
                        var firstVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                        if (visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
                            loadMore()
                        }
                    }
                }
            })
            // First page request; later pages come only through the scroll listener.
            requestVideos()
        }


    }

    private fun requestVideos() {
        isLoadingMore = true
        // totalPages is 0 only after a response reported lastPage 0; the empty message is then
        // shown and nothing is requested.
        if (totalPages == 0) {
            likedVideosBinding.recyclerView.isVisible = false
            likedVideosBinding.nothingFoundTxt.isVisible = true
            return
        }
        if (currentPage <= totalPages) {
            // The result is observed with this fragment as the lifecycle owner, so delivery
            // follows the fragment's lifecycle.
            viewModel.getUserLikedVideos(
                playlistId!!,
                getUsername(requireActivity()),
                currentPage
            ).observe(this@LikedVideosFragment) { resource ->
                handleResource(resource)
            }
        }
    }

    private fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // On SUCCESS the data is expected to be a non-null MainVideosModel.
                handlePageResult(resource.data!! as MainVideosModel)
            }

            Resource.Status.ERROR -> {
                isLoadingMore = false
                // When nothing has been loaded yet, both the grid and the empty message are
                // hidden.
                if (videos.isNullOrEmpty()) {
                    likedVideosBinding.nothingFoundTxt.isVisible = false
                    likedVideosBinding.recyclerView.isVisible = false
                }
                hideLoadMoreProgress()
                Log.d("MyTag", "Error Occurred " + resource.message)
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }

            else -> {

            }
        }

    }

    private fun loadMore() {
        Log.d("MyTag", "loadMore: $isLoadingMore")
        isLoadingMore = true
        // The loading layout fades in here; hideLoadMoreProgress fades it out once the page or
        // error is handled.
        likedVideosBinding.loadingLayout.isVisible = true
        YoYo.with(Techniques.FadeIn)
            .duration(250).repeat(0).playOn(likedVideosBinding.loadingLayout)
        requestVideos()
    }

    private fun handlePageResult(result: MainVideosModel) {
        // Example: with lastPage 3, appending page 1 moves currentPage to 2, so hasMorePages is
        // true; after page 3 currentPage is 4, which is greater than 3, so scrolling stops
        // requesting.
        totalPages = result.lastPage
        if (totalPages == 0) {
            likedVideosBinding.recyclerView.isVisible = false
            likedVideosBinding.nothingFoundTxt.isVisible = true
            hideLoadMoreProgress()
            return
        }
        val videosList = result.videos
        if (videosList != null && videosList.isNotEmpty()) {
            // The page is skipped only when every item is already present, as judged by
            // VideosModel equality; a page that only partly overlaps is appended in full.
            if (!videos!!.containsAll(videosList)) {
                videos!!.addAll(videosList)
            }
            if (videos!!.size > 0) {
                likedVideosBinding.recyclerView.isVisible = true
                likedVideosBinding.nothingFoundTxt.isVisible = false
                adapter!!.setLoading(false)
                adapter!!.notifyDataSetChanged()
                currentPage++
            } else {
                likedVideosBinding.recyclerView.isVisible = false
                likedVideosBinding.nothingFoundTxt.isVisible = true
            }
            hasMorePages = currentPage <= totalPages
            isLoadingMore = false
            hideLoadMoreProgress()
        } else {
            likedVideosBinding.recyclerView.isVisible = false
            likedVideosBinding.nothingFoundTxt.isVisible = true
            hideLoadMoreProgress()
        }
    }

    private fun hideLoadMoreProgress() {
        // The fade-out runs only if the layout is showing, and visibility is cleared in
        // onAnimationEnd, so the view stays up until the animation finishes.
        if (likedVideosBinding.loadingLayout.isVisible) {
            YoYo.with(Techniques.FadeOut)
                .duration(250).repeat(0).withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        likedVideosBinding.loadingLayout.isVisible = false
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                }).playOn(likedVideosBinding.loadingLayout)
        }


    }

    override fun onVideoClick(position: Int) {
        val intent = Intent(
            context,
            WatchVideos::class.java
        )
        // The whole loaded list is passed, so the tapped position indexes into the same items
        // WatchVideos receives.
        intent.putExtra("VIDEOS LIST", videos)
        intent.putExtra("CURRENT POSITION", position)
        intent.putExtra("IS_LIKED_VIDEOS", true)
        startActivity(intent)
        // Replaces the default activity transition with a slide in from the bottom and out to the
        // top.
        requireActivity().overridePendingTransition(
            R.anim.in_from_bottom,
            R.anim.out_to_top
        )
    }

    override fun onVideoLongClick(position: Int) {


    }

}
