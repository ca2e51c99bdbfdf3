package com.valleren.starherowe.activities

import android.content.Intent
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.isVisible
import app.filter.MagicFilterType
import app.filter.MagicFiltersList
import app.ui.ItemPickerSheet
import backend.BackendServer
import com.valleren.starherowe.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** Jobs 41 and 42: editing a clip, saving it through ffmpeg, and putting a sticker from the server on it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditVideoActivityTest {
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

    private val cache get() = RuntimeEnvironment.getApplication().cacheDir

    private fun run(vararg args: String) = ProcessBuilder(*args).start().inputStream.readBytes()

    // The platform's metadata reader is a stand-in: it is told what every clip holds (2 s, 160x120).
    private fun register(file: File) {
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_DURATION, "2000")
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_VIDEO_WIDTH, "160")
        ShadowMediaMetadataRetriever.addMetadata(file.path, METADATA_KEY_VIDEO_HEIGHT, "120")
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            File(cache, "Cache").listFiles { f -> f.name.endsWith(".mp4") }?.forEach(::register)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun open(): EditVideoActivity {
        val clip = File(cache, "clip.mp4")
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=2", "-f", "lavfi", "-i", "sine=d=2",
            "-pix_fmt", "yuv420p", clip.path)
        register(clip)
        return Robolectric.buildActivity(EditVideoActivity::class.java,
            Intent().putExtra("Edit Video Path", clip.path)).setup().get()
    }

    @Test
    fun saveBurnsTheFilterAndMuteIntoTheVideoAndOffersNext() {
        val activity = open()
        activity.onFilterClick(MagicFiltersList.filtersTypes.indexOf(MagicFilterType.INKWELL))
        activity.binding.muteLayout.performClick()
        activity.binding.saveVideoBtn.performClick()
        runUntil { activity.binding.nextBtn.isVisible }

        val out = activity.videoPath
        assertEquals("video", String(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", out)).trim())
        // INKWELL leaves every pixel grey, and the overlay leaves the test pattern's shades visible.
        val rgb = run("ffmpeg", "-v", "error", "-i", out, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")
            .map { it.toInt() and 0xff }.chunked(3)
        assertTrue(rgb.all { (r, g, b) -> maxOf(r, g, b) - minOf(r, g, b) < 12 })
        assertTrue(rgb.maxOf { it[1] } - rgb.minOf { it[1] } > 100)
    }

    @Test
    fun aStickerPickedFromTheServersListIsAddedToTheOverlay() {
        val activity = open()
        val layers = activity.binding.photoEditorView.getChildAt(0) as ViewGroup
        val before = layers.childCount
        activity.binding.stickersLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ItemPickerSheet>().single()
        val grid = sheet.dialog!!.findViewById<RecyclerView>(R.id.rvEmoji)
        runUntil { grid.adapter!!.itemCount == 3 && grid.findViewHolderForAdapterPosition(0) != null }

        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.imgSticker).performClick()
        runUntil { layers.childCount == before + 1 }
    }
}
