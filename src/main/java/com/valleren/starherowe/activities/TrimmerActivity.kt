/*
 * Hosts a video trimmer view. onCreate reads the source path from the launching intent and
 * configures the trimmer, which then reports back through the TrimmerCallback and
 * TrimErrorListener methods. Those callbacks move to the UI thread. A trimmed clip is measured,
 * registered with MediaStore on older releases, and its path is returned to the caller as the
 * activity result, while a cancel releases the trimmer and returns RESULT_CANCELED. Permission
 * request code 101 runs doThis on grant, so doThis must be assigned before that request is made.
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
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityTrimmerBinding
import kotlin.jvm.functions.Function0
import app.prefs.AppConstants
import trimmer.TrimErrorListener
import trimmer.TrimmerCallback
import app.util.DialogUtils
import app.util.showMessage
import com.valleren.starherowe.R

class TrimmerActivity: AppCompatActivity(), TrimmerCallback, TrimErrorListener {

   lateinit var binding: ActivityTrimmerBinding
    lateinit var doThis: Function0<Unit>


    /**
     * Reads duration, width and height from the trimmed file, and each is null if its key is
     * absent. The retriever is released before the result is built, and the caller receives the
     * path under the "Trim Video Path" extra.
     */
    private fun saveTrimmedVideo(uri: Uri) {
        DialogUtils.hideLoading()
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, uri)
        // Metadata arrives as strings, so "61234" becomes 61234L, and a non-numeric string would
        // throw NumberFormatException.
        val duration =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        val width =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toLong()
        val height =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toLong()
        retriever.release()
        val values = ContentValues()
        values.put(MediaStore.Video.Media.DATA, uri.path)
        values.put(MediaStore.Video.Media.DURATION, duration)
        values.put(MediaStore.Video.Media.WIDTH, width)
        values.put(MediaStore.Video.Media.HEIGHT, height)
        // Apps targeting Android 10+ may not write _data: there the clip stays in the app's cache.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val newUri = contentResolver
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
            // The !! throws if the insert returns null.
            ContentUris.parseId(newUri!!)
        }
        val intent = Intent()
        intent.putExtra("Trim Video Path", uri.path)
        setResult(RESULT_OK, intent)
        finish()

    }

    /**
     * Wired to the back button and forwards to the trimmer's onBackClicked.
     */
    private fun onTrimClick(view: View){
            binding.videoTrimmer.onBackClicked()
    }
    /**
     * Wired to the save button and forwards to the trimmer's onSaveClicked.
     */
    private fun onCancelClick(view: View){
          binding.videoTrimmer.onSaveClicked()
    }

    private fun hideProgress() {
        DialogUtils.hideLoading()
    }

    /**
     * The trimmer is released before finish so it stops before the activity goes away.
     */
    private fun finishWithCancel() {
        binding.videoTrimmer.release()
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onVideoPrepared() {
        Log.d("MyTag", "onVideoPrepared: ")
    }

    override fun onTrimFinished() {
        // runOnUiThread keeps the dialog work on the main thread, whichever thread the trimmer
        // calls from.
        runOnUiThread { hideProgress() }
    }

    override fun onVideoTrimmed(uri: Uri) {
        runOnUiThread { saveTrimmedVideo(uri) }
    }

    override fun onTrimCancelled() {
        runOnUiThread { finishWithCancel() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimmerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extraIntent = intent
        // A missing extra throws through !!, and a null intent falls back to an empty path.
        val videoPath = if (extraIntent != null) extraIntent.getStringExtra("EXTRA VIDEO PATH")!! else ""

        Log.d("MyTag", "onCreate: $videoPath")

        // Both listeners are registered before the source is set, with limits of 60 for the
        // maximum and 6 for the minimum, and output goes to the cache folder.
        binding.videoTrimmer.setVideoListener(this)
            .setTrimVideoListener(this)
            .setVideoUri(Uri.parse(videoPath))
            .setInfoVisible(true)
            .setMaxDuration(60)
            .setMinDuration(6)
            .setDestinationPath(AppConstants.CACHE_FOLDER)

        binding.back.setOnClickListener{
           onTrimClick(it)
        }
        binding.save.setOnClickListener{
            onCancelClick(it)
        }


    }

    override fun onError(message: String) {
        Log.d("MyTag", "onError: $message")
        // This local shadows the parameter and joins the localized error label with the original
        // text.
        val message = "${getString(R.string.error)} : $message"
        showMessage(this, message, "FAILED")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 101 is handled, and a denial or an empty result shows a warning
        // instead of running doThis.
        if (requestCode==101){
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
               doThis()
            }else{
                val message = getString(R.string.permissions_denied)
                showMessage(this, message, "WARNING")
            }
        }
    }

}
