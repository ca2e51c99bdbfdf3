/*
 * Crops a real 3 s 320x240 clip with VideoCropper and checks the output size with ffprobe. ffmpeg
 * and ffprobe are run as external processes and must be found on the PATH. The ratio limits 0.5 to
 * 1 allow a square window. The expected 240x240 is a square using the clip's full height.
 */
package com.valleren.starherowe.videoCropTrim.view

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import listeners.VideoCropListener
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoCropTrimTest {
    @get:Rule
    val dir = TemporaryFolder()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Capacity one: the uri from onCropSucceeded is handed to the test thread, which waits in
     * poll. A second success would make add throw.
     */
    private val results = ArrayBlockingQueue<Uri>(1)

    // A 3 s 320x240 clip; the platform's media readers are stand-ins, so they are told what it holds.
    private fun clip(): Uri {
        val file = File(dir.root, "clip.mp4")
        // The lavfi testsrc input renders a 3 s 320x240 test pattern; waitFor blocks until ffmpeg
        // exits so the file exists before it is used.
        ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=320x240:d=3", "-pix_fmt", "yuv420p", file.path)
            .inheritIO().start().waitFor()
        val source = DataSource.toDataSource(activity, Uri.fromFile(file))
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(source, METADATA_KEY_VIDEO_HEIGHT, "240")
        // addFrame supplies the bitmap returned for time 0 of this source.
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888))
        return Uri.fromFile(file)
    }

    /**
     * Returns the requested entries as bare comma-separated values, e.g. "240,240" for
     * stream=width,height. A null uri, as after a poll timeout, throws NullPointerException here.
     */
    private fun probe(uri: Uri?, entries: String): String =
        ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", uri!!.path)
            .start().inputStream.reader().readText().trim()

    @Test
    fun cropCutsTheVideoToTheWindowOfTheRatio() {
        val cropper = VideoCropper(activity)
        activity.setContentView(cropper, ViewGroup.LayoutParams(640, 640))
        cropper.setVideoUri(clip()).setCropListener(object : VideoCropListener {
            override fun onProgress(progress: Float) {}
            override fun onCropFinished() {}
            override fun onCropSucceeded(uri: Uri) { results.add(uri) }
            override fun onCropAborted() {}
            override fun onError(message: String) {}
        }).setMinMaxRatios(0.5f, 1f).setOutputFolder(dir.root.path)
        // Runs the tasks queued by setContentView and the setters so the cropper is laid out at
        // 640x640 before crop is called.
        shadowOf(Looper.getMainLooper()).idle()

        cropper.crop()

        // Waits up to 30 s for the success uri. onCropAborted and onError do nothing, so either
        // leaves the queue empty, probe gets null and the test fails.
        assertEquals("240,240", probe(results.poll(30, TimeUnit.SECONDS), "stream=width,height"))
    }
}
