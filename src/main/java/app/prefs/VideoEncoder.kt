/*
 * Runs an FFmpeg command asynchronously through FFmpegKit and reports success, failure and percent
 * progress to a callback on the main thread. encodeVideo quotes and joins the arguments, starts
 * the session with three handlers, and records its id in shared companion state, which
 * cancelEncode later uses. Session completion and statistics are reposted through a main-looper
 * Handler, while log lines go only to Logcat.
 */
package app.prefs

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Session
import com.arthenica.ffmpegkit.Statistics
import java.math.BigDecimal

class VideoEncoder {

    /**
     * Every method is invoked on the main thread through the Handler created in encodeVideo.
     */
    interface EncodeCallback {
        fun onSuccess()
        fun onFailure()
        fun onProgress(progress: Int)
    }

    companion object VideoEncoderCompanion {

        /**
         * Shared by all callers: each new encode overwrites it, so cancelEncode targets only the
         * most recent session.
         */
        private var sessionId: Long = 0

        private fun handleSession(handler: Handler, callback: EncodeCallback, session: Session) {
            val returnCode = session.returnCode
            if (ReturnCode.isSuccess(returnCode)) {
                Log.d(
                    "MyTag",
                    String.format(
                        "Encode completed successfully in %d milliseconds",
                        session.duration
                    )
                )
                handler.post { notifySuccess(callback) }
            } else if (ReturnCode.isCancel(returnCode)) {
                Log.d("MyTag", "executeCommand: Execution Cancelled")
            } else {
                Log.d(
                    "MyTag",
                    "Current Thread = " + Thread.currentThread().name +
                        String.format(
                            "Encode failed with state %s and rc %s.%s",
                            session.state,
                            returnCode,
                            session.failStackTrace,
                            "\n"
                        )
                )
                handler.post { notifyFailure(callback) }
            }
        }

        private fun notifySuccess(callback: EncodeCallback) {
            callback.onSuccess()
        }

        private fun notifyFailure(callback: EncodeCallback) {
            callback.onFailure()
        }

        private fun logMessage(log: com.arthenica.ffmpegkit.Log) {
            Log.d("MyTag", log.message)
        }

        private fun handleStatistics(
            handler: Handler,
            callback: EncodeCallback,
            duration: Int,
            statistics: Statistics?,
        ) {
            // Each statistics update posts one onProgress call, and the Handler runs posts in
            // order, so progress events keep the order FFmpeg emits them.
            handler.post { reportProgress(callback, statistics, duration) }
        }

        private fun reportProgress(
            callback: EncodeCallback,
            statistics: Statistics?,
            duration: Int
        ) {
            callback.onProgress(computeProgressPercent(statistics, duration))
        }

        /**
         * Each argument is wrapped in double quotes and separated by a space, so [-i, a b.mp4]
         * becomes "-i" "a b.mp4".
         */
        private fun joinCommand(ss: Array<out String>): String {
            val buffer = StringBuffer()
            for (i in ss.indices) {
                if (i == ss.size - 1) {
                    buffer.append("\"").append(ss[i]).append("\"")
                } else {
                    buffer.append("\"").append(ss[i]).append("\" ")
                }
            }
            return buffer.toString()
        }

        /**
         * duration must be in the same unit as statistics.time. For example, 4500 of 10000 gives 45,
         * rounded half up. A null statistics object, a non-positive time or an unknown (0) duration,
         * as for a clip under one second, gives 0.
         */
        private fun computeProgressPercent(statistics: Statistics?, duration: Int): Int {
            if (statistics == null) {
                return 0
            }
            val time = statistics.time
            return if (time > 0 && duration > 0) {
                BigDecimal(time).multiply(BigDecimal(100))
                    .divide(BigDecimal(duration), 0, BigDecimal.ROUND_HALF_UP).toInt()
            } else {
                0
            }
        }

        /**
         * Backed by the private sessionId field. The setter qualifies it by class name so the
         * parameter does not shadow the assignment target.
         */
        var currentSessionId: Long
            get() = sessionId
            set(sessionId) {
                VideoEncoder.sessionId = sessionId
            }

        fun cancelEncode() {
            FFmpegKit.cancel(currentSessionId)
        }

        fun encodeVideo(duration: Int, command: Array<out String>, callback: EncodeCallback) {
            val handler = Handler(Looper.getMainLooper())
            // Scaled by 1000 so it matches the unit of statistics.time. A 10 here becomes 10000,
            // and a time of 4500 later reads as 45 percent.
            val duration = duration * 1000
            Log.d("MyTag", "execute: Video Duration = $duration")
            val ffmpegSession = FFmpegKit.executeAsync(
                joinCommand(command),
                { session -> handleSession(handler, callback, session) },
                { log -> logMessage(log) },
                { statistics -> handleStatistics(handler, callback, duration, statistics) }
            )
            // Stored only after executeAsync returns, so a cancel issued before this line targets
            // the previous session id.
            currentSessionId = ffmpegSession.sessionId
        }
    }
}
