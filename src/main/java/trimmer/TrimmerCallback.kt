package trimmer

import android.net.Uri

/**
 * Reports the video trimmer's video and trim. The calls may come from a background thread.
 */
interface TrimmerCallback {
    fun onVideoPrepared()

    fun onTrimFinished()

    fun onVideoTrimmed(uri: Uri)

    fun onTrimCancelled()
}
