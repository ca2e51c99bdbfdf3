/*
 * Runs a block on a Context on the main thread: at once when already on it, otherwise posted to
 * the main Handler.
 */
@file:JvmName("UiUtils")

package app.ui2

import android.content.Context

private val printErrorAction: (Throwable) -> Unit = {
    it.printStackTrace()
}

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (MainThread.thread == Thread.currentThread()) {
        f.invoke(this)
    } else {
        MainThread.handler.post {
            f.invoke(this)
        }
    }
}
