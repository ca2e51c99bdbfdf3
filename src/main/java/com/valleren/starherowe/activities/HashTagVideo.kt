/*
 * Shows a two-column grid of videos for one hashtag, which comes in the launching intent along
 * with optional header extras, and pages through the server results as the user scrolls. onCreate
 * sets up the header, the grid and the scroll listener, then calls fetchVideos. Each fetch
 * observes the view model's result and sends it through handleResource to handleResult, which
 * appends to the shared videos list and moves page forward. The fields page, videoCount, hasMore
 * and isLoadingMore are paging state: the scroll listener reads them and the result handlers write
 * them, so fetches run one at a time and stop after the last page. Tapping a thumbnail opens
 * WatchVideos with the whole list.
 */
package com.valleren.starherowe.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.adapter.ThumbnailListAdapter
import app.binding.HashtagVideoActivityBinding
import app.listener.OnVideoClickListener
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.util.getUsername
import app.util.DialogUtils.loadAd
import app.viewmodels.HashTagVideosViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import java.util.Locale

class HashTagVideo : BaseActivity(), OnVideoClickListener {

    private var hashtag: String? = null
    private var thumbnail: String? = null
    private var username: String? = null
    private var description: String? = null
    lateinit var binding: HashtagVideoActivityBinding
    private val viewModel by viewModels<HashTagVideosViewModel>()
    /**
     * Created in onCreate and handed to the adapter, so results appended here are what the grid
     * shows.
     */
    private var videos: ArrayList<VideosModel>? = null
    private var adapter: ThumbnailListAdapter? = null
    /**
     * Next page number to request; it starts at 1 and only advances after a success that leaves
     * the list non-empty.
     */
    private var page = 1
    var layoutManager: LinearLayoutManager? = null
        private set
    /**
     * Becomes false once page passes videoCount, and the scroll listener then stops asking for
     * more.
     */
    private var hasMore = true
    /**
     * Stays true from the start of a fetch until its result or error is handled, so an idle scroll
     * cannot start a second request.
     */
    private var isLoadingMore = false
    /**
     * Holds the server's lastPage; it starts at 1 so the first fetchVideos passes its page check
     * before any response is known.
     */
    private var videoCount = 1

    private fun handleResource(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A success is expected to carry a non-null MainVideosModel; a null payload throws
                // here.
                val model = resource.data as MainVideosModel?
                handleResult(model!!)
            }

            Resource.Status.ERROR -> {
                // Clearing the flag lets a later idle scroll retry the same page, because page is
                // not advanced on error.
                isLoadingMore = false
                // Results already shown stay visible after a failed later page; only an empty list
                // switches to the empty message.
                if (videos.isNullOrEmpty()) {
                    binding.recyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                }
                hideLoadMoreProgress()
                Log.d("MyTag", "Error Occurred ${resource.message}")
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun handleResult(model: MainVideosModel) {
        // A lastPage of zero means the hashtag has no videos at all, so the empty message is shown
        // and the paging flags are left untouched.
        videoCount = model.lastPage
        if (videoCount == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            hideLoadMoreProgress()
            return
        }
        if (model.videos.isNullOrEmpty().not() && model.videos!!.size > 0) {

            // A page whose items are all already in the list is skipped; a page with at least one
            // new item is appended whole.
            if (!videos?.containsAll(model.videos!!)!!) {
                videos!!.addAll(model.videos!!)
            }

            if (videos!!.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.nothingFoundTxt.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.nothingFoundTxt.visibility = View.GONE
                adapter?.setLoading(false)
                adapter?.notifyDataSetChanged()
                // Example: with lastPage 3, page becomes 2 after the first success and hasMore
                // stays true; after the third success page is 4 and hasMore turns false.
                page++
            }

            hasMore = page <= videoCount
            isLoadingMore = false
            hideLoadMoreProgress()
        } else {
            isLoadingMore = false
            if (videos.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.nothingFoundTxt.visibility = View.VISIBLE
            }
            hideLoadMoreProgress()
        }

    }

    private fun hideLoadMoreProgress() {
        // Fades out only when the layout is visible, and sets it to GONE in onAnimationEnd so it
        // stops taking space after the fade.
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut).duration(250).repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator) {}
                    override fun onAnimationEnd(p0: Animator) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator) {}
                    override fun onAnimationRepeat(p0: Animator) {}
                }).playOn(binding.loadingLayout)
        }
    }

    private fun loadMore() {
        Log.d("MyTag", "loadMore: $isLoadingMore")
        // Set before the spinner appears so the flag is already raised when fetchVideos runs.
        isLoadingMore = true
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(binding.loadingLayout)
        fetchVideos()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun fetchVideos() {
        isLoadingMore = true
        // Reached after a response has reported lastPage 0, and no request is made.
        if (videoCount == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
        } else {
            if (page <= videoCount) {
                val userID = getUsername(this)
                viewModel.getHashTagVideos(
                    username = userID,
                    hashtag = hashtag?.lowercase(Locale.getDefault())!!,
                    page = this.page
                ).observe(this@HashTagVideo) { resource -> handleResource(resource) }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HashtagVideoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hashtag = intent.getStringExtra("HASHTAG")
        username = intent.getStringExtra("USERNAME")
        description = intent.getStringExtra("DESCRIPTION")
        thumbnail = intent.getStringExtra("THUMBNAIL")
        if (hashtag == null) {
            onBackPressed()
            return
        }
        // The header container is hidden only when all three optional extras are missing.
        if (thumbnail == null && description == null && username == null) {
            binding.mainContainer.visibility = View.GONE
        } else {
            binding.mainContainer.visibility = View.VISIBLE
        }
        // Adds a leading # so the title and the request use the same form; for example, cats
        // becomes #cats.
        if (hashtag!!.startsWith("#").not()) {
            hashtag = "#$hashtag"
        }
        loadAd(this, binding.adContainer)
        // RGB_565 uses two bytes per pixel instead of four, and DATA caches the downloaded source
        // rather than resized copies.
        Glide.with(this).load(thumbnail).apply(
            RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.back_gradient)
                .error(R.drawable.btn_gradient)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
        ).into(binding.videoThumbImg)
        binding.hashtagTitleTxt.text = hashtag
        binding.descriptionTxt.text = description
        binding.hashtagUsedByTxt.text = username
        videos = ArrayList()
        layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = ThumbnailListAdapter(this, videos!!, this)
        binding.recyclerView.adapter = adapter
        binding.nothingFoundTxt.visibility = View.GONE
        binding.backBtn.setOnClickListener(::onBackClick)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d("MyTag", "onScrollStateChanged: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLoadingMore && hasMore) {
                        val visibleItemCount = layoutManager!!.childCount
                        val totalItemCount = layoutManager!!.itemCount
                        val firstVisibleItemPosition =
                            layoutManager!!.findLastVisibleItemPosition()
                        // Example: 6 children on screen, last visible position 14 and 20 items
                        // give 6 + 14 = 20 >= 20, so the next page loads; a negative position
                        // means nothing is laid out yet.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                            //Load more videos
                            loadMore()
                        }
                    }
                }
            }

        })
        fetchVideos()
    }

    override fun onVideoClick(position: Int, b: Boolean) {
        val i = Intent(this@HashTagVideo, WatchVideos::class.java)
        // The list goes in as a Serializable extra, so every VideosModel in it must be
        // serializable for the launch to succeed.
        i.putExtra("VIDEOS LIST", videos)
        i.putExtra("CURRENT POSITION", position)
        startActivity(i)
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }
}
