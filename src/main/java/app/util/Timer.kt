/*
 * Runs an action after an initial delay, either once or repeatedly at a fixed period. A coroutine
 * on the IO dispatcher does the waiting, and each tick launches a separate coroutine on the main
 * thread to run the action. The timer is already running once it is constructed, so start() has no
 * further effect.
 */
package app.util

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Timer(initialDelayMillis: Long, periodMillis: Long, action: () -> Unit?) {

    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private val timer: Job = startCoroutineTimer(initialDelayMillis, periodMillis) {
        scope.launch(Dispatchers.Main) {
            Log.d("MyTag", "Main thread - tick")
            action()
        }
    }

    /**
     * This stops the timing loop only. A tick already launched on the main thread still runs.
     */
    fun cancel() {
        timer.cancel()
    }

    fun isRunning(): Boolean {
        return timer.isActive
    }

    fun start() {
        timer.start()
    }

    private fun startCoroutineTimer(
        initialDelayMillis: Long,
        periodMillis: Long,
        action: () -> Unit
    ) = scope.launch(Dispatchers.IO) {
        delay(initialDelayMillis)
        // A period of zero or less makes the action run exactly once.
        if (periodMillis <= 0L) {
            action()
            return@launch
        }
        while (true) {
            action()
            delay(periodMillis)
        }
    }
}
