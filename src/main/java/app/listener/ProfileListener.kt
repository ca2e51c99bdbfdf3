package app.listener

/**
 * The host of a ProfileFragment.
 */
interface ProfileListener {
    fun onProfileUpdated(value: Boolean) {}
}
