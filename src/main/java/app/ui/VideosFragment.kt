/*
 * Shows a user's favourite videos in a two-column grid, asking FavVideosViewModel for them one
 * page at a time as the user scrolls to the bottom. onStart calls setupList, which on a fresh view
 * builds the list, adapter and scroll listener and asks for the first page. loadVideos requests a
 * page, onVideosLoaded branches on its status, and handleVideosPage appends it and advances page.
 * The fields loading, hasMore, page and pageCount are shared by these steps and by the scroll
 * listener, which only asks for more when no request is pending and pages remain. Removing a
 * favourite through the long-press dialog resets paging to page one and reloads the list.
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
import app.adapter.VideoGridAdapter
import app.binding.FavVideosFragmentBinding
import app.listener.ItemClickListener
import app.model2.DefaultModel
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.FavVideosViewModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.data.Resource

/**
 * Shows the favourite videos of a user, page by page
 */
class VideosFragment( private var userId: String? = null ) : Fragment(), ItemClickListener {
    /**
     * userId goes through the constructor and is also saved in onSaveInstanceState. A fragment
     * recreated by the system is built with the no-argument constructor and would otherwise lose
     * it.
     */
    companion object {
        fun create( userId: String? ): VideosFragment = VideosFragment( userId )
    }

    lateinit var binding: FavVideosFragmentBinding

    /**
     * Scoped to this fragment, so it outlives a recreated view but not the fragment itself.
     */
    private val viewModel: FavVideosViewModel by viewModels()

    /**
     * Set back to true by onCreateView, so each new view gets its list set up exactly once.
     */
    private var initialized = true /* To indicate if fragment views were initialized or not */

    /** List of videos **/
    private var videos: ArrayList<VideosModel>? = null

    /** Adapter of videos **/
    private var adapter: VideoGridAdapter? = null

    /**
     * Set before every request and cleared when a page or an error arrives. While it is true, the
     * scroll listener starts no new request.
     */
    private var loading = false /* If Loading Next Page Not Loading */
    private var hasMore = true /* If The Server Has More Pages */
    /**
     * page is the next page to request, and pageCount is the last page reported by the server.
     * pageCount starts at 1 so page 1 can be asked for before any reply. Example: with lastPage 3,
     * loading pages 1, 2 and 3 moves page to 4, and hasMore becomes 4 <= 3, which is false.
     */
    private var page = 1
    private var pageCount = 1
    /**
     * Readable from outside, but only replaced in setupList.
     */
    var layoutManager: GridLayoutManager? = null
        private set

    /**
     * Loads the next page of favourite videos
     */
    private fun loadVideos() {
        loading = true
        // A count of zero means the server reported no favourites, so no request is made.
        if ( pageCount == 0 ) { /* If there are no videos page count will be 0 */
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            return /* Stop Fn */
        }
        if ( page <= pageCount ) {
            // Nothing is requested when userId is null.
            if ( userId != null )
                // Each call observes a new result with the fragment as lifecycle owner, so its
                // updates stop once the fragment is destroyed.
                viewModel.getUserFavVideos( userId!!, getUsername(requireActivity()), page ).observe( this ) {
                    result: Resource<MainVideosModel> -> onVideosLoaded( result )
                }
        }
    }

