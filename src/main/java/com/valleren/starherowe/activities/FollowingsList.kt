/*
 * Shows a paged list of the accounts a given user follows, or of that user's followers, and loads
 * further pages as the list is scrolled to its end. onCreate reads the username and mode from the
 * intent, builds the RecyclerView around a shared items list and requests page 1. fetchPage asks
 * the view model for a page, and handleSuccessResult appends the users and advances page,
 * totalPages and hasMore. The isLoading flag stops a second request while one is pending. Follow
 * and unfollow successes clear the list, reset paging, bump fetchGeneration so older page results
 * are ignored, and reload from page 1.
 */
package com.valleren.starherowe.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import app.adapter.FollowAdapter
import app.binding.FollowingsListActivityBinding
import app.listener.UserActionListener
import app.model2.DefaultModel
import app.model2.FollowingListModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.FollowUsersViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource

class FollowingsList : BaseActivity(),
    UserActionListener {

    lateinit var binding: FollowingsListActivityBinding
    private var adapter: FollowAdapter? = null
    /**
     * Backing list handed to FollowAdapter in onCreate; the adapter and this activity share the
     * same instance, so changes here need a notify call to show.
     */
    private var items: java.util.ArrayList<FollowingListModel.FollowingsData>? = null
    /**
     * Set by fetchPage and loadMore and cleared only when a page result or error arrives; while
     * true the scroll listener requests nothing.
     */
    private var isLoading = false
    private var username :String? = null
    /**
     * True lists followings and false lists followers; read from the "IS FOLLOWINGS" extra,
     * defaulting to true.
     */
    private var showFollowings = true
    var layoutManager: LinearLayoutManager? = null
        private set
    /**
     * One-based number of the next page to request; it advances after each page that comes back
     * successfully.
     */
    private var page = 1
    /**
     * Copied from the server's lastPage. It starts at 1 so the first request goes out, and 0 means
     * the user has no entries.
     */
    private var totalPages = 1
    private val viewModel: FollowUsersViewModel by viewModels()
    private var hasMore = true
    /**
     * Bumped on every follow or unfollow reload. Each fetch captures the value, and results from a
     * fetch with an older value are dropped.
     */
    private var fetchGeneration = 0

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FollowingsListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Opening the screen needs the "USERNAME" extra; without it the activity closes at once.
        username = intent.getStringExtra("USERNAME")
        showFollowings = intent.getBooleanExtra("IS FOLLOWINGS", true)
        if (username == null) {
            onBackPressed()
            return
        }
        if (username!!.trim { it <= ' ' } == "") {
            onBackPressed()
        }
        if (showFollowings) {
            binding.titleTxt.text = getString(R.string.followings)
        } else {
            binding.titleTxt.text = getString(R.string.followers)
        }
        items = ArrayList()
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        adapter = FollowAdapter(items!!, showFollowings, this, this)
        binding.recyclerView.adapter = adapter
        binding.backBtn.setOnClickListener { onBackPressed() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Log.d("MyTag", "onScrollStateChanged: " + newState)
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the end-of-list check runs once
                // scrolling stops rather than on every scrolled pixel.
                if (newState == 0) {
                    if (!isLoading && hasMore) {
                        val visibleItemCount = layoutManager!!.childCount
                        val totalItemCount = layoutManager!!.itemCount
                        val position = layoutManager!!.findLastVisibleItemPosition()
                        // Adds the visible child count to the last visible position, so loading
                        // starts slightly before the true end. Example: 5 children visible, last
                        // visible position 15, 20 items gives 5 + 15 = 20 >= 20, so loadMore runs.
                        // A position of -1 (no visible item) is excluded.
                        if (visibleItemCount + position >= totalItemCount && position >= 0) {
                            loadMore()
                        }
                    }
                }
            }
        })
        DialogUtils.loadAd(this, binding.adContainer)
        fetchPage()
    }

    private fun fetchPage() {
        // Set before either early exit. When totalPages is 0 or page is past totalPages, no
        // request is made and isLoading stays true, so scrolling triggers nothing more.
        isLoading = true
        if (totalPages == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.noFollowingsTxt.visibility = View.VISIBLE
            return
        }
        if (page <= totalPages) {
            // Captured per request so the observer can tell whether a follow or unfollow reload
            // has happened since this page was requested.
            val generation = fetchGeneration
            // Both handlers have identical bodies, so the result is handled the same either way.
            if (showFollowings) {
                // Each call observes a new LiveData tied to this activity's lifecycle. The
                // callback may fire for LOADING before SUCCESS or ERROR.
                viewModel.getUserFollowings(
                    username!!,
                    getUsername(this@FollowingsList),
                    page.toString()
                ).observe(this@FollowingsList) { resource ->
                    if (generation == fetchGeneration) handleFollowingsResult(
                        this@FollowingsList,
                        resource
                    )
                }
            } else {
                viewModel.getUserFollowers(
                    username!!,
                    getUsername(this@FollowingsList),
                    page.toString()
                ).observe(this@FollowingsList) { resource ->
                    if (generation == fetchGeneration) handleFollowersResult(
                        this@FollowingsList,
                        resource
                    )
                }
            }
        }
    }


    private fun handleSuccessResult(it: FollowingListModel) {
        Log.d("MyTag", "handleSuccessResult: $it")
        // Throws if the response has no lastPage. A value of 0 shows the empty-state text instead
        // of the list.
        totalPages = it.lastPage!!
        if (totalPages == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.noFollowingsTxt.visibility = View.VISIBLE
            return
        }
        if (it.users != null && it.users!!.size > 0) {
            // A page is skipped only when every one of its users is already in items, which guards
            // against the same page result arriving twice.
            if (!items!!.containsAll(it.users!!)) {
                items!!.addAll(it.users!!)
            }
            if (items!!.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.noFollowingsTxt.visibility = View.VISIBLE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                binding.noFollowingsTxt.visibility = View.GONE
                adapter?.setLoading(false)
                adapter?.notifyDataSetChanged()
                // Advances only when users were added or already present. Example: totalPages 3
                // and page 3 gives page 4, so hasMore becomes false below.
                page++
            }
            hasMore = if (page > totalPages) {

                false
            } else {

                true
            }
            // Reset once the page is handled, so scrolling can request the next page.
            isLoading = false
            fadeOutProgress()
        } else {
            // An empty page still moves page forward, so the next scroll asks for the following
            // page rather than repeating this one.
            if (items!!.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.noFollowingsTxt.visibility = View.VISIBLE
            }
            adapter?.setLoading(false)
            // Example: lastPage 2, page 1 returns no users; page becomes 2 and hasMore stays true.
            page++
            hasMore = page <= totalPages
            isLoading = false
            fadeOutProgress()
        }
    }

    private fun fadeOutProgress() {
        // Only fades when the loading overlay is showing, so it does nothing on the first page,
        // where loadMore never made it visible.
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut).duration(250).repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Set GONE after the 250 ms fade ends, so the overlay stops occupying
                        // layout space rather than staying invisible.
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).playOn(binding.loadingLayout)
        }
    }

    /**
     * Called only from the scroll listener after it has checked isLoading and hasMore. It shows
     * the loading overlay and then fetches the next page.
     */
    private fun loadMore() {
        Log.d("MyTag", "loadMore: $isLoading")
        isLoading = true
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(250).repeat(0).playOn(binding.loadingLayout)
        fetchPage()
    }

    private fun handleFollowResult(context: FollowingsList, result: Resource<DefaultModel>?) {
        // Throws on a null resource. Only a server message equal to "success", ignoring case,
        // counts as a successful follow.
        when (result!!.status) {
            Resource.Status.SUCCESS -> {
                Log.d("MyTag", "followUser: " + result.data?.message)
                if (result.data?.message != null && (result.data!!.message.equals(
                        "success",
                        ignoreCase = true
                    ))
                ) {
                    adapter!!.setLoading(true)
                    // Paging is reset to its starting state so fetchPage requests page 1 again.
                    // totalPages goes back to 1 so the empty-state check in fetchPage does not
                    // stop the reload.
                    context.page = 1
                    context.totalPages = 1
                    // Bumped before the reload so any page result still pending from before this
                    // follow is ignored and cannot be appended to the cleared list.
                    context.fetchGeneration++
                    if (!items!!.isEmpty()) {
                        items!!.clear()
                    }
                    // Shown only when the earning system is on and the server reports stars were added. The
                    // follow itself succeeded either way.
                    if (AppConstants.enableEarningSystem && result.data!!.starsAdded) {
                        showMessage(
                            context,
                            getString(R.string.stars_added_success),
                            "SUCCESS"
                        )
                    }
                    // Tells the adapter the list was emptied before the new page 1 arrives.
                    adapter!!.notifyDataSetChanged()
                    hasMore = true
                    context.fetchPage()
                } else {
                    showMessage(
                        context,
                        getString(R.string.failed_to_follow_user),
                        "FAILED"
                    )
                }
            }

            Resource.Status.ERROR -> {
                showMessage(context, getString(R.string.failed_to_follow_user), "FAILED")
                Log.d("MyTag", "Error Occurred " + result.message)
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * context is always this activity in the shown callers; the success path throws if the
     * resource carries no data.
     */
    private fun handleFollowersResult(
        context: FollowingsList,
        result: Resource<FollowingListModel?>?
    ) {
        when (result!!.status) {
            Resource.Status.SUCCESS -> {
                context.handleSuccessResult(result.data!!)
            }

            Resource.Status.ERROR -> {
                // Resets isLoading so a later scroll can retry. The list is hidden only when no
                // pages were shown yet.
                context.isLoading = false
                if (context.items!!.isEmpty()) {
                    context.binding.recyclerView.visibility = View.GONE
                    context.binding.noFollowingsTxt.visibility = View.VISIBLE
                }
                context.fadeOutProgress()
                Log.d("MyTag", "Error Occurred " + result.message)
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun handleFollowingsResult(
        context: FollowingsList,
        result: Resource<FollowingListModel?>?
    ) {
        when (result!!.status) {
            Resource.Status.SUCCESS -> {
                context.handleSuccessResult(result.data!!)
            }

            Resource.Status.ERROR -> {
                // As with followers, a failed page keeps page unchanged, so the next idle scroll
                // at the end requests the same page again.
                context.isLoading = false
                if (context.items!!.isEmpty()) {
                    context.binding.recyclerView.visibility = View.GONE
                    context.binding.noFollowingsTxt.visibility = View.VISIBLE
                }
                context.fadeOutProgress()
                Log.d("MyTag", "Error Occurred " + result.message)
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Mirrors handleFollowResult but with no stars message. It resets paging and generation and
     * reloads the list from page 1 when the server reports "success".
     */
    private fun handleUnfollowResult(context: FollowingsList, result: Resource<DefaultModel?>?) {
        when (result!!.status) {
            Resource.Status.SUCCESS -> {
                Log.d("MyTag", "unFollowUser: " + result.data?.message)
                if (result.data?.message != null && (result.data!!.message.equals("success", ignoreCase = true))) {
                    adapter!!.setLoading(true)
                    context.page = 1
                    context.totalPages = 1
                    context.fetchGeneration++
                    if (!items!!.isEmpty()) {
                        items!!.clear()
                    }
                    adapter!!.notifyDataSetChanged()
                    hasMore = true
                    context.fetchPage()
                } else {
                    showMessage(
                        context,
                        getString(R.string.failed_to_unfollow_user),
                        "FAILED"
                    )
                }
            }

            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred " + result.message)
                showMessage(context, getString(R.string.failed_to_unfollow_user), "FAILED")
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Requests the follow only for a logged-in user; otherwise it shows a warning and makes no
     * request. The logged-in user's name is sent along with the target username.
     */
    override fun onFollow(position: Int, username: String) {
        if (PreferenceStore.isLoggedIn(this)) {
            viewModel.followUser(username, getUsername(this@FollowingsList))
                .observe(this@FollowingsList) { result ->
                    handleFollowResult(
                        this@FollowingsList,
                        result
                    )
                }
        } else {
            showMessage(this, getString(R.string.login_required), "WARNING")
        }
    }

    override fun onUserClick(position: Int, username: String) {
        // Uses the same "USERNAME" extra key that this activity reads, and pairs the start with a
        // bottom-to-top transition.
        startActivity(Intent(this, ShowProfile::class.java).apply { putExtra("USERNAME",username) })
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * Same login check and flow as onFollow, with the result routed to handleUnfollowResult.
     */
    override fun onUnfollow(position: Int, username: String) {
        if (PreferenceStore.isLoggedIn(this)) {
            viewModel.unFollowUser(username, getUsername(this@FollowingsList))
                .observe(this@FollowingsList) { result ->
                    handleUnfollowResult(
                        this@FollowingsList,
                        result
                    )
                }
        } else {
            showMessage(this, getString(R.string.login_required), "WARNING")
        }
    }
}
