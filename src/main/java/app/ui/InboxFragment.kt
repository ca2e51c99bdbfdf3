/*
 * Shows the signed-in user's notifications as a paged list with five filter tabs, and opens other
 * screens when a notification, hashtag, link or mention is tapped. onResume calls setupViews,
 * which on the first pass for a view builds the list, wires the scroll and tab listeners and calls
 * loadPage. loadPage asks InboxViewModel for one page, and applyResponse appends the result to
 * dataList and advances the paging state. page, pageCount, isLoading, hasMore and selectedTab are
 * shared by the scroll listener, the tab handlers and both loading methods. onCreateView must run
 * first, because it creates the binding and resets that state.
 */
package app.ui

import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.NotificationAdapter
import app.binding.FragmentInboxBinding
import app.listener.InboxClickListener
import app.listener.InboxListener
import app.model2.NotificationsModel
import app.model2.VideoListModel
import app.model2.VideosModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.getUsername
import app.viewmodels.InboxViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.ContestActivity
import com.valleren.starherowe.activities.HashTagVideo
import com.valleren.starherowe.activities.PlayGamesActivity
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.data.Resource

/**
 * A listener, when given, is told whenever a new top notification arrives.
 */
class InboxFragment(private var listener: InboxListener? = null) : Fragment(), InboxClickListener {

    /**
     * Passes the optional listener to the constructor. All constructor parameters have defaults,
     * so Kotlin also generates a no-argument constructor, and an instance built that way has a
     * null listener.
     */
    companion object {
        fun newInstance(listener: InboxListener?) = InboxFragment(listener)
    }

    /**
     * Set true when a request starts and false when an error, an empty batch or an applied batch
     * comes back. While it is true, the scroll listener starts no new load.
     */
    private var isLoading: Boolean = false

    /**
     * Created once per view in setupViews. The scroll listener reads it with !!, which relies on
     * setupViews having run first.
     */
    var layoutManager: LinearLayoutManager? = null
        private set

    /**
     * Assigned in onCreateView. Touching it before then throws, because it is lateinit.
     */
    lateinit var inboxView: FragmentInboxBinding

    /**
     * Stays null until the first non-empty batch for a view. Resetting it in onCreateView makes
     * the next batch build a new adapter and run the latest-notification check again.
     */
    private var adapter: NotificationAdapter? = null

    /**
     * The adapter is given this same list, so appending to it and calling notifyDataSetChanged
     * updates the rows. Tab switches clear it in place.
     */
    lateinit var dataList: ArrayList<NotificationsModel.Notification>
    /**
     * 1-based number of the next page to request. For example, after page 1 arrives with lastPage
     * 3, page becomes 2; after page 3 it becomes 4, which is past 3, so hasMore turns false.
     */
    private var page: Int = 1
    /**
     * Copied from the server's lastPage. It starts at 1 so that the first request goes out, and 0
     * means the tab has no notifications.
     */
    private var pageCount: Int = 1
    /**
     * True until setupViews has done its one-time setup for the current view.
     */
    private var firstLoad: Boolean = true

    private val viewModel: InboxViewModel by viewModels()
    private var hasMore: Boolean = true
    /**
     * One of "all", "comment", "like", "follow" or "for me". It is sent to getNotices and copied
     * to the adapter's filter.
     */
    private var selectedTab = "all"


