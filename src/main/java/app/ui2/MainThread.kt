/*
 * Caches the main looper's Handler and Thread for posting work and checking the current thread.
 */
package app.ui2

import android.os.Handler
import android.os.Looper

internal object MainThread {
    val handler = Handler(Looper.getMainLooper())
    val thread = Looper.getMainLooper().thread
}
