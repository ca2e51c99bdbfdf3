/*
 * Defines how a typed input becomes a launch Intent and how a result code and Intent become a
 * typed output. Subclasses may answer early without launching.
 */
package activity.contract

import android.content.Context
import android.content.Intent

abstract class ActivityContract<I, O> {

    class SyncResult<T>(private val value: T) {
        fun getValue(): T = value
    }

    abstract fun createIntent(context: Context, input: I): Intent
    open fun getSynchronousResult(context: Context, input: I): SyncResult<O>? = null
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

}
