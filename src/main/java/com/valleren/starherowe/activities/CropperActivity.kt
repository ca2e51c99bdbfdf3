/*
 * Crops a video whose path arrives in the "EXTRA VIDEO PATH" extra and returns the result to the
 * caller. `onCreate` configures the `VideoCropper` view with a ratio range and an output folder,
 * and the save button starts the crop. The cropper reports back through the `VideoCropListener`
 * callbacks, which hop to the UI thread. On success, `saveCroppedVideo` reads the clip's metadata,
 * adds it to the media store below Android 10, and finishes with RESULT_OK and the path under
 * "Crop Video Path". Back or an aborted crop finishes with RESULT_CANCELED.
 */
package com.valleren.starherowe.activities

import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityCropperBinding
import app.prefs.AppConstants
import app.util.DialogUtils.hideLoading
import app.util.DialogUtils.showLoading
import app.util.showMessage
import com.valleren.starherowe.R
import listeners.VideoCropListener
import com.valleren.starherowe.videoCropTrim.view.VideoCropper

class CropperActivity : AppCompatActivity(), VideoCropListener {
    lateinit var binding: ActivityCropperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropperBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val videoPath = if (intent != null) intent.getStringExtra("EXTRA VIDEO PATH")!! else ""
        Log.d("MyTag", "onCreate: $videoPath")
        val videoUri = Uri.parse(videoPath)

        // The ratio bounds 0.3 and 3 and the output folder are handed to the cropper before any
        // crop can start.
        binding.videoCropper
            .setVideoUri(videoUri)
            .setCropListener(this)
            .setMinMaxRatios(0.3f, 3f)
            .setOutputFolder(AppConstants.CACHE_FOLDER)

        binding.back.setOnClickListener { onCropCancelled() }
        // The crop result does not come back from this call; it arrives through the listener
        // callbacks below.
        binding.save.setOnClickListener { binding.videoCropper.crop() }
    }

    private fun onPlayClicked() {
        binding.videoCropper.play()
    }

    private fun onPauseClicked() {
        binding.videoCropper.pause()
    }

    override fun onProgress(progress: Float) {
        Log.d("MyTag", "onProgress: $progress")
    }

    private fun onCropStarted() {
        showLoading(this, dim = false, cancelAble = false)
    }

    override fun onCropFinished() {
        // Cropper callbacks may arrive off the main thread, so UI work such as showing the overlay
        // or finishing the activity is posted with `runOnUiThread`.
        runOnUiThread {
            onCropStarted()
        }
    }

    override fun onCropSucceeded(uri: Uri) {
        runOnUiThread {
            saveCroppedVideo(uri)
        }
    }

    override fun onCropAborted() {
        runOnUiThread {
            onCropCancelled()
        }
    }

    private fun onCropCancelled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onError(message: String) {
        Log.e("ERROR", message)
    }

    // Registers the cropped video in the media store and returns its path to the caller
    private fun saveCroppedVideo(uri: Uri) {
        hideLoading()
        // Metadata comes back as strings and is converted to Long: the duration is in milliseconds
        // and the sizes are in pixels. A missing key yields null, which is stored as null in the
        // ContentValues.
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(this, uri)
        val duration =
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toLong()
        val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toLong()
        mmr.release()

        val content = ContentValues().apply {
            // DATA holds the file path of the cropped clip, taken from `uri.path`.
            put(MediaStore.Video.Media.DATA, uri.path)
            put(MediaStore.Video.Media.DURATION, duration)
            put(MediaStore.Video.Media.WIDTH, width)
            put(MediaStore.Video.Media.HEIGHT, height)
        }

        // Apps targeting Android 10+ may not write _data: there the clip stays in the app's cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // `insert` returns the content Uri of the new media row.
            val newUri = contentResolver
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content)

            ContentUris.parseId(newUri!!)
        }

        val resultIntent = Intent().apply {
            // The caller reads the cropped file's path under this exact key.
            putExtra("Crop Video Path", uri.path)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled, and only the first grant result is checked. `doThis`
        // must be assigned before that request is made, or invoking the lateinit property throws.
        if(requestCode == 101){
            if (grantResults.isNotEmpty()&&grantResults[0] == PackageManager.PERMISSION_GRANTED){
                doThis.invoke()
            }else{
                showMessage(this, getString(R.string.permissions_denied), "WARNING")
            }
        }
    }

    /**
     * Action to run once the permission for request 101 is granted.
     */
    lateinit var doThis:()->Unit
}
