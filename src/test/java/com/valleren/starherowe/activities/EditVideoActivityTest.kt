/*
 * Drives EditVideoActivity, and Splash and CropperActivity around it, under Robolectric with
 * native graphics, making inputs with ffmpeg and checking the rendered files with ffprobe and raw
 * frame dumps. ShadowMediaMetadataRetriever knows only what it is told, so register gives it each
 * clip's duration, size and first frame. runUntil registers again every mp4 in the cache's Cache
 * folder on each pass, so files the editor writes become readable as they appear. It alternates
 * that with draining the main looper and short sleeps, waiting up to 60 s of wall-clock time.
 */
package com.valleren.starherowe.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.filter.MagicFilterType
import app.filter.MagicFiltersList
import app.ui.ItemPickerSheet
import app.ui.TextInputDialog
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** Editing a clip, saving it through ffmpeg, and putting a sticker from the server on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditVideoActivityTest {
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    /**
     * A getter, so each read uses the cache directory of the application of the running test.
     */
    private val cache get() = RuntimeEnvironment.getApplication().cacheDir

    /**
     * Returns raw, untrimmed stdout bytes, which are used both as text and as pixel data.
     */
    private fun run(vararg args: String) = ProcessBuilder(*args).start().inputStream.readBytes()

    // The platform's metadata reader is a stand-in: it is told what a clip holds (2 s, 160x120 unless said).
    private fun register(file: File, width: Int = 160, height: Int = 120, ms: Int = 2000) {
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_DURATION, "$ms")
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_VIDEO_WIDTH, "$width")
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_VIDEO_HEIGHT, "$height")
        // The frame at time 0 is an empty bitmap of the same size, so thumbnails and previews have
        // something to draw.
        ShadowMediaMetadataRetriever.addFrame(file.path, 0, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
    }

    private fun probe(path: String, entries: String) =
        String(run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path)).trim()

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // listFiles gives null when the folder does not exist yet, and the ?. then skips
            // registration for that pass.
            File(cache, "Cache").listFiles { f -> f.name.endsWith(".mp4") }?.forEach(::register)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // On timeout the loop simply ends, and this assertion fails the test.
        assertTrue(done())
    }

    private fun open(): EditVideoActivity {
        val clip = File(cache, "clip.mp4")
        // A 2 s 160x120 clip with a tone, matching register's defaults, so open() needs no extra
        // metadata.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=2", "-f", "lavfi", "-i", "sine=d=2",
            "-pix_fmt", "yuv420p", clip.path)
        register(clip)
        return Robolectric.buildActivity(EditVideoActivity::class.java,
            Intent().putExtra("Edit Video Path", clip.path)).setup().get()
    }

    /**
     * From the app's start: a short silent black clip shared to the app opens the editor; Crop (after a Back that
     * cancels) narrows it, a white text is written on it, the speed set to 2x, Save renders all, and Next hands the
     * new file to the publish screen.
     */
    @Test
    fun sharedClipIsCroppedTextedRenderedAndHandedToPublish() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the platform a fixed ANDROID_ID for the app to read.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device1")
        val shared = File(app.filesDir, "shared.mp4")
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=black:s=160x120:d=0.8", shared.path)
        // The clip is shared as a file Uri in EXTRA_STREAM, as an ACTION_SEND from another app
        // would carry it.
        val share = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
        val splash = Robolectric.buildActivity(Splash::class.java, share).setup().get()
        runUntil { splash.isFinishing }
        val editIntent = shadowOf(splash).nextStartedActivity
        // The editor receives a path the app chose, so the 0.8 s length is registered for that
        // path.
        register(File(editIntent.getStringExtra("Edit Video Path")!!), ms = 800)
        val activity = Robolectric.buildActivity(EditVideoActivity::class.java, editIntent).setup().get()

        activity.binding.trimLayout.performClick()
        // Trim only has to start an activity with the current video's path; that screen is not
        // run.
        assertEquals(activity.videoPath, shadowOf(activity).nextStartedActivity.getStringExtra("EXTRA VIDEO PATH"))
        activity.binding.cropLayout.performClick()
        val cropIntent = shadowOf(activity).nextStartedActivity
        val leftCropper = Robolectric.buildActivity(CropperActivity::class.java, cropIntent).setup().get()
        leftCropper.binding.back.performClick()
        // Back from the cropper finishes it with RESULT_CANCELED. The same crop intent is then
        // used again for the real crop.
        assertTrue(leftCropper.isFinishing && shadowOf(leftCropper).resultCode == Activity.RESULT_CANCELED)
        val cropper = Robolectric.buildActivity(CropperActivity::class.java, cropIntent).setup().get()
        cropper.findViewById<SeekBar>(R.id.cropSeekbar).progress = 0
        cropper.binding.save.performClick()
        runUntil { cropper.isFinishing }
        val cropped = shadowOf(cropper).resultIntent.getStringExtra("Crop Video Path")!!
        // The ratio bar at its low end (0.3) gives a window 0.3 times as wide as the clip is high.
        assertEquals("36,120", probe(cropped, "stream=width,height"))
        // The cropped file is registered as 36x120 and 800 ms before the result is delivered, so
        // the editor reads its new size.
        register(File(cropped), 36, 120, 800)
        shadowOf(activity).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        activity.binding.addTextLayout.performClick()
        // Idling lets the dialog fragment commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(TextInputDialog.TAG) as TextInputDialog
        dialog.binding.editText.setText("HELLO")
        dialog.binding.doneText.performClick()
        activity.binding.speedLayout.performClick()
        // A second of looper time lets the speed bar appear and be laid out, so its width is not
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val bar = activity.binding.speedSeekBar
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The press and release land at the bar's right end, the 2x setting this test aims
            // for.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width.toFloat(), bar.height / 2f, 0))
        }
        activity.binding.saveVideoBtn.performClick()
        runUntil { activity.binding.nextBtn.isVisible }

        val out = activity.videoPath
        assertEquals("36,120", probe(out, "stream=width,height"))
        // Doubled speed turns the 0.8 s clip into about 0.4 s; the range allows for frame
        // rounding.
        assertTrue(probe(out, "format=duration").toDouble() in 0.1..0.6)
        // The clip was black: the white text (scaled down with the overlay) is what lights pixels up.
        assertTrue(run("ffmpeg", "-v", "error", "-i", out, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-")
            .count { (it.toInt() and 0xff) > 64 } > 10)
        activity.binding.nextBtn.performClick()
        val publish = shadowOf(activity).nextStartedActivity
        assertEquals(PublishVideoActivity::class.java.name, publish.component!!.className)
        // Next hands the rendered file, not the shared one, to PublishVideoActivity.
        assertEquals(out, publish.getStringExtra("Publish Video Path"))
    }

    @Test
    fun saveBurnsTheFilterAndMuteIntoTheVideoAndOffersNext() {
        val activity = open()
        // The filter is chosen by its position in the shared filter list, which is how the
        // editor's filter clicks identify it.
        activity.onFilterClick(MagicFiltersList.filtersTypes.indexOf(MagicFilterType.INKWELL))
        activity.binding.muteLayout.performClick()
        activity.binding.saveVideoBtn.performClick()
        runUntil { activity.binding.nextBtn.isVisible }

        val out = activity.videoPath
        // Only one stream, of type video, is listed: muting removed the audio stream.
        assertEquals("video", String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out)).trim())
        // INKWELL leaves every pixel grey, and the overlay leaves the test pattern's shades visible.
        val rgb = run("ffmpeg", "-v", "error", "-i", out, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
            .map { it.toInt() and 0xff }.chunked(3)
        // A channel spread under 12 on each pixel means every pixel is close to grey.
        assertTrue(rgb.all { (r, g, b) -> maxOf(r, g, b) - minOf(r, g, b) < 12 })
        // A green range of over 100 shows that the test pattern's light and dark areas survived
        // the filter.
        assertTrue(rgb.maxOf { it[1] } - rgb.minOf { it[1] } > 100)
    }

    @Test
    fun aStickerPickedFromTheServersListIsAddedToTheOverlay() {
        val activity = open()
        // Overlay items are counted as children of the editor view's first child, so a new sticker
        // shows as one more child.
        val layers = activity.binding.photoEditorView.getChildAt(0) as ViewGroup
        val before = layers.childCount
        activity.binding.stickersLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one picker sheet must be open. Its grid lives in the sheet's dialog, not in the
        // activity's layout.
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ItemPickerSheet>().single()
        val grid = sheet.dialog!!.findViewById<RecyclerView>(R.id.rvEmoji)
        // The server's sticker list must deliver three items, and the first must be laid out
        // before it can be tapped.
        runUntil { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(0) != null }

        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.imgSticker).performClick()
        runUntil { layers.childCount == before + 1 }

        // the eraser, and a new eraser size, leave the sticker on the overlay
        activity.binding.eraserLayout.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(before + 1, layers.childCount)
        val bar = activity.binding.eraserSeekBar
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A press and release at the bar's right end set the largest eraser size.
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width.toFloat(), bar.height / 2f, 0))
        }
        assertEquals(before + 1, layers.childCount)
    }

    @Test
    fun withoutAClipTheEditorClosesAndIsDestroyed() {
        val editor = Robolectric.buildActivity(EditVideoActivity::class.java, Intent()).setup()
        // Without an "Edit Video Path" extra the editor finishes during setup.
        assertTrue(editor.get().isFinishing)
        // destroy() takes the finishing activity through the rest of its lifecycle, which must not
        // throw.
        editor.destroy()
    }
}
