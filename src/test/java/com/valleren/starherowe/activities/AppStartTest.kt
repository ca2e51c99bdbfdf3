/*
 * Starts the app at Splash with different intents and checks which screen each one opens, against
 * the class's replacement server. next waits until a screen has started another and takes that
 * intent; launch does this for a new Splash, and open builds and shows the activity an intent
 * names. ProbedRetriever makes the metadata reader report a clip's real duration through ffprobe,
 * and the shared-video test makes clips with ffmpeg, so both tools must be on the path. device
 * gives every test the same ANDROID_ID, and forgetLocale clears the chosen language after each
 * test.
 */
package com.valleren.starherowe.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.model2.VideosModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.ProfileFragment
import app.util.LocaleUtils
import backend.BackendServer
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.until
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

/** The app from its start against the replacement server: Splash's routes, the language, the main tabs and drawer,
 *  log in, sign up and log out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppStartTest.ProbedRetriever::class])
class AppStartTest {

    /**
     * With a ClassRule, one server serves every test here; tests that point elsewhere use pointAt,
     * which resets the address property to it.
     */
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    /** The platform's metadata reader is a stand-in: here it reads a clip's real duration with ffprobe. */
    @Implements(MediaMetadataRetriever::class)
    class ProbedRetriever : ShadowMediaMetadataRetriever() {
        /**
         * ffprobe prints the duration in seconds as decimal text, which is stored in milliseconds,
         * so a 61-second clip is recorded as "61000".
         */
        @Implementation
        override fun setDataSource(path: String) {
            val seconds = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)
                .start().inputStream.bufferedReader().readText().trim()
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, (seconds.toDouble() * 1000).toLong().toString())
            super.setDataSource(path)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun device() { Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1") }

    /** Robolectric keeps app classes across tests: no other test gets the language chosen here. */
    @After
    fun forgetLocale() { LocaleUtils::class.java.getDeclaredField("locale").run { isAccessible = true; set(null, null) } }

    /** The screen this one opens, once the server has answered. */
    private fun next(screen: Activity): Intent {
        // peek leaves the intent in place, and nextStartedActivity then removes it, so a later
        // call on the same screen gets the following start.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    /** Starts the app from Splash with the launch (or link, notification, share) intent; the screen it opens. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)): Intent =
        next(Robolectric.buildActivity(Splash::class.java, intent).setup().get())

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().visible().get()

    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()

    /**
     * The pager's current item is the tab index. The adapter's count is 5 when logged out and 4
     * when logged in, as the tests below expect.
     */
    private fun MainActivity.page() = homeView.contentMain.viewPager.currentItem

    private fun MainActivity.pages() = homeView.contentMain.viewPager.adapter!!.itemCount

    /**
     * Idling after the tap lets posted work, such as page changes and started activities, run
     * before the caller's assertions.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun toastText(): String {
        val view = ShadowToast.getLatestToast().view as ViewGroup
        return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
    }

    @Test
    fun firstStartWaitsForTheConnectionChoosesTheLanguageThenOpensTheLoggedOutMainScreen() {
        // Offline, the splash shows the no-internet dialog and goes on once the connection returns.
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // The active network is saved so it can be put back; null makes the device appear offline.
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(Splash::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // This is the no-internet dialog that Splash raised during setup.
        val offline = ShadowAlertDialog.getLatestAlertDialog()
        // long enough for the server to have answered a settings request, had one gone out
        val quiet = System.currentTimeMillis() + 500
        // Real sleeps between idles give any server reply time to arrive on its thread; yet no
        // screen may open, and the dialog must stay up.
        while (System.currentTimeMillis() < quiet) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(offline.isShowing && shadowOf(splash).peekNextStartedActivity() == null)
        connectivity.setActiveNetworkInfo(online)
        // Putting the network back is not enough: the registered callbacks get onAvailable, as the
        // platform would call them.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        val language = open<SelectLanguage>(next(splash))
        assertFalse(offline.isShowing)
        // The privacy policy address is the class server's media/policy.html, so the settings came
        // from this server once online.
        assertEquals(server.baseUrl().replace("api/", "media/policy.html"), AppConstants.privacyPolicy)
        // Choosing Hindi marks the language as selected, and the main screen opens in "hi" with
        // the 5 logged-out pages.
        language.tap(R.id.hindiLayout)
        val main = open<MainActivity>(next(language))
        assertTrue(PreferenceStore.isLanguageSelected(app))
        assertEquals("hi", main.resources.configuration.locales[0].language)
        assertEquals(5, main.pages())
    }

    @Test
    fun laterStartsOpenTheMainScreenOrTheAdvertisementTheSettingsAsk() {
        // With a language already chosen, a plain start skips SelectLanguage and opens
        // MainActivity.
        PreferenceStore.setLanguageSelected(app, true)
        assertEquals(MainActivity::class.java.name, launch().component!!.className)

        // A second server starts from a copy of the seed file in which each "show_...": false
        // becomes true; the captured group keeps the key.
        val seed = File.createTempFile("seed", ".json").apply {
            // Every show_* setting on: the ad services start too.
            writeText(File("stubs/backend/seed.json").readText().replace(Regex("(\"show_\\w+\"): false"), "$1: true"))
        }
        // The properties are cleared in finally even if the start fails, so the class server and
        // later tests do not pick them up.
        System.setProperty("backend.seed", seed.path)
        System.setProperty("backend.media", "stubs/backend/media")
        val adServer = try { BackendServer.start(0) } finally { System.clearProperty("backend.seed"); System.clearProperty("backend.media") }
        try {
            // With networking pointed at the ad server, Splash opens Advertisement with that
            // server's image; finally stops the server whatever the outcome.
            server.pointAt(adServer.baseUrl())
            assertEquals(Advertisement::class.java.name, launch().component!!.className)
            assertTrue(AppConstants.advertisementImage.endsWith("/media/yellow.png"))
        } finally { adServer.stop() }
    }

    @Test
    fun eachDeepLinkOpensItsScreen() {
        // Each link starts a new Splash with an ACTION_VIEW intent carrying the URL.
        fun link(url: String) = launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // A user link opens ShowProfile with the name in USERNAME; a contest link passes its whole
        // URL to ContestActivity.
        val profile = link("https://share.example/app/?user=bob")
        assertEquals(ShowProfile::class.java.name to "bob", profile.component!!.className to profile.getStringExtra("USERNAME"))
        val contest = link("https://app.example/share/?contest=1")
        assertEquals(ContestActivity::class.java.name, contest.component!!.className)
        assertEquals("https://app.example/share/?contest=1", contest.getStringExtra(AppConstants.keyContestUrl))
        assertEquals(WalletActivity::class.java.name, link("https://share.example/app/aboutStars").component!!.className)
        // A videoID link opens WatchVideos with a list of exactly one video, the one named by the
        // id.
        val video = link("https://video-share.example/app/?videoID=2")
        assertEquals(WatchVideos::class.java.name, video.component!!.className)
        assertEquals("2", (video.getSerializableExtra("VIDEOS LIST") as ArrayList<*>).map { (it as VideosModel).videoId }.single())
        // A link of the app's hosts that names nothing goes on as a plain start.
        assertEquals(SelectLanguage::class.java.name, link("https://share.example/app/").component!!.className)
    }

    @Test
    fun notificationActionsOpenTheirScreens() {
        // Notifications come as two extras, an action and a URL, with no intent data.
        fun notice(action: String, url: String) =
            launch(Intent().putExtra(AppConstants.keyNoticeAction, action).putExtra(AppConstants.keyNoticeUrl, url))
        // For CONTEST the URL extra becomes the contest id. GAME gets the game URL and a stars
        // value of "10". REDIRECT becomes a plain VIEW intent to the URL.
        val contest = notice("CONTEST", "3")
        assertEquals(ContestActivity::class.java.name to "3", contest.component!!.className to contest.getStringExtra(AppConstants.keyContestId))
        val game = notice("GAME", "https://games.example/g1")
        assertEquals(PlayGamesActivity::class.java.name, game.component!!.className)
        assertEquals("https://games.example/g1" to "10", game.getStringExtra(AppConstants.keyGameUrl) to game.getStringExtra(AppConstants.keyGameStars))
        assertEquals(WatchVideos::class.java.name, notice("VIDEO", "https://video-share.example/app/?videoID=1").component!!.className)
        val redirect = notice("REDIRECT", "https://example.com/offer")
        assertEquals(Intent.ACTION_VIEW to "https://example.com/offer", redirect.action to redirect.dataString)
    }

    @Test
    fun aSharedVideoOfAtMost60SecondsOpensTheEditorALongerOneIsRefused() {
        fun clip(seconds: Int) = File(app.cacheDir, "shared$seconds.mp4").apply {
            // ffmpeg writes a 16x16 clip at one frame a second for the given seconds; waitFor
            // makes sure the file is complete before it is shared.
            ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=s=16x16:r=1:d=$seconds", "-pix_fmt", "yuv420p", path)
                .start().waitFor()
        }
        fun share(file: File) = Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))

        // A 61-second share gets the too-long toast, and Splash starts nothing.
        val splash = Robolectric.buildActivity(Splash::class.java, share(clip(61))).setup().get()
        until { ShadowToast.shownToastCount() > 0 }
        assertTrue(toastText().contains(app.getString(R.string.video_should_be_less_than_60)))
        assertNull(shadowOf(splash).nextStartedActivity)

        // A 5-second share opens the editor with the path of a non-empty file and marks the video
        // as shared.
        val editor = launch(share(clip(5)))
        assertEquals(EditVideoActivity::class.java.name, editor.component!!.className)
        assertTrue(File(editor.getStringExtra("Edit Video Path")!!).length() > 0 && AppConstants.isSharedVideo)
    }

    @Test
    fun settingsErrorShowsItsMessageAndGoesOn() {
        // When the settings request gets a 404, a toast with "Error Occurred" appears, yet Splash
        // still finishes and opens SelectLanguage.
        server.pointAt(server.baseUrl() + "missing/")
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        until { ShadowToast.shownToastCount() > 0 }
        assertTrue(toastText().contains("Error Occurred"))
        assertTrue(splash.isFinishing)
        assertEquals(SelectLanguage::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsCreateButtonAndBack() {
        // Logged out, Explore shows page 1 and Create shows page 3 without a permission request.
        // Back first returns to page 0, and then finishes the activity.
        val loggedOut = main()
        loggedOut.tap(R.id.exploreImg)
        assertEquals(1, loggedOut.page())
        loggedOut.tap(R.id.createVideoImg)
        assertEquals(3, loggedOut.page())
        loggedOut.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, loggedOut.page())
        loggedOut.onBackPressedDispatcher.onBackPressed()
        assertTrue(loggedOut.isFinishing)

        PreferenceStore.setUsername(app, "alice")
        PreferenceStore.setLoggedIn(app, true)
        val loggedIn = main()
        // Logged in, there are 4 pages, and Create asks for permissions, the camera among them.
        assertEquals(4, loggedIn.pages())
        loggedIn.tap(R.id.createVideoImg)
        val asked = shadowOf(loggedIn).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.CAMERA))
        // The request is only recorded, so the test grants every requested permission by hand, and
        // CameraActivity opens.
        loggedIn.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(CameraActivity::class.java.name, shadowOf(loggedIn).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerItems() {
        PreferenceStore.setUsername(app, "alice")
        PreferenceStore.setLoggedIn(app, true)
        val main = main()
        // performIdentifierAction runs each drawer item as a selection of that id would.
        val menu = main.homeView.navView.menu
        menu.performIdentifierAction(R.id.autoSlideVideoBtn, 0)
        assertTrue(PreferenceStore.isAutoSlide(app))
        menu.performIdentifierAction(R.id.changeLanguage, 0)
        assertEquals(SelectLanguage::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu.performIdentifierAction(R.id.shareProfile, 0)
        // Sharing goes through a chooser, so the share intent with the profile link is the
        // chooser's EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://share.example/app/?user=alice"))
        // Logging out clears the login and restarts the main screen with the 5 logged-out pages.
        menu.performIdentifierAction(R.id.logout, 0)
        assertFalse(PreferenceStore.isLoggedIn(app))
        assertEquals(5, open<MainActivity>(shadowOf(main).nextStartedActivity).pages())
    }

    @Test
    fun signUpThenLogInThroughTheTabs() {
        val main = main()
        // The logged-out profile tab shows the login form; "sign up" switches it to the sign-up
        // form while staying on page 4.
        main.tap(R.id.myProfileImg)
        main.tap(R.id.signUpTxt)
        assertEquals(4, main.page())
        main.findViewById<TextView>(R.id.usernameETSignUp).text = "gina"
        main.findViewById<TextView>(R.id.passwordETSignUp).text = "gina123"
        main.tap(R.id.signUpButton)
        // After sign-up, the main screen restarts logged in with 4 pages, and the new username is
        // stored.
        assertEquals(4, open<MainActivity>(next(main)).pages())
        assertEquals("gina", PreferenceStore.getUsername(app))

        PreferenceStore.setLoggedIn(app, false)
        val again = main()
        again.tap(R.id.myProfileImg)
        again.findViewById<TextView>(R.id.usernameETSignIn).text = "gina"
        again.findViewById<TextView>(R.id.passwordETSignIn).text = "wrong"
        again.tap(R.id.signInButton)
        // A wrong password only raises a toast. The same form then takes the right password and
        // logs in.
        until { ShadowToast.shownToastCount() > 0 }
        assertFalse(again.isFinishing || PreferenceStore.isLoggedIn(app))
        again.findViewById<TextView>(R.id.passwordETSignIn).text = "gina123"
        again.tap(R.id.signInButton)
        assertEquals(4, open<MainActivity>(next(again)).pages())
        assertTrue(PreferenceStore.isLoggedIn(app))
    }

    @Test
    fun logOutFromTheProfileTabReturnsToTheLoggedOutTabs() {
        PreferenceStore.setUsername(app, "alice")
        PreferenceStore.setLoggedIn(app, true)
        val main = main()
        main.tap(R.id.myProfileImg)
        // The home page holds a creator's profile too: the button is the profile tab's.
        main.supportFragmentManager.fragments.single { it is ProfileFragment }.requireView().findViewById<View>(R.id.logoutBtn).performClick()
        // Logging out from the profile tab clears the username to "" and the login flag, and then
        // restarts the main screen logged out.
        assertEquals("" to false, PreferenceStore.getUsername(app) to PreferenceStore.isLoggedIn(app))
        assertEquals(5, open<MainActivity>(next(main)).pages())
    }
}