    /**
     * SUCCESS passes the page on, ERROR clears loading and hides the loader, and LOADING only
     * logs.
     */
    private fun onVideosLoaded( result: Resource<MainVideosModel> ) {
        when( result.status ) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS result is expected to carry data, since it is dereferenced with !!.
                handleVideosPage( result.data!! )
            }
            Resource.Status.ERROR -> {
                loading = false
                // Videos already shown stay visible after a failed page. Only an empty list hides
                // both the grid and the empty text.
                if (videos.isNullOrEmpty()) {
                    binding.nothingFoundTxt.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                }
                fadeOutLoader()
                Log.d("MyTag", "Error Occurred ${result.message}")
            }
            Resource.Status.LOADING -> { Log.d("MyTag", "Data Is Loading") }
        }
    }

    private fun handleVideosPage( data: MainVideosModel ) {
        /**
         * If Server Sends VideosArr = Null This Indicates That No Videos Are Availble On The
         * Server
         */
        pageCount = data.lastPage
        if ( pageCount == 0 ) { /* If there are no videos page count will be 0 */
            binding.recyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            fadeOutLoader()
            return /* Stop Fn */
        }
        if ( data.videos != null ) {
            val x = data.videos!! /* Returned ArrayList */
            if ( x.size > 0 ) {
                // containsAll uses VideosModel equality. A page whose items are all already
                // present is not added again, so the same page delivered twice is not duplicated,
                // while a page with any new item is added whole.
                if (  !videos!!.containsAll(x)  ) { /* If feed videos don't already have them */
                    videos!!.addAll( x ) /* Add page data */
                }
                if ( videos!!.size > 0 ) { /* If we have videos */
                    binding.recyclerView.visibility = View.VISIBLE
                    adapter!!.setLoading(false) /* Set Loading Adapter To False To Stop It From Showing On This Page */
                    adapter!!.notifyDataSetChanged() /* Updating On Videos Rv */
                    // page only moves forward once the grid has items, so the next scroll asks for
                    // the following page.
                    page += 1
                } else { /* If no videos found */
                    binding.recyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                }
                hasMore = page <= pageCount
                loading = false
                fadeOutLoader()
                return
            }
        }
        // A null or empty videos list ends here and shows the empty text, even if earlier pages
        // are in the grid.
        binding.recyclerView.visibility = View.GONE
        binding.nothingFoundTxt.visibility = View.VISIBLE
        fadeOutLoader()
    }

    /**
     * Fades the loader out only if it is showing. It is set to GONE when the 250 ms animation
     * ends, so it no longer takes layout space.
     */
    private fun fadeOutLoader() {
        if ( binding.loadingLayout.visibility == View.VISIBLE ) {
            YoYo.with(Techniques.FadeOut)
                .duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) { }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) { }

                    override fun onAnimationRepeat(animation: Animator) { }
                }).playOn(binding.loadingLayout)
        }
    }

    /**
     * Sets loading before the request, so repeated idle scroll events while the loader fades in
     * cannot start a second request.
     */
    private fun showLoaderAndLoad() {
        loading = true
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn)
            .duration(250)
            .repeat(0)
            .playOn(binding.loadingLayout)
        loadVideos()
    }

    private fun setupList() {
        // The list is set up only once per view, so later onStart calls neither add a second
        // scroll listener nor reset the loaded videos.
        if ( initialized ) {
            initialized = false

            videos = ArrayList()

            binding.nothingFoundTxt.visibility = View.GONE

            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

            binding.recyclerView.layoutManager = layoutManager
            adapter = VideoGridAdapter( requireContext(), videos!!, this )
            binding.recyclerView.adapter = adapter

            // State 0 is the idle state, so the check runs once a drag or fling stops. Example: 6
            // visible children starting at position 14 with 20 items gives 14 + 6 >= 20, so the
            // next page is loaded. Position -1, meaning no visible item, is ruled out.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Log.d("MyTag", "onScrollStateChanged: $newState")
                    if ( newState == 0 && !loading && hasMore ) {
                        val visibleItemCount: Int = layoutManager!!.childCount
                        val totalItemCount: Int = layoutManager!!.itemCount
                        val firstVisibleItemPosition: Int = layoutManager!!.findFirstVisibleItemPosition()
                        if ( visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                            firstVisibleItemPosition >= 0 ) {
                            showLoaderAndLoad()
                        }
                    }
                }
            })
            // Requests the first page for this view.
            loadVideos()
        }
    }

    private fun showRemoveFavDialog (position: Int ) {
        val options  = arrayOf<CharSequence>(getString(R.string.remove_from_favs), getString(R.string.cancel))

        val builder  = AlertDialog.Builder( requireContext(), R.style.Theme_AppCompat_Dialog_Alert)

        builder.setTitle(null)
        builder.setItems(options) { dialog, itemIndex ->
            onRemoveFavOptionSelected( options, position, dialog, itemIndex )
        }

        builder.show()
    }

    private fun onRemoveFavOptionSelected(
        options: Array<CharSequence>,
        position: Int,
        dialog: DialogInterface,
        itemIndex: Int
    ) {
        // The chosen row is matched by comparing its text with the string resources, so the two
        // option labels must differ.
        if ( options[itemIndex] == getString(R.string.remove_from_favs) ) { // If Remove From Favs has been selected
            // The position must still be inside the list, which may have changed since the dialog
            // opened.
            if ( videos!!.size > 0 && position <= videos!!.size-1 ) {
                // The loading dialog stays up until onRemoveFavResult receives a status other than
                // LOADING.
                DialogUtils.showLoading( requireActivity() )
                viewModel.removeVidFromFav( userId!!, videos!![position].videoId!! ).observe( this ) {
                    response -> onRemoveFavResult( response )
                }
            }
        } else if ( options[itemIndex] == getString(R.string.cancel) ) { // If Cancel has been selected
            dialog.dismiss()
        }
    }

    /**
     * Handles the server's response to removing a video from favourites
     */
    private fun onRemoveFavResult(result: Resource<DefaultModel>) {
        if ( result.status != Resource.Status.LOADING ) DialogUtils.hideLoading() // shown when the removal was chosen
        when( result.status ) {
            Resource.Status.SUCCESS -> {
                Log.d("MyTag", "addVidToFav: ${result.data?.message}")
                // Only a message equal to "success", ignoring case, counts as removed. Any other
                // reply shows the failure message.
                if ( result.data?.message?.equals("success", ignoreCase = true) == true ) {
                    showMessage( requireActivity(), getString(R.string.video_removed_from_favs), "SUCCESS" )
                    // Paging starts over at page 1 and the list is emptied, so the reloaded pages
                    // rebuild it without the removed video.
                    page = 1
                    pageCount = 1
                    if ( videos!!.isNotEmpty() )
                        videos!!.clear()
                    adapter?.setLoading( true )
                    adapter?.notifyDataSetChanged()
                    loadVideos()
                } else {
                    showMessage( requireActivity(), getString(R.string.some_error_occured), "FAILED" )
                }
            }
            Resource.Status.ERROR -> {
                showMessage( requireActivity(), getString(R.string.some_error_occured), "FAILED" )
                Log.d("MyTag", "Error Occurred ${result.message}")
            }
            Resource.Status.LOADING -> { Log.d("MyTag", "Data Is Loading") }
        }
    }

    override fun onVideoLongClick( position: Int ) {
        showRemoveFavDialog( position )
    }

    override fun onVideoClick( position: Int ) {
        /* Launching Videos For Watching In List */
        val intent = Intent(context, WatchVideos::class.java)
        // The whole loaded list is passed together with the tapped index, not just the one video.
        intent.putExtra( "VIDEOS LIST", videos ) /* List Of Videos To Be Launched For Watching */
        intent.putExtra( "CURRENT POSITION", position ) /* Current Video Position */
        intent.putExtra( "IS_USER_VIDEO", true )
        startActivity( intent )

        // Called right after startActivity so that the slide animations apply to that transition.
        requireActivity().overridePendingTransition( R.anim.in_from_bottom, R.anim.out_to_top )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the userId saved in onSaveInstanceState when the fragment is recreated.
        savedInstanceState?.let {
            userId = it.getString("userId")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("userId", userId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /* Initializing View Binding */
        binding = FavVideosFragmentBinding.inflate(layoutInflater)
        /* A new view is set up and filled from the first page again */
        initialized = true
        page = 1
        pageCount = 1
        hasMore = true
        /* Returning Layout */
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // setupList does nothing after the first start of a view, so returning from another screen
        // keeps the pages already loaded.
        setupList()
    }
}
