/*
 * Builds an explore screen with a banner slider, an optional row of games and a paged vertical
 * list of video categories, and opens other activities when their items are clicked. On each
 * resume setupViews runs, but it does its work only once per created view: it resets paging state,
 * attaches the category adapter and a scroll listener, then requests banners and the first
 * category page. The banner result, success or error, is what starts the games request, so games
 * are fetched only after banners settle. The paging fields are shared by loadVideos, showVideos,
 * the error branch and the scroll listener; loading is set when a page is asked for and cleared
 * only by a success or error result, which keeps the listener from asking again meanwhile.
 */
package app.ui

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoAdapter
import app.adapter.CategoryAdapter
import app.adapter.SliderAdapter
import app.binding.ExploreFragmentBinding
import app.listener.CategoryListener
import app.model2.BannersModel
import app.model2.GamesModel
import app.model2.VideoCategoryModel
import app.model2.VideoListModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.util.DialogUtils
import app.util.getUsername
import app.viewmodels.ExploreViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.ContestActivity
import com.valleren.starherowe.activities.PlayGamesActivity
import com.valleren.starherowe.activities.SearchUser
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.activities.VideoCategory
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.data.Resource
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations

/**
 * Acts as the click listener for the category, banner slider and games adapters, so their
 * callbacks land in onVideoClick, onCategorySelected, onSliderItemClick and onItemClick.
 */
class ExploreFragment : Fragment(), CategoryListener, SliderAdapter.OnSliderItemClickListener, PhotoAdapter.PhotoClickListener {
lateinit var bannersAdapter: SliderAdapter
    /**
     * Created empty in setupViews, filled by showBanners, and read by position in
     * onSliderItemClick, so slider positions must match this list's order.
     */
    var bannerItems: ArrayList<BannersModel.Banner>? = null
        private set
    /**
     * The same list object is handed to CategoryAdapter in setupViews; showVideos appends each
     * page to it and then calls notifyDataSetChanged.
     */
    private var videoItems: ArrayList<VideoCategoryModel.VideoCategoryData>? = null
    private lateinit var gamesAdapter: PhotoAdapter
    private val viewModel by viewModels<ExploreViewModel>()
    private var selectedPosition = 0
    var layoutManager: LinearLayoutManager? = null
        private set
    /**
     * setupViews runs its body only while this is true, and onCreateView sets it for each new view,
     * so later calls on the same view do not add a second scroll listener or replace the lists and
     * adapters.
     */
    private var firstLoad = true
    /**
     * The next page to request; it starts at 1 and grows by one after each page that leaves
     * videoItems non-empty.
     */
    private var page = 1
    /**
     * Page count reported by the server; 0 means there is nothing to show, and loadVideos then
     * makes no request.
     */
    private var totalPages = 1
    private var loading = false
    /**
     * Recomputed after each non-empty page as page <= totalPages; with totalPages 3, the third
     * successful page makes page 4 and this false, which stops the scroll listener.
     */
    private var hasMoreItems = true
    private var gameItems = ArrayList<GamesModel.GameItem>()
    private var videosAdapter: CategoryAdapter? = null
    lateinit var exploreView: ExploreFragmentBinding

    companion object {
        fun newInstance() = ExploreFragment()
    }

    private fun observeBanners() {
        viewModel.getBanners().observe(this, ::handleBannersResult)
    }

    /**
     * An error hides the whole banner area but still moves on to games, so a banner failure never
     * blocks the games row.
     */
    private fun handleBannersResult(result: Resource<BannersModel>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                // Assumes a SUCCESS result always carries data; null data would throw here.
                showBanners(result.data!!)
                observeGames()
            }

