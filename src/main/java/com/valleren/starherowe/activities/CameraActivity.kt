/*
 * Runs a segmented video recorder on a live filtered camera preview, in either plain camera mode
 * or a duet mode where a chosen clip plays beside the preview. Each press of the record button
 * writes one segment file into the cache and appends its path to videoPaths, while
 * segmentedProgressBar keeps the running total against maxDurationMillis. The tick button joins
 * the segments on a worker thread, then picks a path based on the selected sound and isDuetMode:
 * re-mux with the chosen sound, or resize and stack next to the duet clip, or open the file
 * directly. Every path ends by opening EditVideoActivity with the final file. The sound choice is
 * shared through AppConstants and reaches this screen in onResume, which drives isSoundSelected
 * and then prepareAudio.
 */
package com.valleren.starherowe.activities

import adapters.FilterWrapper
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.activity.BaseActivity
import carbon.widget.LinearLayout
import carbon.widget.TextView
import com.coremedia.iso.boxes.Container
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.valleren.starherowe.R
import com.valleren.starherowe.camera.widgets.RecordButton
import com.valleren.starherowe.helpers.photoeditor.ImageSize
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator
import com.googlecode.mp4parser.authoring.tracks.AppendTrack
import com.xw.repo.BubbleSeekBar
import app.prefs.AppConstants
import app.prefs.VideoEncoder
import app.binding.CameraActivityBinding
import app.binding.DownloadFileDialogBinding
import effects.BeautyFilter
import effects.DefaultFilter
import filters.FilterGroup
import filters.VideoFilter
import gestures.SwipeDetector
import gestures.SwipeListener
import listeners.DefaultCameraListener
import presets.FilterFactory
import app.util.checkAndRequestPermissions
import app.util.DialogUtils.hideLoading
import app.util.DialogUtils.getFileFromUri
import app.util.DialogUtils.getFilePath
import app.util.AppUtils.getVideoRotation
import app.util.AppUtils.getVideoDuration
import app.util.AppUtils.getVideoDurationMillis
import app.util.AppUtils.getVideoHeight
import app.util.AppUtils.getVideoWidth
import app.util.setTransparentStatusBar
import app.util.DialogUtils.showLoading
import app.util.showMessage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.util.LinkedList
import kotlin.math.sqrt

/**
 * The activity itself is the click listener for every control registered in setClickListeners.
 * State such as beautyModeOn, filterIndex and filterIntensity is read again each time the filter
 * chain is rebuilt, so the brightness bar, swipes and the beauty toggle must all keep them
 * current.
 */
class CameraActivity : BaseActivity(), View.OnClickListener {

	/* Globals Variables*/
	private lateinit var binding: CameraActivityBinding
	/**
	 * Holds the cache file name built for the latest segment in onLongPress; the finished segment
	 * paths are collected from stopRecording's return value instead.
	 */
	private var recordingPath: String? = null
	private var audioPlayer: MediaPlayer? = null

	private var beautyModeOn = false
	private var stopWatchOn = false
	private var isDuetMode = false

	private var progressDialog: Dialog? = null
	private var dialogBinding: DownloadFileDialogBinding? = null
	private var duetVideoPath: String? = null

	private var countDownTimer: CountDownTimer?= null
	/**
	 * Ordered segment files, oldest first. The merge appends them in this order, and the close
	 * button and sound cancel clear it.
	 */
	private lateinit var videoPaths: ArrayList<String>
	private var swipeDetector: SwipeDetector? = null

	/**
	 * Index into FilterFactory.filterTypes, kept in 0..size-1 by changeFilterFromSwipe; 0 is shown
	 * as "None".
	 */
	private var filterIndex = 0
	/**
	 * Set in onResume from the file in AppConstants. Every setValue reaches the observer, so a
	 * true value on each resume runs prepareAudio again.
	 */
	private lateinit var isSoundSelected :MutableLiveData<Boolean>

	/**
	 * A total under this many recorded milliseconds keeps the tick button hidden, so shorter takes
	 * cannot be merged.
	 */
	private val minDurationMillis = 5000
	private val permissionRequestCode = 12
	/**
	 * The recording limit in milliseconds. It starts at 15 s and can be replaced by a duration
	 * chip, by the sound length in prepareAudio, or by the duet clip length in setupDuetMode.
	 */
	private var maxDurationMillis = 15000
	private val handler = Handler(Looper.getMainLooper())
	/**
	 * View id given to the tap-to-focus marker, so focusAt and its callback can find the marker in
	 * mainLayout.
	 */
	private val focusMarkerId = 221
	/**
	 * Intensity passed to BeautyFilter or DefaultFilter whenever the chain is rebuilt; the
	 * brightness bar updates it.
	 */
	private var filterIntensity: Float = 0.4f
	/**
	 * Path of the merged recording written by startMergeThread. Every later encode step reads its
	 * input and its progress duration from here.
	 */
	private var outputPath : String = ""
	/**
	 * Finger spacing from the previous pinch event. zoomByPinch compares against it to choose the
	 * zoom direction.
	 */
	private var lastPinchDistance = 0f
	/**
	 * Size given to both the camera view and the duet player in duet mode, from
	 * computePreviewSize.
	 */
	private var previewWidth = 0
	private var previewHeight = 0
	/**
	 * Dimensions of the duet clip, swapped for 90/270 rotation and rounded up to even.
	 * resizeRecordedVideo compares the recording against them.
	 */
	private var videoWidth = 0
	private var videoHeight = 0
	/**
	 * Half of the screen size, the box that computePreviewSize fits the duet clip into.
	 */
	private var displayWidth = 0
	private var displayHeight = 0

	/**
	 * Reads the duet extras first, because setupDuetMode, showDefaultControls and the click
	 * branches all test isDuetMode. It then wires the gestures, opens the camera with a chain
	 * holding only the default filter, and finally lays out either the duet or the camera-only
	 * view.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTransparentStatusBar(window)
		binding = CameraActivityBinding.inflate(layoutInflater)
		setContentView(binding.root)
		checkAndRequestPermissions(this, permissionRequestCode)

		// Duet mode also needs a path to an existing file; with an invalid path the flag stays
		// true but the camera-only layout is used.
		isDuetMode = intent.getBooleanExtra("Is Duet Video", false)
		duetVideoPath = intent.getStringExtra("Duet Video Path")
		videoPaths = ArrayList<String>()
		isSoundSelected = MutableLiveData()
		// Only a true value acts: the duration chips are hidden because the sound length sets the
		// limit, and the player is prepared.
		isSoundSelected.observe(this){ value ->
			if (value == true) {
				binding.videoDurationLayout.visibility = GONE
				prepareAudio()
			}
		}

		// Called before any sound or duet clip is known, so the bar first uses the 15 s default.
		setupTimerBar()
		binding.countDownTimerText.visibility = GONE
		binding.flashButton.setImageDrawable(getDrawable(R.drawable.ic_flash_off))

		/* Set Click Listeners */
		setClickListeners()

		/* Show Default Controls */
		showDefaultControls()

		/* Change Filters From Swipe */
		swipeDetector = SwipeDetector()
		// Only completed left and right swipes do anything: left steps forward through the filter
		// list and right steps back. Every callback returns false.
		swipeDetector!!.setSwipeListener(object :SwipeListener{
			override fun onSwipingRight(ev: MotionEvent) {
				Log.d("MyTag", "onSwipingRight: ")
			}

			override fun onSwipingUp(ev: MotionEvent) {
				Log.d("MyTag", "onSwipingUp: ")
			}

			override fun onSwipedLeft(ev: MotionEvent): Boolean {
				Log.d("MyTag", "onSwipedLeft: ")
				changeFilterFromSwipe(false)
				return false
			}

			override fun onSwipedDown(ev: MotionEvent): Boolean {
				Log.d("MyTag", "onSwipedDown: ")
				return false
			}

			override fun onSwipedUp(ev: MotionEvent): Boolean {
				Log.d("MyTag", "onSwipedUp: ")
				return false
			}

			override fun onSwipingDown(ev: MotionEvent) {
				Log.d("MyTag", "onSwipingDown: ")
			}

			override fun onSwipingLeft(ev: MotionEvent) {
				Log.d("MyTag", "onSwipingLeft: ")
			}

			override fun onSwipedRight(ev: MotionEvent): Boolean {
				Log.d("MyTag", "onSwipedRight: ")
				changeFilterFromSwipe(true)
				return false
			}
		})