    /**
     * When pageCount is 0 it shows the empty text and sends no request. When page is past
     * pageCount it does nothing.
     */
    private fun loadPage() {
        isLoading = true
        if (pageCount == 0) {
            inboxView.recyclerView.visibility = View.GONE
            inboxView.loading.visibility = View.GONE
            inboxView.noNotificationsTxt.visibility = View.VISIBLE
            return
        }
        if (page <= pageCount) {
            val username = getUsername(requireActivity())
            val tab = selectedTab
            // Each call adds a new observer on the returned LiveData, tied to this fragment's
            // view lifecycle. A response for a tab that is no longer selected is ignored.
            viewModel.getNotices(username, page, selectedTab).observe(viewLifecycleOwner, Observer {
                if (tab != selectedTab) return@Observer
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS is taken to carry data, so a null data here throws.
                        applyResponse(it.data!!)
                    }
                    Resource.Status.ERROR -> {
                        isLoading = false
                        inboxView.loading.visibility = View.GONE
                        // Earlier pages stay on screen after an error. The empty text replaces the
                        // list only when nothing has loaded yet.
                        if (dataList.isEmpty()) {
                            inboxView.recyclerView.visibility = View.GONE
                            inboxView.noNotificationsTxt.visibility = View.VISIBLE
                        }
                        hideLoadingAnimation()

                        Log.d("MyTag", "Error Occurred " + it.message)
                    }
                    // LOADING leaves the screen as it is, because the caller has already shown the
                    // spinner or the loading layout.
                    Resource.Status.LOADING -> {
                        Log.d("MyTag", "Data Is Loading")
                    }
                }
            })
        }
    }

    /**
     * Handles one page in four cases. lastPage 0 or a null list shows the empty state. An empty
     * batch ends loading but leaves page and hasMore unchanged. Any other batch is appended,
     * shown, and moves page forward by one.
     */
    private fun applyResponse(model: NotificationsModel) {
        pageCount = model.lastPage
        if (pageCount == 0) {
            inboxView.recyclerView.visibility = View.GONE
            inboxView.loading.visibility = View.GONE
            inboxView.noNotificationsTxt.visibility = View.VISIBLE
            return
        }
        if (model.notifications == null) {
            inboxView.loading.visibility = View.GONE
            inboxView.recyclerView.visibility = View.GONE
            inboxView.noNotificationsTxt.visibility = View.VISIBLE
            return
        }
        if (model.notifications!!.size <= 0) {
            inboxView.loading.visibility = View.GONE
            if (dataList.isEmpty()) {
                inboxView.recyclerView.visibility = View.GONE
                inboxView.noNotificationsTxt.visibility = View.VISIBLE
            }
            isLoading = false
            hideLoadingAnimation()
            return
        }

        // A batch is skipped only if every item in it is already in the list, as when the same
        // page is delivered twice. A batch with only some repeats is appended whole.
        if (!dataList.containsAll(model.notifications!!))
            dataList.addAll(model.notifications!!)

        if (dataList.isEmpty()) {
            inboxView.loading.visibility = View.GONE
            inboxView.recyclerView.visibility = View.GONE
            inboxView.noNotificationsTxt.visibility = View.VISIBLE
        } else {
            // The adapter is created lazily here rather than in setupViews. This means the
            // top-item check below sees real data.
            inboxView.loading.visibility = View.GONE
            inboxView.noNotificationsTxt.visibility = View.GONE
            inboxView.recyclerView.visibility = View.VISIBLE
            if (adapter == null) {
                adapter = NotificationAdapter(requireContext(), dataList, this)
                inboxView.recyclerView.adapter = adapter
                // Only the first batch loaded into a new adapter is checked. When the top item's
                // id differs from the stored one, the listener is told and the id is saved as a
                // string. A null listener is skipped.
                val notification = dataList[0]
                if (PreferenceStore.getLatestNotification(context) != notification.id) {
                    listener?.onLoadingChanged(true)
                    PreferenceStore.setLatestNotification(
                        context,
                        notification.id.toString()
                    )
                }
            }
            // Set on every batch so the adapter follows the tab that is current when the response
            // lands.
            adapter?.filter = selectedTab
            adapter?.notifyDataSetChanged()

            // This also runs when the containsAll guard skipped the batch. A second delivery of
            // page 1 therefore still moves page to 2.
            page += 1
        }
        // Recomputed only on this path, after a non-empty batch.
        hasMore = page <= pageCount
        isLoading = false
        hideLoadingAnimation()
    }

    /**
     * Fades the bottom loading layout out over 250 ms and sets it to GONE when the fade ends.
     * Nothing happens if the layout is not visible.
     */
    private fun hideLoadingAnimation() {

        if (inboxView.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut)
                .duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        inboxView.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                }).playOn(inboxView.loadingLayout)
        }
    }

    /**
     * Shows the bottom loading layout with a 250 ms fade-in and then requests the next page. The
     * response hides the layout again through hideLoadingAnimation.
     */
    private fun loadMore() {
        Log.d("MyTag", "loadMore: " + isLoading)
        isLoading = true
        inboxView.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn)
            .duration(250)
            .repeat(0)
            .playOn(inboxView.loadingLayout)
        loadPage()
    }

    /**
     * On success it wraps the single returned video in a one-item list and opens WatchVideos at
     * position 0. A null video does nothing, and errors are only logged.
     */
    private fun handleVideoResult(it: Resource<VideoListModel>) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                if (it.data?.videos != null) {
                    val videosArray: ArrayList<VideosModel> = arrayListOf()
                    videosArray.add(it.data.videos)
                    val intent =
                        Intent(requireContext(), WatchVideos::class.java)
                    intent.putExtra("VIDEOS LIST", videosArray)
                    intent.putExtra("CURRENT POSITION", 0)
                    startActivity(intent)
                }
            }
            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred " + it.message)
            }
            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }


    /**
     * Besides clearing the tab highlights, it rewinds paging to page 1 with pageCount 1. Every tab
     * handler calls it before loadPage, so the new tab's first request is sent.
     */
    private fun resetTabColors() {
        inboxView.allNoticeTxt.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        inboxView.commentsNoticeTxt.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        inboxView.likesNoticeTxt.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        inboxView.followNoticeTxt.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        inboxView.forMeNoticeTxt.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        page = 1
        pageCount = 1
    }

    /**
     * This runs on every onResume. The firstLoad guard sets up the list, the listeners and the
     * first request only once per view, while the login label is refreshed each time.
     */
    private fun setupViews() {
        if (firstLoad) {
            firstLoad = false
            dataList = ArrayList()
            layoutManager = LinearLayoutManager(context)
            inboxView.recyclerView.layoutManager = layoutManager
            inboxView.recyclerView.itemAnimator = DefaultItemAnimator()
            inboxView.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.d("MyTag", "onScrollStateChanged: " + newState)
                    // Once scrolling stops near the end of the list, load the next page
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Skips the load while a request is in flight or when the last page has
                        // already been applied.
                        if (isLoading || !hasMore) {
                            return
                        }

                        // findLastVisibleItemPosition returns -1 when no row is visible, hence the
                        // >= 0 check. For example, 5 children with last visible position 19 and 24
                        // items gives 5 + 19 = 24 >= 24, so the next page loads.
                        val visibleItemCount = layoutManager!!.childCount
                        val totalItemCount = layoutManager!!.itemCount
                        val firstVisibleItemPosition =
                            layoutManager!!.findLastVisibleItemPosition()

                        if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                            loadMore()
                        }
                    }
                }
            })

            // Clicking the tab that is already selected does nothing. Otherwise it resets paging,
            // highlights this tab, shows the spinner, clears the list and requests page 1 of the
            // new filter. The adapter is kept, and applyResponse later updates its filter.
            inboxView.allNoticeTxt.setOnClickListener { view ->
                if (selectedTab != "all") {
                    resetTabColors()
                    inboxView.allNoticeTxt.setBackgroundColor(resources.getColor(R.color.gradient1))
                    selectedTab = "all"
                    inboxView.loading.visibility = View.VISIBLE
                    inboxView.recyclerView.visibility = View.GONE
                    inboxView.noNotificationsTxt.visibility = View.GONE
                    if (dataList.size > 0) {
                        dataList.clear()
                    }
                    loadPage()
                }
            }
            // Same steps as the "all" tab, with the "comment" filter.
            inboxView.commentsNoticeTxt.setOnClickListener { view ->
                if (selectedTab != "comment") {
                    resetTabColors()
                    inboxView.commentsNoticeTxt.setBackgroundColor(resources.getColor(R.color.gradient1))
                    selectedTab = "comment"
                    inboxView.loading.visibility = View.VISIBLE
                    inboxView.recyclerView.visibility = View.GONE
                    inboxView.noNotificationsTxt.visibility = View.GONE
                    if (dataList.size > 0) {
                        dataList.clear()
                    }
                    loadPage()
                }
            }
            // Same steps, with the "like" filter.
            inboxView.likesNoticeTxt.setOnClickListener { view ->
                if (selectedTab != "like") {
                    resetTabColors()
                    inboxView.likesNoticeTxt.setBackgroundColor(resources.getColor(R.color.gradient1))
                    selectedTab = "like"
                    inboxView.loading.visibility = View.VISIBLE
                    inboxView.recyclerView.visibility = View.GONE
                    inboxView.noNotificationsTxt.visibility = View.GONE
                    if (dataList.size > 0) {
                        dataList.clear()
                    }
                    loadPage()
                }
            }
            // Same steps, with the "follow" filter.
            inboxView.followNoticeTxt.setOnClickListener { view ->
                if (selectedTab != "follow") {
                    resetTabColors()
                    inboxView.followNoticeTxt.setBackgroundColor(resources.getColor(R.color.gradient1))
                    selectedTab = "follow"
                    inboxView.loading.visibility = View.VISIBLE
                    inboxView.recyclerView.visibility = View.GONE
                    inboxView.noNotificationsTxt.visibility = View.GONE
                    if (dataList.size > 0) {
                        dataList.clear()
                    }
                    loadPage()
                }
            }
            // Same steps, with the "for me" filter, which contains a space and is sent exactly as
            // written.
            inboxView.forMeNoticeTxt.setOnClickListener { view ->
                if (selectedTab != "for me") {
                    resetTabColors()
                    inboxView.forMeNoticeTxt.setBackgroundColor(resources.getColor(R.color.gradient1))
                    selectedTab = "for me"
                    inboxView.loading.visibility = View.VISIBLE
                    inboxView.recyclerView.visibility = View.GONE
                    inboxView.noNotificationsTxt.visibility = View.GONE
                    if (dataList.size > 0) {
                        dataList.clear()
                    }
                    loadPage()
                }
            }

            // topTxt is shown only to logged-in users, and this check is repeated on each resume.
            if (PreferenceStore.isLoggedIn(requireContext())) {
                inboxView.topTxt.visibility = View.VISIBLE
            } else {
                inboxView.topTxt.visibility = View.GONE
            }
            // The first request for this view, always for the "all" tab, because onCreateView
            // reset selectedTab.
            loadPage()
        } else {
            if (PreferenceStore.isLoggedIn(requireContext())) {
                inboxView.topTxt.visibility = View.VISIBLE
            } else {
                inboxView.topTxt.visibility = View.GONE
            }
        }
    }

    /**
     * Compares the item's action with the AppConstants keys, ignoring case. The first match wins,
     * and an unmatched action does nothing. A redirect whose clickUrl fails URLUtil.isValidUrl is
     * also ignored.
     */
    override fun onNotificationClick(position: Int) {
        if (dataList[position].action.equals(AppConstants.keyRedirect, true)) {
            if (URLUtil.isValidUrl(dataList[position].clickUrl))
                DialogUtils.openUrl(requireContext(), dataList[position].clickUrl)
        } else if (dataList[position].action.equals(AppConstants.contestTab, true)) {
            val intent = Intent(requireContext(), ContestActivity::class.java)
            intent.putExtra(AppConstants.keyContestUrl, dataList[position].clickUrl)
            startActivity(intent)
        } else if (dataList[position].action.equals(AppConstants.profileTab, true)) {
            val username = dataList[position].clickUrl
            val intent = Intent(requireContext(), ShowProfile::class.java)
            intent.putExtra("USERNAME", username)
            startActivity(intent)
        } else if (dataList[position].action.equals(AppConstants.gameTab, true)) {
            val gameUrl = dataList[position].clickUrl
            // The same string "10" is sent under keyGameStars for every game notification.
            val stars = "10"
            val intent = Intent(requireContext(), PlayGamesActivity::class.java)
            intent.putExtra(AppConstants.keyGameUrl, gameUrl)
            intent.putExtra(AppConstants.keyGameStars, stars)
            startActivity(intent)
        } else if (dataList[position].action.equals(AppConstants.videoTab, true)) {
            var videoId: String? = dataList[position].clickUrl
            // For a valid URL, the id is everything after the first "=", so a query of "v=abc"
            // gives "abc". A URL with no "=" keeps the whole URL, since indexOf returns -1 and the
            // substring starts at 0. A value that is not a URL is used unchanged.
            if (URLUtil.isValidUrl(videoId)) {
                videoId = videoId?.substring(videoId.indexOf("=") + 1, videoId.length)
            }
            if (videoId == null || videoId.isEmpty()) {
                return
            }
            Log.d("MyTag", "run: VIDEO ID " + videoId)
            val username = PreferenceStore.getUsername(requireContext())
            // Observed with the fragment itself as owner, not the view lifecycle, and each tap
            // adds another observer.
            viewModel.getVideoData(username, videoId).observe(this) {
                handleVideoResult(it)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and passes no container. The fragment manager
        // attaches the returned root.
        inboxView = FragmentInboxBinding.inflate(layoutInflater)
        // A new view starts over from the first page of the "all" tab.
        firstLoad = true
        // With the adapter null, the next batch builds an adapter for this new RecyclerView.
        // setupViews also makes a new dataList, because firstLoad is true again.
        adapter = null
        selectedTab = "all"
        page = 1
        pageCount = 1
        return inboxView.root
    }

    /**
     * Opens the hashtag's video screen with the same bottom-to-top transition as mentions.
     */
    override fun onHashtagClick(hashtag: String) {
        val intent = Intent(context, HashTagVideo::class.java)
        intent.putExtra("HASHTAG", hashtag)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * If no installed app can handle the link, the exception is caught and only logged, so the tap
     * has no visible effect.
     */
    override fun onLinkClick(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d("MyTag", "onLinkClick: ${e.message}")
        }
    }

    /**
     * Opens the mentioned user's profile under the "USERNAME" extra, the same key used for profile
     * notifications.
     */
    override fun onMentionClick(username: String) {
        val intent =
            Intent(context, ShowProfile::class.java)
        intent.putExtra("USERNAME", username)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    /**
     * Setup is deferred to onResume, and the firstLoad guard keeps it from repeating until
     * onCreateView makes a new view.
     */
    override fun onResume() {
        super.onResume()
        setupViews()
    }
}
