package listeners

import android.net.Uri

/**
 * Reports a crop of the video cropper. The calls may come from a background thread.
 */
interface VideoCropListener {
    /** progress is in 0..1. */
    fun onProgress(progress: Float)

    fun onCropFinished()

    fun onCropSucceeded(uri: Uri)

    fun onCropAborted()

    fun onError(message: String)
}
