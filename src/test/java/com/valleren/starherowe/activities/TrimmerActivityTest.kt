package com.valleren.starherowe.activities

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.widget.VideoView
import app.prefs.AppConstants
import com.valleren.starherowe.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Job 43: Save in the trimmer hands the cut clip back to the editor (on Android 10+ the media store refuses _data). */
@RunWith(RobolectricTestRunner::class)
class TrimmerActivityTest {
    @Test
    fun saveReturnsTheTrimmedClip() {
        val app = RuntimeEnvironment.getApplication()
        val clip = File(app.cacheDir, "long.mp4")
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=8", "-pix_fmt", "yuv420p", clip.path)
            .start().waitFor()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(8000, 0))
        val activity = Robolectric.buildActivity(TrimmerActivity::class.java,
            Intent().putExtra("EXTRA VIDEO PATH", clip.path)).setup().get()
        val player = MediaPlayer().apply { setDataSource(clip.path); prepare() }
        shadowOf(activity.findViewById<VideoView>(R.id.video_loader)).onPreparedListener.onPrepared(player)

        activity.binding.save.performClick()
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("Trim Video Path")!!
        assertTrue(path.startsWith(AppConstants.CACHE_FOLDER) && File(path).length() > 0)
    }
}
