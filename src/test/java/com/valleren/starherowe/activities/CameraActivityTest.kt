/*
 * Drives CameraActivity under Robolectric from end to end, using real ffmpeg and ffprobe processes
 * both to make the clips the camera "records" and to measure the files it hands on. A shadow of
 * MediaMetadataRetriever answers metadata queries by running ffprobe on whatever path it was
 * given, so the activity's length and size checks see real clips. The helpers simulate presses on
 * the record button, write an ffmpeg clip to the MediaRecorder's output path while the main
 * looper's clock advances, and read the result from the next EditVideoActivity intent. Before each
 * test the selected sound in AppConstants is cleared, because those fields are shared across
 * tests.
 */
package com.valleren.starherowe.activities

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppConstants
import app.prefs.PreferenceStore
import com.valleren.starherowe.R
import com.valleren.starherowe.TestServer
import com.valleren.starherowe.camera.ws.CameraView
import com.valleren.starherowe.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The platform's metadata reader is a stand-in here: this one answers from ffprobe. */
@Implements(MediaMetadataRetriever::class)
class FfprobeMetadataRetriever {
    /**
     * Set by either setDataSource overload and read by every probe, so extractMetadata always
     * works on the source that was set last.
     */
    private var path = ""

    @Implementation fun setDataSource(path: String) { this.path = path }

    /**
     * Only the Uri's path component is kept as a file path; a Uri without a path throws on the !!.
     */
    @Implementation fun setDataSource(context: Context, uri: Uri) { path = uri.path!! }

    @Implementation fun extractMetadata(key: Int): String? {
        // Asks ffprobe about the first video stream only, prints the one requested entry as a bare
        // CSV value, and returns stdout read to the end and trimmed of its newline.
        fun probe(entry: String) = String(ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
            "-show_entries", entry, "-of", "csv=p=0", path).start().inputStream.readBytes()).trim()
        // The trailing ifEmpty turns an empty ffprobe answer into null, so a file with no video
        // stream gives null width and height rather than an empty string.
        return when (key) {
            // ffprobe reports seconds as a decimal, while this key expects whole milliseconds:
            // 3.021 becomes "3021". Output that does not parse gives null.
            MediaMetadataRetriever.METADATA_KEY_DURATION -> probe("format=duration").toDoubleOrNull()?.let { "${(it * 1000).toLong()}" }
            MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH -> probe("stream=width")
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT -> probe("stream=height")
            // Answers "yes" only when the first video stream reports codec_type video; otherwise
            // null.
            MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO -> if (probe("stream=codec_type") == "video") "yes" else null
            else -> null
        }?.ifEmpty { null }
    }
}

