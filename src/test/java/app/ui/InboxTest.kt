/*
 * Tests the inbox reached through MainActivity against a TestServer shared by the class. Notices
 * made through the view models show up as rows, and the comment and follow tabs filter them. A row
 * opens the sender's profile, an empty tab shows its message, and the new-notice dot reflects
 * whether a newer notice came in. Rows are read by measuring and laying out the RecyclerView by
 * hand, so its children exist when read.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.prefs.PreferenceStore
import app.viewmodels.CommentsViewModel
import app.viewmodels.FollowUsersViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.activities.MainActivity
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The inbox reached through MainActivity's inbox tab, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    companion object {
        /**
         * A class rule, so one server is started for both tests.
         */
        @ClassRule @JvmField val server = TestServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Waits only until the LiveData holds some value; the value itself is not checked.
     */
    private fun <T> await(live: LiveData<T>) = until { live.value != null }

    /** Logs in, opens MainActivity and taps its inbox icon; returns the screen once the list is shown. */
    private fun openInbox(user: String): MainActivity {
        // The login flags are written to preferences before MainActivity is built, so it starts as
        // that user.
        PreferenceStore.setUsername(app, user)
        PreferenceStore.setLoggedIn(app, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.inboxImg).performClick()
        // Waits until at least one row has been laid out.
        until { list(main).isNotEmpty() }
        return main
    }

    /** The texts of the notification rows now laid out. */
    private fun list(main: MainActivity): List<String> {
        val rv = inbox(main).inboxView.recyclerView
        // A list that is not visible counts as empty, so callers keep waiting while it is hidden.
        if (rv.visibility != View.VISIBLE) return emptyList()
        // Measured and laid out at exactly 1080x1920, so the RecyclerView creates child views for
        // its visible rows; without this, childCount would be 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.notificationTxt).text.toString() }
    }

    /**
     * single() fails the test if there is no inbox fragment or more than one.
     */
    private fun inbox(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<InboxFragment>().single()

    private fun tab(main: MainActivity, id: Int): List<String> {
        main.findViewById<View>(id).performClick()
        until { list(main).isNotEmpty() }
        return list(main)
    }

    @Test
    fun followAndCommentShowInTheirTabsAndAProfileNoticeOpensTheProfile() {
        await(FollowUsersViewModel().followUser("bob", "carol"))
        await(CommentsViewModel().addCommentOnVideo("carol", "3", "Nice one"))
        val main = openInbox("bob")
        val follow = "@carol started following you"
        val comment = "@carol commented: Nice one"
        // The newest notice comes first: the comment, made after the follow, heads the list.
        assertEquals(listOf(comment, follow), list(main).take(2))
        assertEquals(listOf(comment), tab(main, R.id.commentsNoticeTxt))
        assertEquals(listOf(follow), tab(main, R.id.followNoticeTxt))

        // The follow tab was tapped last, so row 0 is the follow notice, and tapping it starts
        // ShowProfile with the follower as the USERNAME extra.
        inbox(main).inboxView.recyclerView.getChildAt(0).performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(ShowProfile::class.java.name, profile.component!!.className)
        assertEquals("carol", profile.getStringExtra("USERNAME"))

        // A tab with no notices shows the empty text.
        main.findViewById<View>(R.id.likesNoticeTxt).performClick()
        until { inbox(main).inboxView.noNotificationsTxt.visibility == View.VISIBLE }
    }

    @Test
    fun badgeShowsWhenANewerNotificationArrives() {
        val badge = { main: MainActivity -> main.findViewById<View>(R.id.newNoticeDot).visibility }
        // The first open shows the dot. Opening again with nothing new hides it, and a new follow
        // brings it back.
        assertEquals(View.VISIBLE, badge(openInbox("alice")))
        assertEquals(View.GONE, badge(openInbox("alice")))
        await(FollowUsersViewModel().followUser("alice", "dave"))
        assertEquals(View.VISIBLE, badge(openInbox("alice")))
    }
}
