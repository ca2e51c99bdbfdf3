/*
 * Runs a video editing screen. It takes a video path from the intent and plays it in a
 * filter-capable player view, under a photo editor layer of the same fitted size that holds
 * drawings, text, emoji and images. Tool taps toggle panels, live filters, mute, flips and speed,
 * or open crop, trim and image pickers; crop and trim results replace videoPath and rebuild the
 * player through setupVideo. Saving runs in a fixed order: showProgressDialog flattens the overlay
 * to a PNG, applyFilters optionally renders filter, mute and flips with VideoComposer, and
 * processVideo hands FFmpeg-style arguments to VideoEncoder. On success the output becomes
 * videoPath and is previewed full screen with a Next button. applyFilters and processVideo use
 * progressBinding with !!, so they must only be reached after showProgressDialog has created it.
 */
package com.valleren.starherowe.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.FilterAdapter

import app.binding.DownloadFileDialogBinding
import app.binding.EditVideoBinding

import app.ui.EmojiBottomSheet
import app.ui.ItemPickerSheet
import app.ui.TextInputDialog

import com.bumptech.glide.Glide
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.helpers.photoeditor.ImageSize
import com.valleren.starherowe.helpers.photoeditor.PhotoEditor
import com.valleren.starherowe.helpers.photoeditor.PhotoEditorListener
import com.valleren.starherowe.helpers.photoeditor.SaveSettings
import com.valleren.starherowe.helpers.photoeditor.TextStyle
import com.valleren.starherowe.helpers.photoeditor.ViewType
import com.divyanshu.colorseekbar.ColorSeekBar
import com.xw.repo.BubbleSeekBar

import app.prefs.PreferenceStore
import app.prefs.VideoEncoder

import app.filter.FilterPlayerView
import app.filter.VideoComposer

import app.filter.MagicFiltersList
import app.listener.FilterClickListener

import app.util.showMessage
import app.util.AppUtils
import app.util.DialogUtils

import java.io.File

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * One instance is the listener for player events, editor events, emoji and sticker picks, view
 * clicks and filter picks, so every callback reads and writes the same fields below.
 */
