// Replacement for FFmpegKit's Log (the library is not served): one line the system's ffmpeg wrote to stderr.
package com.arthenica.ffmpegkit;

public class Log {
    private final String message;

    Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
