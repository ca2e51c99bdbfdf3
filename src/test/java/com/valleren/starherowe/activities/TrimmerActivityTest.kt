package com.valleren.starherowe.activities

import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.view.MotionEvent
import android.widget.TextView
import android.widget.VideoView
import app.prefs.AppConstants
import com.valleren.starherowe.R
import com.valleren.starherowe.until
import com.valleren.starherowe.videoCropTrim.view.RangeSeekBarView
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

/**
 * A finger drags the trimmer's thumbs to a range (never under the 6 s minimum), and Save hands the cut clip
 * back to the editor (on Android 10+ the media store refuses _data).
 */
@RunWith(RobolectricTestRunner::class)
class TrimmerActivityTest {
    private lateinit var activity: TrimmerActivity
    private val bar get() = activity.findViewById<RangeSeekBarView>(R.id.timeLineBar)
    private val range get() = activity.findViewById<TextView>(R.id.textTimeSelection).text.toString()

    // A finger on the middle of the thumb moves it in steps until that middle is at the given share of the bar's
    // width, through the window as a touch screen would; gives the range shown before the finger lifts.
    private fun drag(index: Int, share: Float): String {
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val from = at[0] + bar.thumbs[index].pos + bar.thumbs[index].width / 2
        val to = at[0] + bar.width * share
        val y = at[1] + bar.height / 2f
        fun touch(action: Int, x: Float) = MotionEvent.obtain(0, 0, action, x, y, 0).let {
            activity.window.decorView.dispatchTouchEvent(it)
            it.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, from)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10)
        val shown = range
        touch(MotionEvent.ACTION_UP, to)
        return shown
    }

    @Test
    fun dragTheThumbsAndSaveTheRange() {
        val app = RuntimeEnvironment.getApplication()
        val clip = File(app.cacheDir, "long.mp4")
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=160x120:d=14", "-pix_fmt", "yuv420p", clip.path)
            .start().waitFor()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.path), ShadowMediaPlayer.MediaInfo(14000, 0))
        activity = Robolectric.buildActivity(TrimmerActivity::class.java,
            Intent().putExtra("EXTRA VIDEO PATH", clip.path)).setup().get()
        until { bar.width > 0 }
        val player = MediaPlayer().apply { setDataSource(clip.path); prepare() }
        shadowOf(activity.findViewById<VideoView>(R.id.video_loader)).onPreparedListener.onPrepared(player)
        assertEquals("00:00 - 00:14", range)

        assertEquals("00:00 - 00:06", drag(1, 3f / 14))
        assertEquals("00:00 - 00:11", drag(1, 0.8f))
        assertEquals("00:03 - 00:11", drag(0, 0.25f))
        val seconds = (bar.thumbs[1].value - bar.thumbs[0].value) * 14 / 100

        activity.binding.save.performClick()
        until { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val path = shadowOf(activity).resultIntent.getStringExtra("Trim Video Path")!!
        assertTrue(path.startsWith(AppConstants.CACHE_FOLDER))
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start()
        assertEquals(seconds.toDouble(), probe.inputStream.reader().readText().trim().toDouble(), 0.1)
    }
}