            Resource.Status.ERROR -> {
                exploreView.bannersContainer.visibility = View.GONE
                observeGames()
                Log.d("MyTag", "Error Occurred ".plus(result.message))
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    private fun observeGames() {
      // With games disabled the games section is hidden and games are never requested.
      if(AppConstants.playGamesEnabled) {
          viewModel.getGames().observe(this, ::handleGamesResult)
      }else {
          exploreView.gamesContainer.visibility = View.GONE
      }
    }

    /**
     * An error hides the games area; a loading result only logs.
     */
    private fun handleGamesResult(result: Resource<GamesModel>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                showGames(result.data!!)
            }

            Resource.Status.ERROR -> {
                exploreView.gamesContainer.visibility = View.GONE
                Log.d("MyTag", "Error Occurred ".plus(result.message))
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Three cases: totalPages 0 shows the empty text, a page within range is requested, and a page
     * past the end requests nothing. In the two non-request cases loading stays set, since only
     * the result handlers clear it.
     */
    private fun loadVideos() {
        loading = true
        if(totalPages==0) {
            exploreView.nothingFoundTxt.visibility = View.VISIBLE
            exploreView.recyclerView.visibility = View.GONE
        }else if(page<=totalPages) {
            val username = getUsername(requireActivity())
            // A new LiveData is observed for each page, with handleVideosResult as the callback.
            viewModel.getVideoCategories(username,page).observe(this,::handleVideosResult)
        }
    }

    /**
     * On error the empty text replaces the list only when no items were loaded yet, so earlier
     * pages stay visible when a later page fails; clearing loading lets the next idle scroll try
     * again.
     */
    private fun handleVideosResult(result: Resource<VideoCategoryModel>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                showVideos(result.data!!)
            }

            Resource.Status.ERROR -> {
                if (videoItems.isNullOrEmpty()) {
                    exploreView.nothingFoundTxt.visibility = View.VISIBLE
                    exploreView.recyclerView.visibility = View.GONE
                }
                loading = false
                hideLoadMoreProgress()
                Log.d("MyTag", "Error Occurred ".plus(result.message))
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Banners are added unless every one is already in the list by element equality, and a fresh
     * SliderAdapter is built over the whole list each time.
     */
    private fun showBanners(bResponse: BannersModel) {
        if (bResponse.banners.size > 0) {
            if (!bannerItems!!.containsAll(bResponse.banners)) {
                bannerItems!!.addAll(bResponse.banners)
            }
            if (bannerItems!!.size > 0) {
                // Throws if the fragment is no longer attached to an activity, because the null
                // from the safe call is forced with !!.
                bannersAdapter = activity?.let { SliderAdapter(it, bannerItems!!, this) }!!
                exploreView.imageSlider.setSliderAdapter(bannersAdapter)
                exploreView.imageSlider.setIndicatorAnimation(IndicatorAnimationType.SWAP)
                exploreView.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                // Slides advance every 2 seconds, cycle automatically and do not wrap endlessly.
                exploreView.imageSlider.setScrollTimeInSec(2)
                exploreView.imageSlider.setInfiniteAdapterEnabled(false)
                exploreView.imageSlider.setAutoCycle(true)
                exploreView.imageSlider.startAutoCycle()
            } else {
                exploreView.bannersContainer.visibility = View.GONE
            }
        } else {
            exploreView.bannersContainer.visibility = View.GONE
        }
    }

    /**
     * Follows the same add-unless-all-present pattern as showBanners and builds a new PhotoAdapter
     * over the full list, making the games area visible again.
     */
    private fun showGames(gResponse: GamesModel) {
        if (gResponse.games.size > 0) {
            if (!gameItems.containsAll(gResponse.games)) {
                gameItems.addAll(gResponse.games)
            }
            if (gameItems.size > 0) {
                gamesAdapter = PhotoAdapter(requireContext(), gameItems, this)
                gamesAdapter.setLoading(false)
                exploreView.gamesRecyclerView.setAdapter(gamesAdapter)
                exploreView.gamesContainer.visibility = View.VISIBLE

            } else {
                exploreView.gamesContainer.visibility = View.GONE
            }
        } else {
            exploreView.gamesContainer.visibility = View.GONE
        }
    }

    /**
     * Traced: with totalPages 2, a first page of 10 categories gives 10 items, page 2 and
     * hasMoreItems true; a second page of 5 gives 15 items, page 3 and hasMoreItems false.
     */
    private fun showVideos(vResponse: VideoCategoryModel) {
        totalPages = vResponse.totalPages
        if (totalPages==0) {
            exploreView.nothingFoundTxt.visibility = View.VISIBLE
            exploreView.recyclerView.visibility = View.GONE
        }
        // An empty categories list shows the empty text even if earlier pages are loaded, and it
        // neither advances page nor recomputes hasMoreItems.
        if (vResponse.categories.size > 0) {
            // A page is skipped only when all its items are already present, for example if the
            // same result is delivered again; with a partial overlap all of its items are added.
            if (!videoItems!!.containsAll(vResponse.categories)) {
                videoItems!!.addAll(vResponse.categories)
            }
            if (videoItems!!.size > 0) {
                exploreView.nothingFoundTxt.visibility = View.GONE
                exploreView.recyclerView.visibility = View.VISIBLE
                // videosAdapter is set in setupViews before any request is made, so it is non-null
                // by the time a page arrives.
                videosAdapter!!.setLoading(false)
                videosAdapter!!.notifyDataSetChanged()
                page++
            } else {
                exploreView.nothingFoundTxt.visibility = View.VISIBLE
                exploreView.recyclerView.visibility = View.GONE
            }
            hasMoreItems = page <= totalPages
            loading = false
            hideLoadMoreProgress()
        } else {
            exploreView.nothingFoundTxt.visibility = View.VISIBLE
            exploreView.recyclerView.visibility = View.GONE
            loading = false
            hideLoadMoreProgress()
        }

    }

    /**
     * Fades the load-more indicator out over 250 ms and sets it to GONE only when the animation
     * ends; if it is not visible nothing happens.
     */
    private fun hideLoadMoreProgress() {
        if (exploreView.loadingLayout.visibility == View.VISIBLE) {
            val exitAnimator = YoYo.with(Techniques.FadeOut)
            exitAnimator.duration(250).repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        exploreView.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
                .playOn(exploreView.loadingLayout)
        }
    }

    /**
     * Shows the load-more indicator with a 250 ms fade-in, then asks loadVideos for the current
     * page.
     */
    private fun loadMore() {
        Log.d("MyTag", "loadMore: $loading")
        loading = true
        exploreView.loadingLayout.visibility = View.VISIBLE
        val enterAnimator = YoYo.with(Techniques.FadeIn)
        enterAnimator.duration(250).repeat(0).playOn(exploreView.loadingLayout)
        loadVideos()
    }

    /**
     * Wraps the returned videos value in a new one-element list and opens WatchVideos at position
     * 0; null data or a null videos value opens nothing.
     */
    private fun handleVideoIdResult(result: Resource<VideoListModel>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val videoResponse = result.data
                if (videoResponse?.videos != null) {
                    val videosList = arrayListOf(videoResponse.videos)
                    val intent1 = Intent(requireContext(), WatchVideos::class.java)
                    intent1.putExtra("VIDEOS LIST", videosList)
                    intent1.putExtra("CURRENT POSITION", 0)
                    startActivity(intent1)
                }
            }

            Resource.Status.ERROR -> {
                Log.d("MyTag", "Error Occurred ".plus(result.message))
            }

            Resource.Status.LOADING -> {
                Log.d("MyTag", "Data Is Loading")
            }
        }
    }

    /**
     * Layout manager, adapter and listener are attached before the banner and video requests
     * start, so the result handlers find them in place.
     */
    private fun setupViews() {
        if (firstLoad) {
            firstLoad = false
            bannerItems = ArrayList()
            videoItems = ArrayList()
            page = 1
            totalPages = 1
            hasMoreItems = true
            layoutManager = LinearLayoutManager(activity)
            exploreView.recyclerView.setLayoutManager(layoutManager)
            exploreView.recyclerView.setItemAnimator(DefaultItemAnimator())
            exploreView.nothingFoundTxt.visibility = View.GONE
            exploreView.searchUserImg.setOnClickListener {
                openSearch()
            }
            videosAdapter = CategoryAdapter(requireContext(), videoItems!!, this)
            exploreView.recyclerView.setAdapter(videosAdapter)
            exploreView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.d("MyTag", "onScrollStateChanged: $newState")
                    // Only an idle scroll, with no page in flight and more pages left, may trigger
                    // loading.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && hasMoreItems) {
                        val visibleItemCount = layoutManager!!.childCount
                        val totalItemCount = layoutManager!!.itemCount
                        val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()

                        // The last item counts as reached when the visible count plus the first
                        // visible position reaches the total: 5 visible starting at position 10 of
                        // 15 gives 15 >= 15 and loads more. A first position of -1 means nothing
                        // is visible, and it is excluded.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                            loadMore()
                        }
                    }
                }
            })
            observeBanners()
            loadVideos()
        }
    }

    /**
     * Does nothing when the fragment has no activity; otherwise opens user search with a
     * bottom-in, top-out transition.
     */
    private fun openSearch() {
        if (activity != null) {
            val intent = Intent(activity, SearchUser::class.java)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
        }
    }

    /**
     * index picks the category in videoItems and position picks the video within that category's
     * list, which is passed whole to WatchVideos.
     */
    override fun onVideoClick(position: Int, index: Int) {
        selectedPosition = index
        val intent = Intent(activity, WatchVideos::class.java)
        intent.putExtra("VIDEOS LIST", videoItems!![index].videos)
        intent.putExtra("CURRENT POSITION", position)
        intent.putExtra("IS_EXPLORE_VIDEOS", true)
        startActivity(intent)
        if (activity != null) {
            requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
        }
    }

    /**
     * position indexes gameItems, so it must come from the adapter built over that same list.
     */
    override fun onItemClick(position: Int) {
        val intent = Intent(requireActivity(), PlayGamesActivity::class.java)
        intent.putExtra(AppConstants.keyGameUrl, gameItems[position].url)
        intent.putExtra(AppConstants.keyGameStars, gameItems[position].stars)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding per view; resetting firstLoad makes the next onResume rebuild lists,
        // adapters and paging for this view.
        exploreView = ExploreFragmentBinding.inflate(layoutInflater)
        firstLoad = true
        return exploreView.root
    }

    /**
     * The category string is passed as is, possibly null, under the "KEY CATEGORY" extra.
     */
    override fun onCategorySelected(category: String?) {
        val intent = Intent(activity, VideoCategory::class.java)
        intent.putExtra("KEY CATEGORY", category)
        startActivity(intent)

        if (activity != null) {
            requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
        }
    }

    /**
     * setupViews runs on every resume but does its work only on the first resume after a view is
     * created.
     */
    override fun onResume() {
        super.onResume()
        setupViews()
    }

    /**
     * The click action is matched case-insensitively against the AppConstants values, and
     * redirectUrl is read differently per action: a web link, a contest URL, a username, a game
     * URL or a video id.
     */
    override fun onSliderItemClick(position: Int) {
        val clickAction = bannerItems?.get(position)?.clickAction

        if (clickAction.equals(AppConstants.keyRedirect, ignoreCase = true)) {
            val redirectLink = bannerItems?.get(position)?.redirectUrl
            // Only strings that URLUtil accepts as URLs are opened; anything else is ignored.
            if (URLUtil.isValidUrl(redirectLink)) {
                DialogUtils.openUrl(requireContext(), redirectLink)
            }
        } else if (clickAction.equals(AppConstants.contestTab, ignoreCase = true)) {
            val contestIntent = Intent(requireContext(), ContestActivity::class.java)
            contestIntent.putExtra(AppConstants.keyContestUrl, bannerItems?.get(position)?.redirectUrl)
            startActivity(contestIntent)
        } else if (clickAction.equals(AppConstants.profileTab, ignoreCase = true)) {
            val profileIntent = Intent(requireContext(), ShowProfile::class.java)
            profileIntent.putExtra("USERNAME", bannerItems?.get(position)?.redirectUrl)
            startActivity(profileIntent)

        } else if (clickAction.equals(AppConstants.gameTab, ignoreCase = true)) {
            val gameIntent = Intent(requireContext(), PlayGamesActivity::class.java)
            gameIntent.putExtra(AppConstants.keyGameUrl, bannerItems?.get(position)?.redirectUrl)
            // Banner-started games always pass "10" as the stars value, unlike onItemClick, which
            // takes it from the game item.
            gameIntent.putExtra(AppConstants.keyGameStars, "10")
            startActivity(gameIntent)
        } else if (clickAction.equals(AppConstants.videoTab, ignoreCase = true)) {
            var VIDEO_ID = bannerItems?.get(position)?.redirectUrl

            // a full link carries the video id after the first "="
            if (URLUtil.isValidUrl(VIDEO_ID)) {
                // If a valid URL has no "=", indexOf returns -1 and the substring starts at 0, so
                // the whole URL is used as the id.
                VIDEO_ID = VIDEO_ID?.substring(VIDEO_ID.indexOf("=") + 1, VIDEO_ID.length)
            }
            // A value that is not a URL is used directly as the id; a null or empty one makes no
            // request.
            if (!VIDEO_ID.isNullOrEmpty()) {
                Log.d("MyTag", "run: VIDEO ID ".plus(VIDEO_ID))
               // Reads the username from PreferenceStore, whereas loadVideos uses getUsername with
               // the activity.
               val username = PreferenceStore.getUsername(requireContext())
                viewModel.getVideoData(username,VIDEO_ID).observe(this, ::handleVideoIdResult)
            }
        }
    }
}
