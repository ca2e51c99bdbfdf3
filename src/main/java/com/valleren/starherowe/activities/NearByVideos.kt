/*
 * Shows videos near the device's location in a two-column grid and pages more in as the user
 * scrolls. onCreate builds the list and calls getNearByVideos(false), which checks location
 * settings or asks for one location fix. That fix is stored in AppConstants and sent to
 * FetchAddressIntentService. The service's reply through AddressResultReceiver fills latitude,
 * longitude, address and state, then calls getNearByVideos(true) to request a page from the view
 * model. handleResource and handleVideos append each page to the videos list the adapter shares
 * and move currentPage forward, while isLoading and canLoadMore decide when the scroll listener
 * may call loadMore.
 */
package com.valleren.starherowe.activities

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.util.Log.d
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UserListAdapter2
import app.binding.NearByVideosActivityBinding
import app.listener.OnVideoClickListener
import app.model2.MainVideosModel
import app.model2.VideosModel
import app.prefs.AppConstants
import app.util.DialogUtils
import app.util.PermissionHelper
import app.util.LocationHelper
import app.util.getUsername
import app.util.showMessage
import app.viewmodels.NearByVideosViewModel
import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.services.FetchAddressIntentService
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices

class NearByVideos : AppCompatActivity(), OnVideoClickListener {
    /**
     * Passed to PermissionHelper.requestPermissions and matched again in
     * onRequestPermissionsResult, so both places must use the same value.
     */
    private val locationRequestCode = 1
    /**
     * Set before every fetch and cleared on an error or after a non-empty page; while it is true
     * the scroll listener starts no new load.
     */
    private var isLoading = false
    /**
     * The adapter is built on this same list in onCreate, so pages are added to it in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private var videos: ArrayList<VideosModel>? = null
    var layoutManager: LinearLayoutManager? = null
    private var adapter: UserListAdapter2? = null
    lateinit var binding: NearByVideosActivityBinding

    /**
     * currentPage is the next page to request, starting at 1. lastPage comes from the latest
     * response, where 0 means nothing was found; starting it at 1 lets the first request through
     * the currentPage <= lastPage check.
     */
    private var currentPage = 1
    private var lastPage = 1

    private val viewModel : NearByVideosViewModel by viewModels()

    private var canLoadMore = true
    /**
     * Default values used until AddressResultReceiver overwrites them with the resolved location
     * before the first page request.
     */
    var latitude = "0.0"
    var longitude = "0.0"
    var address = "None"
    var state = ""

    /**
     * resultReceiver is created in onCreate. locationCallback is kept so an older registration can
     * be removed before a new one and again in onDestroy.
     */
    private var resultReceiver: ResultReceiver? = null
    private var locationCallback: LocationCallback? = null

