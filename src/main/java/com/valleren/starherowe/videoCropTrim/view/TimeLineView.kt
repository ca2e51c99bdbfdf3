/*
 * Reads frames from a video on a worker thread and draws them side by side as square tiles. Both
 * setVideo and a size change start a load, which goes ahead only when a URI is set and the view
 * has a non-zero size, so the two may come in either order. The finished list is handed back to
 * the UI thread through post, and onDraw paints whatever list is current.
 */
package com.valleren.starherowe.videoCropTrim.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import kotlin.concurrent.thread

/**
 * A strip of frames taken evenly over the whole video, each frame as wide as the view is high.
 */
class TimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var videoUri: Uri? = null
    private var frames: List<Bitmap> = emptyList()

    fun setVideo(uri: Uri) {
        videoUri = uri
        loadFrames()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) loadFrames()
    }

    // Runs once the video and the size are both known; the frames are read off the UI thread.
    private fun loadFrames() {
        val uri = videoUri ?: return
        val viewWidth = width
        val frameSize = height
        if (viewWidth == 0 || frameSize == 0) return
        thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                // The metadata duration is in milliseconds while getFrameAtTime takes
                // microseconds; a missing duration gives 0, so every frame is taken at the start.
                val durationUs = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0) * 1000
                // Rounds up so the tiles cover the width: 1000 px wide and 120 px high gives 9
                // tiles, the last one clipped.
                val count = (viewWidth + frameSize - 1) / frameSize
                // Frames the retriever can't return are dropped, so the later ones shift left.
                val list = (0 until count).mapNotNull { i ->
                    retriever.getFrameAtTime(durationUs * i / count, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        ?.let { Bitmap.createScaledBitmap(it, frameSize, frameSize, false) }
                }
                post {
                    frames = list
                    invalidate()
                }
            } catch (e: RuntimeException) {
                Log.e("TimeLineView", "loadFrames: $e")
            } finally {
                retriever.release()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        frames.forEachIndexed { i, frame -> canvas.drawBitmap(frame, (i * frame.width).toFloat(), 0f, null) }
    }
}
