package com.valleren.starherowe.feed

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import app.ui.VideoFeedFragment
import app.viewmodels.VideoFeedViewModel
import backend.BackendServer
import com.valleren.starherowe.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The "for you" feed against the replacement server, hosted in a plain FragmentActivity. */
@RunWith(RobolectricTestRunner::class)
class VideoFeedTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start(0)
            System.setProperty("starhero.api", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("starhero.api")
            server.stop()
        }
    }

    /** Runs the main looper until check holds; replies come from other threads. */
    private fun until(check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (check()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    private fun openFeed(): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val callbacks = object : VideoFeedFragment.VideoCallbacks {
            override fun onVideoVisible(username: String) {}
            override fun onVideoPlaying(username: String) {}
        }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, VideoFeedFragment.newInstance(callbacks, -1, null, false)).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // 10 placeholder rows until the first page (5 of the 6 seeded videos) arrives
        until { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val list = openFeed()
        list.scrollToPosition(4)
        until { list.adapter!!.itemCount == 6 }
    }

    @Test
    fun likeChangesTheCountOnTheServerAndOnScreen() {
        PreferenceStore.setLoggedIn(org.robolectric.RuntimeEnvironment.getApplication(), true)
        PreferenceStore.setUsername(org.robolectric.RuntimeEnvironment.getApplication(), "dave")
        val row = openFeed().findViewHolderForAdapterPosition(0)!!.itemView
        val count = row.findViewById<TextView>(R.id.likesCountTxt)
        val before = count.text.toString().toInt()
        row.findViewById<View>(R.id.like_layout).performClick()
        assertEquals("${before + 1}", count.text.toString())
        assertEquals(R.drawable.ic_like_filled, shadowOf(row.findViewById<ImageView>(R.id.like_image).drawable).createdFromResId)
        until {
            val page = VideoFeedViewModel().getForYouVideos("dave", 1)
            until { page.value != null }
            page.value!!.data!!.videos[0].likeCount == "${before + 1}"
        }
        assertEquals("${before + 1}", count.text.toString())
    }
}
