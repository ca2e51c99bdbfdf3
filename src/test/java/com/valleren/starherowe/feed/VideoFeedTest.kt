/*
 * Drives the app under Robolectric from Splash into MainActivity's home feed, then works each
 * video action (like, comments, gifts, report, favourite, download, duet, profile) through real
 * taps and checks both the screen and the server, which the test reads back by posting JSON to it
 * directly. One TestServer serves the whole class, so counts and comments carry over between tests
 * and each test measures against a value it reads first. openHome, open and find lead every test
 * to a row and its sheet. The started field holds the last activity built, so a test can recreate
 * it as a rotation would. ffprobe must be on the path: ProbedRetriever and the download and duet
 * checks read real media through it.
 */
package com.valleren.starherowe.feed

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.model2.VideosModel
import app.prefs.PreferenceStore
import app.ui.CommentsSheet
import app.ui.GiftSheetFragment
import app.ui.UserVideosFragment
import app.ui.VideoActionSheet
import app.ui.VideoFeedFragment
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.activities.CameraActivity
import com.valleren.starherowe.activities.MainActivity
import com.valleren.starherowe.activities.Splash
import com.valleren.starherowe.activities.WatchVideos
import com.valleren.starherowe.activities.dialogText
import com.valleren.starherowe.activities.tapOk
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Files
import java.time.Duration

