/*
 * Shows a user profile screen in one of two modes: the signed-in user's own profile, with four
 * paged tabs, counts, logout and settings, or another user's profile, with a single videos page, a
 * follow button and a share or report menu. On each onResume, setupTabs wires the listeners once
 * per view, builds the tab fragments and their adapter, and calls loadProfile. The view model's
 * LiveData then delivers a Resource, and a success fills the header through
 * handleProfileDataSuccessResult. The needsSetup flag is shared across these steps: onDestroyView
 * sets it, setupTabs clears it, and changeUsername only records the name while it is set. The
 * follow button's text doubles as the follow state that onClick reads.
 */
package app.ui

import app.viewmodels.UserProfileViewModel
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.webkit.URLUtil
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.UserProfileBinding as ProfileBinding
import carbon.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R
import com.valleren.starherowe.activities.FollowingsList
import com.valleren.starherowe.activities.HashTagVideo
import com.valleren.starherowe.activities.MainActivity
import com.valleren.starherowe.activities.SettingsActivity
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.data.Resource
import com.google.android.material.appbar.AppBarLayout
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.adapter.TabPagerAdapter
import app.util.DialogUtils
import app.util.getUsername
import app.util.showMessage
import app.listener.ProfileListener
import app.model2.ProfileModel

/**
 * Also acts as the click listener for the header and tab views. setupTabs registers it on each of
 * them, and onClick dispatches by view id.
 */
class ProfileFragment : Fragment, View.OnClickListener {
    private var profileListeners: ProfileListener? = null
    /**
     * The profile being shown. It is passed to every view-model call and to every tab fragment, it
     * is saved across recreation, and changeUsername replaces it. It stays "Unknown" only if
     * neither the constructor nor the saved state sets it.
     */
    private var username: String = "Unknown"
    /** True for another user's profile (ShowProfile, the Home and Watch swipe page); false for the signed-in user's own tab. */
    private var isShowProfile: Boolean = false
    /**
     * Stays true until setupTabs has wired the current view, and onDestroyView sets it back to
     * true so that a new view gets wired again. While it is true, changeUsername stores the name
     * and does nothing else.
     */
    private var needsSetup: Boolean = true
    /**
     * Pages handed to TabPagerAdapter: one for another user's profile, four for the own profile.
     * The order matches positions 0 to 3 used by onClick and by the page-change callback. The list
     * is cleared before each rebuild so pages do not pile up.
     */
    private var tabFragments: ArrayList<Fragment> = ArrayList()
    private lateinit var tabsPagerAdapter: TabPagerAdapter
    /**
     * Holds the checked report labels as " , label" segments while the report dialog is open. It
     * is reset to an empty text each time the dialog opens.
     */
    private var reportReason: String? = null
    private var isLoading: Boolean = false
    /**
     * The last profile whose message was empty, stored before the blocked check. It is null until
     * the first such result. It supplies the referral extras for settings and the picture URL for
     * the full-screen toggle.
     */
    private var profileData: ProfileModel? = null
    /**
     * Assigned in onCreateView. Any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myProfileView: ProfileBinding

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * of the host.
     */
    private val viewModel: UserProfileViewModel by viewModels()

    constructor()

    /**
     * The system recreates fragments through the no-argument constructor. isShowProfile and
     * username are kept across recreation through the saved instance state; the listener is not,
     * so a restored instance has no listener.
     */
    constructor(profileListeners: ProfileListener, isShowProfile: Boolean, username: String) {
        this.profileListeners = profileListeners
        this.isShowProfile = isShowProfile
        this.username = username
    }

    companion object {
        /**
         * Builds an instance through the listener-taking constructor. create and newInstance give
         * the same result.
         */
        fun create(profileListeners: ProfileListener, isShowProfile: Boolean, username: String): ProfileFragment {
            return ProfileFragment(profileListeners, isShowProfile, username)
        }

        fun newInstance(profileListeners: ProfileListener, isShowProfile: Boolean, username: String) = create(profileListeners, isShowProfile, username)
    }

