package app.device

/**
 * Callers still build their message strings before they are discarded.
 */
object DebugLog {

    // Intentionally does nothing; messages are discarded.
    fun log(tag: String, msg: String) {
    }
}
