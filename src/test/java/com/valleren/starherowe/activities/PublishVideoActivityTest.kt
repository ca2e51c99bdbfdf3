/*
 * Tests PublishVideoActivity's two exits, posting and saving a draft, each starting from a real
 * clip that open makes with ffmpeg and registers with the shadowed MediaMetadataRetriever. A post
 * is checked by reading the user's videos back through UserVideosViewModel. A draft is checked by
 * the file in AppConstants.draftsPath and the count DraftsFragment lists.
 */
package com.valleren.starherowe.activities

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.DraftsFragment
import app.viewmodels.UserVideosViewModel
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/**
 * Posting a clip (upload + addNewVideo) and saving it as a draft, against the replacement server. The editor's
 * Next reaches this screen in EditVideoActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
class PublishVideoActivityTest {

    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A one-second red clip, its length and the frames of its five cover choices for the (shadowed) MediaMetadataRetriever. */
    private fun open(): PublishVideoActivity {
        val clip = File(app.cacheDir, "clip.mp4")
        // ffmpeg must be on the PATH of the machine running the tests. -y overwrites a clip left
        // by an earlier test, and the lavfi color source makes one second of solid red at 160x120.
        val ffmpeg = ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=red:s=160x120:d=1", clip.path)
        // inheritIO sends ffmpeg's output to the test console; any exit code other than 0 fails
        // here.
        assertEquals(0, ffmpeg.inheritIO().start().waitFor())
        // The shadowed retriever does not read the file, so the duration, in milliseconds, is
        // registered for its path.
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        // Frames go in at 0, 200 000, 400 000, 600 000 and 800 000 µs, five in all, each a blank
        // 160x120 bitmap.
        for (us in 0L until 1_000_000L step 200_000L) ShadowMediaMetadataRetriever.addFrame(clip.path, us, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888))
        val intent = Intent(app, PublishVideoActivity::class.java).putExtra("Publish Video Path", clip.path)
        val activity = Robolectric.buildActivity(PublishVideoActivity::class.java, intent).setup().get()
        // The thumbnail list reaching 5 items shows that every registered frame was taken.
        until { activity.findViewById<RecyclerView>(R.id.thumbnailRecyclerView).adapter!!.itemCount == 5 }
        return activity
    }

    @Test
    fun postedVideoShowsInTheUsersVideos() {
        PreferenceStore.setUsername(app, "dave")
        PreferenceStore.setLoggedIn(app, true)
        val activity = open()
        // the covers, and the languages, show side by side within the list's width
        for (id in listOf(R.id.thumbnailRecyclerView, R.id.languagesRecyclerView)) {
            val list = activity.findViewById<RecyclerView>(id)
            // Waiting for position 1 ensures both items are laid out before their bounds are
            // compared.
            until { list.findViewHolderForAdapterPosition(1) != null }
            val (first, second) = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            // The first item ends at or before the second begins, and the second ends within the
            // list, so the two sit left to right without overlap or clipping.
            assertTrue(first.right <= second.left && second.right <= list.width)
        }
        activity.findViewById<EditText>(R.id.descriptionTxt).setText("Red square #colours @alice")
        activity.findViewById<CheckBox>(R.id.termsConditionsCheckbox).isChecked = true
        activity.findViewById<android.view.View>(R.id.postBtn).performClick()
        until { activity.isFinishing }
        // Posting goes on to the main screen, closing the camera and editor screens above it.
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TOP is tested as one bit, so other flags may be set as well.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // Read back from the server as dave, page 1; single fails unless this post is dave's only
        // video.
        val live = UserVideosViewModel().getUserVideos("dave", "dave", 1)
        until { live.value != null }
        val video = live.value!!.data!!.videos.single()
        assertEquals("Red square #colours @alice", video.description)
        // Only the suffixes are checked: .mp4 for the uploaded video and .jpg for its cover.
        assertTrue(video.videoUrl!!.endsWith(".mp4"))
        assertTrue(video.videoThumbnail!!.endsWith(".jpg"))
    }

    @Test
    fun draftIsCopiedIntoTheDraftsFolder() {
        val activity = open()
        activity.findViewById<android.view.View>(R.id.draftBtn).performClick()
        until { activity.isFinishing }
        // listFiles gives null for a missing folder, which !! turns into a failure; only .mp4
        // files are counted.
        val drafts = File(AppConstants.draftsPath).listFiles()!!.filter { it.name.endsWith(".mp4") }
        // The draft must match the source clip in byte length and be the only .mp4 in the folder.
        assertEquals(File(app.cacheDir, "clip.mp4").length(), drafts.single().length())
        // The profile's drafts tab lists it.
        val fragment = DraftsFragment.create()
        // Hosted in a bare AppCompatActivity and added with commitNow, so the fragment's binding
        // exists before its adapter is read.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(1, fragment.binding.recyclerView.adapter!!.itemCount)
    }
}
