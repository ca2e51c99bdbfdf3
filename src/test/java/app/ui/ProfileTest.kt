/*
 * Tests profile screens end to end against the TestServer's seeded users. It covers counts on the
 * user's own and other profiles, follow and unfollow across both users' lists, share and report
 * from the menu, the videos, liked, favourite and draft tabs, lists that fail to load, and profile
 * edits. The own profile is reached as a real start would reach it, from Splash into
 * MainActivity's profile tab. Its controller is kept in main, so later steps can pause, resume or
 * recreate it to make the profile load again. The asserted counts and ids rely on the server's
 * seeded data.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model2.VideosModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.viewmodels.ShareViewModel
import app.viewmodels.SignUpViewModel
import app.viewmodels.UserVideosViewModel
import app.viewmodels.VideoFeedViewModel
import backend.BackendServer
import com.google.gson.JsonObject
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.activities.EditProfile
import com.valleren.starherowe.activities.FollowingsList
import com.valleren.starherowe.activities.MainActivity
import com.valleren.starherowe.activities.PublishVideoActivity
import com.valleren.starherowe.activities.SettingsActivity
import com.valleren.starherowe.activities.ShowProfile
import com.valleren.starherowe.activities.Splash
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.data.Resource
import com.valleren.starherowe.until
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profiles, follows, their lists and the profile's video tabs against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    companion object {
        /**
         * One server for the whole class, which the failure test points elsewhere and back again.
         */
        @ClassRule @JvmField val server = TestServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Waits for the first Resource and returns its data; a null value or null data fails with an
     * exception.
     */
    private fun <T> await(live: LiveData<Resource<T>>): T {
        until { live.value != null }
        return live.value!!.data!!
    }

    /** Starts the activity a tap on this activity asked for. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity consumes the recorded intent, and the activity is then built from
        // that same intent so it receives the extras the tap sent.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Logs in as user and goes from the splash to the main screen's profile tab. */
    private fun openOwnProfile(user: String): View {
        // Each user gets its own ANDROID_ID value before Splash runs.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-$user")
        PreferenceStore.setUsername(app, user)
        PreferenceStore.setLoggedIn(app, true)
        // With login and language already set, Splash is expected to go straight to MainActivity,
        // which the assertion below checks.
        PreferenceStore.setLanguageSelected(app, true)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // peek leaves the intent in place for the nextStartedActivity call that follows.
        until { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        main.get().findViewById<View>(R.id.myProfileImg).performClick()
        // FragmentStateAdapter tags each page f plus its item id, so f3 is the page with id 3 that
        // the profile icon switches to.
        val profile = main.get().supportFragmentManager.findFragmentByTag("f3")!!.requireView()
        // The username label is set once the profile loads, so this wait marks it as loaded.
        until { text(profile, R.id.usernameTxt) == "@$user" }
        return profile
    }

    /** Another user's profile, opened with the intent the app's lists build. */
    private fun showProfile(user: String): View {
        // ShowProfile started with a USERNAME extra, the same shape the app's lists use.
        val screen = Robolectric.buildActivity(ShowProfile::class.java, Intent(app, ShowProfile::class.java).putExtra("USERNAME", user)).setup().get()
        val profile = screen.findViewById<View>(R.id.fragmentContainer)
        until { text(profile, R.id.usernameTxt) == "@$user" }
        return profile
    }

    /** Goes back to the main screen, so the own profile loads again. */
    private fun backToOwnProfile(check: () -> Boolean) {
        // Pausing and resuming the kept controller makes the own profile load again; check then
        // waits for the new values.
        main.pause().resume()
        until(check)
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun counts(view: View) =
        listOf(R.id.videosTxt, R.id.followingTxt, R.id.followersTxt, R.id.likesTxt).map { text(view, it) }

    private val View.activity get() = context as Activity

    /** The view of the profile's tab page of this type, after a tap on its tab. */
    private inline fun <reified T : Fragment> tab(profile: View, tabId: Int): View {
        profile.findViewById<View>(tabId).performClick()
        // The tab pages are children of the fragment that holds the profile view.
        val fragments = FragmentManager.findFragment<Fragment>(profile).childFragmentManager
        // last picks the most recently added matching page if more than one is held.
        return fragments.fragments.last { it is T }.requireView()
    }

    /** The grid on a page (or list on a screen) once it holds n rows. */
    private fun rows(view: View, n: Int): RecyclerView {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for the adapter count and a bound holder at row n-1, so every row can be read
        // right away; n of 0 needs only the count.
        until { list.adapter!!.itemCount == n && (n == 0 || list.findViewHolderForAdapterPosition(n - 1) != null) }
        return list
    }

    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /** Taps an item of the list dialog shown last. */
    private fun pick(item: Int) {
        // The latest dialog must be a list AlertDialog; performItemClick with a freshly built item
        // view fires its click listener as a tap would.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.adapter.getView(item, null, list), item, item.toLong())
    }

    private fun toastText(): String {
        // The toast has a custom view; the text of each child is joined with spaces.
        val view = ShadowToast.getLatestToast().view as ViewGroup
        return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
    }

    /** Taps the first video of a grid: the ids of the videos the player gets. */
    @Suppress("UNCHECKED_CAST")
    private fun watched(grid: RecyclerView): List<String?> {
        row(grid, 0).findViewById<View>(R.id.videoThumbnail).performClick()
        val watch = shadowOf(grid.activity).nextStartedActivity
        assertEquals(WatchVideos::class.java.name, watch.component!!.className)
        // The player receives the whole list in the VIDEOS LIST extra; only the ids are compared.
        return (watch.getSerializableExtra("VIDEOS LIST") as List<VideosModel>).map { it.videoId }
    }

    /**
     * Reads page 1 of the user's own videos straight from the server, not from the screen.
     */
    private fun userVideos(user: String) = await(UserVideosViewModel().getUserVideos(user, user, 1)).videos.map { it.videoId }

    @Test
    fun anotherUsersProfileShowsTheServersCounts() {
        val profile = openOwnProfile("bob")
        // Counts in order: videos, following, followers and likes.
        assertEquals(listOf("2", "1", "1", "1"), counts(profile))
        profile.findViewById<View>(R.id.followingsLayout).performClick()
        val list = next(profile.activity, FollowingsList::class.java)
        // The user follows exactly one account, so the list has one row; tapping it opens that
        // account's profile.
        row(rows(list.window.decorView, 1), 0).performClick()
        val alice = next(list, ShowProfile::class.java).findViewById<View>(R.id.fragmentContainer)
        until { text(alice, R.id.usernameTxt) == "@alice" }
        assertEquals(listOf("2", "1", "2", "2"), counts(alice))
        assertEquals("Alice Moreau", text(alice, R.id.fullNameTxt))
        // On another user's profile the followers entry shows and the drafts tab does not.
        assertTrue(alice.findViewById<View>(R.id.followersLayout).isShown)
        assertFalse(alice.findViewById<View>(R.id.myDraftsLayout).isShown)
        val picture = alice.findViewById<ImageView>(R.id.fullScreenProfile).apply { performClick() }
        // Tapping the picture shows it full screen, scaled to fit inside the view.
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, picture.scaleType)
    }

    @Test
    fun feedSwipeShowsTheCreatorsProfileAndAnUnknownNameNoAccount() {
        openOwnProfile("dave")
        main.get().findViewById<View>(R.id.homeImg).performClick()
        val home = main.get().supportFragmentManager.findFragmentByTag("f0")!!
        // Moving the pager to item 1 shows the creator's profile page, tagged f1 in the home
        // fragment's child manager.
        home.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        val creator = home.childFragmentManager.findFragmentByTag("f1")!!.requireView()
        until { text(creator, R.id.usernameTxt) == "@carol" }
        // On the creator's page the follow button shows and logout does not.
        assertTrue(creator.findViewById<View>(R.id.followBtn).isShown)
        assertFalse(creator.findViewById<View>(R.id.logoutBtn).isShown)

        // An unknown username shows the no-account layout and no follow button.
        val screen = Robolectric.buildActivity(ShowProfile::class.java, Intent(app, ShowProfile::class.java).putExtra("USERNAME", "nobody")).setup().get()
        until { screen.findViewById<View>(R.id.noAccountLayout).isShown }
        assertFalse(screen.findViewById<View>(R.id.followBtn).isShown)
    }

    @Test
    fun followThenUnfollowChangesBothUsersCountsAndLists() {
        val own = openOwnProfile("dave")
        // a new user's tabs: the message, and no "Loading" left beside it
        val empty = { page: View -> until { page.findViewById<View>(R.id.nothingFoundTxt).isShown && !page.findViewById<View>(R.id.loadingLayout).isShown } }
        // Each of the three tabs must reach this state for a user with no videos, likes or
        // favourites.
        empty(tab<UserVideosFragment>(own, R.id.myVideosLayout))
        empty(tab<LikedVideosFragment>(own, R.id.myLikedLayout))
        empty(tab<VideosFragment>(own, R.id.myFavsLayout))
        val carol = showProfile("carol")
        val follow = carol.findViewById<TextView>(R.id.followBtn)
        // Followers start at 0; a tap follows, raises the count to 1 and turns the button into
        // unfollow.
        assertEquals("0", text(carol, R.id.followersTxt))
        follow.performClick()
        until { text(carol, R.id.followersTxt) == "1" }
        assertEquals(app.getString(R.string.unfollow), follow.text.toString())
        carol.findViewById<View>(R.id.followersLayout).performClick()
        val followers = next(carol.activity, FollowingsList::class.java).window.decorView
        // The follower list now holds one row, the user who followed.
        assertEquals("dave", text(row(rows(followers, 1), 0), R.id.usernameTxt))

        // Back on the own profile, the following count has to reach 1.
        backToOwnProfile { text(own, R.id.followingTxt) == "1" }
        own.findViewById<View>(R.id.followingsLayout).performClick()
        val followings = next(own.activity, FollowingsList::class.java).window.decorView
        val carolRow = row(rows(followings, 1), 0)
        assertEquals("carol", text(carolRow, R.id.usernameTxt))
        assertEquals(app.getString(R.string.unfollow), text(carolRow, R.id.followBtn))
        // Unfollowing from the row empties the list, and both users' counts go back to 0.
        carolRow.findViewById<View>(R.id.followBtn).performClick()
        until { followings.findViewById<View>(R.id.noFollowingsTxt).isShown }
        backToOwnProfile { text(own, R.id.followingTxt) == "0" }
        assertEquals("0", text(showProfile("carol"), R.id.followersTxt))
    }

    @Test
    fun shareSendsTheProfileLinkAndReportNeedsAReason() {
        openOwnProfile("bob")
        val alice = showProfile("alice")
        alice.findViewById<View>(R.id.menuBtn).performClick()
        // Item 0 shares: the chooser wraps an intent whose text contains the profile's share link.
        pick(0)
        val chooser = shadowOf(alice.activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://app.example/share/?user=alice"))

        alice.findViewById<View>(R.id.menuBtn).performClick()
        // Item 1 reports. Tapping report with no reason shows a toast and leaves the dialog open;
        // with one box checked, the dialog closes and a success toast follows.
        pick(1)
        val report = ShadowDialog.getLatestDialog()
        report.findViewById<View>(R.id.reportBtn).performClick()
        // Text up to the first space is dropped, so only what follows it is compared with the
        // message.
        assertEquals(app.getString(R.string.select_report_reason), toastText().substringAfter(" "))
        assertTrue(report.isShowing)
        report.findViewById<CheckBox>(R.id.spamOrMisleadingContent).isChecked = true
        report.findViewById<View>(R.id.reportBtn).performClick()
        assertFalse(report.isShowing)
        until { toastText().endsWith(app.getString(R.string.profile_is_reported)) }
        // Reads BackendServer's private reports list by reflection; the last report's reason must
        // be the checked box's label.
        @Suppress("UNCHECKED_CAST")
        val reports = BackendServer::class.java.getDeclaredField("reports").apply { isAccessible = true }.get(server.backend) as List<JsonObject>
        assertEquals(report.findViewById<CheckBox>(R.id.spamOrMisleadingContent).text.toString(), reports.last()["reason"].asString)
    }

    @Test
    fun ownVideosListAndDeleteAfterAsking() {
        val videos = tab<UserVideosFragment>(openOwnProfile("carol"), R.id.myVideosLayout)
        val grid = rows(videos, 2)
        row(grid, 0).findViewById<View>(R.id.deleteBtn).performClick()
        // The tap alone deletes nothing: the server keeps both videos until item 0 of the dialog
        // confirms.
        assertEquals(listOf("6", "5"), userVideos("carol"))
        pick(0)
        rows(videos, 1)
        assertEquals(listOf("5"), userVideos("carol"))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The grid that is left plays only the remaining video.
        assertEquals(listOf("5"), watched(grid))
    }

    @Test
    fun likedAndFavouriteTabsListWhatWasLikedAndFavourited() {
        // A like and a favourite are added through the view models before the profile opens.
        await(VideoFeedViewModel().likeVideo("bob", "5"))
        await(ShareViewModel().addVidToFav("bob", "1"))
        val profile = openOwnProfile("bob")
        val liked = rows(tab<LikedVideosFragment>(profile, R.id.myLikedLayout), 2)
        val favs = tab<VideosFragment>(profile, R.id.myFavsLayout)
        val favGrid = rows(favs, 2)
        assertEquals(listOf("5", "1"), watched(liked))
        // The new like and the new favourite come first, ahead of the seeded entries.
        assertEquals(listOf("1", "2"), watched(favGrid))
        row(favGrid, 0).findViewById<View>(R.id.deleteBtn).performClick()
        pick(0)
        rows(favs, 1)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(listOf("2"), watched(favGrid))
        // recreated, as on a rotation, each tab loads its own user's list again
        main.recreate()
        // After the recreate, the favourite removed above stays gone.
        val again = main.get().supportFragmentManager.findFragmentByTag("f3")!!.requireView()
        assertEquals(listOf("4", "3"), watched(rows(tab<UserVideosFragment>(again, R.id.myVideosLayout), 2)))
        assertEquals(listOf("5", "1"), watched(rows(tab<LikedVideosFragment>(again, R.id.myLikedLayout), 2)))
        assertEquals(listOf("2"), watched(rows(tab<VideosFragment>(again, R.id.myFavsLayout), 1)))
    }

    @Test
    fun tabsWhoseListFailsToLoadStopShowingLoading() {
        openOwnProfile("alice")
        // The app is pointed at a path the server does not serve, so every list call fails;
        // finally restores the base URL for the later tests.
        server.pointAt(server.baseUrl() + "missing/")
        try {
            // Recreating makes the profile load again against the failing URL.
            main.recreate()
            val profile = main.get().supportFragmentManager.findFragmentByTag("f3")!!.requireView()
            // Only the loading view has to go away; no content is checked.
            val stopped = { page: View -> until { !page.findViewById<View>(R.id.loadingLayout).isVisible } }
            stopped(tab<UserVideosFragment>(profile, R.id.myVideosLayout))
            stopped(tab<LikedVideosFragment>(profile, R.id.myLikedLayout))
            stopped(tab<VideosFragment>(profile, R.id.myFavsLayout))
        } finally {
            server.pointAt(server.baseUrl())
        }
    }

    @Test
    fun aDraftOnTheDeviceShowsInDraftsAndDeletes() {
        // A four-byte file in the drafts folder is enough for the tab to list one draft.
        val draft = File(AppConstants.draftsPath, "draft1.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24)) }
        val drafts = tab<DraftsFragment>(openOwnProfile("alice"), R.id.myDraftsLayout)
        val grid = rows(drafts, 1)
        row(grid, 0).findViewById<View>(R.id.videoThumbnail).performClick()
        val publish = shadowOf(drafts.activity).nextStartedActivity
        assertEquals(PublishVideoActivity::class.java.name, publish.component!!.className)
        // Tapping a draft opens publishing with the draft's path in the Publish Video Path extra.
        assertEquals(draft.path, publish.getStringExtra("Publish Video Path"))
        row(grid, 0).findViewById<View>(R.id.deleteBtn).performClick()
        pick(0)
        // Confirming deletes the file and leaves the empty message with no loading view.
        assertFalse(draft.exists())
        assertTrue(drafts.findViewById<View>(R.id.nothingFoundTxt).isShown)
        assertFalse(drafts.findViewById<View>(R.id.loadingLayout).isShown)
    }

    @Test
    fun editedNameAndUsernameShowOnTheProfile() {
        // Registers a new user, whose first name the edit screen must then show.
        await(SignUpViewModel().registerUserWithUsernamePassword("erin", "erin123", "", "1", "Erin", "Lopez", "", "device-erin"))
        val profile = openOwnProfile("erin")
        profile.findViewById<View>(R.id.menuBtn).performClick()
        // The menu's intent carries a refer code that begins with the username in capitals.
        val extras = shadowOf(profile.activity).peekNextStartedActivity()
        assertTrue(extras.getStringExtra(AppConstants.keyReferCode)!!.startsWith("ERIN"))
        val settings = next(profile.activity, SettingsActivity::class.java)
        settings.findViewById<View>(R.id.editProfileBtn).performClick()
        val edit = next(settings, EditProfile::class.java)
        // Waits until EditProfile has filled in the current first name.
        until { text(edit.window.decorView, R.id.firstNameET) == "Erin" }
        edit.findViewById<TextView>(R.id.firstNameET).text = "Erina"
        edit.findViewById<TextView>(R.id.usernameET).text = "erina"
        edit.findViewById<View>(R.id.saveTxt).performClick()
        // Saving finishes EditProfile; after the profile reloads, it shows the new username and
        // full name.
        until { edit.isFinishing }
        backToOwnProfile { text(profile, R.id.usernameTxt) == "@erina" }
        assertEquals("Erina Lopez", text(profile, R.id.fullNameTxt))
    }
}
