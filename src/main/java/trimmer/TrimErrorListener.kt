package trimmer

/**
 * Reports a video that cannot be played or trimmed. The call may come from a background thread.
 */
interface TrimErrorListener {
    fun onError(message: String)
}
