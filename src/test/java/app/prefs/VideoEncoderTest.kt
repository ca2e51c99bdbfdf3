/*
 * Runs FFmpegKit for real under Robolectric, then VideoEncoder on top of it. The tests cover a
 * quoted command with progress, output into a content URI through a SAF parameter, a failing
 * command, a cancelled one, and the encoder's success and progress callbacks. Each clip comes from
 * the lavfi colour source, so no input file is needed, and every run is awaited through the
 * completion callback.
 */
package app.prefs

import android.os.Looper
import androidx.core.content.FileProvider
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Session
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VideoEncoderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Builds a 160x120 red clip of the given length in seconds; the output path is the last
     * argument, so callers can quote or join every argument alike.
     */
    private fun clipCommand(seconds: Int, out: File) =
        arrayOf("-f", "lavfi", "-i", "color=c=red:s=160x120:d=$seconds", out.path)

    /**
     * Starts the command asynchronously and blocks up to 60 s on the completion callback. The
     * statistics callback keeps the time of the last report. afterStart runs right after the start
     * and before the wait, so it can act on a run still in progress.
     */
    private fun run(command: String, afterStart: (Session) -> Unit = {}): Pair<Session, Double> {
        val done = CountDownLatch(1)
        var lastTime = 0.0
        val session = FFmpegKit.executeAsync(command, { done.countDown() }, {}, { lastTime = it.time })
        afterStart(session)
        assertTrue(done.await(60, TimeUnit.SECONDS))
        return session to lastTime
    }

    @Test
    fun ffmpegKitRunsQuotedCommandAndReportsProgress() {
        val out = File(tmp.root, "red clip.mp4")
        // Every argument is wrapped in double quotes and the output name holds a space, so success
        // shows the quoting keeps the name as one argument.
        val (session, lastTime) = run(clipCommand(1, out).joinToString(" ") { "\"$it\"" })
        assertTrue(ReturnCode.isSuccess(session.returnCode))
        assertTrue(out.length() > 0)
        // For the 1 s clip the last reported time must be past half way (over 500) and not beyond
        // the end (1000).
        assertTrue(lastTime > 500 && lastTime <= 1000)
    }

    @Test
    fun safParameterWritesIntoTheContentUri() {
        val context = RuntimeEnvironment.getApplication()
        // The target starts empty, so the length check below shows that ffmpeg wrote into it.
        val target = File(context.filesDir, "shared.mp4").apply { writeText("") }
        val uri = FileProvider.getUriForFile(context, "com.valleren.starherowe.provider", target)
        // getSafParameterForWrite turns the content URI into a string ffmpeg takes as its output
        // path; afterwards no file by that name exists and the bytes are in the FileProvider
        // target.
        val output = FFmpegKitConfig.getSafParameterForWrite(context, uri)
        val (session, _) = run(clipCommand(1, File(output)).joinToString(" "))
        assertTrue(ReturnCode.isSuccess(session.returnCode))
        assertTrue(target.length() > 0)
        assertFalse(File(output).exists())
    }

    @Test
    fun badCommandReportsFailure() {
        // The input file does not exist, so the run ends in a failure that is not reported as a
        // cancel.
        val (session, _) = run("-i ${tmp.root}/missing.mp4 ${tmp.root}/out.mp4")
        assertFalse(ReturnCode.isSuccess(session.returnCode))
        assertFalse(ReturnCode.isCancel(session.returnCode))
    }

    @Test
    fun cancelStopsTheRunAndReportsCancel() {
        val out = File(tmp.root, "long.mp4")
        // An hour-long clip keeps ffmpeg busy, so the cancel issued right after the start lands
        // while the run is going.
        val (session, _) = run(clipCommand(3600, out).joinToString(" ")) { FFmpegKit.cancel(it.sessionId) }
        assertTrue(ReturnCode.isCancel(session.returnCode))
    }

    @Test
    fun encodeVideoReachesSuccessWithProgress() {
        val out = File(tmp.root, "encoded.mp4")
        var succeeded = false
        var failed = false
        var progress = 0
        VideoEncoder.encodeVideo(1, clipCommand(1, out), object : VideoEncoder.EncodeCallback {
            override fun onSuccess() { succeeded = true }
            override fun onFailure() { failed = true }
            override fun onProgress(percent: Int) { progress = percent }
        })
        val deadline = System.currentTimeMillis() + 60_000
        // Idling the main looper each round lets callbacks posted to the main thread run. The loop
        // stops on either outcome or after 60 s.
        while (!succeeded && !failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(succeeded)
        assertTrue(out.length() > 0)
        // Progress is a percent, and for the 1 s clip the last value reported must be at least 50.
        assertTrue(progress in 50..100)
    }
}
