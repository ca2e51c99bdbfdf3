package app.listener

/**
 * Told by InboxFragment when a notification newer than the last one seen arrives.
 */
interface InboxListener {
    fun onLoadingChanged(value: Boolean)
}