class EditVideoActivity : AppCompatActivity(), Player.EventListener, PhotoEditorListener,
    EmojiBottomSheet.OnEmojiSelectedListener, View.OnClickListener,
    FilterClickListener, ItemPickerSheet.ItemSelectListener {

    /**
     * Assigned in onCreate only after the path check passes, so an activity that finishes early
     * never has it; onDestroy checks isInitialized for that reason.
     */
    lateinit var binding: EditVideoBinding
    /**
     * Holds the overlay layer (brush strokes, text, emoji, images), which is flattened to a PNG
     * when the video is saved.
     */
    lateinit var mPhotoEditor: PhotoEditor

    /**
     * Both bottom sheets are created on first use and kept, so later taps reuse the same instance.
     */
    private var emojiFragment: EmojiBottomSheet? = null
    private var stickersFragment: ItemPickerSheet? = null
    /**
     * Built on the first tap of the filters tool and kept for later taps.
     */
    private var filterAdapter: FilterAdapter? = null

    /**
     * The dialog and its binding are created once in showProgressDialog and reused by every later
     * save; the progress and error views of the binding are written by both encoding stages.
     */
    var progressDialog: Dialog? = null
    var progressBinding: DownloadFileDialogBinding? = null

    /**
     * Video size as it appears on screen (width and height swapped for 90 or 270 degree rotation),
     * rounded up to even numbers; processVideo uses it to scale the overlay and to size the
     * output.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Index into MagicFiltersList.filtersTypes; 0 counts as "no filter" when showProgressDialog
     * chooses whether applyFilters runs.
     */
    var filterIndex = 0
    /**
     * Drives both the preview volume and the mute option of the rendered output.
     */
    var muted = false

    /**
     * Each flag is mirrored by a 180 degree view rotation in the preview and passed to
     * VideoComposer at save time.
     */
    var flipVertical = false
    var flipHorizontal = false
    /**
     * Stays 0 until the speed bar is first released; processVideo treats both 0 and 1 as unchanged
     * speed.
     */
    var playbackSpeed = 0F
    /**
     * Fitted preview size and screen size, refreshed by updatePreviewSize.
     */
    private var previewHeight = 0
    private var previewWidth = 0
    private var displayHeight = 0
    private var displayWidth = 0

    /**
     * Request codes that tell crop, trim and image-picker results apart in onActivityResult.
     */
    private val cropRequestCode = 21
    private val trimRequestCode = 24
    private val imageRequestCode = 72

    /**
     * Player and view are always created together in initPlayer and cleared together in
     * releasePlayer.
     */
    private var player: SimpleExoPlayer? = null
    private var playerView: FilterPlayerView? = null

    /**
     * Current source video; crop results, trim results and a successful encode each replace it.
     */
    var videoPath = ""

    /**
     * Reads the path, wires every tool, then hands over to setupVideo; an empty or missing path
     * ends the activity before any view is inflated.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // A null or empty extra shows a failure message and finishes; the return keeps the rest of
        // setup from running on a finishing activity.
        val path = intent.getStringExtra("Edit Video Path")
        if (path.isNullOrEmpty()) {
            showMessage(this, getString(R.string.we_were_unable_to_load_this_video), "FAILED")
            finish()
            return
        }
        // Safe to force because the same extra was just checked for null or empty.
        videoPath = intent.getStringExtra("Edit Video Path")!!

        binding = EditVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The editor draws on binding.photoEditorView and lets pinch gestures scale added text.
        mPhotoEditor = PhotoEditor.Builder(this, binding.photoEditorView)
            .setPinchTextScalable(true)
            .build()

        mPhotoEditor.setOnPhotoEditorListener(this)

        // Loads a drawable resource into the editor's source image view, fitted to center, so the
        // layer has a base image before anything is drawn.
        Glide.with(this).load(R.drawable.trans).fitCenter().into(binding.photoEditorView.source)

        // Every tool button sends its click to onClick, which dispatches on the view id.
        binding.undoBtn.setOnClickListener(this)
        binding.brushLayout.setOnClickListener(this)
        binding.addImageLayout.setOnClickListener(this)
        binding.eraserLayout.setOnClickListener(this)
        binding.emojiLayout.setOnClickListener(this)
        binding.filtersLayout.setOnClickListener(this)
        binding.speedLayout.setOnClickListener(this)
        binding.addTextLayout.setOnClickListener(this)
        binding.stickersLayout.setOnClickListener(this)
        binding.trimLayout.setOnClickListener(this)
        binding.redoBtn.setOnClickListener(this)
        binding.cropLayout.setOnClickListener(this)
        binding.saveVideoBtn.setOnClickListener(this)
        binding.fVerticalLayout.setOnClickListener(this)
        binding.fHorizontalLayout.setOnClickListener(this)
        binding.muteLayout.setOnClickListener(this)
        binding.nextBtn.setOnClickListener(this)

        // Speed changes only take effect when the finger lifts, so the player is not re-timed on
        // every step of a drag.
        binding.speedSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }

            override fun getProgressOnActionUp(bar: BubbleSeekBar?, progress: Int, progressFloat: Float) {

                // Sets the player speed to the bar value (for example 1.5 plays at one and a half
                // times), restarts playback, and stores the value for processVideo.
                val playbackParameters = PlaybackParameters(progressFloat)
                player?.setPlaybackParameters(playbackParameters)
                player?.playWhenReady = true
                playbackSpeed = progressFloat
            }

            override fun getProgressOnFinally(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Debug logging only; the value has no effect here.
                if (fromUser) {
                    Log.d("MyTag", "getProgressOnFinally: $progress")
                }
            }
        })

        // The brush size is applied once on release, like the speed bar.
        binding.brushSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }

            // The released bar value becomes the editor brush size.
            override fun getProgressOnActionUp(bar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                mPhotoEditor.setBrushSize(progressFloat)
            }

            override fun getProgressOnFinally(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                if (fromUser) {
                    Log.d("MyTag", "getProgressOnFinally: $progress")
                }
            }
        })

        // The eraser bar sets the eraser size the same way, on release only.
        binding.eraserSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
            }

            // A change to the eraser size keeps the editor in eraser mode.
            override fun getProgressOnActionUp(bar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
                mPhotoEditor.setBrushEraserSize(progressFloat)
                mPhotoEditor.brushEraser()
            }

            override fun getProgressOnFinally(
                bar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Debug logging only.
                if (fromUser) {
                    Log.d("MyTag", "getProgressOnFinally: $progress")
                }
            }
        })

        // Unlike the size bars, each color change is applied at once, so the brush follows the
        // slider while it moves.
        binding.brushColorSeekBar.setOnColorChangeListener(object : ColorSeekBar.OnColorChangeListener {
            override fun onColorChangeListener(color: Int) {
                mPhotoEditor.setBrushColor(color)
            }
        })

        // Sizes the preview and starts the player for the current videoPath.
        setupVideo()
    }

    /**
     * Slides out every option panel that is showing; leaving the brush or eraser panel also turns
     * drawing mode off. hideWithAnimation keeps a panel VISIBLE until its animation ends, so the
     * isVisible checks that onClick makes right after this call still see a panel that was open.
     * Tapping the same tool again therefore only closes its panel, and any other tool closes the
     * open panel and opens its own.
     */
    private fun hideOptionLayouts() {
        if (binding.filterOptionsLayout.isVisible) {
            hideWithAnimation(
                binding.filterOptionsLayout,
                Techniques.SlideOutDown,
                300
            )
        }
        if (binding.brushOptionsLayout.isVisible) {
            hideWithAnimation(
                binding.brushOptionsLayout,
                Techniques.SlideOutDown,
                300
            )
            mPhotoEditor.setBrushDrawingMode(false)
        }
        if (binding.speedOptionsLayout.isVisible) {
            hideWithAnimation(
                binding.speedOptionsLayout,
                Techniques.SlideOutDown,
                300
            )
        }
        if (binding.eraserOptionsLayout.isVisible) {
            hideWithAnimation(
                binding.eraserOptionsLayout,
                Techniques.SlideOutDown,
                300
            )
            mPhotoEditor.setBrushDrawingMode(false)
        }
    }

    /**
     * Sets the view to GONE when a slide-out ends or is cancelled, so a hidden panel no longer
     * takes space or touches.
     */
    internal class HideAnimatorListener(private val view: View) :
        AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.visibility = View.GONE
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
        }
    }

    /**
     * Makes the panel visible as its slide-in starts. When the slide-in ends it asks each of the
     * three BubbleSeekBars to correct its offset, because the bars have moved with the panel. A
     * cancelled slide-in leaves the panel GONE.
     */
    internal class OverlayAnimatorListener(private val view: View, private val activity: EditVideoActivity) :
        AnimatorListenerAdapter() {

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            view.visibility = View.GONE
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            activity.binding.speedSeekBar.correctOffsetWhenContainerOnScrolling()
            activity.binding.brushSeekBar.correctOffsetWhenContainerOnScrolling()
            activity.binding.eraserSeekBar.correctOffsetWhenContainerOnScrolling()
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Fits the video into the display at the same aspect ratio. It first tries full display width
     * and falls back to full height if that is too tall. Example: a 720x1600 video on a 1080x1920
     * display gives 1080x2400, which is too tall, so the height becomes 1920 and the width
     * 1920*720/1600 = 864. A 1920x1080 video on the same display gives 1080x607, with 607.5
     * truncated.
     */
    private fun fitVideoToDisplay(videoSize: ImageSize, displaySize: ImageSize): ImageSize {
        val vWidth = videoSize.width
        val vHeight = videoSize.height
        val dWidth = displaySize.width
        val dHeight = displaySize.height

        Log.d("video_width >> ", "$vWidth video_height >> $vHeight")
        Log.d("display_width >> ", "$dWidth display_height >> $dHeight")

        // The math is done in Double, so a zero video width gives Infinity instead of throwing,
        // and the fallback then yields a width of 0.
        var nvWidth = dWidth.toDouble() // new videoWidth
        var nvHeight = nvWidth * vHeight / vWidth // new videoHeight

        if (nvHeight > dHeight) {
            nvHeight = dHeight.toDouble()
            nvWidth = nvHeight * vWidth / vHeight
        }

        return ImageSize(nvWidth.toInt(), nvHeight.toInt())
    }

    /**
     * Read fresh on each access from the default display's metrics; the height and width
     * properties work the same way.
     */
    private val screenHeight: Int get() {
        val displayMetrics =
            DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private val screenWidth: Int get() {
        val displayMetrics =
            DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * The view is set VISIBLE first so the slide-out plays on something shown;
     * HideAnimatorListener sets it GONE afterwards.
     */
    private fun hideWithAnimation(view: View, animation: Techniques, duration: Int) {
        view.visibility = View.VISIBLE

        YoYo.with(animation)
            .duration(duration.toLong())
            .repeat(0)
            .withListener(HideAnimatorListener(view))
            .playOn(view)
    }

    /**
     * The view starts GONE and OverlayAnimatorListener makes it visible when the animation begins,
     * which keeps it from showing in place before the slide starts.
     */
    private fun showWithAnimation(view: View, animation: Techniques, duration: Int) {
        view.visibility = View.GONE
        YoYo.with(animation)
            .duration(duration.toLong())
            .repeat(0)
            .withListener(OverlayAnimatorListener(view, this))
            .playOn(view)
    }

    // Renders the selected filter, mute and flip options into a new video, then adds the overlay
    private fun applyFilters(imagePath: String) {
        // mkdir creates only this one level under the app cache directory; applyFilters,
        // showProgressDialog and processVideo all use the same folder.
        val cacheFolder = File(cacheDir.absolutePath + "/Cache")
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir()
        }
        // The name comes from the current time, so each render gets its own file in the cache
        // folder.
        val outputPath = "${cacheFolder.absolutePath}/${System.currentTimeMillis()}.mp4"

        // The title names only the first active option, in the order filter, mute, horizontal
        // flip, vertical flip. Example: muted plus a vertical flip shows only the mute label.
        progressBinding!!.titleTxt.text = if (filterIndex != 0) {
            getString(R.string.applying_filter) + " : " + MagicFiltersList.filtersTypes[filterIndex].name
        } else if (muted) {
            getString(R.string.applying_filter) + " : " + getString(R.string.mute)
        } else if (flipHorizontal) {
            getString(R.string.applying_filter) + " : " + getString(R.string.flip_horizontal)
        } else if (flipVertical) {
            getString(R.string.applying_filter) + " : " + getString(R.string.flip_vertical)
        } else {
            getString(R.string.applying_filter)
        }

        // Renders the same options the preview shows into outputPath; the filter for the current
        // index is always passed, even for index 0.
        VideoComposer(videoPath, outputPath)
            .fillMode(VideoComposer.FillMode.PRESERVE_ASPECT_CROP)
            .filter(MagicFiltersList.createFilter(MagicFiltersList.filtersTypes[filterIndex], this))
            .mute(muted)
            .flipHorizontal(flipHorizontal)
            .flipVertical(flipVertical)
            .listener(object : VideoComposer.Listener {
                // Every callback updates the dialog through runOnUiThread, so views are touched
                // only on the main thread.
                override fun onProgress(progress: Double) {
                    Log.d("MyTag", "onProgress: $progress")
                    runOnUiThread {
                        progressBinding!!.errorMsg.visibility = View.GONE
                        progressBinding!!.downloadProgress.isIndeterminate = false
                        // The composer reports a fraction; for example 0.437 gives 43 shown as "43
                        // / 100".
                        val percent = (progress * 100).toInt()
                        progressBinding!!.downloadProgress.progress = percent
                        progressBinding!!.progressTxt.text = "$percent / 100"
                    }
                }

                // Chains into the overlay encode using the rendered file as input; the videoPath
                // field is not replaced until that encode succeeds.
                override fun onCompleted() {
                    Log.d("MyTag", "onCompleted()")
                    runOnUiThread {
                        progressBinding!!.errorMsg.visibility = View.GONE
                        progressBinding!!.downloadProgress.isIndeterminate = false
                        progressBinding!!.downloadProgress.progress = 100
                        progressBinding!!.progressTxt.text = "100 / 100"
                        processVideo(imagePath, outputPath)
                    }
                }

                // On failure the dialog stays open with an error message, and the user leaves it
                // with its cancel button or back.
                override fun onFailed(exception: Exception?) {
                    Log.d("MyTag", "onFailed : $exception")
                    runOnUiThread {
                        progressBinding!!.errorMsg.visibility = View.VISIBLE
                        progressBinding!!.errorMsg.text = getString(R.string.failed_to_prepare_video)
                    }
                }
            }).start()
    }

    /**
     * Hands the picked emoji string to the editor's setText, run on the main thread.
     */
    override fun onEmojiSelected(emojiUnicode: String?) {
        runOnUiThread {
            mPhotoEditor.setText(emojiUnicode)
        }
    }

    /**
     * Tears the preview down in this order: detach this listener so no callbacks arrive for a
     * player that is going away, stop and release the player, pause the GL view, then empty the
     * container. With no player yet, each ?. call is skipped, so setupVideo can call it before the
     * first initPlayer.
     */
    private fun releasePlayer() {
        player?.removeListener(this)
        player?.stop()
        player?.release()
        playerView?.onPause()
        binding.exoPlayerView.removeAllViews()
        playerView = null
        player = null
    }

    /**
     * Starts a save: shows the progress dialog, flattens the overlay to a PNG, then picks the
     * encode path. The dialog and binding are built on the first save only, while the progress
     * reset, cancel action and title run on every call.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = Dialog(this)
        }

        if (progressBinding == null) {
            progressBinding = DownloadFileDialogBinding.inflate(LayoutInflater.from(this))
            progressDialog!!.setContentView(progressBinding!!.root)

            // Setting the window background is wrapped so a failure is logged and the dialog still
            // shows.
            try {
                progressDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } catch (e: Exception) {
                Log.d("MyTag", "showAlert: ERROR " + e.message)
            }
        }

        // Touches outside do not close the dialog, but the back key can.
        progressDialog!!.setCanceledOnTouchOutside(false)
        progressDialog!!.setCancelable(true)
        progressBinding!!.downloadProgress.isIndeterminate = true
        progressBinding!!.downloadProgress.max = 100
        progressBinding!!.downloadProgress.progress = 0
        progressBinding!!.progressTxt.text = "0 / 100"
        // Cancel stops VideoEncoder and closes the dialog.
        progressBinding!!.cancelBtn.setOnClickListener {
            VideoEncoder.cancelEncode()
            progressDialog!!.dismiss()
        }

        progressBinding!!.titleTxt.text = getString(R.string.processing_video)
        progressDialog!!.show()
        // Saving with clear views enabled and transparency disabled, as set by these SaveSettings
        // options.
        val saveSettings = SaveSettings.Builder()
            .setClearViewsEnabled(true)
            .setTransparencyEnabled(false)
            .build()

        val cacheFolder = File(cacheDir.absolutePath + "/Cache")
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir()
        }
        // The overlay PNG goes to the same cache folder, with a name based on the current time.
        val path = "${cacheFolder.absolutePath}/${System.currentTimeMillis()}.png"
        Log.d("MyTag", "saveOverlayImage: $path")
        mPhotoEditor.saveAsFile(path, saveSettings, object : PhotoEditor.OnSaveListener {
            // A failed overlay save leaves the dialog open with an error, and no encode starts.
            override fun onFailure(exception: Exception) {
                Log.d("MyTag", "onFailure: $exception")
                progressBinding!!.errorMsg.visibility = View.VISIBLE
                progressBinding!!.errorMsg.text = getString(R.string.failed_to_prepare_video)
            }

            // Shows the saved PNG as the editor source, then chooses the path. Example: filter 0,
            // not muted and no flips goes straight to processVideo on the current video; any one
            // of those set runs applyFilters first.
            override fun onSuccess(imagePath: String) {
                binding.photoEditorView.source.setImageURI(Uri.fromFile(File(imagePath)))

                if (filterIndex == 0 && !muted && !flipVertical && !flipHorizontal) {
                    processVideo(imagePath, videoPath)
                } else {
                    applyFilters(imagePath)
                }
            }
        })
    }

    /**
     * Re-reads the screen size each time, so a new video or a changed display is fitted again.
     */
    private fun updatePreviewSize() {
        displayHeight = screenHeight
        displayWidth = screenWidth

        val fitSize = fitVideoToDisplay(
            ImageSize(videoWidth, videoHeight),
            ImageSize(displayWidth, displayHeight))

        previewWidth = fitSize.width
        previewHeight = fitSize.height
    }

    /**
     * Builds a player for videoPath and attaches a new FilterPlayerView to binding.exoPlayerView.
     * The load control keeps only a short buffer, between one and five seconds, and starts or
     * resumes after one second.
     */
    private fun initPlayer() {
        val videoItem = MediaItem.fromUri(videoPath)

        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSourceFactory(this))
            .createMediaSource(videoItem)

        val loadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(1000, 5000, 1000, 1000)
            .setTargetBufferBytes(-1)
            .setPrioritizeTimeOverSizeThresholds(false)
            .build()

        this.player = SimpleExoPlayer.Builder(this)
            .setTrackSelector(DefaultTrackSelector(this))
            .setLoadControl(loadControl)
            .build()

        // The player is prepared and starts on its own because playWhenReady is set; this activity
        // is added as its listener so state changes drive the loading, error and play-button
        // views.
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.addListener(this)
        player?.repeatMode = 2
        player?.playWhenReady = true
        // The view fills the container, which setupVideo has already sized to the fitted preview;
        // onResume starts its rendering, matching the onResume and onPause calls in the activity
        // lifecycle.
        playerView = FilterPlayerView(this)
        playerView!!.setPlayer(player)
        playerView!!.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        binding.exoPlayerView.addView(playerView)
        playerView!!.onResume()
        // A tap toggles play and pause; onIsPlayingChanged then animates the play button.
        playerView!!.setOnClickListener {
            player?.let { p ->
                p.playWhenReady = !p.playWhenReady
            }
        }

        // A long press switches between zoom and fit scaling on both the view and the player, and
        // returns true so the press is consumed.
        playerView!!.setOnLongClickListener {
            if (playerView?.playerScaleType == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                playerView?.setPlayerScaleType(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                player?.setVideoScalingMode(2)
            } else {
                playerView?.setPlayerScaleType(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                player?.setVideoScalingMode(1)
            }
            true
        }
    }

    /**
     * Prepares editing mode for the current videoPath: closes panels, shows the tools and overlay,
     * hides Next, sizes the preview and restarts the player. It runs at start and after every crop
     * or trim result.
     */
    private fun setupVideo() {
        hideOptionLayouts()

        binding.stickersLayout.visibility = View.VISIBLE
        binding.addTextLayout.visibility = View.VISIBLE
        binding.bottomLayout.visibility = View.VISIBLE
        binding.saveVideoBtn.visibility = View.VISIBLE
        binding.photoEditorView.visibility = View.VISIBLE
        binding.nextBtn.visibility = View.GONE

        val rotation = AppUtils.getVideoRotation(videoPath)

        // For a 90 or 270 degree rotation the stored size is swapped; for example a 1920x1080
        // stream with rotation 90 is treated as 1080x1920.
        if (rotation == 90 || rotation == 270) {
            videoHeight = AppUtils.getVideoWidth(videoPath)
            videoWidth = AppUtils.getVideoHeight(videoPath)
        } else {
            videoWidth = AppUtils.getVideoWidth(videoPath)
            videoHeight = AppUtils.getVideoHeight(videoPath)
        }

        // Rounds each side up to an even number; for example 1081x1920 becomes 1082x1920.
        if (videoWidth % 2 != 0) {
            videoWidth++
        }
        if (videoHeight % 2 != 0) {
            videoHeight++
        }

        updatePreviewSize()

        // Player container and editor get the same fitted size, so the overlay lines up with the
        // video. processVideo later scales the PNG to the full video size at 0,0.
        binding.exoPlayerView.layoutParams.width = previewWidth
        binding.exoPlayerView.layoutParams.height = previewHeight
        binding.photoEditorView.layoutParams.width = previewWidth
        binding.photoEditorView.layoutParams.height = previewHeight

        // The old player is released before a new one is built, so only one player is attached at
        // a time.
        releasePlayer()
        initPlayer()
    }

    /**
     * Previews the encoded result: tools, overlay editor and save button are hidden, Next is
     * shown, and the player fills the screen. The video already has the overlay burned in.
     */
    private fun showFullscreenPreview() {
        hideOptionLayouts()

        binding.stickersLayout.visibility = View.GONE
        binding.addTextLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.GONE
        binding.saveVideoBtn.visibility = View.GONE
        binding.photoEditorView.visibility = View.GONE
        binding.nextBtn.visibility = View.VISIBLE

        binding.exoPlayerView.layoutParams.width = screenWidth
        binding.exoPlayerView.layoutParams.height = screenHeight

        releasePlayer()
        initPlayer()
    }

    /**
     * The videoPath parameter shadows the field: it is either the current source or the
     * applyFilters output, and the field itself is only written on success via
     * this@EditVideoActivity.
     */
    private fun processVideo(imagePath: String, videoPath: String) {
        val cacheFolder = File(cacheDir.absolutePath + "/Cache")
        if (!cacheFolder.exists()) {
            cacheFolder.mkdir()
        }
        // Each encode writes a new time-named file in the cache folder.
        val outputVideoPath =
            "${cacheFolder.absolutePath}/${System.currentTimeMillis()}.mp4"
        // Resets the dialog for this stage, which also runs after applyFilters has filled the bar.
        progressBinding!!.titleTxt.text = getString(R.string.processing_video)
        progressBinding!!.downloadProgress.progress = 0
        progressBinding!!.progressTxt.text = "0 / 100"

        Log.d("MyTag", "startProcessing: $outputVideoPath width=$videoWidth height=$videoHeight")

        // Downscale the output depending on the source file size in MB
        val videoFileSize = (File(videoPath).length() / 1048576).toInt()
        var width = videoWidth
        var height = videoHeight
        // The file size is in whole MB by integer division, so a file just under 5 MB counts as 4
        // and keeps full size, as does anything above 200 MB. Example: a 12 MB 1080x1920 video
        // falls in 9..14, so 1080/1.6 = 675 and 1920/1.6 = 1200, and even rounding makes 676x1200.
        if (videoFileSize in 5..8) {
            width = (videoWidth / 1.2).toInt()
            height = (height / 1.2).toInt()
        } else if (videoFileSize in 9..14) {
            width = (videoWidth / 1.6).toInt()
            height = (height / 1.6).toInt()
        } else if (videoFileSize in 15..25) {
            width = (videoWidth / 1.8).toInt()
            height = (height / 1.8).toInt()
        } else if (videoFileSize in 26..200) {
            width = (videoWidth / 2.2).toInt()
            height = (height / 2.2).toInt()
        }
        if (width % 2 != 0) width++
        if (height % 2 != 0) height++

        Log.d("MyTag", "Video Size = $videoFileSize\nwidth = $width / $videoWidth\nheight = $height / $videoHeight")

        var commandStr: Array<String>
        // Both the untouched value 0 and 1 skip speed handling. Only exact matches in the table
        // change the PTS multiplier; any other value leaves it at 1.0. Example: speed 2.0 gives
        // setpts=0.5*PTS, halving timestamps, and 0.5 gives 2.0.
        if (playbackSpeed != 0F && playbackSpeed != 1F) {
            var tempo: Number = 1.0

            when (playbackSpeed) {
                0.5F -> tempo = 2.0F
                0.6F -> tempo = 1.85F
                0.7F -> tempo = 1.65F
                0.8F -> tempo = 1.34F
                0.9F -> tempo = 1.1F
                1.1F -> tempo = 0.9F
                1.2F -> tempo = 0.85F
                1.3F -> tempo = 0.8F
                1.4F -> tempo = 0.7F
                1.5F -> tempo = 0.68F
                1.6F -> tempo = 0.62F
                1.7F -> tempo = 0.6F
                1.8F -> tempo = 0.58F
                1.9F -> tempo = 0.52F
                2.0F -> tempo = 0.5F
            }
            Log.d("MyTag", "Speed: tempo=$playbackSpeed  playbackSpeed=$tempo")

            // Only the [final] video stream is mapped, so the output has no audio track.
            if (muted) {
                commandStr = arrayOf(
                    "-i", videoPath, "-i", imagePath, "-filter_complex",
                    "[0:v]setpts=${tempo}*PTS[video];[1:v]scale=$videoWidth:$videoHeight[ovrl];" +
                            "[video][ovrl]overlay=x=0:y=0[final]",
                    "-map", "[final]", "-s", "$width/$height", "-preset", "ultrafast", outputVideoPath
                )
            } else {
                // The sound, if the clip has any (0:a? maps none otherwise), is sped up on its own.
                commandStr = arrayOf(
                    "-i", videoPath, "-i", imagePath,
                    "-filter_complex", "[0:v]setpts=${tempo}*PTS[video];" +
                            "[1:v]scale=$videoWidth:$videoHeight[ovrl];[video][ovrl]overlay=x=0:y=0[final]",
                    "-map", "[final]", "-map", "0:a?", "-filter:a", "atempo=$playbackSpeed",
                    "-s", "$width/$height", "-preset", "ultrafast", outputVideoPath
                )
            }
        } else {
            // With no speed change, the PNG is scaled to the video size and laid over it at 0,0,
            // with default stream selection. If muted is set, showProgressDialog has already sent
            // the video through applyFilters, so this input is the composer output rendered with
            // mute.
            commandStr = arrayOf(
                "-i", videoPath, "-i", imagePath,
                "-filter_complex", "[1:v]scale=$videoWidth:$videoHeight[ovrl];" +
                        "[0:v][ovrl]overlay=x=0:y=0",
                "-s", "$width/$height", "-preset", "ultrafast", outputVideoPath
            )
        }

        // The source duration goes to VideoEncoder with the arguments; the progress it reports is
        // shown as is, out of 100.
        val videoDuration = AppUtils.getVideoDuration(this, videoPath)
        VideoEncoder.encodeVideo(videoDuration, commandStr,
            object : VideoEncoder.EncodeCallback {
                override fun onProgress(progress: Int) {
                    progressBinding!!.errorMsg.visibility = View.GONE
                    progressBinding!!.downloadProgress.isIndeterminate = false
                    progressBinding!!.downloadProgress.progress = progress
                    progressBinding!!.progressTxt.text = "$progress / 100"
                }

                // On success the output becomes videoPath, so the full-screen preview and the Next
                // button both use the encoded file.
                override fun onSuccess() {
                    progressDialog!!.dismiss()
                    this@EditVideoActivity.videoPath = outputVideoPath
                    showFullscreenPreview()
                }

                // On failure the dialog stays open with an error message, and videoPath is left
                // unchanged.
                override fun onFailure() {
                    progressBinding!!.errorMsg.visibility = View.VISIBLE
                    progressBinding!!.errorMsg.text = getString(R.string.failed_to_prepare_video)
                }
            })
    }

    /**
     * The preview shows the filter at once through the GL view; the index is kept for
     * applyFilters.
     */
    override fun onFilterClick(position: Int) {
        Log.d("MyTag", "onFilterClicked: $position")
        filterIndex = position
        val filter = MagicFiltersList.createFilter(MagicFiltersList.filtersTypes[position], this)
        playerView?.setGlFilter(filter)
    }

    /**
     * The editor's view callbacks below only log.
     */
    override fun onStartViewChangeListener(viewType: ViewType?) {
        Log.d("MyTag", "onStartViewChangeListener: ")
    }

    override fun onRemoveViewListener(viewType: ViewType?, numberOfAddedViews: Int) {
        Log.d("MyTag", "onRemoveViewListener: ")
    }

    override fun onStopViewChangeListener(viewType: ViewType?) {
        Log.d("MyTag", "onStopViewChangeListener: ")
    }

    override fun onAddViewListener(viewType: ViewType?, numberOfAddedViews: Int) {
        Log.d("MyTag", "onAddViewListener: ")
    }

    /**
     * Ready hides the error layout and spinner, and buffering shows the spinner. INVISIBLE keeps
     * the spinner's layout space. At the end of the video, playback restarts from 0 unless the
     * loop preference is disabled.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                Log.d("MyTag", "onPlayerStateChanged: $playWhenReady STATE_READY")
                binding.videoErrorLayout.visibility = View.GONE
                binding.videoLoadingBar.visibility = View.INVISIBLE
            }
            Player.STATE_BUFFERING -> {
                Log.d("MyTag", "onPlayerStateChanged: $playWhenReady STATE_BUFFERING")
                binding.videoLoadingBar.visibility = View.VISIBLE
            }
            Player.STATE_ENDED -> {
                Log.d("MyTag", "onPlayerStateChanged: $playWhenReady STATE_ENDED")
                if (!PreferenceStore.isLoopDisabled(this)) {
                    player?.seekTo(0)
                }
            }
            else -> {}
        }
    }

    /**
     * When playback starts, the play button zooms out and is set GONE once the animation ends or
     * is cancelled. When playback stops, it is shown again and slides up.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Log.d("MyTag", "onIsPlayingChanged: $isPlaying")
        if (isPlaying) {
            YoYo.with(Techniques.ZoomOutDown)
                .duration(400)
                .repeat(0)
                .withListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.playButton.visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        binding.playButton.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                .playOn(binding.playButton)
        } else {
            binding.playButton.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp)
                .duration(200)
                .repeat(0)
                .playOn(binding.playButton)

        }
    }

    /**
     * On any playback error the error layout replaces the play button and spinner; it is hidden
     * again the next time the player reports ready.
     */
    override fun onPlayerError(error: ExoPlaybackException) {
        Log.d("MyTag", "onPlayerError: ${error.message}")
        binding.playButton.visibility = View.GONE
        binding.videoLoadingBar.visibility = View.INVISIBLE
        binding.videoErrorLayout.visibility = View.VISIBLE
    }

    /**
     * The remaining player callbacks are no-ops.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onRepeatModeChanged(state: Int) {}

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onIsLoadingChanged(z: Boolean) {}

    override fun onShuffleModeEnabledChanged(z: Boolean) {}

    override fun onSeekProcessed() {}

    /**
     * Dispatches each tool by view id; an id not listed here is ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {

            // Opens the system document picker for images; the chosen image arrives in
            // onActivityResult under imageRequestCode.
            R.id.addImageLayout -> {
                val exportIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                exportIntent.addCategory(Intent.CATEGORY_OPENABLE)
                exportIntent.type = "image/*"
                startActivityForResult(exportIntent, imageRequestCode)
            }

            // Drawing mode is turned on before the panel slides in. Because of the isVisible
            // check, a second tap only closes the panel.
            R.id.brushLayout -> {
                hideOptionLayouts()
                if (!binding.brushOptionsLayout.isVisible) {
                    mPhotoEditor.setBrushDrawingMode(true)
                    showWithAnimation(binding.brushOptionsLayout,
                        Techniques.SlideInUp, 300)
                }
            }

            // Opening the eraser panel turns on eraser mode, so touches erase the drawing.
            R.id.eraserLayout -> {
                hideOptionLayouts()
                if (!binding.eraserOptionsLayout.isVisible) {
                    showWithAnimation(binding.eraserOptionsLayout,
                        Techniques.SlideInUp, 300)
                    mPhotoEditor.brushEraser()
                }
            }

            // The listener is set once when the sheet is created.
            R.id.emojiLayout -> {
                hideOptionLayouts()
                if (emojiFragment == null) {
                    emojiFragment = EmojiBottomSheet()
                    emojiFragment!!.listener = this
                }
                // The same sheet instance is reused, and show runs only while isAdded is false.
                if (!emojiFragment!!.isAdded) {
                    emojiFragment!!.show(supportFragmentManager, emojiFragment!!.tag)
                }
            }

            // Crop gets the current path; on RESULT_OK its output path replaces videoPath in
            // onActivityResult.
            R.id.cropLayout -> {
                val cropIntent = Intent(this, CropperActivity::class.java)
                cropIntent.putExtra("EXTRA VIDEO PATH", videoPath)
                startActivityForResult(cropIntent, cropRequestCode)
            }

            // Submitted text becomes an editor text view, styled with the chosen font resource and
            // color.
            R.id.addTextLayout -> {
                hideOptionLayouts()

                val dialog = TextInputDialog.newInstance(this)

                dialog.setSubmitListener(object : TextInputDialog.SubmitListener {
                    override fun onSubmit(text: String?, colorCode: Int, font: Int) {
                        val style = TextStyle().apply {
                            setTextTypeface(ResourcesCompat.getFont(this@EditVideoActivity, font)!!)
                            setTextColor(colorCode)
                        }
                        mPhotoEditor.addText(text, style, colorCode)
                    }
                })
            }

            // The adapter and its horizontal layout are attached on the first tap only; later taps
            // just toggle the panel.
            R.id.filtersLayout -> {
                if (filterAdapter == null) {
                    filterAdapter = FilterAdapter(this, this)
                    binding.filtersRecyclerView.layoutManager =
                        LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    binding.filtersRecyclerView.adapter = filterAdapter
                }

                hideOptionLayouts()
                if (!binding.filterOptionsLayout.isVisible) {
                    showWithAnimation(binding.filterOptionsLayout,
                        Techniques.SlideInUp, 300)
                }
            }

            // Trim works like crop, with its own request code and result key.
            R.id.trimLayout -> {
                hideOptionLayouts()
                val trimIntent = Intent(this, TrimmerActivity::class.java)
                trimIntent.putExtra("EXTRA VIDEO PATH", videoPath)
                startActivityForResult(trimIntent, trimRequestCode)
            }

            R.id.undoBtn -> {
                mPhotoEditor.undo()
            }

            R.id.redoBtn -> {
                mPhotoEditor.redo()
            }

            // Passes the current videoPath, which after a successful encode is the processed file.
            R.id.nextBtn -> {
                val publishIntent = Intent(this, PublishVideoActivity::class.java)
                publishIntent.putExtra("Publish Video Path", videoPath)
                startActivity(publishIntent)
            }

            // The sticker sheet is reused like the emoji sheet; picks arrive in onItemSelected.
            R.id.stickersLayout -> {
                hideOptionLayouts()

                if (stickersFragment == null) {
                    stickersFragment = ItemPickerSheet()
                    stickersFragment!!.setItemSelectListener(this)
                }
                if (!stickersFragment!!.isAdded) {
                    stickersFragment!!.show(supportFragmentManager, stickersFragment!!.tag)
                }
            }

            // Pauses the preview before the save chain starts in showProgressDialog.
            R.id.saveVideoBtn -> {
                player?.playWhenReady = false
                showProgressDialog()
                AppUtils.prepareVideoSave(this)
            }

            R.id.speedLayout -> {
                hideOptionLayouts()
                if (!binding.speedOptionsLayout.isVisible) {
                    showWithAnimation(binding.speedOptionsLayout,
                        Techniques.SlideInUp, 300)
                }
            }

            // Toggles mute: the flag, the highlight color and the preview volume (0 or 1) change
            // together.
            R.id.muteLayout -> {
                hideOptionLayouts()
                if (muted) {
                    muted = false
                    binding.muteLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    player?.volume = 1F
                } else {
                    muted = true
                    binding.muteLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentDark))
                    player?.volume = 0F
                }
            }

            // Rotating the view 180 degrees around the X axis mirrors the preview top to bottom;
            // the saved video gets the same flip from VideoComposer. The horizontal flip below
            // uses the Y axis the same way.
            R.id.fVerticalLayout -> {
                if (flipVertical) {
                    flipVertical = false
                    binding.fVerticalLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    playerView?.setRotationX(0F)
                } else {
                    flipVertical = true
                    binding.fVerticalLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentDark))
                    playerView?.setRotationX(180F)
                }
            }

            R.id.fHorizontalLayout -> {
                if (flipHorizontal) {
                    flipHorizontal = false
                    binding.fHorizontalLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                    playerView?.setRotationY(0F)
                } else {
                    flipHorizontal = true
                    binding.fHorizontalLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccentDark))
                    playerView?.setRotationY(180F)
                }
            }
        }
    }

    /**
     * Opens the text dialog prefilled with the tapped text and color. On submit the same view b is
     * restyled with the new text, font and color.
     */
    override fun onEditTextChangeListener(b: View?, text: String?, colorCode: Int, textFont: Int) {
        TextInputDialog.newInstance(this, text!!, colorCode)
            .setSubmitListener(object : TextInputDialog.SubmitListener {
                override fun onSubmit(s: String?, c: Int, f: Int) {
                    val style = TextStyle().apply {
                        setTextTypeface(ResourcesCompat.getFont(this@EditVideoActivity, f)!!)
                        setTextColor(c)
                    }
                    mPhotoEditor.editText(b!!, s, style)
                }
            })
    }

    /**
     * A loading indicator shows while Glide fetches the sticker URL as a bitmap; the bitmap is
     * added to the overlay and the indicator is hidden once it is ready.
     */
    override fun onItemSelected(url: String) {
        DialogUtils.showLoading(this, true, false)
        Glide.with(this)
            .asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    mPhotoEditor.addImage(bitmap)
                    DialogUtils.hideLoading()
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Crop and trim results follow the same steps with different keys and messages. On RESULT_OK
     * the returned path replaces videoPath and setupVideo rebuilds the preview; cancelled and
     * other codes only show a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == cropRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    Log.d("MyTag", "onActivityResult: TRIM SUCCESSFUL.")
                    showMessage(this, getString(R.string.video_crop_success), "SUCCESS")

                    this.videoPath = data?.getStringExtra("Crop Video Path")!!
                    setupVideo()
                }

                RESULT_CANCELED -> {
                    showMessage(this, getString(R.string.cancelled_by_user), "INFO")
                }

                else -> {
                    showMessage(this, getString(R.string.failed_crop_video), "FAILED")
                }
            }
        } else if (requestCode == trimRequestCode) {
            when (resultCode) {
                RESULT_OK -> {
                    Log.d("MyTag", "onActivityResult: TRIM SUCCESSFUL.")
                    showMessage(this, getString(R.string.video_trim_success), "SUCCESS")

                    this.videoPath = data?.getStringExtra("Trim Video Path")!!
                    setupVideo()
                }

                RESULT_CANCELED -> {
                    showMessage(this, getString(R.string.cancelled_by_user), "INFO")
                }

                else -> {
                    showMessage(this, getString(R.string.failed_trim_video), "FAILED")
                }
            }
        } else if (requestCode == imageRequestCode) {
            // The picked image URI is loaded as a bitmap and added to the overlay like a sticker;
            // a non-OK result does nothing.
            if (resultCode == RESULT_OK) {
                DialogUtils.showLoading(this, true, false)
                val requestBuilder = Glide.with(this).asBitmap()
                requestBuilder.load(data!!.data)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                            mPhotoEditor.addImage(bitmap)
                            DialogUtils.hideLoading()
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The GL view resumes with the activity, but playback stays paused until the user taps.
     */
    override fun onResume() {
        super.onResume()
        playerView?.onResume()
    }

    /**
     * Playback and GL rendering pause whenever the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        playerView?.onPause()
    }

    /**
     * The player is released before super.onDestroy so the view and player are let go while the
     * activity is still valid. An activity that closed for a missing path has no views to release.
     */
    override fun onDestroy() {
        if (::binding.isInitialized) releasePlayer()
        super.onDestroy()
    }
}
