/*
 * Collects options through chained setters. start then builds one ffmpeg argument list and hands
 * it to VideoEncoder with the source duration, forwarding the encoder's callbacks to the listener.
 */
package app.filter

import android.media.MediaMetadataRetriever
import app.prefs.VideoEncoder

/**
 * Writes a copy of a video with a filter, mute and flips burned in, through ffmpeg (VideoEncoder). The
 * frame size stays the source's, so the fill mode changes nothing.
 */
class VideoComposer(private val srcPath: String, private val destPath: String) {
    enum class FillMode { PRESERVE_ASPECT_CROP }

    interface Listener {
        /** progress from 0 to 1 */
        fun onProgress(progress: Double)
        fun onCompleted()
        fun onFailed(exception: Exception?)
    }

    private var filter: MagicFilter? = null
    private var mute = false
    private var flipHorizontal = false
    private var flipVertical = false
    private var listener: Listener? = null

    fun fillMode(fillMode: FillMode) = this
    fun filter(filter: MagicFilter) = apply { this.filter = filter }
    fun mute(mute: Boolean) = apply { this.mute = mute }
    fun flipHorizontal(flip: Boolean) = apply { flipHorizontal = flip }
    fun flipVertical(flip: Boolean) = apply { flipVertical = flip }
    fun listener(listener: Listener) = apply { this.listener = listener }

    fun start() {
        // The colour filter comes first, then the flips. With all options off, only format=yuv420p
        // remains. For example, a filter plus hflip gives
        // colorchannelmixer=...,hflip,format=yuv420p.
        val filters = listOfNotNull(filter?.ffmpeg, "hflip".takeIf { flipHorizontal }, "vflip".takeIf { flipVertical })
        val command = arrayOf("-i", srcPath, "-vf", (filters + "format=yuv420p").joinToString(",")) +
            (if (mute) arrayOf("-an") else arrayOf("-c:a", "copy")) + arrayOf("-preset", "ultrafast", destPath)
        val retriever = MediaMetadataRetriever()
        // Duration metadata is in milliseconds and is truncated to whole seconds, so 2500 becomes
        // 2. Missing or non-numeric metadata gives 0, which is raised to 1 below.
        val seconds = try {
            retriever.setDataSource(srcPath)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) / 1000
        } finally {
            retriever.release()
        }
        VideoEncoder.encodeVideo(seconds.toInt().coerceAtLeast(1), command, object : VideoEncoder.EncodeCallback {
            override fun onSuccess() { listener?.onCompleted() }
            // The encoder reports no cause, so onFailed always receives null.
            override fun onFailure() { listener?.onFailed(null) }
            // The encoder's percent from 0 to 100 becomes the listener's 0 to 1, so 45 gives 0.45.
            override fun onProgress(progress: Int) { listener?.onProgress(progress / 100.0) }
        })
    }
}
