/*
 * Hosts a two-page pager: page 0 is a video feed built from the list and position sent by
 * VideoCategory, page 1 is a profile fragment. Feed callbacks record the username of the current
 * video, and whenever page 1 is selected the profile fragment is given that name; onVideoVisible
 * also jumps to page 1. The activity also receives the folder-picker result for request code 10,
 * refusing a storage root and otherwise keeping read and write access to the chosen folder and
 * saving its URI. Back goes from the profile page to the feed, then closes the screen.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.valleren.starherowe.R
import app.activity.BaseActivity
import app.adapter.TabPagerAdapter
import binding.ActivityWatchVideosBinding
import app.listener.ProfileListener
import app.model2.VideosModel
import app.ui.ProfileFragment
import app.ui.VideoFeedFragment
import app.util.DialogUtils
import app.util.setTransparentStatusBar
import app.util.showMessage

class WatchVideos : BaseActivity(), VideoFeedFragment.VideoCallbacks, ProfileListener {
    lateinit var binding: ActivityWatchVideosBinding
    private var videos: ArrayList<VideosModel> = ArrayList()
    private var currentPosition = 0
    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var fragments: ArrayList<Fragment>
    /**
     * Matches the profile fragment's starting name until a feed callback sets a real username.
     */
    private var selectedUsername = "Unknown"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)
        binding = ActivityWatchVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Requires the extra; casting an absent (null) value to the non-null list type throws.
        videos = intent.getSerializableExtra("VIDEOS LIST") as ArrayList<VideosModel>
        currentPosition = intent.getIntExtra("CURRENT POSITION", 0)
        fragments = ArrayList()
        // Feed at index 0 and profile at index 1; onPageSelected relies on this order for its
        // cast.
        fragments.add(VideoFeedFragment.newInstance(this, currentPosition, videos, true))
        fragments.add(ProfileFragment.newInstance(this, true, "Unknown"))
        // With two pages, a limit of 2 keeps the other page built while either one is shown.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.isUserInputEnabled = true
        pagerAdapter = TabPagerAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.d("MyTag", "onPageSelected: $position")
                // Runs both for swipes and for the jump in onVideoVisible, so the profile always
                // gets the latest stored username.
                if (position == 1) {
                    val fragment: ProfileFragment = fragments[position] as ProfileFragment
                    fragment.changeUsername(selectedUsername)
                }
            }
        })
    }

    override fun onVideoVisible(username: String) {
        Log.d("MyTag", "openProfile: $username")
        selectedUsername = username
        // Switching pages fires onPageSelected, which passes the name stored just above.
        binding.viewPager.currentItem = 1
    }

    override fun onVideoPlaying(username: String) {
        Log.d("MyTag", "onVideoChanged: $username")
        // Only stores the name; a later swipe to page 1 shows this user.
        selectedUsername = username
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MyTag", "onActivityResult: Watch Videos")
        val fragments = supportFragmentManager.fragments
        // Results are passed to every fragment first, so fragments that started their own requests
        // still get them.
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        if (resultCode == RESULT_OK) {
            // Matches the request code given to DialogUtils.openFolderPicker below.
            if (requestCode == 10) {
                if (data != null && data.data != null) {
                    val treeUri = data.data
                    Log.d("MyTag", "got uri: $treeUri")
                    val path = Uri.decode(treeUri.toString())
                    // A tree URI ending in ':' points at the storage root
                    if (path.endsWith(":")) {
                        val msg =
                            getString(R.string.cannot_use_root_folder_choose_another_folder)
                        showMessage(
                            this,
                            msg,
                            "WARNING"
                        )
                        // Reopens the picker with the same code so the user picks again; the
                        // return skips saving the root folder.
                        DialogUtils.openFolderPicker(this, 10)
                        return
                    }
                    // A persistable grant keeps read and write access to the folder after the app
                    // restarts.
                    contentResolver.takePersistableUriPermission(
                        treeUri!!, (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    )
                    DialogUtils.saveFolderUri(this, treeUri.toString())
                }
            }
        }
    }

    override fun onBackPressed() {
        // From the profile page, back returns to the feed instead of closing the screen.
        if (binding.viewPager.currentItem != 0) {
            binding.viewPager.currentItem = 0
        } else {
            super.onBackPressed()
            finish()
            overridePendingTransition(R.anim.in_from_top, R.anim.out_to_bottom)
        }
    }
}
