package app.timer

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A countdown that can be paused and resumed. onTick comes at the start and then every
 * countDownInterval with the time left, onFinish when none is left; both on the main thread.
 * create() starts it, running at once when runAtStart, otherwise paused until resume().
 */
abstract class GameTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long,
    private val runAtStart: Boolean
) {
    private val handler = Handler(Looper.getMainLooper())
    private var stopTime = 0L
    private var pausedTimeLeft = 0L
    private var started = false
    private var running = false
    private var paused = false

    private val tick = object : Runnable {
        override fun run() {
            val left = stopTime - SystemClock.elapsedRealtime()
            if (left <= 0) {
                running = false
                onFinish()
            } else {
                onTick(left)
                handler.postDelayed(this, minOf(left, countDownInterval))
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun create(): GameTimer {
        started = true
        if (runAtStart) {
            start(millisInFuture)
        } else {
            paused = true
            pausedTimeLeft = millisInFuture
        }
        return this
    }

    private fun start(timeLeft: Long) {
        paused = false
        running = true
        stopTime = SystemClock.elapsedRealtime() + timeLeft
        handler.post(tick)
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        pausedTimeLeft = stopTime - SystemClock.elapsedRealtime()
        running = false
        paused = true
    }

    fun resume() {
        if (paused) start(pausedTimeLeft)
    }

    fun cancel() {
        handler.removeCallbacks(tick)
        running = false
        paused = false
    }

    fun isRunning(): Boolean = running

    fun isPaused(): Boolean = paused

    fun hasBeenStarted(): Boolean = started
}
