/*
 * Wraps one android.hardware.Camera and, during a recording, one MediaRecorder around this view's
 * surface. Opening and the surface callbacks meet through surfaceReady: whichever comes last,
 * openCamera or surfaceCreated, starts the preview, and surfaceDestroyed only stops it while the
 * camera stays open. Each segment hands the unlocked camera to a new MediaRecorder and
 * stopRecording locks it back, so zoom, focus, exposure and flash, which rewrite the camera
 * parameters, keep working on the same device. release tears down in the order recorder, preview,
 * camera, and switchCamera uses it before reopening with the other facing.
 */
package com.valleren.starherowe.camera.ws

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import filters.FilterGroup
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The camera preview (android.hardware.Camera on this SurfaceView) that records each segment to its own file with
 * MediaRecorder. The GPU filter chain given to [setHardVideoFilter] is kept, but its filters are stand-ins that draw
 * nothing.
 */
class CameraView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    interface CameraListener {
        fun onCameraOpened()
        fun onCameraError(e: Exception)
    }

    private var activity: Activity? = null
    private var listener: CameraListener? = null
    private var camera: Camera? = null
    private var cameraId = 0
    /**
     * Which side openCamera looks for; switchCamera flips it.
     */
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    /**
     * Non-null exactly while a segment is recording; isRecording and switchCamera rely on this.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Path of the last started segment; stopRecording returns it and never clears it.
     */
    private var outputPath: String? = null
    /**
     * Set by the surface callbacks, so preview start waits for an existing surface.
     */
    private var surfaceReady = false
    private var flashOn = false
    /**
     * The duet pane size from setPreviewSize; 0 means no size was given.
     */
    private var previewWidth = 0
    private var previewHeight = 0
    private var videoFilter: FilterGroup? = null

    /**
     * Both zoom values read 0 while no camera is open.
     */
    val maxZoom: Int
        get() = camera?.parameters?.maxZoom ?: 0

    val currentZoom: Int
        get() = camera?.parameters?.zoom ?: 0

    init {
        holder.addCallback(this)
    }

    /** Opens the camera; the preview starts once the surface exists. */
    fun open(activity: Activity, listener: CameraListener) {
        this.activity = activity
        this.listener = listener
        openCamera()
    }

    private fun openCamera() {
        try {
            cameraId = findCamera(facing)
            val camera = Camera.open(cameraId)
            this.camera = camera
            // The same rotation math as the recorder, in its preview form.
            camera.setDisplayOrientation(rotation(false))
            val params = camera.parameters
            if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            }
            // The recording hint is set before recording, since MediaRecorder uses this camera.
            params.setRecordingHint(true)
            camera.parameters = params
            // A newly opened camera starts without the torch, so the toggle state is reset to
            // match.
            flashOn = false
            applyPreviewSize()
            // When the surface does not exist yet, surfaceCreated starts the preview instead.
            if (surfaceReady) startPreview()
            listener?.onCameraOpened()
        } catch (e: RuntimeException) {
            Log.d("MyTag", "openCamera: " + e.message)
            // Frees a camera that opened but failed to configure, so a later open can claim it.
            release()
            listener?.onCameraError(e)
        }
    }

    private fun findCamera(facing: Int): Int {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        // Without a camera of the wanted side, camera 0 is used, so on a single-camera device
        // switching reopens the same one.
        return 0
    }

    /** Degrees for the preview (display orientation) or for the recorded file (orientation hint). */
    private fun rotation(forVideo: Boolean): Int {
        val info = Camera.CameraInfo()
        // For an unknown id, the info keeps its defaults (back facing, orientation 0).
        if (cameraId < Camera.getNumberOfCameras()) Camera.getCameraInfo(cameraId, info)
        val degrees = when (activity?.windowManager?.defaultDisplay?.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Back camera: orientation 90 with the display at 0 gives 90; with the display at 90 it
        // gives 0.
        if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) return (info.orientation - degrees + 360) % 360
        // Front camera with orientation 270 and display 0: the file gets 270, while the preview
        // gets (360 − 270) % 360 = 90, because the front preview is mirrored.
        return if (forVideo) (info.orientation + degrees) % 360 else (360 - (info.orientation + degrees) % 360) % 360
    }

    private fun startPreview() {
        val camera = camera ?: return
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: Exception) {
            Log.d("MyTag", "startPreview: " + e.message)
        }
    }

    /** Fits the camera's preview to the given view size (the duet pane); the closest aspect ratio wins. */
    fun setPreviewSize(width: Int, height: Int) {
        previewWidth = width
        previewHeight = height
        // The preview has to be stopped before its size can change.
        camera?.stopPreview()
        applyPreviewSize()
        if (surfaceReady) startPreview()
    }

    private fun applyPreviewSize() {
        val camera = camera ?: return
        val params = camera.parameters
        // Camera sizes are landscape; the view is portrait. Without a given size, 9:16 is used.
        val wanted = if (previewWidth > 0 && previewHeight > 0) previewHeight.toDouble() / previewWidth else 16.0 / 9
        val size = params.supportedPreviewSizes?.filter { it.width <= 1920 }
            ?.minWithOrNull(compareBy({ abs(it.width.toDouble() / it.height - wanted) }, { -it.width })) ?: return
        params.setPreviewSize(size.width, size.height)
        camera.parameters = params
    }

    fun isRecording(): Boolean = recorder != null

    /** Starts recording one segment to [path]; false if the recorder could not start. */
    fun startRecording(path: String?): Boolean {
        val camera = camera ?: return false
        // A second start while recording is refused rather than replacing the running recorder.
        if (path == null || recorder != null) return false
        val recorder = MediaRecorder()
        try {
            // The camera must be unlocked before MediaRecorder can take it; every path out of this
            // method that does not record locks it again.
            camera.unlock()
            recorder.setCamera(camera)
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            // The 720p profile sets format, encoders, size and rates together; otherwise the
            // current preview size is recorded as H.264/AAC MP4 at 30 fps and 4 Mbit/s.
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P)) {
                recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P))
            } else {
                val size = camera.parameters.previewSize
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                recorder.setVideoSize(size.width, size.height)
                recorder.setVideoFrameRate(30)
                recorder.setVideoEncodingBitRate(4_000_000)
            }
            recorder.setOrientationHint(rotation(true))
            // MediaRecorder needs sources, format and output set in this order before prepare and
            // start.
            recorder.setOutputFile(path)
            holder.surface?.let { recorder.setPreviewDisplay(it) }
            recorder.prepare()
            recorder.start()
        } catch (e: Exception) {
            Log.d("MyTag", "startRecording: " + e.message)
            // After a failed start, the recorder is freed and the camera is locked again, so the
            // preview and the next attempt still work.
            recorder.release()
            camera.lock()
            return false
        }
        this.recorder = recorder
        outputPath = path
        return true
    }

    /** Stops the segment and returns its file (a press too short to hold a frame leaves no usable file). */
    fun stopRecording(): String {
        try {
            // stop throws when no data was recorded; the error is logged and teardown goes on.
            recorder?.stop()
        } catch (e: RuntimeException) {
            Log.d("MyTag", "stopRecording: " + e.message)
        }
        recorder?.release()
        recorder = null
        // Takes the camera back from the recorder so its parameters can be changed again.
        camera?.lock()
        // Returns the last path even when stop failed, and "" if nothing was ever recorded.
        return outputPath ?: ""
    }

    fun isZoomSupported(): Boolean = camera?.parameters?.isZoomSupported == true

    fun setZoom(zoom: Int) {
        val camera = camera ?: return
        val params = camera.parameters
        if (!params.isZoomSupported) return
        // The zoom is clamped to the camera's range: 50 with a maximum of 30 becomes 30.
        params.zoom = zoom.coerceIn(0, params.maxZoom)
        camera.parameters = params
    }

    /** Focuses and meters on [rect] (camera coordinates, -1000..1000). */
    fun focus(rect: Rect, callback: Camera.AutoFocusCallback) {
        val camera = camera ?: return
        try {
            camera.cancelAutoFocus()
            val params = camera.parameters
            // Each edge is clamped separately into the camera's coordinate range; the single area
            // gets the maximum weight of 1000.
            val area = listOf(Camera.Area(Rect(rect.left.coerceIn(-1000, 1000), rect.top.coerceIn(-1000, 1000),
                rect.right.coerceIn(-1000, 1000), rect.bottom.coerceIn(-1000, 1000)), 1000))
            // Areas are set only where the camera supports them.
            if (params.maxNumFocusAreas > 0) params.focusAreas = area
            if (params.maxNumMeteringAreas > 0) params.meteringAreas = area
            if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
            // The parameters are applied before autoFocus, so the focus runs on the new areas.
            camera.parameters = params
            camera.autoFocus(callback)
        } catch (e: RuntimeException) {
            Log.d("MyTag", "focus: " + e.message)
        }
    }

    /** Ends a tap focus and returns to continuous focus. */
    fun cancelFocus() {
        val camera = camera ?: return
        try {
            camera.cancelAutoFocus()
            val params = camera.parameters
            if (params.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) == true) {
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                // Parameters are written only when continuous focus exists; otherwise the camera
                // stays in its current mode.
                camera.parameters = params
            }
        } catch (e: RuntimeException) {
            Log.d("MyTag", "cancelFocus: " + e.message)
        }
    }

    /** Sets exposure compensation: 0 is the camera's lowest, 0.5 neutral, 1 its highest. */
    fun setExposure(value: Float) {
        val camera = camera ?: return
        val params = camera.parameters
        val min = params.minExposureCompensation
        val max = params.maxExposureCompensation
        // A camera without exposure compensation reports min == max and is left alone.
        if (min == max) return
        // With a range of -12..12, 0.5 gives 0 and 0.25 gives -6; input outside 0..1 is clamped
        // first.
        params.exposureCompensation = (min + (max - min) * value.coerceIn(0f, 1f)).roundToInt()
        camera.parameters = params
    }

    fun setHardVideoFilter(filter: FilterGroup) {
        videoFilter = filter
    }

    /** Switches between the back and front camera (not while recording). */
    fun switchCamera() {
        // Refused while recording, because release would end the segment.
        if (recorder != null) return
        release()
        facing = if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT
        else Camera.CameraInfo.CAMERA_FACING_BACK
        openCamera()
    }

    /** Turns the torch on or off; returns whether it is now on (false when the camera has no torch). */
    fun toggleFlash(): Boolean {
        val camera = camera ?: return false
        val params = camera.parameters
        // The torch must be supported; otherwise flashOn keeps its value.
        if (params.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) != true) return false
        flashOn = !flashOn
        params.flashMode = if (flashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        camera.parameters = params
        return flashOn
    }

    /** Stops any recording and frees the camera. */
    fun release() {
        // The recorder is stopped first, so it no longer holds the unlocked camera when the camera
        // is released.
        if (recorder != null) stopRecording()
        camera?.stopPreview()
        camera?.release()
        camera = null
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The flag is set first, so an openCamera that comes later also starts the preview.
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the preview stops; the camera stays open until release, and surfaceCreated restarts
        // the preview.
        surfaceReady = false
        camera?.stopPreview()
    }
}
