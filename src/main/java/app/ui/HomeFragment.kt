/*
 * Hosts a two-page ViewPager2 where page 0 is a video feed and page 1 a profile. The feed reports
 * the current video's username through the VideoCallbacks methods: onVideoPlaying only records it,
 * while onVideoVisible records it and switches to page 1, where onPageSelected passes it to
 * ProfileFragment.changeUsername. setupPager builds the pager on the first onStart after each view
 * creation, and onDestroyView clears the page list and resets firstLoad so the next view is
 * rebuilt. A back callback returns from the profile to the feed.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TabPagerAdapter
import app.binding.HomeFragmentBinding
import app.listener.ProfileListener

class HomeFragment : Fragment(), ProfileListener, VideoFeedFragment.VideoCallbacks {
    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Set in onCreateView; the back callback and pager code use it, so it is only valid while the
     * view exists.
     */
    lateinit var homeView: HomeFragmentBinding
    private var pagerAdapter: TabPagerAdapter? = null
    private var firstLoad = true
    private var fragments = ArrayList<Fragment>()
    private var username = "Unknown"

    /**
     * Away from page 0, back returns to the feed; on page 0 the callback disables itself first so
     * the forwarded onBackPressed reaches the next handler instead of looping here.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (homeView.viewPager.currentItem != 0) {
                homeView.viewPager.currentItem = 0
            } else {
                this.isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    private fun setupPager() {
        if (firstLoad) {
            firstLoad = false
            // The order matters: onPageSelected treats position 1 as the profile and casts
            // fragments[1] to ProfileFragment.
            fragments.add(VideoFeedFragment.newInstance(this, -1, null, false))
            fragments.add(ProfileFragment.newInstance(this, true, "Unknown"))
            homeView.viewPager.offscreenPageLimit = 2
            homeView.viewPager.isUserInputEnabled = true
            pagerAdapter = TabPagerAdapter(childFragmentManager, lifecycle, fragments)
            homeView.viewPager.adapter = pagerAdapter
            // Tied to viewLifecycleOwner, so the dispatcher drops it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
            // The back callback is only active while the profile page is shown.
            homeView.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Log.d("MyTag", "onPageSelected: $position")
                    if (position == 1) {
                        backCallback.isEnabled = true
                        val profileFrag = fragments[position] as ProfileFragment
                        profileFrag.changeUsername(username)
                    } else {
                        backCallback.isEnabled = false
                    }
                }
            })
        } else {
            // Later starts on the same view only return to the feed page.
            homeView.viewPager.currentItem = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d("VisibleCheck", "onCreateView: $this")
        homeView = HomeFragmentBinding.inflate(layoutInflater)
        return homeView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragments.clear()
        firstLoad = true
    }

    override fun onVideoVisible(username: String) {
        this.username = username
        homeView.viewPager.currentItem = 1
    }

    override fun onStart() {
        super.onStart()
        setupPager()
    }

    // Called on feed video changing.
    override fun onVideoPlaying(username: String) {
        Log.d("MyTag", "onVideoChanged: $username")
        this.username = username
    }
}