    private inner class AddressResultReceiver(handler: Handler?) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            d("MyTag", "onReceiveResult: $resultCode")
            // Only result code 1 is handled; any other code leaves the fields as they are and
            // starts no fetch. The coordinates are read back from AppConstants, which the location
            // callback writes before it starts the service.
            if (resultCode == 1) {
                d("MyTag", "onReceiveResult: ${AppConstants.LATITUDE}/${AppConstants.LONGITUDE}")

                latitude = AppConstants.LATITUDE
                longitude = AppConstants.LONGITUDE
                address = resultData.getString("com.example.starherowe.RESULT_DATA_KEY").toString()
                state = AppConstants.STATE
                // true skips the location step and goes straight to requesting the current page.
                getNearByVideos(true)
            }
        }
    }

    /**
     * Hands the fix and resultReceiver to FetchAddressIntentService; the answer comes back later
     * in AddressResultReceiver.onReceiveResult, not here.
     */
    private fun fetchAddressFromLocation(location: Location) {
        d("MyTag", "fetchAddressFromLatLong: $resultReceiver")
        val intent = Intent(this, FetchAddressIntentService::class.java)
        intent.putExtra("com.example.starherowe.RECEIVER", resultReceiver)
        intent.putExtra("com.example.starherowe.LOCATION_DATA_EXTRA", location)
        startService(intent)
    }

    private fun requestLocationUpdates() {
        // The request asks for high-accuracy updates every 3 seconds, but the callback below
        // unregisters itself on its first result, so in practice it yields one fix.
        val request = LocationRequest()
        request.setInterval(3 * 1000L)
        request.setFastestInterval(3 * 1000L)
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // Permission is requested only when both fine and coarse are denied. The method then
        // returns, and onRequestPermissionsResult restarts the flow if the user grants access.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionHelper.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), locationRequestCode
            )
            return
        }
        // Removing any earlier callback keeps repeated calls from stacking several registrations.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        LocationServices.getFusedLocationProviderClient(this)
            .requestLocationUpdates(request, object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Unregistering on the first result turns the periodic request into a single
                    // fix.
                    LocationServices.getFusedLocationProviderClient(this@NearByVideos).removeLocationUpdates(this)

                    if (!locationResult.equals(null) && locationResult.locations.size > 0) {
                        // The last entry is the newest fix; with 3 locations the index is 2.
                        val latestLocationIndex: Int = locationResult.locations.size - 1
                        val lattitude: Double =
                            locationResult.locations.get(latestLocationIndex).latitude
                        val longitude: Double =
                            locationResult.locations.get(latestLocationIndex).longitude
                        d("MyTag", "onLocationResult: LATITUDE $lattitude\n")
                        d("MyTag", "onLocationResult: LONGITUDE $longitude\n")
                        // Stored globally because AddressResultReceiver reads the coordinates from
                        // AppConstants, not from this callback.
                        AppConstants.LATITUDE = lattitude.toString()
                        AppConstants.LONGITUDE = longitude.toString()
                        val location = Location("providerNA")
                        location.latitude = lattitude
                        location.longitude = longitude
                        fetchAddressFromLocation(location)
                    }
                }
            }.also { locationCallback = it }, Looper.getMainLooper())
    }

    /**
     * false starts the location flow, which ends by calling back here with true. true requests
     * currentPage for the stored location.
     */
    private fun getNearByVideos(isLoadMore: Boolean) {

        isLoading = true
        if (!isLoadMore) {
            val gpsStatus = DialogUtils.isLocationEnabled(this)
            d("MyTag", "getNearByVideos: $gpsStatus")
            if (!gpsStatus) {
                d("MyTag", "getNearByVideos: initiateLocationTask")
                initiateLocationTask()
            } else {
                d("MyTag", "getNearByVideos: getLocation")
                requestLocationUpdates()
            }
        } else {
            d("MyTag", "getNearByVideos: Start Fetching Data")
            // A previous response reported no pages at all, so no request is made and the empty
            // message is shown.
            if (lastPage == 0) {
                binding.nearByRecyclerView.visibility = View.GONE
                binding.nothingFoundTxt.visibility = View.VISIBLE
            } else {
                // For example, with lastPage 3 and currentPage 4 after the third page, no request
                // is sent.
                if (currentPage <= lastPage) {
                    viewModel.getNearByVideos(getUsername(this), address, latitude, longitude, state, currentPage).observe(this) { resource->
                        handleResource(resource)
                    }

                }
            }
        }
    }

    /**
     * SUCCESS hands the page to handleVideos. ERROR clears isLoading and shows the empty text only
     * if nothing was loaded before, so earlier pages stay visible. LOADING only logs.
     */
    private fun handleResource(resource: Resource<MainVideosModel>) {
        when(resource.status){
            Resource.Status.SUCCESS ->{
                handleVideos(resource.data!!)
            }
            Resource.Status.ERROR -> {
                isLoading = false
                if (videos.isNullOrEmpty()) {
                    binding.nearByRecyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                }
                hideLoadingLayout()
                d("MyTag", "Error Occurred ${resource.message}")
            }
            Resource.Status.LOADING -> d("MyTag", "Data Is Loading")
        }


    }

    /**
     * Records lastPage from the response, appends the page to the shared list, refreshes the
     * adapter and moves paging forward. A null or empty page falls through to the empty state at
     * the end.
     */
    private fun handleVideos(model: MainVideosModel) {

        lastPage = model.lastPage
        if (lastPage == 0) {
            binding.nearByRecyclerView.visibility = View.GONE
            binding.nothingFoundTxt.visibility = View.VISIBLE
            hideLoadingLayout()
            return
        }
        val videosModels = model.videos

        if (videosModels != null) {
            if (videosModels.size > 0) {
                // A page whose items are all already in the list, such as the same page delivered
                // twice, is not appended again. A page that only partly overlaps is appended
                // whole.
                if (!(videos?.containsAll(videosModels)!!)) {
                    videos!!.addAll(videosModels)
                }
                if (videos!!.isEmpty()) {
                    binding.nearByRecyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                    binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
                } else {
                    binding.nearByRecyclerView.visibility = View.VISIBLE
                    binding.nothingFoundTxt.visibility = View.GONE
                    adapter?.setLoading(false)
                    adapter?.notifyDataSetChanged()
                    // currentPage advances only when the list holds items after the append.
                    currentPage++
                }
                // For example, with lastPage 2, finishing page 2 makes currentPage 3, so
                // canLoadMore becomes false and scrolling stops loading.
                canLoadMore = currentPage <= lastPage
                isLoading = false
                hideLoadingLayout()
                return
            }
        }
        // Reached when the response has no video list or an empty one.
        binding.nearByRecyclerView.visibility = View.GONE
        binding.nothingFoundTxt.visibility = View.VISIBLE
        binding.nothingFoundTxt.setText(R.string.start_following_your_favs_to_see_their_video)
        hideLoadingLayout()


    }


    /**
     * Fades the overlay out only if it is showing, and sets GONE when the animation ends so the
     * view stays in place during the 250 ms fade.
     */
    private fun hideLoadingLayout() {
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            YoYo.with(Techniques.FadeOut)
                .duration(250)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        binding.loadingLayout.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                }).playOn(binding.loadingLayout)
        }
    }

    /**
     * Runs when location is off. Updates are requested whatever enabled value the check returns.
     */
    private fun initiateLocationTask() {
        LocationHelper(this).checkLocationSettings(object : LocationHelper.LocationCallback {
            override fun onResult(enabled: Boolean) {
                d("MyTag", "gpsStatus: $enabled")
                requestLocationUpdates()
            }
        })
    }

    /**
     * isLoading is set before the request so later idle scroll events cannot start a second load
     * of the same page.
     */
    private fun loadMore() {
        d("MyTag", "loadMore: $isLoading")
        isLoading = true
        binding.loadingLayout.visibility = View.VISIBLE
        YoYo.with(Techniques.FadeIn).duration(250).repeat(0)
            .playOn(binding.loadingLayout)
        getNearByVideos(true)
    }

    /* This video click listener is fired when a user clicked on a video */
    override fun onVideoClick(position: Int, isFavorite: Boolean) {
        // The whole list and the tapped position are passed so WatchVideos can open at that item.
        val intent = Intent(this, WatchVideos::class.java)
        intent.putExtra("VIDEOS LIST", videos)
        intent.putExtra("CURRENT POSITION", position)
        intent.putExtra("IS_F_N_VIDEOS", true)
        startActivity(intent)
        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        /*
        * This requestCode is used to identify that user allowed location permissions or not
        * */
        if (requestCode == 10) {
            // Result for request code 10. On RESULT_OK the shared list is cleared in place and the
            // location flow starts again; on cancel the permission message replaces the list.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    /*
                    * Emptying list if not empty
                    * */
                    if (videos != null) {
                        if (!videos!!.isEmpty()) {
                            videos?.clear()
                        }
                    }

                    getNearByVideos(false)
                }
                Activity.RESULT_CANCELED -> {
                    d("MyTag", "onActivityResult: DECLINED")
                    binding.nothingFoundTxt.visibility = View.VISIBLE
                    binding.nearByRecyclerView.visibility = View.GONE
                    binding.nothingFoundTxt.setText(R.string.this_feature_cannot_work_without_location_permissions)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NearByVideosActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videos = ArrayList()
        // GridLayoutManager extends LinearLayoutManager, so the field's type still provides
        // findFirstVisibleItemPosition for the scroll check.
        layoutManager = GridLayoutManager(this, 2)
        binding.nearByRecyclerView.layoutManager = layoutManager
        binding.nearByRecyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter gets this activity as its click listener, so taps arrive in onVideoClick.
        adapter = UserListAdapter2(this, videos!!, this)
        binding.nearByRecyclerView.adapter = adapter
        /*
       * Init result receiver
       * it receives the address result from FetchAddressIntentService
       * */
        val handler = Handler()
        // Handler() takes the current thread's looper, which is the main thread in onCreate, so
        // onReceiveResult can touch the views.
        resultReceiver = AddressResultReceiver(handler)
        binding.nearByRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                d("MyTag", "onScrollStateChanged: $newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!isLoading) {
                        if (canLoadMore) {
                            // Load the next page once the end of the list is visible
                            if (layoutManager!!.childCount + layoutManager!!.findFirstVisibleItemPosition() >=
                                layoutManager!!.itemCount
                                && layoutManager!!.findFirstVisibleItemPosition() >= 0
                            ) {
                                // For example, 10 items with the first visible at index 6 and 4
                                // children on screen gives 6 + 4 >= 10, so the next page loads.
                                // The >= 0 check excludes -1, which is returned when nothing is
                                // laid out.
                                loadMore()
                            }
                        }
                    }
                }
            }
        })
        // Starts the location flow that leads to the first page.
        getNearByVideos(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        d("MyTag", "onRequestPermissionsResult: ")
        // Only the first result is checked, which is fine location because it is listed first.
        // Granting coarse access alone leads to the warning branch.
        if (requestCode == locationRequestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                getNearByVideos(false)
            } else {
                val msg = getString(R.string.this_feature_cannot_work_without_location_permissions)
                showMessage(this, msg, "WARNING")
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        d("MyTag", "onTrimMemory: ")
        // Frees Glide's in-memory image cache when the system asks the app to trim memory.
        Glide.get(this).clearMemory()
    }

    override fun onDestroy() {
        // Unregisters any pending location callback so it cannot fire after the activity is gone.
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
        super.onDestroy()
    }
}
