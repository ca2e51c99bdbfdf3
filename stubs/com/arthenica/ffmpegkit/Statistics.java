// Replacement for FFmpegKit's Statistics (the library is not served): one `-progress` report of the system's ffmpeg.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;

    Statistics(double time) {
        this.time = time;
    }

    /** Output time reached so far, in milliseconds. */
    public double getTime() {
        return time;
    }
}