/** Recording segments and merging them, picking a sound, importing a gallery video, and the duet start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FfprobeMetadataRetriever::class])
class CameraActivityTest {
    companion object {
        @ClassRule @JvmField val server = TestServer()
    }

    /**
     * These are getters rather than stored values, so each read fetches the application and main
     * looper of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun noSoundPicked() {
        AppConstants.selectedSoundPath = ""
        AppConstants.selectedSoundName = ""
    }

    /**
     * Returns the process's stdout read to the end and trimmed. stderr is not read here, and the
     * exit code is not checked.
     */
    private fun run(vararg args: String) = String(ProcessBuilder(*args).start().inputStream.readBytes()).trim()

    /** A test-pattern clip with a tone, made with ffmpeg. */
    private fun clip(path: String, seconds: Int, size: String = "160x120"): String {
        // testsrc at 10 frames per second plus a sine tone, both lasting `seconds`. For example,
        // clip(p, 3) writes 3 s of 160x120 video (30 frames) with sound.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=$size:r=10:d=$seconds", "-f", "lavfi",
            "-i", "sine=d=$seconds", "-pix_fmt", "yuv420p", "-shortest", path)
        return path
    }

    /**
     * The container duration in seconds. It throws NumberFormatException if ffprobe prints
     * nothing.
     */
    private fun duration(path: String) = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).toDouble()

    private fun toastText(): String {
        // Expects the latest toast to carry a custom ViewGroup whose children are all TextViews.
        // Their texts are joined with spaces so the tests can check them with contains.
        val view = ShadowToast.getLatestToast().view as ViewGroup
        return (0 until view.childCount).joinToString(" ") { (view.getChildAt(it) as TextView).text }
    }

    /**
     * Builds an event at (x, 200) with downTime and eventTime both 0. Taps use the default x, and
     * swipes vary only x.
     */
    private fun touch(view: View, action: Int, x: Float = 10f) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 200f, 0))

    /**
     * Reads CameraView's private recorder field by reflection. The tests read null as "no
     * recording in progress".
     */
    private fun recorder(camera: CameraActivity) = CameraView::class.java.getDeclaredField("recorder")
        .apply { isAccessible = true }.get(camera.getBinding().cameraSurfaceView) as MediaRecorder?

    /** Holds the record button for [seconds]; the camera "films" [seconds] of ffmpeg's test pattern into the segment file. */
    private fun holdRecord(camera: CameraActivity, seconds: Int) {
        touch(camera.getBinding().recordButton, MotionEvent.ACTION_DOWN)
        // 150 ms of looper time lets the press start a recording before the recorder is inspected.
        looper.idleFor(Duration.ofMillis(150))
        val recorder = shadowOf(recorder(camera)!!)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        // The recorder must be writing to the path the activity reports, because that is the file
        // the later merge reads.
        assertEquals(camera.getRecordingPath(), recorder.outputPath)
        // ffmpeg writes the segment's content at the recorder's output path.
        clip(recorder.outputPath, seconds)
        // Advancing the looper by the hold length lets the activity's timers and progress see
        // `seconds` of recording before the release.
        looper.idleFor(Duration.ofSeconds(seconds.toLong()))
        touch(camera.getBinding().recordButton, MotionEvent.ACTION_UP)
    }

    /**
     * setClass retargets whatever intent is passed in, so callers only need to add extras. setup()
     * runs the activity through create, start and resume.
     */
    private fun open(intent: Intent = Intent()): ActivityController<CameraActivity> =
        Robolectric.buildActivity(CameraActivity::class.java, intent.setClass(app, CameraActivity::class.java)).setup()

    private fun editorPath(camera: CameraActivity): String {
        // Other started intents (the camera's own permission request, the document picker) are passed over.
        var path: String? = null
        // Each pass drains the started intents and skips any that are not for EditVideoActivity.
        // The `path ?:` keeps a path once it is found, and the skipped intents are lost.
        until {
            path = path ?: generateSequence { shadowOf(camera).nextStartedActivity }
                .firstOrNull { it.component?.className == EditVideoActivity::class.java.name }?.getStringExtra("Edit Video Path")
            path != null
        }
        return path!!
    }

    @Test
    fun createButtonOpensTheCameraAndTwoHeldSegmentsMergeIntoOneVideoForTheEditor() {
        PreferenceStore.setUsername(app, "alice")
        PreferenceStore.setLoggedIn(app, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.createVideoImg).performClick()
        // Android 13+ never grants READ_EXTERNAL_STORAGE, so the button asks; the system answers per permission.
        val asked = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { main.checkSelfPermission(it) }.toIntArray())
        // The camera is built from the exact intent MainActivity started, so any extras it set are
        // included.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        holdRecord(camera, 3)
        // After one 3 s segment the tick stays hidden; after the second segment (6 s in total) it
        // shows.
        assertEquals(View.GONE, camera.getBinding().tickButton.visibility)
        holdRecord(camera, 3)
        assertEquals(View.VISIBLE, camera.getBinding().tickButton.visibility)
        camera.getBinding().tickButton.performClick()
        val merged = editorPath(camera)
        // Two 3 s segments give 3 + 3 = 6 s, within 0.3 s to allow for encoder rounding.
        assertEquals(6.0, duration(merged), 0.3)
    }

    @Test
    fun aGalleryVideoOverTheLimitIsRefusedAndOneUnderItOpensTheEditor() {
        val camera = open().get()
        camera.getBinding().uploadButton.performClick()
        val pick = shadowOf(camera).nextStartedActivityForResult
        // The upload button must ask the document picker for videos of any subtype.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT to "video/*", pick.intent.action to pick.intent.type)
        // The 61 s clip comes first to hit the over-60 refusal; the 2 s clip that follows must
        // still open the editor.
        for (seconds in listOf(61, 2)) {
            val uri = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4") })!!
            // Each pick gets its own MediaStore row. The resolver serves the ffmpeg file's bytes
            // for that Uri, and the frame is only 32x24.
            shadowOf(app.contentResolver).registerInputStream(uri, File(clip("${app.cacheDir}/g$seconds.mp4", seconds, "32x24")).inputStream())
            shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
            looper.idle()
        }
        assertTrue(toastText().contains(camera.getString(R.string.video_should_be_less_than_60)))
        assertEquals(2.0, duration(editorPath(camera)), 0.3)
        // Importing from the gallery sets the shared isGalleryVideo flag.
        assertTrue(AppConstants.isGalleryVideo)
    }

    /** Opens the sound picker from the camera, which pauses behind it. */
    private fun soundPicker(controller: ActivityController<CameraActivity>): Sounds {
        controller.get().getBinding().soundLayout.performClick()
        val sounds = Robolectric.buildActivity(Sounds::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
        // Pausing the camera after the picker is built lets backToCamera resume it, as happens
        // when the picker closes.
        controller.pause()
        return sounds
    }

    /** "Use local sound", answered by the document picker with [seconds] of ffmpeg's [source] as an MP3. */
    private fun pickLocalSound(sounds: Sounds, source: String, seconds: Int) {
        sounds.soundsBinding.useLocalSound.performClick()
        val pick = shadowOf(sounds).nextStartedActivityForResult
        val file = "${app.cacheDir}/local$seconds.mp3"
        // Either a sine tone or silence (anullsrc) is cut to `seconds` and encoded as an MP3 at 8
        // kbit/s.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", source, "-t", "$seconds", "-b:a", "8k", file)
        // The content Uri ends in the length only so that each pick gets a distinct Uri.
        val uri = Uri.parse("content://media/external/audio/media/$seconds")
        shadowOf(app.contentResolver).registerInputStream(uri, File(file).inputStream())
        shadowOf(sounds).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The camera comes back to the front with the picked sound (the platform player is a stand-in: told it exists). */
    private fun backToCamera(controller: ActivityController<CameraActivity>): CameraActivity {
        // Registers the picked sound's path with ShadowMediaPlayer (1000 ms long, no preparation
        // delay) so the camera can open it on resume.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConstants.selectedSoundPath), ShadowMediaPlayer.MediaInfo(1000, 0))
        controller.resume()
        return controller.get()
    }

    @Test
    fun aSoundFromTheServerIsPreviewedDownloadedAndBecomesTheCamerasSound() {
        val controller = open()
        val sounds = soundPicker(controller)
        val list = sounds.findViewById<RecyclerView>(R.id.recyclerView)
        // The server list must show two rows, and the first row's view holder must be laid out
        // before its inner list can be reached.
        until { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.soundRecyclerView)
        until { row.findViewHolderForAdapterPosition(0) != null }
        val item = row.findViewHolderForAdapterPosition(0)!!.itemView
        item.performClick()
        // ExoPlayer previews it (buffering, then playing); a second tap stops it.
        until { item.findViewById<View>(R.id.pause_btn).visibility == View.VISIBLE }
        // The second tap on the same item stops the preview, bringing the play button back.
        item.performClick()
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.play_btn).visibility)
        item.findViewById<View>(R.id.useSoundBtn).performClick()
        // Choosing the sound finishes the picker; the wait covers the download that fills
        // selectedSoundPath.
        until { sounds.isFinishing }

        assertEquals("Sunrise", AppConstants.selectedSoundName)
        // The downloaded file must match the backend's tone.mp3 byte for byte.
        assertTrue(File(AppConstants.selectedSoundPath).readBytes().contentEquals(File("stubs/backend/media/tone.mp3").readBytes()))
        val camera = backToCamera(controller)
        assertEquals("Sunrise", camera.getBinding().soundNameText.text.toString())
        // With a sound chosen, the duration choices are hidden.
        assertEquals(View.GONE, camera.getBinding().videoDurationLayout.visibility)
    }

    @Test
    fun aLocalSoundOverAMinuteIsRefusedAndAShorterOneReplacesTheRecordedAudio() {
        PreferenceStore.setUsername(app, "alice")
        val controller = open()
        val sounds = soundPicker(controller)
        pickLocalSound(sounds, "sine", 61)
        // A 61 s sound is refused with a toast and the picker stays open.
        assertTrue(toastText().contains(sounds.getString(R.string.sound_should_be_less_than_60)) && !sounds.isFinishing)
        pickLocalSound(sounds, "anullsrc", 6)
        assertTrue(sounds.isFinishing)

        val camera = backToCamera(controller)
        // A local sound gets a name built from the logged-in username.
        assertEquals("Sound By alice", camera.getBinding().soundNameText.text.toString())
        // The silent sound's 6 s are the limit; the recorded tone is stripped and the sound put in its place.
        holdRecord(camera, 6)
        camera.getBinding().tickButton.performClick()
        val video = editorPath(camera)
        // volumedetect writes its report to stderr, so stderr is merged into the stream that is
        // read.
        val volume = String(ProcessBuilder("ffmpeg", "-i", video, "-af", "volumedetect", "-f", "null", "-")
            .redirectErrorStream(true).start().inputStream.readBytes())
        // The test expects -91 dB, matching the silent anullsrc sound rather than the sine tone
        // the camera recorded.
        assertTrue(volume, volume.contains("max_volume: -91"))
        assertEquals(6.0, duration(video), 0.3)
    }

    @Test
    fun swipingAcrossTheCameraChangesTheFilterNameShown() {
        val camera = open().get()
        val container = camera.getBinding().cameraContainer
        fun swipe(from: Float, to: Float) {
            touch(container, MotionEvent.ACTION_DOWN, from)
            touch(container, MotionEvent.ACTION_MOVE, to)
            touch(container, MotionEvent.ACTION_UP, to)
        }
        // A rightward swipe moves to the next filter, and the swipe back returns to none.
        swipe(50f, 300f)
        assertEquals("Antique", camera.getBinding().filterNameText.text.toString())
        swipe(300f, 50f)
        assertEquals("None", camera.getBinding().filterNameText.text.toString())
        // Lifting the finger also focuses there: the focus marker (id 221) shows.
        assertTrue(camera.getBinding().mainLayout.findViewById<View>(221) != null)
    }

    @Test
    fun withTheStopwatchATapCountsDownThreeSecondsThenRecordsUntilTheNextTap() {
        val camera = open().get()
        val button = camera.getBinding().recordButton
        fun tap() { touch(button, MotionEvent.ACTION_DOWN); touch(button, MotionEvent.ACTION_UP) }
        // The stopwatch arms a countdown, so the next tap starts the 3 s count instead of
        // recording at once.
        camera.getBinding().stopWatchButton.performClick()
        tap()
        assertEquals("3", camera.getBinding().countDownTimerText.text.toString())
        // At 2.9 s the countdown has not ended and no recorder exists; 0.3 s later (3.2 s in
        // total) it is recording.
        looper.idleFor(Duration.ofMillis(2900))
        assertEquals(null, recorder(camera))
        looper.idleFor(Duration.ofMillis(300))
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder(camera)!!).state)
        // In this mode a second tap, not a release, stops the recording.
        tap()
        assertEquals(null, recorder(camera))
        assertEquals(View.VISIBLE, camera.getBinding().closeButton.visibility)
    }

    @Test
    fun aDuetRecordsBesideTheOtherVideoUpToItsLengthAndIsJoinedSideBySide() {
        val duet = clip("${app.cacheDir}/duet.mp4", 6)
        // A duet is requested through two extras: the flag and the path of the 6 s clip to record
        // beside.
        val camera = open(Intent().putExtra("Is Duet Video", true).putExtra("Duet Video Path", duet)).get()
        assertEquals(View.VISIBLE, camera.getBinding().duetVideoPlayer.visibility)
        // Picking a sound is hidden during a duet.
        assertEquals(View.GONE, camera.getBinding().soundLayout.visibility)

        // The 7 s hold runs past the duet's 6 s.
        holdRecord(camera, 7)
        // The recording stopped by itself at the duet's 6 s.
        assertEquals(null, recorder(camera))
        touch(camera.getBinding().recordButton, MotionEvent.ACTION_DOWN)
        looper.idleFor(Duration.ofMillis(150))
        // Pressing again after the limit only shows the "time completed" toast.
        assertTrue(toastText().contains(camera.getString(R.string.video_recording_time_completed)))
        touch(camera.getBinding().recordButton, MotionEvent.ACTION_UP)
        camera.getBinding().tickButton.performClick()
        val joined = editorPath(camera)
        // Two 160x120 videos side by side give 160 + 160 = 320 wide and 120 high.
        assertEquals("320x120", run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", joined))
    }
}
