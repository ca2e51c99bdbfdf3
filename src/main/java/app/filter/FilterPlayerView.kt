package app.filter

import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize

/**
 * Shows an ExoPlayer's video on a TextureView kept at the video's aspect ratio (fit or zoom), drawn
 * through the colour matrix of the chosen MagicFilter.
 */
class FilterPlayerView(context: Context) : FrameLayout(context), Player.Listener {
    private val frame = AspectRatioFrameLayout(context)
    private val textureView = TextureView(context)

    init {
        frame.addView(textureView)
        addView(frame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    val playerScaleType: Int get() = frame.resizeMode

    fun setPlayerScaleType(resizeMode: Int) {
        frame.resizeMode = resizeMode
    }

    fun setPlayer(player: SimpleExoPlayer?) {
        player?.setVideoTextureView(textureView)
        player?.addListener(this as Player.Listener)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.height > 0) frame.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height)
    }

    fun setGlFilter(filter: MagicFilter) {
        textureView.setLayerPaint(Paint().apply { colorFilter = ColorMatrixColorFilter(filter.colorMatrix) })
    }

    /** The TextureView needs no GL surface to resume or pause. */
    fun onResume() {}

    fun onPause() {}
}
