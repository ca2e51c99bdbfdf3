/*
 * One MediaMetadataRetriever, filled in setVideoUri, feeds the position bar's range, the frame
 * shown in the crop frame and the bounds of the crop. Two seek bars drive the view: handlerTop is
 * a position in milliseconds whose changes show the nearest sync frame, and cropSeekbar picks the
 * ratio as a percentage. setVideoUri must come before setMinMaxRatios and crop, as both need the
 * video's size and crop needs the URI.
 */
package com.valleren.starherowe.videoCropTrim.view

import android.content.Context
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import app.binding.ViewCropperBinding
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import listeners.VideoCropListener
import java.io.File

/**
 * Shows frames of a video with a crop window over them, whose width:height ratio the user picks
 * between the min and max ratios; crop() writes the video cut to that window as a new file in the
 * output folder.
 */
class VideoCropper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCropperBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept open for the view's lifetime and released only in onDetachedFromWindow, after which no
     * frame can be read.
     */
    private val retriever = MediaMetadataRetriever()
    private lateinit var src: Uri
    private var outputFolder = ""
    private var cropListener: VideoCropListener? = null
    private var minRatio = 1f
    private var maxRatio = 1f
    private var durationMs = 0L
    private var videoWidth = 0
    private var videoHeight = 0

    // While playing: steps the shown frame forward and stops at the end.
    private val player = object : Runnable {
        override fun run() {
            // Moves the position by 200 ms; the bar's listener then shows that frame, and the bar
            // caps progress at its max.
            binding.handlerTop.progress += FRAME_STEP_MS
            if (binding.handlerTop.progress < durationMs) postDelayed(this, FRAME_STEP_MS.toLong())
        }
    }

    init {
        binding.handlerTop.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = showFrame(progress)

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.cropSeekbar.max = 100
        binding.cropSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = applyRatio()

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setVideoUri(uri: Uri): VideoCropper {
        src = uri
        retriever.setDataSource(context, uri)
        durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
        videoWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
        videoHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
        binding.handlerTop.max = durationMs.toInt()
        binding.timeLineView.setVideo(uri)
        showFrame(0)
        return this
    }

    fun setCropListener(listener: VideoCropListener): VideoCropper {
        cropListener = listener
        return this
    }

    /** The ratio bar starts at the video's own ratio, kept within the two. */
    fun setMinMaxRatios(minRatio: Float, maxRatio: Float): VideoCropper {
        this.minRatio = minRatio
        this.maxRatio = maxRatio
        // Skipped while the video's size is unknown, leaving the bar where it is.
        if (videoHeight > 0) {
            val ratio = (videoWidth.toFloat() / videoHeight).coerceIn(minRatio, maxRatio)
            // Example: a 1920x1080 video (ratio about 1.78) with ratios 0.5 to 2 puts the bar at
            // (1.78 - 0.5) * 100 / 1.5, truncated to 85.
            binding.cropSeekbar.progress = ((ratio - minRatio) * 100 / (maxRatio - minRatio)).toInt()
        }
        // Also called directly, because setting the bar to its current value fires no change.
        applyRatio()
        return this
    }

    fun setOutputFolder(folder: String): VideoCropper {
        outputFolder = folder
        return this
    }

    fun play() {
        if (binding.handlerTop.progress >= durationMs) binding.handlerTop.progress = 0
        post(player)
    }

    fun pause() {
        removeCallbacks(player)
    }

    fun crop() {
        pause()
        val rect = binding.cropFrame.cropRect
        // Clips the window to the video's frame; the rect is left as it is when the two don't
        // overlap.
        rect.intersect(0, 0, videoWidth, videoHeight)
        // Even sides, as the video encoders need them.
        rect.right -= rect.width() % 2
        // A 721 x 405 window becomes 720 x 404, keeping its left and top.
        rect.bottom -= rect.height() % 2
        crop(rect)
    }

    override fun onDetachedFromWindow() {
        pause()
        retriever.release()
        super.onDetachedFromWindow()
    }

    private fun showFrame(positionMs: Int) {
        retriever.getFrameAtTime(positionMs * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            ?.let { binding.cropFrame.setImageBitmap(it) }
    }

    private fun applyRatio() {
        // Linear in the bar's percent: with ratios 0.5 to 2 and the bar at 50, the ratio is 1.25.
        val ratio = minRatio + (maxRatio - minRatio) * binding.cropSeekbar.progress / 100
        binding.cropFrame.setFixedAspectRatio(true)
        // Passed in thousandths, so 1.25 becomes 1250:1000.
        binding.cropFrame.setAspectRatio((ratio * 1000).toInt(), 1000)
    }

    private fun crop(rect: Rect) {
        val output = File(File(outputFolder).apply { mkdirs() }, "cropped_${System.currentTimeMillis()}.mp4")
        // Video goes through the crop filter as width:height:left:top while audio is copied.
        val command = "-i \"${src.path}\" -vf crop=${rect.width()}:${rect.height()}:${rect.left}:${rect.top} " +
            "-c:a copy \"${output.path}\""
        // onCropFinished comes first, then one of success, abort or error by the return code;
        // progress is processed time over the duration, capped at 1, and skipped for a zero
        // duration.
        FFmpegKit.executeAsync(command, { session ->
            cropListener?.onCropFinished()
            when {
                ReturnCode.isSuccess(session.returnCode) -> cropListener?.onCropSucceeded(Uri.fromFile(output))
                ReturnCode.isCancel(session.returnCode) -> cropListener?.onCropAborted()
                else -> cropListener?.onError(session.failStackTrace ?: "ffmpeg failed: ${session.returnCode}")
            }
        }, null, { statistics ->
            if (durationMs > 0) cropListener?.onProgress((statistics.time / durationMs).toFloat().coerceAtMost(1f))
        })
    }

    companion object {
        private const val FRAME_STEP_MS = 200
    }
}