/** The home feed and its video's actions from the app's start (Splash, Home tab) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VideoFeedTest.ProbedRetriever::class])
class VideoFeedTest {

    /**
     * The server is a class rule, so it is started once for all tests rather than once per test.
     */
    companion object {
        @ClassRule @JvmField val server = TestServer()

        /**
         * Merges stderr into stdout, so a probe error comes back as text rather than being lost,
         * and reads all output before waitFor so the child cannot stall on a full pipe; e.g.
         * "stream=codec_type" on a file with one video and one audio stream gives "video\naudio"
         * plus a trailing newline, which callers trim or split.
         */
        fun ffprobe(path: String, entries: String): String =
            ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path)
                .redirectErrorStream(true).start().run { inputStream.bufferedReader().readText().also { waitFor() } }
    }

    /** Robolectric's retriever knows no media; this one asks ffprobe, as a device's would read the file. */
    @Implements(MediaMetadataRetriever::class)
    class ProbedRetriever : ShadowMediaMetadataRetriever() {
        /**
         * Replaces the shadow's setDataSource, so every retriever the app opens goes through this
         * probe first.
         */
        @Implementation
        override fun setDataSource(path: String) {
            // Only paths naming an existing file are probed; any other path reaches the base
            // shadow with no metadata added.
            if (File(path).isFile) {
                // Blank lines are dropped; the first remaining line is split on commas for width
                // and height, and the last is the duration in seconds turned into milliseconds,
                // e.g. lines "180,320" and "14.000000" give "180", "320" and "14000".
                val (w, h, d) = ffprobe(path, "stream=width,height:format=duration").lines().filter { it.isNotBlank() }
                    .let { listOf(it[0].split(",")[0], it[0].split(",")[1], "${(it.last().toDouble() * 1000).toLong()}") }
                // The values are keyed by path and added before super.setDataSource, so a later
                // extractMetadata on this source finds them.
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, w)
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, h)
                addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, d)
            }
            // Called for every path, probed or not, so the base shadow's own handling of the
            // source still happens.
            super.setDataSource(path)
        }
    }

    /** The download folder the user picked: a documents provider over a temp directory (ids are paths below it). */
    class FolderProvider : ContentProvider() {
        /**
         * Returning true lets the provider be created and used by the resolver.
         */
        override fun onCreate() = true
        /**
         * Only opening, creating (through call) and querying documents are served; insert, update
         * and delete change nothing and report zero rows.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        /**
         * The document id is a path below base, so the uri maps straight to a file; the mode
         * string, e.g. "w" or "rw", is turned into the matching descriptor flags.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(base, DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode))
        /** DocumentsContract.createDocument's call: {uri: parent, name} -> {uri: new document}. */
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
            // Any method name is treated as a create; the parent uri must be in the extras, since
            // the double bang throws when it is absent.
            val parent = extras!!.getParcelable<Uri>("uri")!!
            // The new id is the parent's id plus the display name, e.g. parent "Download" and name
            // "clip.mp4" give "Download/clip.mp4", a file at base/Download/clip.mp4.
            val id = DocumentsContract.getDocumentId(parent) + "/" + extras.getString(Document.COLUMN_DISPLAY_NAME)
            // The file starts empty and is filled later through openFile; if it already exists
            // createNewFile returns false and nothing fails.
            File(base, id).createNewFile()
            // Built under the parent's tree, so the returned uri keeps the tree and the caller can
            // open it with the access it was granted.
            return Bundle().apply { putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(parent, id)) }
        }
        /**
         * Answers for the one document named by the uri, with a single row.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): MatrixCursor {
            val id = DocumentsContract.getDocumentId(uri)
            val file = File(base, id)
            // Directories report the directory MIME type and anything else video/mp4; every
            // document says it supports create and write, so the picked folder accepts a new file.
            val values = mapOf(
                Document.COLUMN_DOCUMENT_ID to id, Document.COLUMN_DISPLAY_NAME to file.name, Document.COLUMN_SIZE to file.length(),
                Document.COLUMN_MIME_TYPE to if (file.isDirectory) Document.MIME_TYPE_DIR else "video/mp4",
                Document.COLUMN_FLAGS to (Document.FLAG_DIR_SUPPORTS_CREATE or Document.FLAG_SUPPORTS_WRITE)
            )
            // A null projection asks for all five columns.
            val columns = projection ?: values.keys.toTypedArray()
            // Each requested column is looked up in the map; a column the map does not hold gets
            // null in the row.
            return MatrixCursor(columns).apply { addRow(columns.map { values[it] }) }
        }
        /**
         * Created once when the companion is first used, so every test in the run shares the same
         * temp directory.
         */
        companion object { val base: File = Files.createTempDirectory("saf").toFile() }
    }

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every request carries the same authToken plus each given pair as a string property, is
     * POSTed to the server's base url plus the endpoint, and its whole response is parsed as one
     * JSON object.
     */
    private fun post(endpoint: String, vararg fields: Pair<String, String>): JsonObject {
        val body = JsonObject().apply { addProperty("authToken", "YOUR_AUTH_TOKEN"); fields.forEach { addProperty(it.first, it.second) } }
        val http = URL(server.baseUrl() + endpoint).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        // Writing the body and closing the stream sends the request; reading inputStream then
        // throws an IOException when the reply is an HTTP error.
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** The activity started last, to recreate it as a rotation does. */
    private lateinit var started: ActivityController<out Activity>

    /**
     * The activity class comes from the intent's component, so the intent must name one
     * explicitly; the controller is kept in started so a test can recreate what it just opened.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().also { started = it }.get()

    /** Splash (as user, or logged out) fetches the settings and goes on to MainActivity, whose Home tab shows the feed. */
    private fun openHome(user: String?): Pair<MainActivity, RecyclerView> {
        // Fixes the device id and marks the language as already chosen, and logs in only when a
        // username is given, so Splash goes straight on to the main screen.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-9")
        PreferenceStore.setLanguageSelected(app, true)
        PreferenceStore.setLoggedIn(app, user != null)
        user?.let { PreferenceStore.setUsername(app, it) }
        // Splash starts MainActivity only after its settings request answers, hence the poll for
        // its next started activity.
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        var next: Intent? = null
        until { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        // Goes through start, so recreate in a test acts on this MainActivity.
        val main = start<MainActivity>(next!!)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // 10 placeholder rows until the first page (5 of the 6 seeded videos, newest first) arrives
        until { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(0) != null }
        return main to list
    }

    /**
     * Fails when the position has no view holder yet, so callers wait for the row first.
     */
    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Depth first: each fragment is checked, then its child fragment manager, and the first match
     * is returned, or null when none is found.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /** Taps a button of the feed's first row and returns the sheet it opens. */
    private fun <T : Fragment> open(main: FragmentActivity, list: RecyclerView, button: Int, type: Class<T>): T {
        row(list, 0).findViewById<View>(button).performClick()
        // Idling the main looper commits the sheet's fragment transaction before the search;
        // without it find sees no sheet and the double bang throws.
        shadowOf(Looper.getMainLooper()).idle()
        return find(main.supportFragmentManager, type)!!
    }

    private fun toastText(): String {
        // Expects the latest toast to carry a custom ViewGroup whose children are all TextViews;
        // their texts are joined with spaces, e.g. children "A" and "B" give "A B", which is why
        // callers match by endsWith, contains or the part after the first space.
        val view = ShadowToast.getLatestToast().view as ViewGroup
        return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
    }

    /**
     * Asked as the given user, since fields such as isLiked depend on who asks.
     */
    private fun video(id: String, user: String) =
        post("getVideoData", "username" to user, "videoID" to id).getAsJsonObject("videos")

    @Test
    fun feedLoadsAPageAndTheNextAndCountsEachViewOnce() {
        // Read first because the count carries over from earlier tests on the shared server.
        val views = video("6", "carol")["views"].asInt
        val (_, list) = openHome(null)
        // Opening the feed as a logged-out viewer counts one view of the first video.
        until { video("6", "carol")["views"].asInt == views + 1 }
        // Scrolling to the last of the five rows asks for the next page, which brings the sixth
        // video.
        list.scrollToPosition(4)
        until { list.adapter!!.itemCount == 6 }
        list.scrollToPosition(0)
        // Back at the first video a second later, the count must still be one more than before:
        // returning does not count again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(views + 1, video("6", "carol")["views"].asInt)
    }

    @Test
    fun likeChangesTheCountOnTheServerAndOnScreen() {
        val row = row(openHome("dave").second, 0)
        val count = row.findViewById<TextView>(R.id.likesCountTxt)
        val before = count.text.toString().toInt()
        // The count and icon change at once on the tap, checked before the server has answered.
        row.findViewById<View>(R.id.like_layout).performClick()
        assertEquals("${before + 1}", count.text.toString())
        assertEquals(R.drawable.ic_like_filled, shadowOf(row.findViewById<ImageView>(R.id.like_image).drawable).createdFromResId)
        // The server's like count arrives as a string, hence the comparison with text.
        until { video("6", "dave")["likeCount"].asString == "${before + 1}" }
        assertTrue(video("6", "dave")["isLiked"].asBoolean)
    }

    @Test
    fun commentIsRefusedEmptyThenPostsListsAndDeletes() {
        val (main, list) = openHome("dave")
        val sheet = open(main, list, R.id.comment_layout, CommentsSheet::class.java).requireView()
        val comments = sheet.findViewById<RecyclerView>(R.id.commentsRecyclerView)
        val field = sheet.findViewById<EditText>(R.id.commentET)
        val before = post("getVideoComments", "videoID" to "6")["total"].asInt
        sheet.findViewById<View>(R.id.postComment).performClick()
        // An empty comment is refused before any request, marked with "*" on the field.
        assertEquals("*", field.error)
        // Fills the field with the text later expected as the nice string.
        sheet.findViewById<View>(R.id.niceTxt).performClick()
        // a post the server does not take says so and takes its progress away
        server.pointAt(server.baseUrl() + "missing/")
        sheet.findViewById<View>(R.id.postComment).performClick()
        // The request to a missing path fails; the toast's text ends with the failure message.
        until { ShadowToast.getLatestToast() != null && toastText().endsWith(app.getString(R.string.comment_failed)) }
        // The progress dialog is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        server.pointAt(server.baseUrl())
        sheet.findViewById<View>(R.id.postComment).performClick()
        val text = app.getString(R.string.nice)
        // A new comment shows at the top of the list, position 0.
        until { comments.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.commentTxt)?.text?.toString() == text }
        assertEquals(before + 1, post("getVideoComments", "videoID" to "6")["total"].asInt)
        comments.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteBtn).performClick()
        // The title ends with the total in brackets, which falls back to the count read before
        // posting.
        until { sheet.findViewById<TextView>(R.id.commentsTitle).text.endsWith("($before)") }
        assertEquals(before, post("getVideoComments", "videoID" to "6")["total"].asInt)
        // closing the sheet hands its count back to the feed row
        sheet.findViewById<View>(R.id.closeComments).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("$before", row(list, 0).findViewById<TextView>(R.id.commentsCountTxt).text.toString())
    }

    @Test
    fun aLaterCommentsPageThatFailsKeepsTheCommentsShown() {
        // 21 extra comments make sure a second page exists beyond the 20 rows of the first.
        repeat(21) { post("commentOnVideo", "commentBy" to "bob", "video" to "6", "comment" to "c$it") }
        val (main, list) = openHome("dave")
        val sheet = open(main, list, R.id.comment_layout, CommentsSheet::class.java).requireView()
        val comments = sheet.findViewById<RecyclerView>(R.id.commentsRecyclerView)
        val loading = sheet.findViewById<View>(R.id.loadingLayout)
        until { comments.adapter!!.itemCount >= 20 }
        // From here the app's requests go to a missing path, so the next-page request fails.
        server.pointAt(server.baseUrl() + "missing/")
        try {
            // a swipe up at the end of the list asks for the next page
            comments.scrollToPosition(19)
            until { comments.findViewHolderForAdapterPosition(19) != null }
            val x = comments.width / 2f
            // A synthetic swipe up with downTime 0: down at 90% of the list's height, move at 50%
            // and up at 10%, over 100 ms.
            for ((time, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, 0.9f), Triple(50L, MotionEvent.ACTION_MOVE, 0.5f), Triple(100L, MotionEvent.ACTION_UP, 0.1f))) {
                comments.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, comments.height * y, 0))
            }
            // The loading view shows as soon as the swipe ends, before the failing answer arrives.
            assertTrue(loading.isVisible)
            until { !loading.isVisible }
            // After the failure the loading view hides and the comments already shown stay
            // visible.
            assertTrue(comments.isVisible)
        } finally {
            // Restored in finally, so later tests reach the server even when an assertion fails.
            server.pointAt(server.baseUrl())
        }
    }

    @Test
    fun sheetsKeepTheirVideoWhenTheScreenIsRecreated() {
        val (main, list) = openHome("dave")
        open(main, list, R.id.comment_layout, CommentsSheet::class.java)
        started.recreate()
        // The sheet is looked up in the recreated activity's fragment manager, so it was restored
        // with the screen.
        val sheet = find((started.get() as MainActivity).supportFragmentManager, CommentsSheet::class.java)!!.requireView()
        sheet.findViewById<View>(R.id.goodTxt).performClick()
        sheet.findViewById<View>(R.id.postComment).performClick()
        val comments = sheet.findViewById<RecyclerView>(R.id.commentsRecyclerView)
        until { comments.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.commentTxt)?.text?.toString() == app.getString(R.string.good) }
        // The comment posted from the restored sheet reached the server for the same video.
        assertTrue(post("getVideoComments", "videoID" to "6").toString().contains(app.getString(R.string.good)))
        sheet.findViewById<View>(R.id.closeComments).performClick()

        val again = started.get() as MainActivity
        val feed = again.findViewById<RecyclerView>(R.id.recyclerView)
        // After the recreate the feed loads its first page again before the next sheet is opened.
        until { feed.adapter!!.itemCount == 5 && feed.findViewHolderForAdapterPosition(0) != null }
        open(again, feed, R.id.more_layout, VideoActionSheet::class.java)
        started.recreate()
        find((started.get() as MainActivity).supportFragmentManager, VideoActionSheet::class.java)!!.requireView()
            .findViewById<View>(R.id.copyLinkLayout).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The copied link carries the id of the first row's video.
        assertEquals("https://video-share.example/app/?videoID=6", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun giftMovesStarsBetweenTwoUsers() {
        val (home, list) = openHome("bob")
        open(home, list, R.id.gifts_layout, GiftSheetFragment::class.java)
        // recreated, as on a rotation, the sheet still sends to the video's owner
        started.recreate()
        val main = started.get() as MainActivity
        val sheet = find(main.supportFragmentManager, GiftSheetFragment::class.java)!!
        val grid = sheet.dialog!!.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for all three gifts and for the third one's row to be laid out before tapping it.
        until { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(2) != null }
        // bob has about 50 stars: the 200-star gift is refused by the server, the 10-star one goes to carol
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.sendGiftBtn).performClick()
        // the refusal's toast, not an earlier one
        until { ShadowToast.getLatestToast() != null && toastText().contains("enough stars") }
        // Posts anew on each call, so every poll reads the current balance.
        val stars = { post("getUserProfileData", "username" to "bob", "realUser" to "bob")["user_stars"].asInt }
        val before = stars()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.sendGiftBtn).performClick()
        // Sending the 10-star gift takes exactly 10 stars from the sender.
        until { stars() == before - 10 }
        val received = post("getUserGifts", "username" to "carol").getAsJsonArray("data")
        // The server stores stars as a string, hence "10".
        assertTrue(received.any { it.asJsonObject["received_from_username"].asString == "bob" && it.asJsonObject["stars"].asString == "10" })
        // OK on the success dialog starts the main screen anew: its profile tab still shows bob, with his menu
        until { dialogText() == app.getString(R.string.gift_sent_successfully) }
        // Dismisses the success dialog, which starts MainActivity again.
        tapOk()
        val again = start<MainActivity>(shadowOf(main).nextStartedActivity)
        again.findViewById<View>(R.id.myProfileImg).performClick()
        // ViewPager2's adapter tags its fragments "f" plus the item id, so "f3" is the profile
        // page.
        val profile = again.supportFragmentManager.findFragmentByTag("f3")!!.requireView()
        until { profile.findViewById<TextView>(R.id.usernameTxt).text.toString() == "@bob" }
        assertTrue(profile.findViewById<View>(R.id.menuBtn).isShown)
    }

    @Test
    fun reportNeedsAReasonAndIsRecorded() {
        val (main, list) = openHome("dave")
        open(main, list, R.id.more_layout, VideoActionSheet::class.java).requireView()
            .findViewById<View>(R.id.reportVideoLayout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.reportBtn).performClick()
        // The part after the first space is compared, leaving out the toast's leading text.
        assertEquals(app.getString(R.string.select_report_reason), toastText().substringAfter(" "))
        dialog.findViewById<CheckBox>(R.id.spamOrMisleadingContent).isChecked = true
        dialog.findViewById<View>(R.id.reportBtn).performClick()
        @Suppress("UNCHECKED_CAST")
        val reports = BackendServer::class.java.getDeclaredField("reports").apply { isAccessible = true }.get(server.backend) as List<JsonObject>
        // Iterated under the backend's lock, because the app's report reaches the server off the
        // test thread.
        until { synchronized(server.backend) { reports.any { it["target"].asString == "6" && it["reportedBy"].asString == "dave" } } }
        // The stored reason is the checked box's label text.
        assertEquals(dialog.findViewById<CheckBox>(R.id.spamOrMisleadingContent).text.toString(), reports.last()["reason"].asString)
    }

    @Test
    fun favouriteAppearsInTheFavouritesList() {
        val (main, list) = openHome("dave")
        open(main, list, R.id.more_layout, VideoActionSheet::class.java).requireView()
            .findViewById<View>(R.id.favVideoLayout).performClick()
        until {
            // Polls until the server's favourites for the user hold the video.
            post("getUserFavVideosData", "username" to "dave", "realUser" to "dave").getAsJsonArray("data")
                .any { it.asJsonObject["id"].asString == "6" }
        }
    }

    @Test
    fun downloadWritesAPlayableWatermarkedVideoToTheChosenFolder() {
        // Registers FolderProvider under the authority the tree uri below uses.
        val info = ProviderInfo().apply {
            authority = "test.folders"; name = FolderProvider::class.java.name; packageName = app.packageName
        }
        Robolectric.buildContentProvider(FolderProvider::class.java).create(info)
        shadowOf(app.packageManager).addOrUpdateProvider(info)
        // The PROVIDER_INTERFACE filter makes the system treat the provider as a documents
        // provider.
        shadowOf(app.packageManager).addIntentFilterForProvider(ComponentName(app, FolderProvider::class.java), IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        // The folder whose id, "Download", the picker result names below base.
        val folder = File(FolderProvider.base, "Download").apply { mkdirs() }
        val (main, list) = openHome("dave")
        val sheet = open(main, list, R.id.more_layout, VideoActionSheet::class.java).requireView()
        // no folder yet: the first tap asks for one, MainActivity keeps the choice, the next tap downloads
        sheet.findViewById<View>(R.id.downloadLayout).performClick()
        // With no folder kept yet, the tap starts the document tree picker instead of downloading.
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The picker's answer: a tree uri with authority test.folders and document id "Download",
        // which FolderProvider resolves to base/Download.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(DocumentsContract.buildTreeDocumentUri("test.folders", "Download")))
        sheet.findViewById<View>(R.id.downloadLayout).performClick()
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.messageText)?.text == app.getString(R.string.video_is_downloaded_successfully) }
        // Exactly one file must be in the folder; a second would make single throw.
        val saved = folder.listFiles()!!.single()
        // The saved file holds a video stream and then an audio stream.
        assertEquals("video\naudio", ffprobe(saved.path, "stream=codec_type").trim())
        // The first stream line gives the saved video's width and height, 180 by 320.
        assertEquals("180,320", ffprobe(saved.path, "stream=width,height").lines().first())
    }

    @Test
    fun duetOpensTheCameraWithTheVideo() {
        // Granted up front so the duet goes to the camera without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val (main, list) = openHome("dave")
        open(main, list, R.id.more_layout, VideoActionSheet::class.java).requireView()
            .findViewById<View>(R.id.duetVideoLayout).performClick()
        var camera: Intent? = null
        until { shadowOf(main).nextStartedActivity?.also { camera = it } != null }
        assertEquals(CameraActivity::class.java.name, camera!!.component!!.className)
        assertTrue(camera!!.getBooleanExtra("Is Duet Video", false))
        // The video handed to the camera is a real file whose first stream is video.
        assertEquals("video", ffprobe(camera!!.getStringExtra("Duet Video Path")!!, "stream=codec_type").lines().first())
    }

    @Test
    fun creatorsVideosPlayInWatchVideosAndSwipeToTheirProfile() {
        val (main, list) = openHome(null)
        // Tapping the owner's area on the first row opens that user's videos fragment.
        row(list, 0).findViewById<View>(R.id.profileContainer).performClick()
        until { find(main.supportFragmentManager, UserVideosFragment::class.java)?.view != null }
        val grid = find(main.supportFragmentManager, UserVideosFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The owner's grid holds two videos; the second one's row must be laid out before the tap.
        until { grid.adapter!!.itemCount == 2 && grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.videoThumbnail).performClick()
        // The grid's tap starts WatchVideos with the list; it is built here through start so it
        // can be recreated.
        val watch = start<WatchVideos>(shadowOf(main).nextStartedActivity)
        // the tapped (second) video of carol's grid is the one on screen
        val videos = watch.findViewById<RecyclerView>(R.id.recyclerView)
        // The list opens at the tapped video, position 1.
        until { (videos.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1 }
        assertEquals("Hills at dawn #travel", row(videos, 1).findViewById<TextView>(R.id.descriptionTxt).text.toString())
        row(videos, 1).findViewById<View>(R.id.profileContainer).performClick()
        // Tapping the owner's area moves the pager to page 1, the owner's profile.
        until { watch.findViewById<ViewPager2>(R.id.viewPager).currentItem == 1 && watch.findViewById<TextView>(R.id.usernameTxt).text.toString() == "@carol" }
        // and her two videos in its grid (an answer left coming would reach the next test as Robolectric sets it up)
        until { find(watch.supportFragmentManager, UserVideosFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
        // recreated, as on a rotation, the feed page still holds that list at that video
        started.recreate()
        // After the recreate the feed page is found anew in WatchVideos' restored fragments.
        val again = find((started.get() as WatchVideos).supportFragmentManager, VideoFeedFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { (again.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 1 }
        assertEquals(2, again.adapter!!.itemCount)
        assertEquals("Hills at dawn #travel", row(again, 1).findViewById<TextView>(R.id.descriptionTxt).text.toString())
    }

    @Test
    fun aVideoWithoutDescriptionSaysSo() {
        // Both an empty and a null description must show the same placeholder; each pass starts
        // its own WatchVideos.
        for (description in listOf("", null)) {
            val videos = arrayListOf(VideosModel("1", "alice", "", description, likeCount = "0", commentCount = "0", views = "0", soundName = "Sunrise"))
            val intent = Intent(app, WatchVideos::class.java).putExtra("VIDEOS LIST", videos).putExtra("CURRENT POSITION", 0)
            val list = start<WatchVideos>(intent).findViewById<RecyclerView>(R.id.recyclerView)
            until { list.findViewHolderForAdapterPosition(0) != null }
            // The description view falls back to the no-description string.
            assertEquals(app.getString(R.string.no_description), row(list, 0).findViewById<TextView>(R.id.descriptionTxt).text.toString())
        }
    }
}
