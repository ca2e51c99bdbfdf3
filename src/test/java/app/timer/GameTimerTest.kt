/*
 * Drives a GameTimer on Robolectric's main looper, advancing its clock by hand. This shows that
 * paused time is not counted and that a timer made with runAtStart false stays paused. Ticks are
 * recorded as whole seconds left and finishes are counted.
 */
package app.timer

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameTimerTest {

    private val ticks = mutableListOf<Long>()
    private var finished = 0

    /**
     * 3000 ms in all, with a tick every 1000 ms; ticks are stored as whole seconds by integer
     * division, so 2999 ms becomes 2.
     */
    private fun timer(runAtStart: Boolean) = object : GameTimer(3000, 1000, runAtStart) {
        override fun onTick(millisUntilFinished: Long) {
            ticks += millisUntilFinished / 1000
        }

        override fun onFinish() {
            finished++
        }
    }

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** PlayGamesActivity pauses the game countdown while a page loads and on onPause. */
    @Test
    fun pausedTimeDoesNotCountAndResumeGoesOnFromWhereItStopped() {
        // Traced: 1500 ms run, then 10 s paused that do not count; after resume, 1400 ms more
        // makes 2900, which is not done, and 200 more passes 3000, so there is exactly one finish.
        val timer = timer(true).create()
        advance(1500)
        timer.pause()
        advance(10_000)
        assertTrue(timer.isPaused())
        assertEquals(0, finished)

        timer.resume()
        advance(1400)
        assertEquals(0, finished)
        advance(200)
        assertEquals(1, finished)
        // One tick each for 3, 2, 1 and 0 seconds left, with none added during the pause.
        assertEquals(listOf(3L, 2L, 1L, 0L), ticks)
        assertFalse(timer.isRunning())

        // With runAtStart false, the timer counts as started but stays paused through 5 s, and the
        // finish count stays at the first timer's one.
        val waiting = timer(false).create()
        advance(5000)
        assertTrue(waiting.hasBeenStarted() && waiting.isPaused())
        assertEquals(1, finished)
    }
}
