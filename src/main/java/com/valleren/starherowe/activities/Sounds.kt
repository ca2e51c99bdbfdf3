/*
 * Lets the user pick a sound, either from a pager of fragments or from a local audio document.
 * onCreate builds the fragment list and adapter, and the two layout buttons move the pager to
 * pages 0 and 1. A local pick starts a document picker under request code 6; onActivityResult
 * turns the chosen Uri into a file through DialogUtils.getFileFromUri, checks that it exists and
 * how long it is, and on success records it in AppConstants before closing the screen. Those
 * shared fields are how the selection reaches the code that reads it.
 */
package com.valleren.starherowe.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import app.activity.BaseActivity
import app.adapter.TabPagerAdapter
import app.binding.ActivitySoundsBinding
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import app.ui.SoundsFragment
import app.util.DialogUtils
import app.util.AppUtils
import app.util.showMessage
import com.valleren.starherowe.R
import java.io.File

/**
 * Screen for choosing a sound, from the list or from local storage.
 */
class Sounds : BaseActivity() {

    companion object {}

    lateinit var soundsBinding: ActivitySoundsBinding

    private var pagerAdapter: TabPagerAdapter? = null

    // List to store fragments
    private lateinit var fragments: ArrayList<Fragment>

    private val PAGE_COUNT = 4

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundsBinding = ActivitySoundsBinding.inflate(layoutInflater)
        setContentView(soundsBinding.root)

        // Add fragments to the list
        fragments = ArrayList()
        fragments.add(SoundsFragment.newInstance())

        // Initialize and set adapter for ViewPager
        pagerAdapter = TabPagerAdapter(supportFragmentManager, lifecycle, fragments)
        soundsBinding.soundsViewPager.adapter = pagerAdapter
        soundsBinding.backBtn.setOnClickListener { onBackPressed() }
        soundsBinding.useLocalSound.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // Filter to only show results that can be "opened," such as a file (as opposed to a list of contacts or timezones)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Filter to show only audio files
            intent.type = "audio/*"
            // Request code 6 must match the check in onActivityResult, or the picked file is
            // ignored.
            startActivityForResult(intent, 6)
        }
        soundsBinding.favSoundsLayout.setOnClickListener {
            soundsBinding.soundsViewPager.setCurrentItem(1, true)
        }
        soundsBinding.allSoundLayout.setOnClickListener {
            soundsBinding.soundsViewPager.setCurrentItem(0, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, cancelled picks and null data fall through with no action.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data!!
            val tempFile = DialogUtils.getFileFromUri(this, uri, ".mp3")
            val path = tempFile.absolutePath
            Log.d("MyTag", "onActivityResult: $path")
            try {
                val file = File(path)
                if (file.exists()) {
                    // getVideoDuration is applied to the audio file here; a value above 60 rejects
                    // it and keeps the screen open, while exactly 60 is accepted.
                    val duration = AppUtils.getVideoDuration(this, file.absolutePath)
                    Log.d("MyTag", "onActivityResult: $duration")
                    if (duration > 60) {
                        showMessage(
                            this,
                            getString(R.string.sound_should_be_less_than_60),
                            "FAILED"
                        )
                        return
                    }
                    // All three fields are set together before closing; the name is "Sound By "
                    // followed by the stored username.
                    AppConstants.isLocalSoundSelected = true
                    AppConstants.selectedSoundName =
                        "Sound By " + PreferenceStore.getUsername(this)
                    AppConstants.selectedSoundPath = path
                    onBackPressed()
                } else {
                    showMessage(
                        this,
                        getString(R.string.file_does_not_exist),
                        "FAILED"
                    )
                }
            } catch (e: Exception) {
                // Any exception from the file check or the duration lookup is logged and shown as
                // the generic error, and the screen stays open.
                Log.d("MyTag", "onActivityResult: ${e.message}")
                showMessage(this, getString(R.string.some_error_occurred), "FAILED")
            }
        }
    }
}
