/*
 * Runs the app's main screen: a ViewPager2 of tab fragments that the user cannot swipe, five
 * bottom icons that pick the page, a right-hand navigation drawer of account and app actions, and
 * a no-connection dialog. onCreate builds the page list from the login flag. Pages 0 to 2 are
 * home, explore and inbox, and page 3 is the profile when logged in; when logged out, page 3 is
 * login and page 4 is sign-up. Icon clicks, the login and sign-up callbacks and the back handler
 * change pages, and one page-change callback repaints the icon tints. Camera permission results
 * and folder-picker results (request code 10) come back here, and activity results are also
 * forwarded to every attached fragment.
 */
package com.valleren.starherowe.activities

import app.activity.BaseActivity
import app.adapter.TabPagerAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.MainActivityBinding
import com.bumptech.glide.Glide
import com.valleren.starherowe.R
import com.google.android.material.navigation.NavigationView
import app.listener.InboxListener
import app.listener.ProfileListener
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.ExploreFragment
import app.ui.HomeFragment
import app.ui.InboxFragment
import app.ui.LoginFragment
import app.ui.ProfileFragment
import app.ui.SignUpFragment
import app.util.DialogUtils
import app.util.checkAndRequestPermissions
import app.util.clearAppCache
import app.util.deleteDir
import app.util.getUsername
import app.util.setTransparentStatusBar
import app.util.showMessage
import app.util.trimCache
import java.io.File

/**
 * The activity is passed as the listener to the inbox, profile, login and sign-up fragments, so
 * their callbacks arrive in the overrides below.
 */
