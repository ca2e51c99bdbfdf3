/*
 * Shows a two-column grid of thumbnails for videos from followed accounts and loads them one page
 * at a time. onCreate gives the adapter the shared videos list and requests the first page. A
 * scroll listener calls startLoadMore when the grid stops at its end. fetchVideos asks the view
 * model for currentPage and sends each Resource emission through handleResource to
 * onVideosFetched, which appends the page and advances the paging state. loadingMore, currentPage,
 * totalPages and hasMorePages are shared across these calls to stop overlapping requests and to
 * stop after the last page.
 */
package com.valleren.starherowe.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThumbnailListAdapter
import app.binding.FollowingVideosActivityBinding
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.util.getUsername
import app.viewmodels.FollowingVideosViewModel
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import app.listener.OnVideoClickListener

class FollowingVideosActivity : AppCompatActivity(), OnVideoClickListener {

    lateinit var binding: FollowingVideosActivityBinding

    private var adapter: ThumbnailListAdapter? = null
    /**
     * This is the same list object handed to ThumbnailListAdapter in onCreate, so pages are
     * appended to it in place and then announced with notifyDataSetChanged.
     */
    private var videos: ArrayList<VideosModel>? = null

    private var loadingMore = false
    /**
     * currentPage is the next page to request. totalPages starts at 1 so the first fetchVideos
     * gets past its guards before any response sets the real count.
     */
    private var currentPage = 1
    private var totalPages = 1

    private val viewModel: FollowingVideosViewModel by viewModels()

    var layoutManager: LinearLayoutManager? = null
        private set

    private var hasMorePages = true

    private fun onVideosFetched(videosModel: MainVideosModel) {

        // A lastPage of 0 is treated as following nobody with videos, so the empty message is
        // shown and paging stops here.
        totalPages = videosModel.lastPage

        if (totalPages == 0) {
            binding.followingsVideosRecyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
            hideProgress()
            return
        }

        val videosList = videosModel.videos

        videosList?.let {
            if (it.size > 0) {
                // Skips appending when every received item is already in the list, such as when
                // the same page is emitted a second time.
                if (!videos!!.containsAll(it)) {
                    videos!!.addAll(it)
                }
                if (videos!!.isEmpty()) {
                    binding.followingsVideosRecyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                    binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
                } else {
                    binding.followingsVideosRecyclerView.visibility = View.VISIBLE
                    binding.nothingFoundTxt.visibility = View.GONE

                    adapter?.setLoading(false)
                    adapter?.notifyDataSetChanged()

                    // The page counter only advances after a non-empty append. For example, with
                    // lastPage 3, loading page 3 makes currentPage 4, so hasMorePages becomes
                    // false and the scroll listener stops asking.
                    currentPage++
                }

                hasMorePages = currentPage <= totalPages
                loadingMore = false
                hideProgress()

                return
            }
        }

        // Reached when the page's video list is null or empty.
        binding.followingsVideosRecyclerView.visibility = View.GONE
        binding.nothingFoundTxt.visibility = View.VISIBLE
        binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
        hideProgress()

    }

    override fun onVideoClick(videoPosition: Int, isMyVideos: Boolean) {
        val intent = Intent(this, WatchVideos::class.java)

        // The whole loaded list goes to WatchVideos along with the tapped index, so the player can
        // move through the videos already fetched.
        intent.putExtra("VIDEOS LIST", videos)
        intent.putExtra("CURRENT POSITION", videoPosition)
        intent.putExtra("IS_F_N_VIDEOS", true)
        startActivity(intent)

        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    private fun hideProgress() {
        // The check means the fade only plays when the overlay is showing. The overlay becomes
        // GONE only when the 250 ms fade-out finishes.
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut)
                .duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) = Unit

                    override fun onAnimationEnd(p0: Animator) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator) = Unit

                    override fun onAnimationRepeat(p0: Animator) = Unit
                })
                .playOn(binding.loadingLayout)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        // Plays the reverse of the slide used when opening a video.
        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom)
    }

    private fun startLoadMore() {

        Log.d("MyTag", "loadMore: " + loadingMore)

        // Set before the fade-in and the request so that further idle scroll events don't start a
        // second load of the same page.
        loadingMore = true

        with(binding.loadingLayout) {
            visibility = View.VISIBLE
        }

        YoYo.with(Techniques.FadeIn)
            .duration(250)
            .repeat(0)
            .playOn(binding.loadingLayout)

        fetchVideos()
    }

    private fun fetchVideos() {

        loadingMore = true

        if (totalPages == 0) {
            binding.followingsVideosRecyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
            return
        }

        // Nothing is requested once currentPage has passed the last known page.
        if (currentPage > totalPages) return

        val mUserName = getUsername(this)

        // Each call gets a fresh LiveData and attaches a new observer tied to this activity's
        // lifecycle.
        val videosLiveData = viewModel.getFollowingVideos(mUserName, currentPage)

        videosLiveData.observe(this) { resource ->
            handleResource(
                resource
            )
        }

    }

    private fun handleResource(resource: Resource<MainVideosModel>) {

        when (resource.status) {
            Resource.Status.SUCCESS -> {
                onVideosFetched(resource.data!!)
            }

            // currentPage is not advanced on error and loadingMore is cleared, so the next idle
            // scroll at the end retries the same page. The empty message appears only if nothing
            // has loaded yet.
            Resource.Status.ERROR -> {
                loadingMore = false
                if (videos!!.isEmpty()) {
                    binding.followingsVideosRecyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                    binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
                }
                hideProgress()
                Log.d("MyTag", "Error Occurred " + resource.message)
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
            else -> {}
        }

    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        Log.d("MyTag", "onTrimMemory: ")

        // Glide's in-memory cache is dropped on memory pressure. Thumbnails are reloaded later as
        // they come back into view.
        Glide.get(this).clearMemory()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FollowingVideosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        videos = ArrayList()

        // The field is typed LinearLayoutManager, which GridLayoutManager extends. This lets the
        // scroll listener call findFirstVisibleItemPosition on it.
        layoutManager = GridLayoutManager(this@FollowingVideosActivity, 2)

        with(binding.followingsVideosRecyclerView) {
            layoutManager = this@FollowingVideosActivity.layoutManager
            itemAnimator = DefaultItemAnimator()
        }

        binding.nothingFoundTxt.visibility = View.GONE

        adapter = ThumbnailListAdapter(
            this,
            videos!!,
            this
        )

        binding.followingsVideosRecyclerView.adapter = adapter

        binding.followingsVideosRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                Log.d("MyTag", "onScrollStateChanged: $newState")

                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && hasMorePages) {
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager!!.itemCount
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

                    // Example: with first visible position 18, 4 attached children and 22 items,
                    // 18 + 4 >= 22 triggers a load. The >= 0 check rules out NO_POSITION (-1),
                    // which is returned when nothing is laid out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        // End of the items
                        startLoadMore()
                    }
                }

            }
        })

        // Requests page 1 directly, without the loading fade that startLoadMore adds.
        fetchVideos()

    }
}