    /**
     * Requests the profile for username, as seen by the signed-in user, and routes the outcome. A
     * success goes to handleProfileDataSuccessResult. A loading state is only logged. An error
     * either shows the no-account layout or is only logged.
     */
    private fun loadProfile() {
        isLoading = true
        // Each call registers a new observer tied to the fragment's own lifecycle, not the view's,
        // so results are delivered only while the fragment is at least started.
        viewModel.getProfileData(username, getUsername(requireContext())).observe(this) {
            when(it.status){
                Resource.Status.SUCCESS -> {
                    // A SUCCESS is assumed to carry data. A null payload here throws a
                    // NullPointerException.
                    handleProfileDataSuccessResult(it.data!!)
                }
                Resource.Status.LOADING -> {
                    Log.d("MyTag", "Data Is Loading")
                }
                Resource.Status.ERROR -> {
                    Log.d("MyTag", "Error Occurred $it")
                    isLoading = false
                    // Classifies the error by its string form, case-insensitively. For example, a
                    // text containing "does not exist" matches both words, so the header is
                    // replaced by the no-account layout. Any other error is only logged.
                    if (it.toString().isNotEmpty() && it.toString().contains("not", true) && it.toString().contains("exist", true)) {
                        myProfileView.followBtn.visibility = View.GONE
                        myProfileView.blockedLayout.visibility = View.GONE
                        myProfileView.appBarLayout.visibility = View.GONE
                        myProfileView.noAccountLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * An empty message means a usable profile, and the header is filled from it. A non-empty
     * message is a server-reported failure, shown either as the no-account layout or in an error
     * dialog.
     */
    private fun handleProfileDataSuccessResult(profileModel: ProfileModel) {
        Log.d("MyTag", "handleProfileDataSuccessResult: ${profileModel.message}")
        if (profileModel.message.isEmpty()) {
            myProfileView.noAccountLayout.visibility = View.GONE
            myProfileView.blockedLayout.visibility = View.GONE
            myProfileView.appBarLayout.visibility = View.VISIBLE
            // Stored before the blocked check, so the settings extras and the full-screen toggle
            // still have data for a blocked profile.
            profileData = profileModel
            myProfileView.videosTxt.text = DialogUtils.formatCount(profileModel.videoCount)
            myProfileView.followingsTxt.text = DialogUtils.formatCount(profileModel.followingCount)
            myProfileView.followersTxt.text = DialogUtils.formatCount(profileModel.followersCount)
            myProfileView.likesTxt.text = DialogUtils.formatCount(profileModel.likesCount)
            // The button text is the follow state that onClick compares against, so it must be set
            // from isFollowing on every load.
            if (profileModel.isFollowing) myProfileView.followBtn.text = getString(R.string.unfollow) else myProfileView.followBtn.text = getString(R.string.follow)
            // A null location, an empty one, or "none" in any letter case all show the
            // not-identified text.
            profileModel.location?.let {
                if (it.isEmpty() || it.equals("none", true)) {
                    myProfileView.addressTxt.setText(R.string.location_not_identified)
                } else {
                    myProfileView.addressTxt.text = it
                }
            } ?: myProfileView.addressTxt.setText(R.string.location_not_identified)

            // Hides the follow button on the signed-in user's own profile in either mode, by
            // comparing against the stored signed-in username.
            if (profileModel.username == getUsername(requireContext())) {
                myProfileView.followBtn.visibility = View.GONE
            } else {
                myProfileView.followBtn.visibility = View.VISIBLE
            }
            // A blocked profile overrides the button shown above. Its name, bio, links and picture
            // are not filled, so those views keep whatever they held before.
            if (profileModel.isBlocked) {
                myProfileView.blockedLayout.visibility = View.VISIBLE
                myProfileView.followBtn.visibility = View.GONE
            } else {
                myProfileView.blockedLayout.visibility = View.GONE
                val name = profileModel.firstName + " " + profileModel.lastName
                myProfileView.fullNameTxt.text = name
                // Adds "@" unless the name already starts with it: "abc" becomes "@abc", and
                // "@abc" is kept as is.
                val username = if (profileModel.username.indexOf("@") != 0) "@${profileModel.username}" else profileModel.username
                myProfileView.usernameTxt.text = username

                profileModel.bio?.let {
                    // Shortens long bios. For example, a 200-character bio becomes its first 180
                    // characters plus "...", 183 in all. The shortened text is also written back
                    // into profileModel.bio.
                    if (it.length > 180) {
                        val str = it.substring(0, 180)
                        profileModel.bio = "$str..."
                    }
                    myProfileView.userBioTxt.setLinkText(profileModel.bio)
                } ?: myProfileView.userBioTxt.setLinkText(getString(R.string.nothing_found))

                // Each social link button is shown only when URLUtil.isValidUrl accepts the value.
                // Its listener captures that exact string for the ACTION_VIEW intent. A null or
                // invalid value hides the button. The YouTube and website blocks below follow the
                // same rule.
                profileModel.facebook?.let {
                    if (URLUtil.isValidUrl(it)) {
                        myProfileView.facebookBtn.visibility = View.VISIBLE
                        myProfileView.facebookBtn.setOnClickListener { _ ->
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(browserIntent)
                        }
                    } else {
                        myProfileView.facebookBtn.visibility = View.GONE
                    }
                } ?: kotlin.run { myProfileView.facebookBtn.visibility = View.GONE }

                profileModel.youtube?.let {
                    if (URLUtil.isValidUrl(it)) {
                        myProfileView.youtubeBtn.visibility = View.VISIBLE
                        myProfileView.youtubeBtn.setOnClickListener { _ ->
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(browserIntent)
                        }
                    } else {
                        myProfileView.youtubeBtn.visibility = View.GONE
                    }
                } ?: kotlin.run { myProfileView.youtubeBtn.visibility = View.GONE }

                profileModel.website?.let {
                    if (URLUtil.isValidUrl(it)) {
                        myProfileView.websiteBtn.visibility = View.VISIBLE
                        myProfileView.websiteBtn.setOnClickListener { _ ->
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(browserIntent)
                        }
                    } else {
                        myProfileView.websiteBtn.visibility = View.GONE
                    }
                } ?: kotlin.run { myProfileView.websiteBtn.visibility = View.GONE }

                if (profileModel.isOfficial) myProfileView.officialImg.visibility = View.VISIBLE
                else myProfileView.officialImg.visibility = View.GONE
                // A null picture leaves both image views as they were.
                profileModel.profilePic?.let {
                    // Loads the avatar. RGB_565 decodes with 2 bytes per pixel instead of
                    // ARGB_8888's 4. thumbnail(0.08f) shows an 8%-size preview first.
                    // DiskCacheStrategy.ALL keeps both the source and the resized result on disk.
                    Glide.with(requireActivity())
                        .load(it)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.ic_user_account)
                                .format(DecodeFormat.PREFER_RGB_565)
                        )
                        .thumbnail(0.08f)
                        .into(myProfileView.userProfileImg)
                    // Loads the same picture into the full-screen view with a gradient
                    // placeholder. onClick reloads it into this view whenever the scale type is
                    // toggled.
                    Glide.with(requireActivity())
                        .load(it)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.btn_gradient)
                                .format(DecodeFormat.PREFER_RGB_565)
                        )
                        .thumbnail(0.08f)
                        .into(myProfileView.fullScreenProfile)
                    // Enables pinch zoom on the full-screen image. A new attacher is created on
                    // each load that reaches this point.
                    val imageHelper = PhotoViewAttacher(myProfileView.fullScreenProfile)
                    imageHelper.setZoomable(true)
                }
                isLoading = false
            }

        } else {
            Log.d("MyTag", "handleProfileDataSuccessResult: ")
            // Matches the message case-insensitively. For example, "No user found" contains "no",
            // "user" and "found", so the no-account layout is shown. Any other message appears in
            // an error dialog whose OK button only dismisses it.
            if (profileModel.message.contains("no", true) && profileModel.message.contains("user", true) && profileModel.message.contains("found", true)) {
                myProfileView.followBtn.visibility = View.GONE
                myProfileView.blockedLayout.visibility = View.GONE
                myProfileView.appBarLayout.visibility = View.GONE
                myProfileView.noAccountLayout.visibility = View.VISIBLE
            } else {
                DialogUtils.showDialog(requireContext(), true, false, getString(R.string.ok), profileModel.message, getString(R.string.error)) {
                    DialogUtils.dismissDialog()
                }
            }
        }
    }

    /**
     * Switches the shown profile, or refreshes it when called with the same name, as followUser
     * and unfollowUser do after a success. Before setupTabs has run for the current view, it only
     * stores the name, which setupTabs then uses. Otherwise it rebuilds the tab list and the
     * adapter for the current mode and reloads the profile.
     */
    fun changeUsername(newUsername: String) {
        Log.d("MyTag", "changeUsername: ${username}")
        username = newUsername
        if (needsSetup) {
            return
        } else {
            // Clearing first keeps one page per tab instead of adding to the old list.
            if (tabFragments.isNotEmpty()) tabFragments.clear()
            if (isShowProfile) {
                tabFragments.add(UserVideosFragment.create(username))
                myProfileView.tabLayout.visibility = View.GONE
                myProfileView.countsContainer.visibility = View.GONE

                myProfileView.logoutBtn.visibility = View.GONE
                myProfileView.logoutBtn1.visibility = View.GONE
                myProfileView.followBtn.visibility = View.VISIBLE
                // Returns the full-screen image to the cropped view in case onClick had switched
                // it to CENTER_INSIDE.
                if (myProfileView.fullScreenProfile.scaleType != ImageView.ScaleType.CENTER_CROP) {
                    myProfileView.fullScreenProfile.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            } else {
                myProfileView.tabLayout.visibility = View.VISIBLE
                myProfileView.countsContainer.visibility = View.VISIBLE

                myProfileView.logoutBtn.visibility = View.VISIBLE
                myProfileView.logoutBtn1.visibility = View.VISIBLE
                myProfileView.followBtn.visibility = View.GONE

                tabFragments.add(UserVideosFragment.create(username))
                tabFragments.add(DraftsFragment.create())
                tabFragments.add(LikedVideosFragment.create(username))
                tabFragments.add(VideosFragment.create(username))
            }
            // A new adapter is made because the page list was rebuilt. childFragmentManager makes
            // the pages children of this fragment.
            tabsPagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, tabFragments)
            myProfileView.tabViewPager.adapter = tabsPagerAdapter
            loadProfile()
        }
    }

    /**
     * Runs on every onResume. The first run after a view is created does the full wiring. Later
     * runs only refresh, through changeUsername for the own profile or by resetting the follow
     * button for another user's profile.
     */
    private fun setupTabs() {
        if (needsSetup) {
            // Cleared at once, so later resumes of the same view take the refresh branch below.
            needsSetup = false
            if (isShowProfile) {
                tabFragments.add(UserVideosFragment.create(username))
                myProfileView.tabLayout.visibility = View.GONE
                myProfileView.countsContainer.visibility = View.GONE

                myProfileView.logoutBtn.visibility = View.GONE
                myProfileView.logoutBtn1.visibility = View.GONE
                myProfileView.followBtn.visibility = View.VISIBLE
            } else {
                myProfileView.tabLayout.visibility = View.VISIBLE
                myProfileView.countsContainer.visibility = View.VISIBLE
                myProfileView.logoutBtn.visibility = View.VISIBLE
                myProfileView.logoutBtn1.visibility = View.VISIBLE
                myProfileView.followBtn.visibility = View.GONE
                tabFragments.add(UserVideosFragment.create(username))
                tabFragments.add(DraftsFragment.create())
                tabFragments.add(LikedVideosFragment.create(username))
                tabFragments.add(VideosFragment.create(username))
            }
            myProfileView.menuBtn.setOnClickListener(this)
            myProfileView.followersLayout.setOnClickListener(this)
            myProfileView.followingsLayout.setOnClickListener(this)
            myProfileView.myVideosLayout.setOnClickListener(this)
            myProfileView.myDraftsLayout.setOnClickListener(this)
            myProfileView.myLikedLayout.setOnClickListener(this)
            myProfileView.myFavsLayout.setOnClickListener(this)
            myProfileView.logoutBtn.setOnClickListener(this)
            myProfileView.logoutBtn1.setOnClickListener(this)
            myProfileView.fullScreenProfile.setOnClickListener(this)
            myProfileView.followBtn.setOnClickListener(this)
            // The official badge stays hidden until a loaded profile is marked official.
            myProfileView.officialImg.visibility = View.GONE
            // Link types: 1 hashtag, 2 mention, 16 web link
            myProfileView.userBioTxt.setOnLinkClickListener { type, value ->
                activity?.let {
                    when(type) {
                        1 -> {
                            val hashtagIntent = Intent(activity, HashTagVideo::class.java)
                            // Strips every "#" and trims characters up to the space character. For
                            // example, "#dance " becomes "dance" before HashTagVideo is opened.
                            hashtagIntent.putExtra("HASHTAG", value.replace("#", "").trim { it <= ' ' })
                            startActivity(hashtagIntent)
                            requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                        }

                        2 -> {
                            val showProfileIntent = Intent(activity, ShowProfile::class.java)
                            // Strips "@" the same way, so "@abc" opens ShowProfile for "abc".
                            showProfileIntent.putExtra("USERNAME", value.replace("@", "").trim { it <= ' ' })
                            startActivity(showProfileIntent)
                            requireActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
                        }

                        16 -> {
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(value))
                            startActivity(browserIntent)
                        }
                    }
                }
            }
            DialogUtils.setStatusBarPadding(requireActivity(), myProfileView.statusBarView)
            loadProfile()
            tabsPagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, tabFragments)
            myProfileView.tabViewPager.adapter = tabsPagerAdapter
            // A limit of 4 keeps all four own-profile pages alive around the current one.
            myProfileView.tabViewPager.offscreenPageLimit = 4
            // Swiping is disabled, so pages change only through setCurrentItem in onClick.
            myProfileView.tabViewPager.isUserInputEnabled = false
            // Highlights the tab matching the selected page. For another user's profile, the
            // single page at position 0 highlights the videos tab.
            myProfileView.tabViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    when (position) {
                        0 -> colorizeTabs(myProfileView.myVideosLayout)
                        1 -> colorizeTabs(myProfileView.myDraftsLayout)
                        2 -> colorizeTabs(myProfileView.myLikedLayout)
                        3 -> colorizeTabs(myProfileView.myFavsLayout)
                    }
                }
            })
            // The offset i is 0 when fully expanded and -totalScrollRange when collapsed. With a
            // range of 300 and i of -150, offsetAlpha is 0.5. Only exactly 0 counts as collapsed.
            myProfileView.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, i: Int ->
                val offsetAlpha: Float = 1 - kotlin.math.abs(i).toFloat() / appBarLayout.totalScrollRange
                if (offsetAlpha == 0.0f) {
                    Log.d("MyTag", "OnOffsetChanged: COLLAPSED")
                    val params = myProfileView.tabLayout.layoutParams as AppBarLayout.LayoutParams
                    // Compared first so the layout params are set only when the margin actually
                    // changes, not on every scroll step. The margin is 40dp when collapsed and 6dp
                    // otherwise.
                    if (params.topMargin != dpToPx(40f)) {
                        params.topMargin = dpToPx(40f)
                        myProfileView.tabLayout.layoutParams = params
                    }
                } else {
                    val params = myProfileView.tabLayout.layoutParams as AppBarLayout.LayoutParams
                    if (params.topMargin != dpToPx(6f)) {
                        params.topMargin = dpToPx(6f)
                        myProfileView.tabLayout.layoutParams = params
                    }
                }
            })
        } else {
            // On later resumes, the own profile rebuilds tabs and reloads under the saved username,
            // which an edit may have changed. Another user's profile only slides the follow button
            // back to its resting position.
            if (!isShowProfile)
                changeUsername(getUsername(requireContext()))
            else {
                myProfileView.followBtn.clearAnimation()
                myProfileView.followBtn.animate().translationY(0F).setInterpolator(DecelerateInterpolator(2F)).start()
            }
            // Every later resume reopens the header fully expanded.
            myProfileView.appBarLayout.setExpanded(true)
        }
    }

    /**
     * Resets all four tab layouts to colorPrimaryDark, then marks the given one with
     * colorAccentDark, so exactly one tab is highlighted.
     */
    private fun colorizeTabs(layout: LinearLayout) {
        myProfileView.myVideosLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        myProfileView.myDraftsLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        myProfileView.myLikedLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        myProfileView.myFavsLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccentDark))
    }

    /**
     * Converts dp to pixels with the display density and truncates toward zero. For example, 6dp
     * at density 1.5 is 9.0, which gives 9, and 40dp at density 2.625 gives 105.
     */
    private fun dpToPx(dp: Float): Int {
        val r = resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.displayMetrics).toInt()
    }

    /**
     * Switches the button to the unfollow text before the request, so the change shows at once.
     * The button goes back to the follow text if the reply lacks "success" or the request fails.
     */
    private fun followUser() {

        myProfileView.followBtn.text = getString(R.string.unfollow)
        viewModel.followUser(username, getUsername(requireContext())).observe(this) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    Log.d("MyTag", "followUser: ${it.data?.message}")
                    if (it.data?.message?.contains("success", true) == true) {
                        // The ad dialog appears only when both the global flag and the response's
                        // showAds flag are true. data is non-null here because its message
                        // matched.
                        if (AppConstants.showUnity && it.data!!.showAds) {
                            DialogUtils.showDialog(requireContext(), true, false, getString(R.string.ok),
                                getString(R.string.stars_added_success),
                                getString(R.string.follow)
                            ) { _ ->
                                DialogUtils.dismissDialog() // Dismiss Dialog
                                DialogUtils.showAd(requireActivity()) // Shows an interstitial ad
                            }
                        }
                        // Reloads the tabs and the profile under the same name, so the counts and
                        // the button text come from the server.
                        changeUsername(username)
                    } else {
                        showMessage(requireActivity(), getString(R.string.failed_to_follow_user), "FAILED")
                        myProfileView.followBtn.text = getString(R.string.follow)
                    }
                }
                Resource.Status.LOADING -> {
                    Log.d("MyTag", "Data Is Loading")
                }
                Resource.Status.ERROR -> {
                    showMessage(requireActivity(), getString(R.string.failed_to_follow_user), "FAILED")
                    Log.d("MyTag", "Error Occurred ${it.message}")
                    myProfileView.followBtn.text = getString(R.string.follow)
                }
            }
        }
    }


    /**
     * Mirrors followUser: the follow text is shown right away and the unfollow text comes back on
     * failure. No ad dialog follows a success.
     */
    private fun unfollowUser() {
        myProfileView.followBtn.text = getString(R.string.follow)
        viewModel.unFollowUser(username, getUsername(requireContext())).observe(this){
            when(it.status){
                Resource.Status.SUCCESS -> {
                    Log.d("MyTag", "unFollowUser: ${it.data?.message}")
                    if (it.data?.message?.contains("success", true) == true) {
                        changeUsername(username)
                    } else {
                        showMessage(requireActivity(), getString(R.string.failed_to_unfollow_user), "FAILED")
                        myProfileView.followBtn.text = getString(R.string.unfollow)
                    }
                }
                Resource.Status.ERROR -> {
                    Log.d("MyTag", "Error Occurred ${it.message}")
                    showMessage(requireActivity(), getString(R.string.failed_to_unfollow_user), "FAILED")
                    myProfileView.followBtn.text = getString(R.string.unfollow)
                }
                Resource.Status.LOADING -> {
                    Log.d("MyTag", "Data Is Loading")
                }
            }
        }
    }

    /**
     * Clears the stored username and the logged-in flag, then starts MainActivity and finishes the
     * host activity.
     */
    private fun logout() {
        PreferenceStore.setUsername(requireContext(), "")
        PreferenceStore.setLoggedIn(requireContext(), false)
        startActivity(Intent(requireContext(), MainActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Offers sharing and reporting for another user's profile. Reporting needs a signed-in user.
     */
    private fun showProfileMenu() {
        val options = arrayOf<CharSequence?>(requireContext().getString(R.string.share_profile),
                requireContext().getString(R.string.report) // Report Text
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.Theme_AppCompat_Dialog_Alert)
        builder.setTitle(null)
        // Items are matched by their label text, not by index.
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            if (options[item] == requireContext().getString(R.string.share_profile)) {
                shareProfile()
                dialog.dismiss()
            } else if (options[item] == requireContext().getString(R.string.report)) {
                if (PreferenceStore.isLoggedIn(activity)) {
                    showReportDialog() // Report Profile Dialog
                } else {
                    showMessage(requireContext(), getString(R.string.login_required), "WARNING")
                }
            }
        }
        builder.show()
    }

    /**
     * Sends plain text through a chooser. The text names username in the message and in the
     * profile link query, and adds a store link built from this app's package name.
     */
    private fun shareProfile() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        val shareMessage = "Follow " + username + " Now On " + getString(R.string.app_name) + " App\n\n" +
                                "Profile Link : https://app.example/share/?user=${username}\n\n" +
                                "App Link : https://play.google.com/store/apps/details?id=${requireContext().packageName}"
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
    }

    private fun showReportDialog() {
        // Users cannot report their own profile. The dialog is not shown in that case.
        if (username == getUsername(requireActivity())) {
            showMessage(requireActivity(), getString(R.string.you_cannot_report_own_profile), "WARNING")
            return
        }
        reportReason = ""
        val reportDialog = Dialog(requireContext())
        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reportDialog.setContentView(R.layout.report_dialog)
        reportDialog.setCanceledOnTouchOutside(true)
        // window is non-null for a Dialog. Zero dim and a transparent background leave only the
        // report layout's own drawing visible.
        reportDialog.window!!.setDimAmount(0f)
        reportDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val sexualCheck = reportDialog.findViewById<CheckBox>(R.id.sexualContent)
        val violentRepulsiveContent = reportDialog.findViewById<CheckBox>(R.id.violentRepulsiveContent)
        val hatefulOrAbusiveContent = reportDialog.findViewById<CheckBox>(R.id.hatefulOrAbusiveContent)
        val dangerousActContent = reportDialog.findViewById<CheckBox>(R.id.dangerousActContent)
        val childAbuseContent = reportDialog.findViewById<CheckBox>(R.id.childAbuseContent)
        val infringesMyRightsContent = reportDialog.findViewById<CheckBox>(R.id.infringesMyRightsContent)
        val promotesTerrorismContent = reportDialog.findViewById<CheckBox>(R.id.promotesTerrorismContent)
        val spamOrMisleadingContent = reportDialog.findViewById<CheckBox>(R.id.spamOrMisleadingContent)

        // Each of the eight checkboxes adds " , label" when checked and removes that exact segment
        // when unchecked. For example, checking A then B gives " , A , B", and unchecking A leaves
        // " , B".
        sexualCheck.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${sexualCheck.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${sexualCheck.text}", "")
            }
        }
        violentRepulsiveContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${violentRepulsiveContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${violentRepulsiveContent.text}", "")
            }
        }
        hatefulOrAbusiveContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${hatefulOrAbusiveContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${hatefulOrAbusiveContent.text}", "")
            }
        }
        dangerousActContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${dangerousActContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${dangerousActContent.text}", "")
            }
        }
        childAbuseContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${childAbuseContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${childAbuseContent.text}", "")
            }
        }
        infringesMyRightsContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${infringesMyRightsContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${infringesMyRightsContent.text}", "")
            }
        }
        promotesTerrorismContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${promotesTerrorismContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${promotesTerrorismContent.text}", "")
            }
        }
        spamOrMisleadingContent.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                reportReason = "${reportReason} , ${spamOrMisleadingContent.text}"
            } else {
                reportReason = reportReason!!.replace(" , ${spamOrMisleadingContent.text}", "")
            }
        }

        reportDialog.findViewById<View>(R.id.cancelBtn).setOnClickListener { v: View? -> reportDialog.dismiss() }
        reportDialog.findViewById<View>(R.id.reportBtn).setOnClickListener { v: View? ->
            if (reportReason!!.trim { it <= ' ' } != "") {
                reportReason = reportReason!!.trim { it <= ' ' }.substring(1).trim { it <= ' ' }
                Log.d("MyTag", "onClick: Reason $reportReason")
                // The dialog closes right after the request starts. The outcome is reported
                // through showMessage by this observer.
                viewModel.reportProfile(username, getUsername(requireActivity()), reportReason!!).observe(this) {
                    when(it.status){
                        Resource.Status.SUCCESS -> {
                            Log.d("MyTag", "reportProfileDialog: ${it.data?.message}")
                            if (it.data?.message?.contains("success", true) == true) {
                                showMessage(requireActivity(), getString(R.string.profile_is_reported), "SUCCESS")
                            } else {
                                showMessage (requireActivity(), getString(R.string.failed_to_report_profile), "FAILED")
                            }
                        }
                        Resource.Status.LOADING -> {
                            Log.d("MyTag", "Data Is Loading")
                        }
                        Resource.Status.ERROR -> {
                            Log.d("MyTag", "Error Occurred ${it.message}")
                            showMessage(requireActivity(), getString(R.string.failed_to_report_profile), "FAILED")
                        }
                    }
                }
                reportDialog.dismiss()
            } else {
                showMessage (requireActivity(), getString(R.string.select_report_reason), "WARNING")
            }
        }
        reportDialog.show()
    }

    /**
     * Restores the mode and username after recreation. When a key is missing, the value set by the
     * constructor is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            isShowProfile = it.getBoolean("isShowProfile", isShowProfile)
            username = it.getString("username", username)
        }
    }

    /**
     * Saves the two values onCreate restores. The listener is not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isShowProfile", isShowProfile)
        outState.putString("username", username)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent, and the binding's root becomes the fragment view.
        myProfileView = ProfileBinding.inflate(layoutInflater)
        return myProfileView.root
    }

    /**
     * Clears the pages and sets needsSetup, so the next onResume wires the new view and builds
     * fresh pages for it.
     */
    override fun onDestroyView() {
        tabFragments.clear()
        needsSetup = true
        super.onDestroyView()
    }

    /**
     * Every resume goes through setupTabs, which decides between the full setup and the refresh.
     */
    override fun onResume() {
        super.onResume()
        setupTabs()
    }

    /**
     * Dispatches the clicks registered in setupTabs by view id.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.menuBtn -> {
                if (isShowProfile) {
                    showProfileMenu() // Show Profile Menu Dialog
                } else {
                    // Opening Settings Activity
                    val settingsIntent = Intent(requireActivity(), SettingsActivity::class.java)
                    // Referral and star extras are added only once a profile has loaded. Otherwise
                    // settings opens without them.
                    profileData?.let {
                        settingsIntent.putExtra(AppConstants.keyReferCode, it.referCode)
                        settingsIntent.putExtra(AppConstants.keyReferCodeUsed, it.referCodeUsed)
                        settingsIntent.putExtra(AppConstants.keyUserStars, it.userStars)
                    }
                    startActivity(settingsIntent)
                }
            }

            // Positions 0 to 3 match the order in which tabFragments is filled.
            R.id.myVideosLayout -> myProfileView.tabViewPager.setCurrentItem(0)

            R.id.myDraftsLayout ->  myProfileView.tabViewPager.setCurrentItem(1)

            R.id.myLikedLayout ->  myProfileView.tabViewPager.setCurrentItem(2)

            R.id.myFavsLayout ->  myProfileView.tabViewPager.setCurrentItem(3)

            R.id.logoutBtn -> logout()
            R.id.logoutBtn1 -> logout()

            R.id.followBtn -> {
                if (PreferenceStore.isLoggedIn(activity)) {
                    // The current button text decides the action: the unfollow text calls
                    // unfollowUser, and anything else calls followUser.
                    if (myProfileView.followBtn.text == getString(R.string.unfollow)) unfollowUser()
                    else followUser()
                } else {
                    showMessage(requireContext(), getString(R.string.login_required), "WARNING")
                }
            }

            // Opens FollowingsList with "IS FOLLOWINGS" set to true for followings, and to false
            // in the followers branch below.
            R.id.followingsLayout -> {
                val userIntent = Intent(activity, FollowingsList::class.java)
                userIntent.putExtra("USERNAME", username)
                userIntent.putExtra("IS FOLLOWINGS", true)
                startActivity(userIntent)
            }

            R.id.followersLayout -> {
                val userIntent = Intent(activity, FollowingsList::class.java)
                userIntent.putExtra("USERNAME", username)
                userIntent.putExtra("IS FOLLOWINGS", false)
                startActivity(userIntent)
            }

            R.id.fullScreenProfile -> {
                // Works only once a profile with a URL accepted by isValidUrl has loaded. Each tap
                // flips between CENTER_CROP and CENTER_INSIDE, then reloads the picture into the
                // view.
                val url = profileData?.profilePic
                if (url != null && URLUtil.isValidUrl(url)) {
                    Log.d("MyTag", "ScaleType " + myProfileView.fullScreenProfile.scaleType)
                    if (myProfileView.fullScreenProfile.scaleType == ImageView.ScaleType.CENTER_CROP) myProfileView.fullScreenProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    else myProfileView.fullScreenProfile.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(activity!!)
                        .load(url)
                        .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.btn_gradient)
                            .format(DecodeFormat.PREFER_RGB_565))
                        .thumbnail(0.08f)
                        .into(myProfileView.fullScreenProfile)
                }
            }
        }
    }
}
