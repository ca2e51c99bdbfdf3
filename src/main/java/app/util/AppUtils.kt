package app.util

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever

/**
 * Video metadata read from a local file. A value the file does not carry reads as 0.
 */
object AppUtils {

    /**
     * Duration in whole seconds (the milliseconds of the file, rounded down).
     */
    fun getVideoDuration(context: Context, path: String): Int {
        return (getVideoDurationMillis(path) / 1000).toInt()
    }

    fun getVideoDurationMillis(path: String): Long {
        return readMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION)
    }

    fun getVideoWidth(path: String): Int {
        return readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
    }

    fun getVideoHeight(path: String): Int {
        return readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
    }

    /**
     * Rotation in degrees (0, 90, 180 or 270) that the player applies to the stored frames.
     */
    fun getVideoRotation(path: String): Int {
        return readMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
    }

    /**
     * Nothing is left to prepare here: EditVideoActivity.showProgressDialog, called just before,
     * already saves the overlay and starts the encode.
     */
    fun prepareVideoSave(activity: Activity) {
    }

    private fun readMetadata(path: String, key: Int): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
        } finally {
            retriever.release()
        }
    }
}
