package com.valleren.starherowe.videoCropTrim.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import app.binding.ViewTrimmerBinding
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Session
import listeners.RangeListener
import trimmer.TrimErrorListener
import trimmer.TrimmerCallback
import java.io.File
import java.util.Locale

/**
 * Plays a video and lets the user pick a range of it between the min and max durations; Save
 * writes that range as a new file under the destination path.
 */
class VideoTrimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTrimmerBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var src: Uri
    private var destinationPath = ""
    private var maxDurationMs = Long.MAX_VALUE
    private var minDurationMs = 0L
    private var durationMs = 0L
    private var startMs = 0L
    private var endMs = 0L
    private var videoListener: TrimErrorListener? = null
    private var trimVideoListener: TrimmerCallback? = null
    private var session: Session? = null

    // While playing: moves the position bar and stops at the end of the range.
    private val progressUpdater = object : Runnable {
        override fun run() {
            val position = binding.videoView.currentPosition
            binding.handlerTop.progress = position
            if (position >= endMs) pauseVideo() else postDelayed(this, 100)
        }
    }

    init {
        binding.timeLineBar.addListener(object : RangeListener {
            override fun onValueInitialized(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float) {
                showRange()
                rangeSeekBarView.refreshThumbs()
            }

            override fun onValueChanged(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float) = onRangeChanged(index, value)

            override fun onStartTracking(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float) = pauseVideo()

            override fun onStopTracking(rangeSeekBarView: RangeSeekBarView, index: Int, value: Float) =
                binding.videoView.seekTo(startMs.toInt())
        })
        binding.handlerTop.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) binding.videoView.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) = pauseVideo()

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.videoView.setOnPreparedListener { onVideoPrepared(it) }
        binding.videoView.setOnErrorListener { _, what, extra ->
            videoListener?.onError("Cannot play the video ($what, $extra)")
            true
        }
        binding.surfaceLayout.setOnClickListener { if (binding.videoView.isPlaying) pauseVideo() else playVideo() }
        binding.playIcon.setOnClickListener { playVideo() }
    }

    fun setVideoListener(listener: TrimErrorListener): VideoTrimmer {
        videoListener = listener
        return this
    }

    fun setTrimVideoListener(listener: TrimmerCallback): VideoTrimmer {
        trimVideoListener = listener
        return this
    }

    fun setVideoUri(uri: Uri): VideoTrimmer {
        src = uri
        binding.videoView.setVideoURI(uri)
        binding.videoView.requestFocus()
        binding.timeLineView.setVideo(uri)
        return this
    }

    fun setInfoVisible(visible: Boolean): VideoTrimmer {
        binding.timeFrame.visibility = if (visible) VISIBLE else GONE
        return this
    }

    /** In seconds. */
    fun setMaxDuration(seconds: Int): VideoTrimmer {
        maxDurationMs = seconds * 1000L
        return this
    }

    /** In seconds. */
    fun setMinDuration(seconds: Int): VideoTrimmer {
        minDurationMs = seconds * 1000L
        return this
    }

    fun setDestinationPath(path: String): VideoTrimmer {
        destinationPath = path
        return this
    }

    fun onBackClicked() {
        pauseVideo()
        trimVideoListener?.onTrimCancelled()
    }

    fun onSaveClicked() {
        pauseVideo()
        trim(startMs, endMs)
    }

    /** Stops playback and any running trim; no callback comes after this. */
    fun release() {
        removeCallbacks(progressUpdater)
        binding.videoView.stopPlayback()
        videoListener = null
        trimVideoListener = null
        session?.let { FFmpegKit.cancel(it.sessionId) }
    }

    // The range starts as the whole video, cut to the max duration. Once the thumbs are placed (here
    // or on the bar's first measure, whichever comes last) their distance is the most a drag may
    // open them to; beyond it the other thumb follows.
    private fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        durationMs = mediaPlayer.duration.toLong()
        startMs = 0
        endMs = minOf(durationMs, maxDurationMs)
        binding.handlerTop.max = durationMs.toInt()
        showRange()
        binding.timeLineBar.refreshThumbs()
        trimVideoListener?.onVideoPrepared()
    }

    // value is the thumb's share of the video in 0..100. The other thumb follows to keep the range
    // between the min and max durations; where it would pass an end of the video, the dragged
    // thumb stops at the min duration from it.
    private fun onRangeChanged(index: Int, value: Float) {
        if (durationMs == 0L) return
        val position = (durationMs * value / 100).toLong().coerceIn(0, durationMs)
        if (index == 0) {
            startMs = position
            if (endMs - startMs > maxDurationMs) endMs = startMs + maxDurationMs
            if (endMs - startMs < minDurationMs) {
                endMs = minOf(durationMs, startMs + minDurationMs)
                startMs = maxOf(0, endMs - minDurationMs)
            }
        } else {
            endMs = position
            if (endMs - startMs > maxDurationMs) startMs = endMs - maxDurationMs
            if (endMs - startMs < minDurationMs) {
                startMs = maxOf(0, endMs - minDurationMs)
                endMs = minOf(durationMs, startMs + minDurationMs)
            }
        }
        showRange()
    }

    private fun showRange() {
        if (durationMs == 0L) return
        binding.timeLineBar.setThumbValue(0, startMs * 100f / durationMs)
        binding.timeLineBar.setThumbValue(1, endMs * 100f / durationMs)
        binding.timeSelectionTxt.text = "${timeText(startMs)} - ${timeText(endMs)}"
    }

    private fun timeText(ms: Long) = String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)

    private fun playVideo() {
        if (binding.videoView.currentPosition >= endMs) binding.videoView.seekTo(startMs.toInt())
        binding.videoView.start()
        binding.playIcon.visibility = GONE
        post(progressUpdater)
    }

    private fun pauseVideo() {
        removeCallbacks(progressUpdater)
        binding.videoView.pause()
        binding.playIcon.visibility = VISIBLE
    }

    // Re-encodes the range, so the new file starts and ends where the range does.
    private fun trim(startMs: Long, endMs: Long) {
        val output = File(File(destinationPath).apply { mkdirs() }, "trimmed_${System.currentTimeMillis()}.mp4")
        val command = "-ss ${seconds(startMs)} -i \"${src.path}\" -t ${seconds(endMs - startMs)} \"${output.path}\""
        session = FFmpegKit.executeAsync(command, { session ->
            trimVideoListener?.onTrimFinished()
            when {
                ReturnCode.isSuccess(session.returnCode) -> trimVideoListener?.onVideoTrimmed(Uri.fromFile(output))
                ReturnCode.isCancel(session.returnCode) -> trimVideoListener?.onTrimCancelled()
                else -> videoListener?.onError(session.failStackTrace ?: "ffmpeg failed: ${session.returnCode}")
            }
        }, null, null)
    }

    private fun seconds(ms: Long) = String.format(Locale.US, "%.3f", ms / 1000.0)
}
