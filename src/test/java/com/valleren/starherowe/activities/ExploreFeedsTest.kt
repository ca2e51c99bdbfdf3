/*
 * Drives the explore tab and the video grids that it and the home feed lead to. Each test starts
 * from Splash with login preferences preset, then taps through real views under Robolectric.
 * startApp, openExplore and openFeed bring the app to a screen, and row, cell and grid read bound
 * RecyclerView items. started and open hand each launched intent on to the next built activity,
 * checking its target class. Waiting goes through until, and the main looper's clock is pushed
 * with idleFor where banners, scrolling or late network answers need time to pass. One TestServer
 * rule is shared by every test in the class.
 */
package com.valleren.starherowe.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model2.VideosModel
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.ExploreFragment
import app.viewmodels.SignUpViewModel
import com.androidnetworking.AndroidNetworking
import com.smarteist.autoimageslider.SliderView
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.services.FetchAddressIntentService
import com.valleren.starherowe.until
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale
import java.util.concurrent.CountDownLatch

/**
 * Explore (banners, games, category rows), the category, hashtag, following and nearby grids and the user search,
 * each reached from Splash through the screens a user taps, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreFeedsTest {

    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    /** Every Geocoder answers with a place in Mumbai, Maharashtra (Robolectric's has no addresses of its own). */
    @Implements(Geocoder::class)
    class MumbaiGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> =
            listOf(Address(Locale.US).apply { adminArea = "Maharashtra"; setAddressLine(0, "Colaba, Mumbai") })
    }

    /**
     * A getter, so each use fetches the application of the test now running, which Robolectric
     * creates afresh for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The activity this one started last, waited for and taken off its list. */
    private fun started(activity: Activity): Intent {
        // peek leaves the intent queued, so polling does not consume it; the next line then pops
        // it, so a later call waits for a newer start.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private inline fun <reified T : Activity> open(intent: Intent): T {
        // T is reified so its class can be compared: the intent must name T explicitly (a null
        // component fails here), and setup runs the activity through create, start and resume
        // before it is returned.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Splash, logged in as user, on to the main screen. */
    private fun startApp(user: String): MainActivity {
        // With these set, the activity Splash starts must be MainActivity, which open checks
        // against the inferred return type.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "j10-device")
        PreferenceStore.setLanguageSelected(app, true)
        PreferenceStore.setUsername(app, user)
        PreferenceStore.setLoggedIn(app, true)
        return open(started(Robolectric.buildActivity(Splash::class.java).setup().get()))
    }

    private fun openExplore(): ExploreFragment {
        val main = startApp("alice")
        main.findViewById<View>(R.id.exploreImg).performClick()
        // single fails if tapping exploreImg added no ExploreFragment or more than one.
        val explore = main.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single()
        // the four placeholder rows (with "Loading" and no taps) until the categories come
        until { explore.exploreView.recyclerView.adapter?.itemCount == 4
            && row(explore.exploreView.recyclerView, 0)?.findViewById<View>(R.id.loadingTxt)?.visibility == View.GONE }
        // Returned only after the wait above. There itemCount is 4 for placeholders and categories
        // alike, so only the first row's GONE loadingTxt shows that real categories are bound.
        return explore
    }

    /** Splash to the main screen, once the home feed shows its first video (its links and tabs lead on). */
    private fun openFeed(user: String): MainActivity {
        val main = startApp(user)
        // a placeholder row keeps the layout's texts ("Username"); a video's shows "@" and its creator
        until { main.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<TextView>(R.id.username)?.text?.startsWith("@") == true }
        return main
    }

    /**
     * Null while the position has no bound view holder, for example before layout or when scrolled
     * away; callers either poll it or assert it with !!.
     */
    private fun row(list: RecyclerView, position: Int): View? = list.findViewHolderForAdapterPosition(position)?.itemView

    /** The list's item at position, scrolled into view. */
    private fun cell(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout; advancing the paused main looper by 20 ms lets
        // that layout run, so the holder at position is bound before !! reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return row(list, position)!!
    }

    private fun text(item: View, id: Int) = item.findViewById<TextView>(id).text.toString()

    /** The usernames a video grid shows once its page has come. */
    private fun grid(list: RecyclerView, count: Int): List<String> {
        // itemCount can reach count before binding finishes, so a non-empty usernameTxt in the
        // first row is also required. The cells are then read one by one through cell, which
        // scrolls rows off screen into view; count 3 gives the names at positions 0, 1 and 2 in
        // order.
        until { list.adapter!!.itemCount == count && row(list, 0)?.findViewById<TextView>(R.id.usernameTxt)?.text?.isNotEmpty() == true }
        return (0 until count).map { text(cell(list, it), R.id.usernameTxt) }
    }

    /** Taps the grid's item and checks that WatchVideos opens at that video. */
    private fun tapOpensWatchVideos(activity: Activity, list: RecyclerView, position: Int) {
        // The thumbnail, not the whole row, carries the click that starts WatchVideos.
        cell(list, position).findViewById<View>(R.id.thumbnailImg).performClick()
        val intent = started(activity)
        assertEquals(WatchVideos::class.java.name, intent.component!!.className)
        // The default of -1 keeps a missing extra from passing as position 0.
        assertEquals(position, intent.getIntExtra("CURRENT POSITION", -1))
        @Suppress("UNCHECKED_CAST")
        val shown = (intent.getSerializableExtra("VIDEOS LIST") as List<VideosModel>)[position]
        // Matching the tapped cell's name to the same index of VIDEOS LIST checks that the list
        // handed on is in grid order, not only long enough.
        assertEquals(text(cell(list, position), R.id.usernameTxt), shown.username)
    }

    private fun toastText(): String {
        // The latest toast must carry a custom ViewGroup of TextViews. Their texts are joined with
        // single spaces, so children "No" and "location" give "No location", and callers test with
        // contains.
        val view = ShadowToast.getLatestToast().view as ViewGroup
        return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
    }

    @Test
    fun exploreShowsBannersGamesAndCategoriesFromTheServer() {
        val explore = openExplore()
        val view = explore.exploreView
        val activity = explore.requireActivity()
        // Games load apart from categories, so their count of 2 and a bound first row are awaited
        // on their own.
        until { view.gamesRecyclerView.adapter?.itemCount == 2 && row(view.gamesRecyclerView, 0) != null }
        assertEquals(listOf("Dance", "Comedy", "Music", "Travel"),
            (0 until 4).map { text(cell(view.recyclerView, it), R.id.categoryName) })

        // the banners cycle every 2 s; the first (VIDEO, redirect "1") opens that video
        val pager = (view.imageSlider as SliderView).getChildAt(0) as ViewPager2
        // Three banners. The auto-cycle is checked against whichever page is current, so the
        // wrap-around also passes: from page 2, after 2 s, it must be (2 + 1) % 3 = 0.
        assertEquals(3, pager.adapter!!.itemCount)
        val page = pager.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals((page + 1) % 3, pager.currentItem)
        // Jumping without smooth scroll puts banner 0 straight into the pager's first child, its
        // inner RecyclerView, so position 0 there is bound for the click.
        pager.setCurrentItem(0, false)
        cell(pager.getChildAt(0) as RecyclerView, 0).findViewById<View>(R.id.imageView).performClick()
        val banner = started(activity)
        assertEquals(WatchVideos::class.java.name, banner.component!!.className)
        // The banner's redirect yields a one-item list whose only VideosModel has videoId "1";
        // filterIsInstance with single fails on any other item or count.
        assertEquals("1", (banner.getSerializableExtra("VIDEOS LIST") as List<*>).filterIsInstance<VideosModel>().single().videoId)

        // The stars shown on the game row must equal the keyGameStars extra the tap passes to
        // PlayGamesActivity, and the game URL must end in the media path.
        assertEquals("5", text(row(view.gamesRecyclerView, 0)!!, R.id.starsTxt))
        row(view.gamesRecyclerView, 0)!!.findViewById<View>(R.id.gameImg).performClick()
        val game = started(activity)
        assertEquals(PlayGamesActivity::class.java.name, game.component!!.className)
        assertTrue(game.getStringExtra(AppConstants.keyGameUrl)!!.endsWith("/media/game.html"))
        assertEquals("5", game.getStringExtra(AppConstants.keyGameStars))

        // Row 0 is Dance, by the order checked above. Its nested itemsRecyclerView holds that
        // category's videos, and tapping the second must give CURRENT POSITION 1, the explore flag
        // and the whole two-video Dance list.
        val dance = cell(view.recyclerView, 0).findViewById<RecyclerView>(R.id.itemsRecyclerView)
        cell(dance, 1).findViewById<View>(R.id.thumbnailImg).performClick()
        val watch = started(activity)
        assertEquals(WatchVideos::class.java.name, watch.component!!.className)
        assertEquals(1, watch.getIntExtra("CURRENT POSITION", -1))
        assertTrue(watch.getBooleanExtra("IS_EXPLORE_VIDEOS", false))
        assertEquals(listOf("Dance", "Dance"), (watch.getSerializableExtra("VIDEOS LIST") as List<*>).map { (it as VideosModel).categoryName })
    }

    @Test
    fun categoryArrowOpensThatCategorysGrid() {
        val explore = openExplore()
        // Row 3 is Travel in the order Dance, Comedy, Music, Travel, so its arrow must open
        // VideoCategory titled Travel, listing that category's two videos.
        cell(explore.exploreView.recyclerView, 3).findViewById<View>(R.id.nextBtn).performClick()
        val category = open<VideoCategory>(started(explore.requireActivity()))
        assertEquals("Travel", category.binding.categoryTxt.text.toString())
        assertEquals(listOf("carol", "carol"), grid(category.binding.recyclerView, 2))
        tapOpensWatchVideos(category, category.binding.recyclerView, 1)
    }

    @Test
    fun hashtagInTheFeedOpensItsGrid() {
        val main = openFeed("alice")
        // the newest video: "Street food tour #travel #fun"
        val description = row(main.findViewById(R.id.recyclerView), 0)!!.findViewById<TextView>(R.id.descriptionTxt)
        val text = description.text as Spanned
        // performClick on the TextView would not choose a span. So the ClickableSpan covering
        // exactly "#fun" is picked from all spans and its onClick is called with the view; single
        // fails if none or several match.
        text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "#fun" }
            .onClick(description)
        // The hashtag grid lists three videos by three users; tapping the last checks position 2
        // and its list entry.
        val hashtag = open<HashTagVideo>(started(main))
        assertEquals("#fun", hashtag.binding.hashtagTitleTxt.text.toString())
        assertEquals(listOf("carol", "bob", "alice"), grid(hashtag.binding.recyclerView, 3))
        tapOpensWatchVideos(hashtag, hashtag.binding.recyclerView, 2)

        // a tag no video carries: the message, and no "Loading" left beside it
        val none = open<HashTagVideo>(Intent(app, HashTagVideo::class.java).putExtra("HASHTAG", "nothinghere"))
        // Built straight from an intent carrying only the HASHTAG extra, without the feed in
        // between.
        until { none.binding.nothingFoundTxt.isShown && !none.binding.loadingLayout.isShown }
    }

    @Test
    fun searchFindsAUserAsTheyAreTyped() {
        // Registers the user the search must find before Explore opens; the returned LiveData is
        // awaited until it holds the server's answer.
        val made = SignUpViewModel().registerUserWithUsernamePassword("zoltan.j10", "secret1", "", "1.0", "Zoltan", "Kiss", "", "d")
        until { made.value != null }
        val explore = openExplore()
        explore.exploreView.searchUserImg.performClick()
        // SearchUser comes from Explore's search icon. The wait after it needs the empty query's
        // request to finish, so the typed queries below start with no search in flight.
        val search = open<SearchUser>(started(explore.requireActivity()))
        // the first, empty, query suggests everyone
        until { search.users.size >= 5 && !AndroidNetworking.isRequestRunning("Searching User") }

        // the server holds the answer for "a" (alice, bob, carol, ...) until the next letters are typed
        val gate = CountDownLatch(1)
        // The client is rebuilt from the current one plus one interceptor. That interceptor runs
        // on the request's network thread and reads the body into a Buffer. For the body searching
        // "a", it blocks on the latch, so that answer cannot return before the test releases it.
        AndroidNetworking.initialize(app, AndroidNetworking.client().newBuilder().addInterceptor { chain ->
            if (Buffer().also { chain.request().body!!.writeTo(it) }.readUtf8().contains("\"searchTerm\":\"a\"")) gate.await()
            // Every request, held or not, is then sent on unchanged.
            chain.proceed(chain.request())
        }.build())
        search.binding.searchET.setText("a")
        // Waiting for the tagged request to run ensures the "a" search has been sent and is being
        // held before the text changes.
        until { AndroidNetworking.isRequestRunning("Searching User") }
        search.binding.searchET.setText("zolt")
        // Released only after "zolt" is typed, so the answer for "a" arrives after the later query
        // was issued, the order a slow network can produce.
        gate.countDown()
        until { search.users.isNotEmpty() && row(search.binding.searchRecyclerView, 0) != null && !AndroidNetworking.isRequestRunning("Searching User") }
        // An extra 100 ms on the main looper gives any late result time to replace the list, so
        // the assertion sees the settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only the user matching "zolt" remains, showing that the held answer for "a" did not
        // overwrite the newer one.
        assertEquals(listOf("zoltan.j10"), search.users.map { it.username })

        // Tapping the row opens ShowProfile with that username in the USERNAME extra.
        row(search.binding.searchRecyclerView, 0)!!.performClick()
        val profile = started(search)
        assertEquals(ShowProfile::class.java.name, profile.component!!.className)
        assertEquals("zoltan.j10", profile.getStringExtra("USERNAME"))
    }

    @Test
    fun followingListsOnlyFollowedUsersVideos() {
        // bob follows alice only
        val main = openFeed("bob")
        // followingsTxt on the home feed starts FollowingVideosActivity from MainActivity.
        main.findViewById<View>(R.id.followingsTxt).performClick()
        val following = open<FollowingVideosActivity>(started(main))
        // Both videos belong to alice; the first is tapped to check WatchVideos' position and list
        // order.
        assertEquals(listOf("alice", "alice"), grid(following.binding.followingsVideosRecyclerView, 2))
        tapOpensWatchVideos(following, following.binding.followingsVideosRecyclerView, 0)

        // dave follows nobody: the message, and no "Loading" left beside it
        val dave = openFeed("dave")
        // A second app start in the same test, now as dave, so the empty case is reached by the
        // same path.
        dave.findViewById<View>(R.id.followingsTxt).performClick()
        val empty = open<FollowingVideosActivity>(started(dave))
        until { empty.binding.nothingFoundTxt.isShown && !empty.binding.loadingLayout.isShown }
    }

    @Test
    @Config(shadows = [MumbaiGeocoder::class])
    fun nearbyListsVideosByDistanceFromTheLocation() {
        // Both location permissions are granted and GPS is enabled up front, unlike the next test,
        // so NearByVideos is left to wait for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = openFeed("dave")
        main.findViewById<View>(R.id.nearByTxt).performClick()
        val nearby = open<NearByVideos>(started(main))

        // Colaba, Mumbai
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.9067; longitude = 72.8147 })
        // Idling delivers the simulated fix to the activity, which by the next line must have
        // started FetchAddressIntentService.
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(nearby).nextStartedService
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and handled here on the test thread; its Geocoder lookup reaches
        // MumbaiGeocoder.
        Robolectric.buildIntentService(FetchAddressIntentService::class.java, service).create().handleIntent()

        val list = nearby.binding.nearByRecyclerView
        // Colaba, Bandra, Bengaluru, then the two in Delhi; the video without a place is left out
        assertEquals(listOf("alice", "bob", "carol", "alice", "carol"), grid(list, 5))
        // Each distance text loses its " Km" suffix and is parsed, so "2.5 Km" gives 2.5.
        val km = (0 until 5).map { text(cell(list, it), R.id.distance).removeSuffix(" Km").toDouble() }
        // The parsed distances must already be in ascending order.
        assertEquals(km.sorted(), km)
        // The first video lies exactly at the simulated fix; a delta of 0.0 allows no rounding.
        assertEquals(0.0, km[0], 0.0)
        // latitude is held as text, and state comes from the shadowed Geocoder's adminArea.
        assertEquals("18.9067" to "Maharashtra", nearby.latitude to nearby.state)
        // Position 1 is tapped, so a list handed on in an order other than the grid's would fail
        // the name match.
        tapOpensWatchVideos(nearby, list, 1)
    }

    @Test
    fun nearbyWithoutPermissionOrLocationShowsTheMessage() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val main = openFeed("dave")
        main.findViewById<View>(R.id.nearByTxt).performClick()
        val nearby = open<NearByVideos>(started(main))
        val message = app.getString(R.string.this_feature_cannot_work_without_location_permissions)

        // Without granted permissions the activity's request is recorded by the shadow; it must
        // include fine location.
        val asked = shadowOf(nearby).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        // Answered as a denial: one PERMISSION_DENIED for each requested permission, under the
        // same request code.
        nearby.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // idle runs whatever the denial posts before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(toastText().contains(message))

        // location off: the settings screen is offered, and declining it leaves the message on screen
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // With both providers off, the new screen opens location settings for a result as soon as
        // it is set up.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val again = open<NearByVideos>(Intent(app, NearByVideos::class.java))
        val settings = shadowOf(again).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        // Returning RESULT_CANCELED acts as declining; the screen must then show the same
        // permission message in nothingFoundTxt rather than only in a toast.
        shadowOf(again).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, again.binding.nothingFoundTxt.visibility)
        assertEquals(message, again.binding.nothingFoundTxt.text.toString())
    }
}
