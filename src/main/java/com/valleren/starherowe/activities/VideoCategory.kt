/*
 * Shows a two-column grid of one category's videos, loading them page by page through the view
 * model and appending each page to one list that the adapter draws. A scroll listener calls
 * loadMore when scrolling stops near the end. fetchVideos and handleSuccessResult update page,
 * totalPages, loading and hasMore, and those fields decide whether another request may start.
 * Tapping a thumbnail opens WatchVideos with the whole list and the tapped position. Without a
 * category extra the screen closes at once.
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
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import app.adapter.ThumbnailListAdapter
import app.binding.ActivityVideoCategoryBinding
import app.listener.OnVideoClickListener
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.util.getUsername
import app.viewmodels.VideoCategoryViewModel
import java.util.Locale

class VideoCategory : AppCompatActivity(), OnVideoClickListener {
    lateinit var binding: ActivityVideoCategoryBinding
    private var adapter: ThumbnailListAdapter? = null
    /**
     * Handed to the adapter in onCreate; handleSuccessResult appends each page to it and then
     * calls notifyDataSetChanged.
     */
    private var videos: ArrayList<VideosModel>? = null
    /**
     * Starts at 1 so the first fetchVideos passes its page <= totalPages check before any response
     * exists; each response's lastPage then replaces it, and 0 means the category has no videos.
     */
    private var totalPages = 1
    /**
     * Next page to request, counted from 1; it only advances after a non-empty page arrives.
     */
    private var page = 1
    /**
     * True while a request is in flight; the scroll listener will not start another load until a
     * success or error clears it.
     */
    private var loading = false
    private var hasMore = true
    private var category: String? = null
    var layoutManager: LinearLayoutManager? = null
        private set
    private val viewModel: VideoCategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        category = intent.getStringExtra("KEY CATEGORY")
        // Returning here keeps the list setup and fetchVideos from running, since fetchVideos
        // relies on category!! being set.
        if (category.isNullOrEmpty()) {
            onBackPressed()
            return
        }
        videos = ArrayList()
        // Stored as a LinearLayoutManager, which GridLayoutManager extends, so the scroll listener
        // can call findLastVisibleItemPosition.
        layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = ThumbnailListAdapter(this, videos!!, this)
        binding.recyclerView.adapter = adapter
        binding.nothingFoundTxt.visibility = View.GONE
        binding.categoryTxt.text = category
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d("MyTag", "onScrollStateChanged: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMore) {
                    // Check if user has scrolled to the last item
                    val visibleItemCount =
                        layoutManager!!.childCount //Returns the number of item views currently attached
                    val totalItemCount = layoutManager!!.itemCount //Returns the number of items in the adapter
                    val pastVisibleItems =
                        layoutManager!!.findLastVisibleItemPosition() //Return the adapter position of the last visible item

                    // Load more items when user reached last item
                    if (visibleItemCount + pastVisibleItems >= totalItemCount && pastVisibleItems >= 0) {
                        loadMore()
                    }
                }
            }
        })
        // First page request; page is still 1 here.
        fetchVideos()
    }

    private fun handleSuccessResult(model: MainVideosModel) {
        Log.d("MyTag", "handleSuccessResult: $model")
        // A lastPage of 0 switches the screen to the nothing-found text and no more pages are
        // requested.
        totalPages = model.lastPage
        if (totalPages == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            hideLoadMoreIndicator()
        } else {
            val resultPage = model.videos
            if (resultPage?.isNotEmpty() == true) {
                // Skips a page whose items are all already in the list, using VideosModel
                // equality, so a repeated result is not appended twice.
                if (!videos!!.containsAll(resultPage)) {
                    videos!!.addAll(resultPage)
                }

                if (videos!!.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.nothingFoundTxt.visibility = View.GONE
                    adapter?.setLoading(false)
                    adapter?.notifyDataSetChanged()
                    // Runs even when the containsAll check skipped the append, as long as the list
                    // is not empty.
                    page += 1
                }
                // Example: totalPages 3; after page 3 lands, page becomes 4 and hasMore turns
                // false, which stops further scroll loads.
                hasMore = page <= totalPages
                loading = false
                hideLoadMoreIndicator()
            } else {
                // An empty page leaves page unchanged, so the next load asks for the same page
                // again.
                loading = false
                if (videos!!.isEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                }
                hideLoadMoreIndicator()
            }
        }
    }

    /**
     * Fades out over 250 ms only if the indicator is showing, then sets it GONE when the animation
     * ends.
     */
    private fun hideLoadMoreIndicator() {
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut).duration(250).repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).playOn(binding.loadingLayout)
        }
    }

    private fun loadMore() {
        Log.d("MyTag", "loadMore: $loading")
        loading = true
        // Made visible before the fade-in so the animation plays on a shown view.
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(binding.loadingLayout)
        fetchVideos()
    }

    private fun fetchVideos() {
        // Set even when no request is sent because totalPages is 0 or page is past totalPages.
        loading = true
        if (totalPages == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
        } else if (page <= totalPages) {
            // Each call adds a new observer bound to this activity's lifecycle; the category is
            // lowercased with the default locale before it is sent.
            viewModel.getCategoryVideos(getUsername(this), category!!.lowercase(Locale.getDefault()), page)
                .observe(this@VideoCategory) { resource ->
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // A SUCCESS result must carry non-null MainVideosModel data; otherwise
                            // the !! operators throw.
                            val response: MainVideosModel? = (resource.data as MainVideosModel?)!!
                            handleSuccessResult(response!!)
                        }
                        Resource.Status.ERROR -> {
                            // page was not advanced, so after an error the next idle scroll
                            // retries the same page.
                            loading = false
                            if (videos!!.isEmpty()) {
                                binding.recyclerView.visibility = View.GONE
                                binding.nothingFoundTxt.visibility = View.VISIBLE
                            }
                            hideLoadMoreIndicator()
                            Log.d("MyTag", "Error Occurred " + resource.message)
                        }
                        // Only logged; the bottom indicator is shown by loadMore instead.
                        Resource.Status.LOADING -> {
                            Log.d("MyTag", "Data Is Loading")
                        }
                    }
                }
        }
    }

    override fun onVideoClick(position: Int, open: Boolean) {
        val intent = Intent(this@VideoCategory, WatchVideos::class.java)
        // The whole list goes as a Serializable extra, read back in WatchVideos with
        // getSerializableExtra under the same key; the open flag is not used.
        intent.putExtra("VIDEOS LIST", videos)
        intent.putExtra("CURRENT POSITION", position)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