		// Shows the newest gallery video as the upload button image, or the plain upload icon if
		// that fails.
		loadLastVideoThumbnail()

		/* Starting Camera */
		binding.cameraSurfaceView.open(this, DefaultCameraListener())
		// The base filter always comes first in the chain; the swipe, beauty and brightness
		// handlers rebuild the chain in the same order.
		val defaultFilters: LinkedList<VideoFilter> = LinkedList<VideoFilter>()
		defaultFilters.add(FilterWrapper(DefaultFilter(this, filterIntensity)))
		binding.cameraSurfaceView.setHardVideoFilter(FilterGroup(defaultFilters))

		/* Record Button Gesture and Events */
		binding.recordButton.setOnGestureListener(object : RecordButton.GestureListener {
			// With the limit reached, a tap only closes the last segment and warns. Otherwise a
			// tap acts only when the stopwatch is on: it stops an ongoing recording or starts the
			// 3 s countdown.
			override fun onClick() {
				Log.d("MyTag", "onClick: ")
				if (binding.segmentedProgressBar.getMillisPassed() >= maxDurationMillis) {
					binding.segmentedProgressBar.pause()
					binding.segmentedProgressBar.addDivider()
					showStoppedRecordingUi()
					showMessage(this@CameraActivity, getString(R.string.video_recording_time_completed), "WARNING")
				} else {
					/* Stop Watch Timer Handle */
					if (stopWatchOn) {
						if (binding.cameraSurfaceView.isRecording()) {
							stopRecording()
						} else {
							// 3000 ms shows 3, 2, 1 and then sends a synthetic press to the record
							// button.
							startCountdown(3000)
						}
					}
				}
			}

			// Starts one new segment. The same limit check as onClick runs first, so no segment
			// can start once the bar reports maxDurationMillis or more.
			override fun onLongPress() {
				Log.d("MyTag", "Start Recording")

				if (binding.segmentedProgressBar.getMillisPassed() >= maxDurationMillis) {
					binding.segmentedProgressBar.pause()
					binding.segmentedProgressBar.addDivider()
					showStoppedRecordingUi()
					showMessage(this@CameraActivity, getString(R.string.video_recording_time_completed), "WARNING")
				} else {
					// Each segment gets its own cache file named after the current time, e.g.
					// rec_<millis>.mp4.
					recordingPath = cacheDir.toString() + "/rec_" + System.currentTimeMillis() + ".mp4"

					if (!binding.cameraSurfaceView.isRecording()) {
						if (binding.cameraSurfaceView.startRecording(recordingPath) == true) {

							if (isDuetMode){
								// The duet clip is moved to the total recorded so far before it
								// plays, so a third segment starting after 6200 ms of footage
								// plays the duet from 6200 ms and the two stay aligned.
								binding.duetVideoPlayer.seekTo(binding.segmentedProgressBar.getMillisPassed())
								binding.duetVideoPlayer.start()
							}

							resetRecordingUi()
							if (isSoundSelected.value != null && isSoundSelected.value == true){
								if (audioPlayer != null){
									audioPlayer!!.start()
								}
							}
							// The bar resumes only after recording has really started, so it
							// measures actual footage.
							binding.segmentedProgressBar.resume()
						} else {
							// The failure message is posted to the camera view's queue instead of
							// being shown inside the gesture callback.
							binding.cameraSurfaceView.post {
								showMessage(this@CameraActivity, getString(R.string.unable_start_record), "FAILED")
							}
						}
					}
				}
			}

			// Lifting the finger ends the segment; stopRecording does nothing if no recording is
			// running.
			override fun onRelease() {
				Log.d("MyTag", "onUp: ")
				stopRecording()
			}
		})

		/* Handle Touch Events */
		binding.cameraContainer.setOnTouchListener(View.OnTouchListener { v, event ->
			if (swipeDetector != null) {
				swipeDetector!!.onTouchEvent(event)
			}
			// The swipe detector sees every event first. The listener then handles pinch zoom for
			// two or more fingers and tap-to-focus for a single-finger lift, and always returns
			// true so the container consumes the touch.
			val action: Int = event.getAction()
			if (event.getPointerCount() > 1) {
				// A second finger going down stores the starting spacing, so the first move
				// compares against it and not against a previous pinch.
				if (action == MotionEvent.ACTION_POINTER_DOWN) {
					lastPinchDistance = getFingerDistance(event)
				} else if (action == MotionEvent.ACTION_MOVE) {
					if (binding.cameraSurfaceView.isZoomSupported()) {
						zoomByPinch(event)
					}
				}
			} else if (action == MotionEvent.ACTION_UP) {
				 focusAt(event)
			}
			true
		})