class MainActivity : BaseActivity(), View.OnClickListener, ProfileListener,
    NavigationView.OnNavigationItemSelectedListener, InboxListener, LoginFragment.LoginInterface,
    SignUpFragment.SignUpInterface {

    /**
     * Assigned in onCreate before anything else reads it; every view access in this class goes
     * through this binding.
     */
    lateinit var homeView: MainActivityBinding
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Holds the last value reported by the connectivity callback and is copied into
     * AppConstants.isOnline each time it is reported.
     */
    private var hasActiveConnection = false

    /**
     * The same code goes to checkAndRequestPermissions and is tested in
     * onRequestPermissionsResult; the two must stay equal for a grant to open the camera.
     */
    private val cameraRequestCode = 4
    private val permissionRequestCode = 21

    /**
     * A fragment's position in this list is its pager page index, and the click handlers and
     * callbacks hard-code those indices.
     */
    private lateinit var fragments: ArrayList<Fragment>
    private var autoSlideToggle: CompoundButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window)

        homeView = MainActivityBinding.inflate(layoutInflater)
        setContentView(homeView.root)

        fragments = ArrayList()
        fragments.add(HomeFragment.newInstance())
        fragments.add(ExploreFragment.newInstance())
        fragments.add(InboxFragment.newInstance(this))
        // Logged in gives four pages with the profile at index 3; logged out gives five, with
        // login at 3 and sign-up at 4.
        if (PreferenceStore.isLoggedIn(this)) {
            fragments.add(ProfileFragment.newInstance(this, isShowProfile = false, username = getUsername(this)))
        } else {
            fragments.add(LoginFragment.newInstance(this))
            fragments.add(SignUpFragment.newInstance(this))
        }

        homeView.contentMain.homeImg.setOnClickListener(this)
        homeView.contentMain.exploreImg.setOnClickListener(this)
        homeView.contentMain.createVideoImg.setOnClickListener(this)
        homeView.contentMain.inboxImg.setOnClickListener(this)
        homeView.contentMain.myProfileImg.setOnClickListener(this)

        // Paints the home icon as selected before the pager has an adapter, matching the page that
        // will be shown first (index 0).
        resetTabTints()
        homeView.contentMain.homeImg.setTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.gradient1
                )
            )
        )

        homeView.navView.setNavigationItemSelectedListener(this)
        // The drawer's auto-slide menu item carries a switch as its action view; it starts from
        // the stored preference.
        autoSlideToggle = homeView.navView.menu.findItem(R.id.autoSlideVideoBtn).actionView as CompoundButton
        autoSlideToggle!!.isChecked = PreferenceStore.isAutoSlide(this)
        // Every change of the switch is written straight to PreferenceStore, including changes
        // made by tapping the menu row.
        autoSlideToggle!!.setOnCheckedChangeListener { _, checked -> PreferenceStore.setAutoSlide(this, checked) }
        homeView.drawerLayout.setViewScale(Gravity.END, 0.9f)
        homeView.drawerLayout.setRadius(Gravity.END, 35f)
        homeView.drawerLayout.setViewElevation(Gravity.END, 20f)

        // The drawer is locked closed so that an edge swipe cannot open it. The lock is lifted
        // while it is open, so a swipe can close it, and set again once it has closed.
        homeView.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                homeView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                homeView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        homeView.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        homeView.contentMain.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Each branch greys all four icons and then highlights the one for the new page; the
            // pager is the only place tints change after startup.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        resetTabTints()
                        homeView.contentMain.homeImg.setTintList(
                            ColorStateList.valueOf(
                                resources.getColor(R.color.gradient1)
                            )
                        )
                    }

                    1 -> {
                        resetTabTints()
                        homeView.contentMain.exploreImg.setTintList(
                            ColorStateList.valueOf(
                                resources.getColor(R.color.gradient1)
                            )
                        )
                    }

                    2 -> {
                        resetTabTints()
                        // Opening the inbox page hides the badge that onLoadingChanged shows.
                        if (homeView.contentMain.inboxBadge.visibility == View.VISIBLE) homeView.contentMain.inboxBadge.visibility =
                            View.GONE
                        homeView.contentMain.inboxImg.setTintList(
                            ColorStateList.valueOf(
                                resources.getColor(R.color.gradient1)
                            )
                        )
                    }

                    3 -> {
                        if (PreferenceStore.isLoggedIn(this@MainActivity)) {
                            resetTabTints()
                            homeView.contentMain.myProfileImg.setTintList(
                                ColorStateList.valueOf(
                                    resources.getColor(R.color.gradient1)
                                )
                            )
                        } else {
                            resetTabTints()
                            homeView.contentMain.myProfileImg.setTintList(
                                ColorStateList.valueOf(
                                    resources.getColor(R.color.gradient1)
                                )
                            )
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // A limit of 4 keeps up to four pages on each side alive; with five pages and page 0
        // showing, pages 1 to 4 all stay created, so no tab's fragment is torn down on switching.
        homeView.contentMain.viewPager.offscreenPageLimit = 4
        pagerAdapter = TabPagerAdapter(supportFragmentManager, lifecycle, fragments)
        // Page changes happen only through code (icons, callbacks, back), never by swiping.
        homeView.contentMain.viewPager.isUserInputEnabled = false
        homeView.contentMain.viewPager.adapter = pagerAdapter

        // The dialog is set up once here, tied to this activity's lifecycle.
        setupNoInternetDialog()

        // Back closes an open drawer first, then returns to page 0 from any other page, and only
        // finishes the activity when already on page 0.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (homeView.drawerLayout.isDrawerOpen(Gravity.END)) {
                    homeView.drawerLayout.closeDrawer(Gravity.END)
                } else {
                    if (homeView.contentMain.viewPager.currentItem != 0) {
                        homeView.contentMain.viewPager.currentItem = 0
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    private fun setupNoInternetDialog() {
        val builder = NoInternetDialogSignal.Builder(this, lifecycle)
        val dialogProperties = builder.dialogProperties
        dialogProperties.connectionCallback = object : ConnectionCallback {
            // The state change is posted with runOnUiThread, so the field and
            // AppConstants.isOnline are written on the main thread.
            override fun hasActiveConnection(isConnected: Boolean) {

                Log.d("MyTag", "hasActiveConnection: $isConnected")
                runOnUiThread {

                    // In both branches the field ends up equal to isConnected, so
                    // AppConstants.isOnline always receives the latest reported value.
                    fun updateConnection(isConnected: Boolean) {
                        if (!isConnected) {
                            hasActiveConnection = isConnected
                        } else {
                            val previousState = hasActiveConnection
                            if (previousState != isConnected) {
                                hasActiveConnection = isConnected
                            }
                        }
                    }
                    updateConnection(isConnected)
                    AppConstants.isOnline = hasActiveConnection
                }
            }
        }
        // Not cancelable, so the user cannot dismiss it while offline.
        dialogProperties.cancelable = false
        dialogProperties.noInternetConnectionTitle = getString(R.string.no_internet)
        dialogProperties.noInternetConnectionMessage = getString(R.string.no_internet_message)
        dialogProperties.showInternetOnButtons = true
        dialogProperties.pleaseTurnOnText = getString(R.string.please_turn_on)
        dialogProperties.wifiOnButtonText = getString(R.string.wifi)
        dialogProperties.mobileDataOnButtonText = getString(R.string.mobile_data)
        dialogProperties.onAirplaneModeTitle = getString(R.string.no_internet)
        dialogProperties.onAirplaneModeMessage = getString(R.string.airplane_mode_on_message)
        dialogProperties.pleaseTurnOffText = getString(R.string.please_turn_off)
        dialogProperties.airplaneModeOffButtonText = getString(R.string.airplane_mode)
        dialogProperties.showAirplaneModeOffButtons = true
        // build() is called for its effect; the built dialog object is not kept.
        builder.build()
    }

    /**
     * Interface Implementations
     */
    override fun onProfileUpdated(value: Boolean) {
    }

    /**
     * A notification newer than the last one seen shows the inbox badge; opening the inbox hides it.
     */
    override fun onLoadingChanged(value: Boolean) {
        if (value) homeView.contentMain.inboxBadge.visibility = View.VISIBLE
    }

    override fun onLoginClicked() {
        // The size check limits these moves to the logged-out page list of five; with four pages,
        // index 4 would not exist and index 3 is the profile.
        if (fragments.size >= 5)
            homeView.contentMain.viewPager.currentItem = 3
    }

    override fun onSignUpClicked() {
        if (fragments.size >= 5)
            homeView.contentMain.viewPager.currentItem = 4
    }

    /**
     * @resetTintsTabs
     */
    private fun resetTabTints() {
        homeView.contentMain.homeImg.setTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.lightGrey
                )
            )
        )
        homeView.contentMain.exploreImg.setTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.lightGrey
                )
            )
        )
        homeView.contentMain.inboxImg.setTintList(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.lightGrey
                )
            )
        )
        homeView.contentMain.myProfileImg.setTintList(
            ColorStateList.valueOf(resources.getColor(R.color.lightGrey))
        )
    }

    /**
     * @onClicks
     */
    override fun onClick(view: View) {
        // Page moves use setCurrentItem with smoothScroll false, so they jump straight to the
        // page, and onPageSelected repaints the tints.
        when (view.id) {
            R.id.homeImg -> {
                homeView.contentMain.viewPager.setCurrentItem(0, false)
            }

            R.id.exploreImg -> {
                homeView.contentMain.viewPager.setCurrentItem(1, false)
            }

            R.id.createVideoImg -> {
                if (PreferenceStore.isLoggedIn(this)) {
                    // When this returns false, opening the camera is left to
                    // onRequestPermissionsResult under the same request code.
                    if (checkAndRequestPermissions(this, cameraRequestCode)) {
                        val intent = Intent(this, CameraActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                    }
                } else {
                    // A logged-out user is sent to page 3, which is the login page in the
                    // five-page list.
                    homeView.contentMain.viewPager.setCurrentItem(3, false)
                }
            }

            R.id.inboxImg -> {
                homeView.contentMain.viewPager.setCurrentItem(2, false)
            }

            R.id.myProfileImg -> {
                // Index 3 shows the profile when logged in and the login page otherwise.
                homeView.contentMain.viewPager.setCurrentItem(3, false)
            }
        }
    }

    /**
     * @navigationDrawer
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.editProfile -> {
                startActivity(Intent(this@MainActivity, EditProfile::class.java))
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
            }

            R.id.shareProfile -> {
                // Builds a plain-text message with the store listing for this package and a
                // profile link built from the stored username, then shows the system chooser.
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Hey, I'm Using " + getString(R.string.app_name) + " App. It's Really Amazing App Download The App From : https://play.google.com/store/apps/details?id=" + packageName + " And Follow Me https://share.example/app/?user=" + PreferenceStore.getUsername(
                        this@MainActivity
                    ) + " Now"
                )
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
            }

            R.id.autoSlideVideoBtn -> {
                // Flipping the switch fires its change listener, which saves the new auto-slide
                // value.
                autoSlideToggle!!.isChecked = !autoSlideToggle!!.isChecked
            }

            R.id.clearCache -> {
                // Only trimCache's result picks the success or failure message; the results of
                // clearAppCache and deleteDir do not affect it.
                val cacheDirCleared = trimCache(this)

                clearAppCache(this)

                // Also removes the app's downloads folder under AppConstants.downloadsPath.
                deleteDir(File(AppConstants.downloadsPath))

                if (cacheDirCleared) {
                    val message = getString(R.string.cache_cleared_success)
                    showMessage(this@MainActivity, message, "SUCCESS")
                } else {
                    val message = getString(R.string.cache_cleared_error)
                    showMessage(this@MainActivity, message, "FAILED")
                }
            }

            R.id.changeLanguage -> {
                val intent = Intent(this, SelectLanguage::class.java)
                startActivity(intent)
            }

            R.id.followOnInstagram -> {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConstants.instagram)))
            }

            R.id.privacyPolicy -> {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConstants.privacyPolicy)))
            }

            R.id.termsConditions -> {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(AppConstants.termsConditions)))
            }

            R.id.rateUs -> {
                startActivity(
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }

            R.id.shareApp -> {
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.app_name) + " App Link : https://play.google.com/store/apps/details?id=" + packageName
                )
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_via)))
            }

            R.id.logout -> {
                // Clears the stored username and login flag, then starts a fresh MainActivity and
                // finishes this one, so onCreate rebuilds the page list with the login and sign-up
                // pages.
                PreferenceStore.setUsername(this, "")
                PreferenceStore.setLoggedIn(this, false)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
        // Returning true for every item marks the tapped item as selected in the navigation view.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MyTag", "onActivityResult: Main Activity")

        // Forwards every result to all fragments the support fragment manager holds, whatever the
        // request code, so each fragment filters codes itself.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
        // Code 10 matches the folder picker launched through DialogUtils.openFolderPicker.
        if (resultCode == RESULT_OK && requestCode == 10) {
            data?.data?.let { treeUri ->
                Log.d("MyTag", "got uri: $treeUri")

                // Decode the URI to check its format
                val uriString = Uri.decode(treeUri.toString())

                // A tree URI ending in ':' is the root of a storage volume
                if (uriString.endsWith(":")) {
                    val message = getString(R.string.cannot_use_root_folder_choose_another_folder)
                    showMessage(this@MainActivity, message, "WARNING")

                    // Shows the warning and reopens the same picker with code 10, then returns so
                    // that nothing is saved for the root folder.
                    DialogUtils.openFolderPicker(this@MainActivity, 10)
                    return
                }

                // Take persistable URI permission
                contentResolver.takePersistableUriPermission(
                    treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )

                // The chosen tree URI is stored as a string through DialogUtils for later use.
                DialogUtils.saveFolderUri(this@MainActivity, treeUri.toString())

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the list that was handed to the pager adapter.
        fragments.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == cameraRequestCode) {
            // Only the first result is checked; an empty array, which a cancelled request returns,
            // falls through to the warning.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Open CameraActivity when the permission is granted
                val intent = Intent(this, CameraActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
            } else {
                val message = getString(R.string.permissions_denied_for_camera)
                showMessage(this@MainActivity, message, "WARNING")

            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Inform Glide to clear memory cache
        Log.d("MyTag", "onTrimMemory: ")
        // onTrimMemory runs on the main thread, where Glide's clearMemory must be called; it drops
        // Glide's in-memory bitmap cache whatever the trim level.
        Glide.get(this).clearMemory()

    }

}
