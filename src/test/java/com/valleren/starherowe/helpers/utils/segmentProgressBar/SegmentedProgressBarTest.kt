/*
 * Drives a SegmentedProgressBar with Robolectric's paused main looper, whose idleFor moves the
 * clock forward and runs what falls due. The test therefore decides exactly how much time passes
 * while the bar runs.
 */
package com.valleren.starherowe.helpers.utils.segmentProgressBar

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SegmentedProgressBarTest {

    /** Recording time: advances while running, stops on pause, and stops at the limit (15 s option). */
    @Test
    fun progressFollowsTimeUpToTheLimit() {
        val bar = SegmentedProgressBar(RuntimeEnvironment.getApplication(), null)
        val looper = shadowOf(Looper.getMainLooper())
        var last = -1L
        bar.enableAutoProgressView(15000)
        bar.setListener { last = it }

        assertTrue(bar.resume())
        looper.idleFor(Duration.ofMillis(3000))
        // Allows 20 ms either way of the 3000 ms that passed.
        assertEquals(3000.0, last.toDouble(), 20.0)
        bar.pause()
        bar.addDivider()
        val paused = bar.getMillisPassed()
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(paused, bar.getMillisPassed())

        assertTrue(bar.resume())
        looper.idleFor(Duration.ofMillis(20000))
        // After 3 s and then 20 s of running, the listener holds exactly 15000, the limit given to
        // enableAutoProgressView, and a further resume is refused.
        assertEquals(15000L, last)
        assertFalse(bar.resume())

        bar.reset()
        bar.setMillisPassed(0)
        // The listener stays set across reset, so setMillisPassed(0) reports 0 to it.
        assertEquals(0L, last)
        assertTrue(bar.resume())
    }
}