		binding.brightnessSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
			// Applied only when the finger lifts. The chain is rebuilt with the new intensity, and
			// the preset filter is appended only when the index is not 0.
			override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
				filterIntensity = progressFloat
				val filters: LinkedList<VideoFilter> = LinkedList<VideoFilter>()
				if (beautyModeOn) {
					filters.add(FilterWrapper(BeautyFilter(filterIntensity)))
				} else {
					filters.add(FilterWrapper(DefaultFilter(this@CameraActivity, filterIntensity)))
				}
				if (filterIndex != 0) {
					filters.add(FilterWrapper(FilterFactory.create(FilterFactory.filterTypes[filterIndex], this@CameraActivity)))
				}
				binding.cameraSurfaceView.setHardVideoFilter(FilterGroup(filters))
			}

			override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
			) {
			}

			override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
			) {
				if (fromUser) {
					Log.d("MyTag", "getProgressOnFinally: $progress")
				}
			}
		})
		binding.exposureSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
			// Exposure goes straight to the camera view as the bar's float value when the finger
			// lifts.
			override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float) {
				binding.cameraSurfaceView.setExposure(progressFloat)
			}

			override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {}

			override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean
			) {
				if (fromUser) {
					Log.d("MyTag", "getProgressOnFinally: $progress")
				}
			}
		})
		// Duet layout needs a real file, since setupDuetMode reads its rotation, size and
		// duration.
		if (isDuetMode && isDuetVideoValid()) {
			setupDuetMode()
		} else {
			showCameraOnly()
		}
	}

	/**
	 * Handles the gallery pick started by the upload button with request code 34. The picked
	 * content is first copied to a local .mp4 file and then checked.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == RESULT_OK && requestCode == 34 && data != null) {
			Log.d("MyTag", "onActivityResult: Data = $data")
			val selectedUri = data.data
			// The copy is made before the MIME check, so a non-mp4 pick also produces a local file
			// before it is rejected.
			var filePath: String = getFileFromUri(this@CameraActivity, selectedUri!!, ".mp4").getAbsolutePath()
			Log.d("MyTag", "onActivityResult: $filePath")
			if (contentResolver.getType(selectedUri) == "video/mp4") {
				try {
					val videoFile = File(filePath)
					Log.d("MyTag", "onActivityResult: File Path = " + videoFile.absolutePath)

					if (videoFile.exists()) {
						val duration = getVideoDuration(this@CameraActivity, videoFile.absolutePath)
						Log.d("MyTag", "onActivityResult: Duration = $duration")

						// getVideoDuration is compared against 60, the same unit that other calls
						// multiply by 1000 to get milliseconds, so clips longer than 60 s are
						// refused.
						if (duration > 60) {
							showMessage(this@CameraActivity, getString(R.string.video_should_be_less_than_60), "WARNING")
						} else {
							// A gallery clip clears any chosen sound and sets isGalleryVideo,
							// which the recording paths set back to false.
							AppConstants.selectedSoundPath = ""
							AppConstants.selectedSoundName = ""
							AppConstants.isGalleryVideo = true
							val editVideoScreen = Intent(this@CameraActivity, EditVideoActivity::class.java)
							editVideoScreen.putExtra("Edit Video Path", videoFile.absolutePath)
							startActivity(editVideoScreen)
						}
					} else {
						showMessage(this@CameraActivity, getString(R.string.file_does_not_exist), "FAILED")
					}
				} catch (e: Exception) {
					Log.d("MyTag", "onActivityResult: " + e.message)
					showMessage(this@CameraActivity, getString(R.string.some_error_occurred), "FAILED")
				}
			} else {
				showMessage(this@CameraActivity, getString(R.string.only_mp4_are_allowed), "FAILED")
			}
		}
	}
	/**
	 * Frees the player with stop, reset, release in that order, stops a pending countdown so it
	 * cannot press the record button later, and releases the camera before the base class tears
	 * down.
	 */
	override fun onDestroy() {
		if (audioPlayer != null) {
			audioPlayer!!.stop()
			audioPlayer!!.reset()
			audioPlayer!!.release()
			audioPlayer = null
		}
		countDownTimer?.cancel()
		binding.cameraSurfaceView.release()
		super.onDestroy()
	}

	/**
	 * Only the sound player is stopped here; onResume sets the sound flag again, and the observer
	 * then builds a fresh player through prepareAudio.
	 */
	override fun onPause() {
		super.onPause()
		if (audioPlayer != null) {
			audioPlayer!!.stop()
		}
	}

	/**
	 * The duet player is resumed before the sound check; the check below runs on every return,
	 * including the return from the Sounds screen.
	 */
	override fun onResume() {
		super.onResume()
		if (isDuetMode) {
			binding.duetVideoPlayer.resume()
		}

		// AppConstants.selectedSoundPath holds the sound file picked on the Sounds screen, and
		// selectedSoundName holds its display name.
		if (AppConstants.selectedSoundPath != "") {
			val soundFile = File(AppConstants.selectedSoundPath)
			Log.d("MyTag", "onResume: SOUND EXISTS " + soundFile.exists())
			if (soundFile.exists()) {
				binding.soundNameText.text = AppConstants.selectedSoundName
				// This triggers prepareAudio through the observer, which recomputes the limit from
				// the sound length.
				isSoundSelected.value = true
			} else {
				isSoundSelected.value = false
			}
			binding.soundNameText.isSelected = true
		} else {
			isSoundSelected.value = false
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()
		finish()
	}

	/**
	 * Every registered control pulses for 500 ms before its action runs.
	 */
	override fun onClick(view: View) {
		YoYo.with(Techniques.Pulse).duration(500).repeat(0).playOn(view)
		when (view.id) {
			R.id.duration30s ->{
				setDurationSelection(binding.duration30sText, 30000)
			}

			R.id.duration15s ->{
				setDurationSelection(binding.duration15sText, 15000)
			}

			R.id.duration60s ->{
				setDurationSelection(binding.duration60sText, 60000)
			}

			R.id.cameraFlipBtn -> switchCamera()

			R.id.backBtn -> onBackPressed()

			// The exposure and brightness panels replace each other and the duration chips.
			// Closing a panel brings the chips back only outside duet mode, where the duet clip
			// sets the length.
			R.id.exposureBtn ->{
				if (binding.exposureSeekBarLayout.visibility != VISIBLE) {
					binding.exposureSeekBar.correctOffsetWhenContainerOnScrolling()
					binding.exposureSeekBarLayout.visibility = VISIBLE
					binding.brightnessSeekBarLayout.visibility = GONE
					binding.videoDurationLayout.visibility = GONE
				} else {
					binding.exposureSeekBarLayout.visibility = GONE
					binding.brightnessSeekBarLayout.visibility = GONE
					if (!isDuetMode) {
						binding.videoDurationLayout.visibility = VISIBLE
					} else {
						binding.videoDurationLayout.visibility = GONE
					}
				}
			}

			R.id.brightnessBtn ->{
				if (binding.brightnessSeekBarLayout.visibility != VISIBLE) {
					binding.brightnessSeekBar.correctOffsetWhenContainerOnScrolling()
					binding.brightnessSeekBarLayout.visibility = VISIBLE
					binding.exposureSeekBarLayout.visibility = GONE
					binding.videoDurationLayout.visibility = GONE
				} else {
					binding.brightnessSeekBarLayout.visibility = GONE
					binding.exposureSeekBarLayout.visibility = GONE
					if (!isDuetMode) {
						binding.videoDurationLayout.visibility = VISIBLE
					} else {
						binding.videoDurationLayout.visibility = GONE
					}
				}
			}

			R.id.flashBtn -> toggleFlash()

			// The result of this picker arrives in onActivityResult with request code 34.
			R.id.uploadBtn ->{
				val openVideoIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
				openVideoIntent.addCategory(Intent.CATEGORY_OPENABLE)
				openVideoIntent.type = "video/*"
				startActivityForResult(openVideoIntent, 34)
			}

			R.id.stopWatchBtn -> toggleStopWatch()

			R.id.beautyBtn -> toggleBeautyMode()

			// Merging needs at least one segment, so the tick does nothing on an empty list.
			R.id.tickBtn ->{
				if (videoPaths != null && !videoPaths!!.isEmpty()) {
					startMergeThread()
				}
			}

			// Discards the take: controls return to their idle state, the bar goes back to zero,
			// and the sound and duet clip are rewound.
			R.id.closeBtn ->{
				showDefaultControls()
				binding.segmentedProgressBar.reset()
				binding.segmentedProgressBar.setMillisPassed(0)

				if (isSoundSelected.value != null && isSoundSelected.value == true){
					audioPlayer?.seekTo(0)
				}

				if (isDuetMode){
					// Rewinding to 1 ms matches the first frame that setupDuetMode shows.
					binding.duetVideoPlayer.seekTo(1)
				}
				videoPaths.clear()
			}

			// Acts only when a sound is set. It clears the shared selection, frees the player,
			// returns to the 15 s limit, and then clicks close so segments recorded against the
			// sound are discarded too.
			R.id.cancelSoundBtn ->{
				if (AppConstants.selectedSoundName != "" || AppConstants.selectedSoundPath != "") {
					AppConstants.selectedSoundName = ""
					AppConstants.selectedSoundPath = ""
					binding.soundNameText.text = getString(R.string.sound_name)
					if (audioPlayer != null){
						audioPlayer!!.stop()
						audioPlayer!!.reset()
						audioPlayer!!.release()
						audioPlayer = null
					}
					isSoundSelected.value = false
					setDurationSelection(binding.duration15sText, 15000)
					binding.closeButton.callOnClick()
				}
			}

			R.id.soundLayout ->{
				val soundsScreen = Intent(this, Sounds::class.java)
				startActivity(soundsScreen)
				overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top)
			}
		}
	}

	private fun setClickListeners() {
		binding.recordButton.setOnClickListener(this)
		binding.cameraFlipButton.setOnClickListener(this)
		binding.flashButton.setOnClickListener(this)
		binding.stopWatchButton.setOnClickListener(this)
		binding.beautyButton.setOnClickListener(this)
		binding.closeButton.setOnClickListener(this)
		binding.tickButton.setOnClickListener(this)
		binding.uploadButton.setOnClickListener(this)
		binding.backButton.setOnClickListener(this)
		binding.duration30sText.setOnClickListener(this)
		binding.duration60sText.setOnClickListener(this)
		binding.duration15sText.setOnClickListener(this)
		binding.soundLayout.setOnClickListener(this)
		binding.exposureButton.setOnClickListener(this)
		binding.brightnessButton.setOnClickListener(this)
		binding.cancelSoundButton.setOnClickListener(this)
	}

	/**
	 * A right swipe moves back and a left swipe moves forward, wrapping at both ends. With N
	 * presets, a right swipe from 0 gives N-1 and a left swipe from N-1 gives 0.
	 */
	private fun changeFilterFromSwipe(isRightSwipe: Boolean) {
		if (isRightSwipe) {
			filterIndex--
		} else {
			filterIndex++
		}
		if (filterIndex < 0){
			filterIndex = FilterFactory.filterTypes.size - 1
		} else if (filterIndex > FilterFactory.filterTypes.size - 1){
			filterIndex = 0
		}

		val mFilters = FilterFactory.filterTypes
		// The chain here always includes the preset at the current index, including index 0, which
		// is labelled "None".
		if (mFilters[filterIndex] != null) {
			if (filterIndex == 0){
				binding.filterNameText.text = "None"
			} else {
				binding.filterNameText.text = mFilters[filterIndex].name
			}
			val filters: LinkedList<VideoFilter> = LinkedList<VideoFilter>()
			if (beautyModeOn) {
				filters.add(FilterWrapper(BeautyFilter(filterIntensity)))
			} else {
				filters.add(FilterWrapper(DefaultFilter(this@CameraActivity, filterIntensity)))
			}
			filters.add(FilterWrapper(FilterFactory.create(mFilters[filterIndex], this)))
			binding.cameraSurfaceView.setHardVideoFilter(FilterGroup(filters))
			// The name slides in, stays about 800 ms, and slides out through animateTechnique.
			animateTechnique(binding.filterNameText, Techniques.SlideInDown, Techniques.SlideOutUp, 800, 300)
		}
	}

	/**
	 * True only for a non-null, non-empty path to a file that exists.
	 */
	private fun isDuetVideoValid(): Boolean {
		if (duetVideoPath != null && !duetVideoPath!!.isEmpty() && File(duetVideoPath!!).exists()) {
			return true
		}
		return false
	}

	/**
	 * Builds a 200 px square around the touch, shows a marker there, and asks the camera to focus
	 * on the same area.
	 */
	private fun focusAt(event: MotionEvent) {
		// The rect is converted with integer math: on a 1080 px wide view, a touch at x 540 gives
		// left 440 → 440*2000/1080-1000 = -186 and right 640 → 185.
		val focusRect: Rect = Rect(
			(event.getX() - 100).toInt(), (event.getY() - 100).toInt(),
			(event.getX() + 100).toInt(), (event.getY() + 100).toInt()
		)
		// Map the touch area to the camera's -1000..1000 focus coordinates
		val rectF: Rect = Rect(
			focusRect.left * 2000 / binding.cameraSurfaceView.getWidth() - 1000,
			focusRect.top * 2000 / binding.cameraSurfaceView.getHeight() - 1000,
			focusRect.right * 2000 / binding.cameraSurfaceView.getWidth() - 1000,
			focusRect.bottom * 2000 / binding.cameraSurfaceView.getHeight() - 1000
		)

		// A marker that is still animating blocks a new one; FocusAnimationListener removes it
		// when the animation ends.
		if (binding.mainLayout.findViewById<View?>(focusMarkerId) == null) {
			val left = event.getX().toInt() - 100
			val top = event.getY().toInt() - 100
			val layoutParams: RelativeLayout.LayoutParams = carbon.widget.RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

			val imageView: ImageView = ImageView(this)
			imageView.setId(focusMarkerId)
			layoutParams.setMargins(left, top, 0, 0)
			layoutParams.height = 200
			layoutParams.width = 200
			imageView.setLayoutParams(layoutParams)
			imageView.setImageDrawable(getResources().getDrawable(R.drawable.cameraview_focus_marker_outline))
			binding.mainLayout.addView(imageView)
			imageView.clearAnimation()

			val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.anim_camera_focus)
			animation.setAnimationListener(FocusAnimationListener(imageView, this))
			imageView.setVisibility(VISIBLE)
			imageView.startAnimation(animation)
		}

		// On success the focus is cancelled and the marker, if still on screen, switches from
		// outline to filled.
		binding.cameraSurfaceView.focus(rectF, Camera.AutoFocusCallback { success: Boolean, camera: Camera? ->
			Log.d("MyTag", "onAutoFocus: SUCCESS=$success")
			if (success) {
				binding.cameraSurfaceView.cancelFocus()
				if (binding.mainLayout.findViewById<View?>(focusMarkerId) != null) {
					val imageView = binding.mainLayout.findViewById<View>(focusMarkerId) as ImageView
					imageView.setImageDrawable(getResources().getDrawable(R.drawable.cameraview_focus_marker_fill))
				}
			}
		})
	}

	/**
	 * Sends a synthetic touch with the given action to the record button at coordinates 0,0, so
	 * the button's own gesture handling reacts as if pressed.
	 */
	private fun fakeTouchRecordBtn(action: Int) {
		Log.d("MyTag", "fakeTouchRecordBtn: ")
		val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis() + 100, action, 0f, 0f, 0)
		binding.recordButton.dispatchTouchEvent(event)
	}

	private fun getScreenWidth(): Int {
		val metrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(metrics)
		return metrics.widthPixels
	}

	private fun getScreenHeight(): Int {
		val metrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(metrics)
		return metrics.heightPixels
	}

	/**
	 * Straight-line distance between the first two pointers: points (0,0) and (300,400) give 500.
	 */
	private fun getFingerDistance(event: MotionEvent): Float {
		val x = event.getX(0) - event.getX(1)
		val y = event.getY(0) - event.getY(1)
		return sqrt((x * x + y * y).toDouble()).toFloat()
	}

	/**
	 * Each move event changes the zoom by exactly one step in the direction of the spread change,
	 * within 0..maxZoom. The new distance is stored so the next event compares against it.
	 */
	private fun zoomByPinch(event: MotionEvent) {
		val maxZoom = binding.cameraSurfaceView.maxZoom
		var currentZoom = binding.cameraSurfaceView.currentZoom
		val distance = getFingerDistance(event)
		if (distance > lastPinchDistance) {
			if (currentZoom < maxZoom) {
				currentZoom++
			}
		} else if (distance < lastPinchDistance && currentZoom > 0) {
			currentZoom--
		}
		lastPinchDistance = distance
		binding.cameraSurfaceView.setZoom(currentZoom)
	}

	/**
	 * Scales the video to the display width and keeps its aspect. If that is too tall, it scales
	 * to the display height instead. Example: 720x1280 into 540x1000 gives 540x960; into 540x900,
	 * 960 exceeds 900, so the result is 506x900.
	 */
	private fun computeFitSize(videoSize: ImageSize, displaySize: ImageSize): ImageSize {
		val video_width = videoSize.width
		val video_height = videoSize.height
		val display_width = displaySize.width
		val display_height = displaySize.height

		var outWidth = video_width.toDouble()
		var outHeight = video_height.toDouble()

		Log.d("MyTag", "$video_width video_height >> $video_height")
		Log.d("MyTag", "$display_width display_height >> $display_height")

		outHeight = display_width * outHeight / outWidth
		outWidth = display_width.toDouble()

		if (outHeight > display_height) {
			outWidth = video_width * display_height.toDouble() / video_height
			outHeight = display_height.toDouble()
		}

		return ImageSize(outWidth.toInt(), outHeight.toInt())
	}

	/**
	 * Final duet step. hstack places the recording on the left and the duet clip on the right, and
	 * the result opens in the editor.
	 */
	private fun startDuetMerge(recordVideoPath: String?, duetVideoPath: String?) {
		val concatenatedVideoPath = getFilePath(".mp4")

		// The output is forced to 24000/1001 fps with vsync mode 2.
		val command = arrayOf("-i", recordVideoPath!!, "-i", duetVideoPath!!,
			"-filter_complex", "hstack", "-r", "24000/1001", //vsync and fps
			"-vsync", "2", "-preset", "ultrafast", concatenatedVideoPath)
		// Progress is scaled by the merged recording's length in outputPath, not the length of
		// either input here.
		val totalDuration = getVideoDuration(this, outputPath)

		VideoEncoder.encodeVideo(totalDuration, command, object : VideoEncoder.EncodeCallback {
			override fun onProgress(progress: Int) {
				dialogBinding!!.errorMsg.visibility = GONE
				dialogBinding!!.titleTxt.text = "Making Duet Video"
				dialogBinding!!.downloadProgress.setIndeterminate(false)
				dialogBinding!!.downloadProgress.setProgress(progress)
				dialogBinding!!.progressTxt.text = "$progress / 100"
			}

			// Success dismisses the dialog opened in showProcessingDialog and marks the clip as
			// recorded, not taken from the gallery.
			override fun onSuccess() {
				progressDialog!!.dismiss()
				AppConstants.isGalleryVideo = false
				val editScreen = Intent(this@CameraActivity, EditVideoActivity::class.java)
				editScreen.putExtra("Edit Video Path", concatenatedVideoPath)
				startActivity(editScreen)
			}

			override fun onFailure() {
				progressDialog!!.cancel()
				progressDialog!!.dismiss()
				showMessage(this@CameraActivity, getString(R.string.duet_process_failed), "FAILED")
			}
		})
	}

	/**
	 * Hides the view, plays techniqueIn, waits delay ms, plays techniqueOut, and then hides the
	 * view again.
	 */
	private fun animateTechnique(view: View, techniqueIn: Techniques, techniqueOut: Techniques, delay: Int, duration: Int) {
		// handler is used only here, so clearing it drops a pending slide-out from an earlier
		// call, and a quick second swipe is not cut short by the first one's timer.
		handler.removeCallbacksAndMessages(null)
		view.visibility = GONE
		YoYo.with(techniqueIn).duration(duration.toLong()).repeat(0).withListener(object : AnimatorListenerAdapter() {
				override fun onAnimationCancel(animator: Animator) {
					super.onAnimationCancel(animator)
					view.visibility = GONE
				}

				override fun onAnimationEnd(animator: Animator) {
					super.onAnimationEnd(animator)
					handler.postDelayed({
							YoYo.with(techniqueOut).duration(duration.toLong()).repeat(0).withListener(object : AnimatorListenerAdapter() {
									override fun onAnimationEnd(animator: Animator) {
										super.onAnimationEnd(animator)
										view.visibility = GONE
									}
								})
								.playOn(view)
						}, delay.toLong()
					)
				}

				override fun onAnimationStart(animator: Animator) {
					super.onAnimationStart(animator)
					view.visibility = VISIBLE
				}
			})
			.playOn(view)
	}

	/**
	 * Scales the duet clip to the recording's even-rounded size so both hstack inputs match, then
	 * hands off to startDuetMerge.
	 */
	private fun startDuetResize(concatenateVideoPath: String, videoWidth: Int, videoHeight: Int) {
		val duetOutput = getFilePath(".mp4")
		val command = arrayOf("-i", duetVideoPath!!, "-s", "$videoWidth"+"x"+"$videoHeight",
			"-preset", "ultrafast", duetOutput)

		val totalDuration = getVideoDuration(this, outputPath)

		VideoEncoder.encodeVideo(totalDuration, command, object : VideoEncoder.EncodeCallback {
			override fun onProgress(progress: Int) {
				dialogBinding!!.errorMsg.visibility = GONE
				dialogBinding!!.titleTxt.text = "Changing Duet Video Size"
				dialogBinding!!.downloadProgress.setIndeterminate(false)
				dialogBinding!!.downloadProgress.setProgress(progress)
				dialogBinding!!.progressTxt.text = "$progress / 100"
			}

			override fun onSuccess() {
				startDuetMerge(concatenateVideoPath, duetOutput)
			}

			override fun onFailure() {
				progressDialog!!.dismiss()
				showMessage(this@CameraActivity, getString(R.string.duet_process_failed), "FAILED")
			}
		})
	}

	/**
	 * First encode step in the duet path. It copies the merged recording at an even size without
	 * audio, then chooses whether the duet clip needs scaling too.
	 */
	private fun resizeRecordedVideo() {
		val resizedPath = getFilePath(".mp4")

		var videoWidth = getVideoWidth(outputPath)
		var videoHeight = getVideoHeight(outputPath)
		var hasChanged = false

		// Odd sizes are bumped up by one: a 721x1280 recording becomes 722x1280 and sets
		// hasChanged.
		if (videoWidth % 2 != 0){
			videoWidth += 1
			hasChanged = true
		}
		if (videoHeight % 2 != 0){
			videoHeight += 1
			hasChanged = true
		}

		// -an drops the recording's audio, so the duet merge takes sound only from the duet clip.
		val resizeCommand = arrayOf("-i", outputPath, "-s", "${videoWidth}x${videoHeight}", "-an", "-preset", "ultrafast", resizedPath)
		val totalDuration = getVideoDuration(this, outputPath)

		VideoEncoder.encodeVideo(totalDuration, resizeCommand, object : VideoEncoder.EncodeCallback {
				override fun onProgress(progress: Int) {
					dialogBinding!!.errorMsg.visibility = GONE
					dialogBinding!!.titleTxt.text = "Changing Recorded Video Size"
					dialogBinding!!.downloadProgress.setIndeterminate(false)
					dialogBinding!!.downloadProgress.setProgress(progress)
					dialogBinding!!.progressTxt.text = "$progress / 100"
				}

				override fun onSuccess() {
					// When the recording's size had to be rounded or differs from the duet clip, the
					// duet clip is scaled to the same size so hstack receives inputs of equal height.
					if (hasChanged || videoWidth != this@CameraActivity.videoWidth || videoHeight != this@CameraActivity.videoHeight) {
						startDuetResize(resizedPath, videoWidth, videoHeight)
					} else {
						startDuetMerge(resizedPath, duetVideoPath)
					}
				}

				override fun onFailure() {
					progressDialog!!.cancel()
					progressDialog!!.dismiss()
					showMessage(this@CameraActivity, getString(R.string.duet_process_failed), "FAILED")
				}
			})
	}

	/**
	 * Removes the focus marker when its animation ends, which lets the next tap in focusAt create
	 * a new one.
	 */
	internal class FocusAnimationListener(private val view: ImageView, private val activity: CameraActivity) : Animation.AnimationListener {
		override fun onAnimationEnd(animation: Animation) {
			view.visibility = GONE
			activity.binding.mainLayout.removeView(view)
		}

		override fun onAnimationRepeat(animation: Animation) {
		}

		override fun onAnimationStart(animation: Animation) {
		}
	}

	/**
	 * Clears any chosen sound because the duet clip sets the length. It reads the clip's size and
	 * makes it even, sizes the two panes to match, and sets the limit to the clip length.
	 */
	private fun setupDuetMode() {
		AppConstants.selectedSoundPath = ""
		AppConstants.selectedSoundName = ""

		// Swap the dimensions of rotated videos
		var videoRotation = getVideoRotation(duetVideoPath!!)
		// At 90 or 270 degrees the stored width and height are swapped, so a 1920x1080 clip
		// rotated 90 is treated as 1080x1920.
		if (videoRotation == 90 || videoRotation == 270) {
			//Changing Size
			videoHeight = getVideoWidth(duetVideoPath!!)
			videoWidth = getVideoHeight(duetVideoPath!!)
		} else {
			videoWidth = getVideoWidth(duetVideoPath!!)
			videoHeight = getVideoHeight(duetVideoPath!!)
		}

		// Rounded up to even, the same way resizeRecordedVideo rounds the recording, so both can
		// be compared equally.
		if (videoWidth%2!=0){
			videoWidth++
		}

		if (videoHeight%2!=0){
			videoHeight++
		}

		computePreviewSize()
		binding.duetVideoPlayer.visibility = VISIBLE
		binding.cameraSurfaceView.visibility = VISIBLE

		/* Change View Border Together */
		val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
		// Both panes get weight 1 and the same fitted size, so the camera and the duet clip appear
		// side by side at equal size.
		Log.d("MyTag", "setupDuetMode: $previewWidth / $previewHeight")
		binding.cameraSurfaceView.setLayoutParams(params)
		binding.duetVideoPlayer.setLayoutParams(params)
		binding.cameraSurfaceView.layoutParams.width = previewWidth
		binding.cameraSurfaceView.layoutParams.height = previewHeight
		// The camera preview size is set to the same size as the view.
		binding.cameraSurfaceView.setPreviewSize(previewWidth, previewHeight)

		binding.duetVideoPlayer.layoutParams.width = previewWidth
		binding.duetVideoPlayer.layoutParams.height = previewHeight
		// The video surface is placed as a media overlay, not on top of the window, so it layers
		// with the camera surface.
		binding.duetVideoPlayer.setZOrderOnTop(false)
		binding.duetVideoPlayer.setZOrderMediaOverlay(true)
		binding.duetVideoPlayer.setVideoPath(duetVideoPath)
		binding.duetVideoPlayer.seekTo(1)

		// The clip length becomes the limit, and setupTimerBar restarts the bar with it.
		maxDurationMillis = getVideoDuration(this, duetVideoPath!!) * 1000
		setupTimerBar()
	}

	/**
	 * Fits the duet clip into half the screen width and half the screen height using
	 * computeFitSize.
	 */
	private fun computePreviewSize(){
		displayWidth = getScreenWidth() / 2
		displayHeight = getScreenHeight() / 2
		val videoDims = ImageSize(videoWidth, videoHeight)
		val viewDims = ImageSize(displayWidth, displayHeight)
		val fitDims = computeFitSize(videoDims, viewDims)

		previewWidth = fitDims.width
		previewHeight = fitDims.height
	}

	/**
	 * Without the duet player, the camera view takes weight 2.
	 */
	private fun showCameraOnly() {
		binding.duetVideoPlayer.visibility = GONE
		binding.cameraSurfaceView.visibility = VISIBLE
		val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2f)
		binding.cameraSurfaceView.setLayoutParams(params)
	}

	/**
	 * Returns the screen to the idle state before any segment exists. Sound and upload controls
	 * are hidden in duet mode, and duration chips are hidden when a sound or duet clip sets the
	 * length.
	 */
	private fun showDefaultControls() {
		if (!isDuetMode) {
			binding.soundLayout.visibility = VISIBLE
		} else {
			binding.soundLayout.visibility = GONE
		}

		binding.backButton.visibility = VISIBLE

		if (!isDuetMode) {
			binding.uploadButton.visibility = VISIBLE
		} else {
			binding.uploadButton.visibility = GONE
		}
		binding.closeButton.visibility = GONE
		binding.tickButton.visibility = GONE
		binding.exposureSeekBarLayout.visibility = GONE
		binding.brightnessSeekBarLayout.visibility = GONE

		if (isSoundSelected.value != null && isSoundSelected.value==true){
			binding.videoDurationLayout.visibility = GONE
			binding.recordButton.visibility = VISIBLE
			binding.filterNameText.visibility = GONE
			return
		}

		if (!isDuetMode) {
			binding.videoDurationLayout.visibility = VISIBLE
		} else {
			binding.videoDurationLayout.visibility = GONE
		}

		binding.recordButton.visibility = VISIBLE
		binding.filterNameText.visibility = GONE
	}

	/**
	 * Asks MediaStore for videos newest first by DATE_TAKEN and makes a micro thumbnail of the
	 * first one.
	 */
	private fun loadLastVideoThumbnail() {
		try {
			val sourceUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
			val projection = arrayOf(
				MediaStore.Video.VideoColumns.DATA,
				MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
				MediaStore.Video.VideoColumns._ID,
				MediaStore.Video.VideoColumns.DATA
			)
			// A null cursor, an empty result or a missing thumbnail all throw inside the try and
			// end in the catch, which shows the plain upload icon.
			val cursor = applicationContext.contentResolver.query(sourceUri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC")!!
			val videoPath = try {
				val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
				cursor.moveToFirst()
				cursor.getString(columnIndex)
			} finally {
				cursor.close()
			}
			val bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND)!!
			binding.uploadImage.setImageBitmap(bitmap)
		} catch (e: Exception) {
			Log.d("MyTag", "setUploadImg: ERROR " + e.message)
			binding.uploadImage.setImageDrawable(resources.getDrawable(R.drawable.ic_upload))
			binding.uploadImage.setStrokeWidth(0f)
		}
	}

	/**
	 * Hides the record button and shows the seconds counting down; when the timer finishes, the
	 * button returns and receives a synthetic press.
	 */
	private fun startCountdown(duration: Int) {
		resetRecordingUi()
		binding.recordButton.visibility = GONE
		binding.countDownTimerText.text = (duration / 1000).toString()

		countDownTimer = object : CountDownTimer(duration.toLong(), 1000) {
			override fun onTick(millisUntilFinished: Long) {
				val formatter = DecimalFormat("0")
				val hours = millisUntilFinished / 3600000 % 24
				val minutes = millisUntilFinished / (1000 * 60) % 60
				// Adding 1 shows the current second instead of the completed ones: a tick with
				// 2999 ms left shows 3, and one with 999 ms left shows 1.
				val seconds = millisUntilFinished / 1000 % 60 + 1
				val timeLeftFormatted = formatter.format(seconds)

				binding.countDownTimerText.text = timeLeftFormatted
				animateTechnique(binding.countDownTimerText, Techniques.FadeInUp, Techniques.FadeOutDown, 800, 50)
			}

			override fun onFinish() {
				binding.recordButton.visibility = VISIBLE
				fakeTouchRecordBtn(MotionEvent.ACTION_DOWN)
			}
		}.start()
	}

	/**
	 * Returns false after showing the message, leaving the player to its default error handling.
	 */
	private fun onAudioError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
		Log.d("MyTag", "Audio Play Error $what $extra")
		showMessage(this@CameraActivity, getString(R.string.unable_to_prepare_sound), "FAILED")
		return false
	}

	/**
	 * Builds a new player for the chosen sound and sets the limit to the sound's length in
	 * milliseconds. Nothing happens if the file is missing.
	 */
	private fun prepareAudio() {
		Log.d("MyTag", "preparedAudio: ")
		val soundFile = File(AppConstants.selectedSoundPath)
		if (soundFile.exists()) {
			// Any earlier player is released first, so repeated resumes do not leave players
			// behind.
			audioPlayer?.release()
			audioPlayer = MediaPlayer()
			try {
				audioPlayer!!.setDataSource(AppConstants.selectedSoundPath)
				audioPlayer!!.prepare()
				audioPlayer!!.setOnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
					onAudioError(
						mp,
						what,
						extra
					)
				}
			} catch (e: IOException) {
				Log.d("MyTag", "preparedAudio Error: " + e.message)
				audioPlayer!!.release()
				audioPlayer = null
			}
			// The limit changes even if preparing failed, as long as the file exists.
			maxDurationMillis = (getVideoDuration(this, soundFile.absolutePath) * 1000)
			Log.d("MyTag", "PreparedAudio: ${maxDurationMillis}")
			// The bar keeps its progress while recorded segments remain.
			if (videoPaths.isEmpty()) {
				setupTimerBar()
			}
		}
	}

	private fun switchCamera() {
		binding.cameraSurfaceView.switchCamera()
	}

	/**
	 * The flash button tint follows the state that toggleFlash returns: highlighted when on, white
	 * when off.
	 */
	private fun toggleFlash() {
		if (binding.cameraSurfaceView.toggleFlash()) {
			binding.flashButton.setTint(ContextCompat.getColor(this, R.color.recordbutton_down_color))
		} else {
			binding.flashButton.setTint(ContextCompat.getColor(this, R.color.white))
		}
	}

	/**
	 * Only flips the flag and the tint; the tap handler on the record button reads stopWatchOn.
	 */
	private fun toggleStopWatch() {
		if (stopWatchOn) {
			stopWatchOn = false
			binding.stopWatchButton.setTint(ContextCompat.getColor(this, R.color.white))
		} else {
			stopWatchOn = true
			binding.stopWatchButton.setTint(ContextCompat.getColor(this, R.color.recordbutton_down_color))
		}
	}

	/**
	 * Swaps the base filter between BeautyFilter and DefaultFilter while keeping the current
	 * preset and intensity, then shows the new state in the filter label.
	 */
	private fun toggleBeautyMode() {
		if (!beautyModeOn) {
			binding.beautyButton.setTint(ContextCompat.getColor(this, R.color.recordbutton_down_color))
			beautyModeOn = true
			binding.filterNameText.text = "Beauty Mode ON"
			val filters = LinkedList<VideoFilter>()
			filters.add(FilterWrapper(BeautyFilter(filterIntensity)))
			filters.add(FilterWrapper(FilterFactory.create(FilterFactory.filterTypes[filterIndex], this)))
			binding.cameraSurfaceView.setHardVideoFilter(FilterGroup(filters))
			animateTechnique(
				binding.filterNameText,
				Techniques.SlideInDown,
				Techniques.SlideOutUp,
				800,
				300
			)
		} else {
			beautyModeOn = false
			binding.beautyButton.setTint(ContextCompat.getColor(this, R.color.carbon_green_50))
			binding.filterNameText.text = "Beauty Mode OFF"
			val filters: LinkedList<VideoFilter> = LinkedList<VideoFilter>()
			filters.add(FilterWrapper(DefaultFilter(this@CameraActivity, filterIntensity)))
			filters.add(FilterWrapper(FilterFactory.create(FilterFactory.filterTypes[filterIndex], this)))
			binding.cameraSurfaceView.setHardVideoFilter(FilterGroup(filters))
			animateTechnique(binding.filterNameText, Techniques.SlideInDown, Techniques.SlideOutUp, 800, 300)
		}
	}

	/**
	 * The state after a segment: recording can continue, close discards, and tick appears once
	 * enough has been recorded.
	 */
	private fun showStoppedRecordingUi() {
		binding.filterNameText.visibility = GONE
		binding.countDownTimerText.visibility = GONE
		binding.allOptContainer.visibility = VISIBLE
		binding.uploadButton.visibility = GONE
		binding.closeButton.visibility = VISIBLE
		binding.backButton.visibility = GONE
		binding.exposureSeekBarLayout.visibility = GONE
		binding.brightnessSeekBarLayout.visibility = GONE

		// With 4200 ms recorded the tick stays hidden; at 5000 ms or more it shows.
		if (binding.segmentedProgressBar.getMillisPassed() >= minDurationMillis) {
			binding.tickButton.visibility = VISIBLE
		} else {
			binding.tickButton.visibility = GONE
		}

		binding.soundLayout.visibility = GONE
		binding.videoDurationLayout.visibility = GONE
		binding.recordButton.visibility = VISIBLE
	}

	/**
	 * Hides everything except the record button while a segment is being recorded or counted down.
	 */
	private fun resetRecordingUi() {
		binding.filterNameText.visibility = GONE
		binding.countDownTimerText.visibility = GONE
		binding.allOptContainer.visibility = GONE
		binding.uploadButton.visibility = GONE
		binding.closeButton.visibility = GONE
		binding.backButton.visibility = GONE
		binding.tickButton.visibility = GONE
		binding.exposureSeekBarLayout.visibility = GONE
		binding.brightnessSeekBarLayout.visibility = GONE
		binding.soundLayout.visibility = GONE
		binding.videoDurationLayout.visibility = GONE
		binding.recordButton.visibility = VISIBLE
	}

	/**
	 * Highlights one duration chip and restarts the bar with its limit, e.g. 30000 for the 30 s
	 * chip.
	 */
	private fun setDurationSelection(view: TextView, duration: Int){
		binding.duration30sText.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
		binding.duration15sText.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
		binding.duration60sText.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))

		maxDurationMillis = duration
		setupTimerBar()
		view.setBackgroundColor(ContextCompat.getColor(this, R.color.recordbutton_down_color))
	}

	/**
	 * Resets the bar to zero and sets its length to the current maxDurationMillis, so any call
	 * after segments are recorded also clears their shown progress.
	 */
	private fun setupTimerBar() {
		binding.segmentedProgressBar.setMillisPassed(0)
		binding.segmentedProgressBar.enableAutoProgressView(maxDurationMillis.toLong())
		binding.segmentedProgressBar.setDividerColor(Color.WHITE)
		binding.segmentedProgressBar.setDividerEnabled(true)
		binding.segmentedProgressBar.setDividerWidth(4f)
		binding.segmentedProgressBar.setShader(
			intArrayOf(
				resources.getColor(R.color.recordbutton_down_color),
				resources.getColor(R.color.recordbutton_up_color)
			)
		)

		// Each progress update is checked against the limit. At or past it, the button is disabled
		// and the current segment stops; below it, the button is enabled again.
		binding.segmentedProgressBar.setListener({ currentMillis ->
			Log.d("MyTag", "TimeInMills: $currentMillis")
			if (currentMillis.toInt() >= maxDurationMillis) {
				binding.recordButton.isEnabled = false
				stopRecording()
			} else {
				if (!binding.recordButton.isEnabled) {
					binding.recordButton.isEnabled = true
				}
			}
		})
	}

	/**
	 * Closes the current segment, pauses the duet clip and the sound, and marks the segment's end
	 * on the bar.
	 */
	private fun stopRecording() {
		Log.d("MyTag", "stopRecording: " + (binding.cameraSurfaceView.isRecording()))

		// This does nothing unless cameraSurfaceView.isRecording() is true. It is reached from onRelease,
		// the tap handler and the timer listener.
		if (binding.cameraSurfaceView.isRecording()) {

			binding.recordButton.cancelPress()
			if (isDuetMode) {
				binding.duetVideoPlayer.pause()
			}
			// The path returned by the camera view is the one kept for merging, in recording
			// order.
			videoPaths.add(binding.cameraSurfaceView.stopRecording())
			binding.segmentedProgressBar.pause()
			binding.segmentedProgressBar.addDivider()

			if (isSoundSelected.value != null && isSoundSelected.value==true){
				if (audioPlayer != null){
					audioPlayer!!.pause()
				}
			}
			showStoppedRecordingUi()
		}
	}

	/**
	 * Starts the merge on a new thread and always returns true. The loader is shown and the result
	 * handled through runOnUiThread.
	 */
	private fun startMergeThread(): Boolean {
		val mergeThread = Thread {
			runOnUiThread(Runnable { showMergeLoader() })
			val mVideoPaths = ArrayList<String>()
			// A segment is kept only if its file exists, its metadata reports a video track, and
			// it is larger than 2000 bytes, so very short or broken takes are dropped.
			for (i in videoPaths.indices) {
				val testFile = File(videoPaths!!.get(i))
				Log.d("MyTag", "run: VIDEOS PATHS  " + videoPaths!!.get(i))
				if (testFile.exists()) {
					val retriever = MediaMetadataRetriever()
					val hasVideo = try {
						retriever.setDataSource(this@CameraActivity, Uri.fromFile(testFile))
						retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO)
					} catch (e: Exception) {
						Log.d("MyTag", "run: metadata error " + e.message)
						null
					} finally {
						retriever.release()
					}

					if ("yes" == hasVideo && testFile.length() > 2000) {
						Log.d("resp", videoPaths!!.get(i))
						mVideoPaths.add(videoPaths!!.get(i))
					}
				}
			}
			try {
				val videos: MutableList<Movie> = ArrayList<Movie>()
				for (i in mVideoPaths.indices) {
					videos.add(MovieCreator.build(mVideoPaths.get(i)))
				}
				val result: Movie = Movie()
				val videoTracks = LinkedList<Track>()
				val audioTracks = LinkedList<Track>()
				// Tracks are grouped by handler: "soun" for audio and "vide" for video, in segment
				// order.
				for (movie in videos) {
					for (track in movie.getTracks()) {
						if (track.handler == "soun") {
							audioTracks.add(track)
						}
						if (track.handler == "vide") {
							videoTracks.add(track)
						}
					}
				}

				// Each group becomes one AppendTrack that plays its tracks back to back; a group
				// with no tracks is left out.
				if (audioTracks.size > 0) {
					result.addTrack(AppendTrack(*audioTracks.toTypedArray<Track?>()))
				}
				if (videoTracks.size > 0) {
					result.addTrack(AppendTrack(*videoTracks.toTypedArray<Track?>()))
				}
				// The joined movie is written to a new file, and outputPath is set before the
				// UI-thread callback reads it.
				val out: Container = DefaultMp4Builder().build(result)
				outputPath = getFilePath(".mp4")
				val fos = FileOutputStream(File(outputPath))
				out.writeContainer(fos.getChannel())
				fos.close()
				runOnUiThread(Runnable {
					onMergeFinished()
				})
			} catch (e: Exception) {
				Log.d("MyTag", "run Error : " + e.message)
				hideLoading()
				runOnUiThread(Runnable {
					showMessage(this@CameraActivity, getString(R.string.some_error_occurred), "FAILED")
				})
			}
		}
		mergeThread.start()
		return true
	}

	/**
	 * Decides the next step after the merge. With a sound and a player, the audio is replaced;
	 * with a sound but no player, or with no sound and no duet, the merged file opens in the
	 * editor; in duet mode the resize chain starts.
	 */
	private fun onMergeFinished() {
		if (isSoundSelected.value != null && isSoundSelected.value==true){
			if (audioPlayer != null){
				removeAudioFromVideo()
				return
			}
			hideLoading()
			val editScreen = Intent(this, EditVideoActivity::class.java)
			editScreen.putExtra("Edit Video Path", outputPath)
			startActivity(editScreen)
			return
		}
		hideLoading()
		if (isDuetMode){
			showProcessingDialog()
		} else {
			val editScreen = Intent(this, EditVideoActivity::class.java)
			editScreen.putExtra("Edit Video Path", outputPath)
			startActivity(editScreen)
		}
	}

	/**
	 * The dialog and its binding are built once and reused. Its cancel button stops the running
	 * encode, and it cannot be dismissed by touching outside or pressing back.
	 */
	private fun showProcessingDialog() {
		if (progressDialog == null || dialogBinding == null) {
			progressDialog = Dialog(this)
			dialogBinding = DownloadFileDialogBinding.inflate(LayoutInflater.from(this))
			progressDialog!!.setContentView(dialogBinding!!.root)
			try {
				progressDialog!!.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			} catch (e: Exception) {
				Log.d("MyTag", "showAlert: ERROR " + e.message)
			}
			progressDialog!!.setCanceledOnTouchOutside(false)
			progressDialog!!.setCancelable(false)
			dialogBinding!!.downloadProgress.setIndeterminate(true)
			dialogBinding!!.cancelBtn.setOnClickListener { view ->
				VideoEncoder.cancelEncode()
				progressDialog!!.dismiss()
			}
		}
		dialogBinding!!.titleTxt.text = getString(R.string.duet_take_time_patience)
		dialogBinding!!.progressTxt.text = getString(R.string.calculating)
		dialogBinding!!.downloadProgress.setProgress(0)
		dialogBinding!!.errorMsg.visibility = GONE
		if (!progressDialog!!.isShowing()) {
			progressDialog!!.show()
		}
		// Showing the dialog always starts the duet encode chain at resizeRecordedVideo.
		resizeRecordedVideo()
	}

	/**
	 * First step of the sound path: copies the merged video stream without its audio, then hands
	 * off to addSoundToVideo.
	 */
	private fun removeAudioFromVideo(){
		val outputPathTwo = getFilePath(".mp4")

		val commands = arrayOf("-i", outputPath, "-c", "copy", "-an", "-preset", "ultrafast", outputPathTwo)

		val totalDuration = getVideoDuration(this, outputPath)

		VideoEncoder.encodeVideo(totalDuration, commands, object : VideoEncoder.EncodeCallback {
			override fun onProgress(progress: Int) {
			}

			override fun onSuccess() {
				addSoundToVideo(outputPathTwo)
			}

			override fun onFailure() {
				hideLoading()
				showMessage(this@CameraActivity, getString(R.string.some_error_occurred), "WARNING")
			}
		})
	}

	/**
	 * Muxes the chosen sound onto the silent video, copies the video stream, and encodes the sound
	 * as AAC. The result opens in the editor.
	 */
	private fun addSoundToVideo(inputVideoPath: String) {
		val outputVideoPath = getFilePath(".mp4")
		val audioPath = AppConstants.selectedSoundPath
		val durationMillis = getVideoDurationMillis(inputVideoPath)
		val duration = (durationMillis / 1000).toInt()

		// -t cuts the output at the video length: 12480 ms becomes "12.48", while the encoder gets
		// the whole seconds, 12, for progress.
		val command = arrayOf("-i", inputVideoPath, "-i", audioPath, "-t", (durationMillis / 1000.0).toString(), "-c:v", "copy", "-c:a", "aac", "-strict", "experimental", "-preset", "ultrafast", outputVideoPath)

		VideoEncoder.encodeVideo(duration, command, object : VideoEncoder.EncodeCallback {
			override fun onProgress(progress: Int) {}

			override fun onSuccess() {
				hideLoading()
				AppConstants.isGalleryVideo = false
				val editScreen = Intent(this@CameraActivity, EditVideoActivity::class.java)
				editScreen.putExtra("Edit Video Path", outputVideoPath)
				startActivity(editScreen)
			}

			override fun onFailure() {
				hideLoading()
				showMessage(this@CameraActivity, getString(R.string.some_error_occurred), "WARNING")
			}
		})
	}

	/**
	 * Replaces the binding that every handler and FocusAnimationListener use.
	 */
	fun setBinding(binding: CameraActivityBinding) {
		this.binding = binding
	}

	fun setRecordingPath(recordingPath: String?) {
		this.recordingPath = recordingPath
	}

	override fun dispatchTouchEvent(event: MotionEvent): Boolean {
		return super.dispatchTouchEvent(event)
	}

	/**
	 * Shows the loading dialog with both flags false; hideLoading closes it in the merge and sound
	 * paths.
	 */
	private fun showMergeLoader() {
		showLoading(this, false, false)
	}

	fun getAudioPlayer(): MediaPlayer? {
		return audioPlayer
	}

	fun getBinding(): CameraActivityBinding {
		return binding
	}

	fun getDialogBinding(): DownloadFileDialogBinding? {
		return dialogBinding
	}

	fun getProgressDialog(): Dialog? {
		return progressDialog
	}

	fun getDuetVideoPath(): String? {
		return duetVideoPath
	}

	fun getRecordingPath(): String? {
		return recordingPath
	}

	fun isDuetMode(): Boolean {
		return isDuetMode
	}
}
