// Replacement for FFmpegKit's session (the library is not served): one run of the system's ffmpeg binary.
package com.arthenica.ffmpegkit;

/**
 * FFmpegKit's session thread moves it from CREATED to RUNNING, then to COMPLETED or FAILED; unlike
 * FFmpegKit, where Session is an interface, this is a class.
 */
public class Session {
    public enum State { CREATED, RUNNING, FAILED, COMPLETED }

    private final long sessionId;
    final String[] arguments;
    volatile Process process;
    volatile boolean cancelled;
    private volatile State state = State.CREATED;
    private volatile ReturnCode returnCode;
    private volatile String failStackTrace;
    private volatile long startTime;
    private volatile long endTime;

    Session(long sessionId, String[] arguments) {
        this.sessionId = sessionId;
        this.arguments = arguments;
    }

    void started() {
        startTime = System.currentTimeMillis();
        state = State.RUNNING;
    }

    void completed(ReturnCode returnCode) {
        endTime = System.currentTimeMillis();
        this.returnCode = returnCode;
        state = State.COMPLETED;
    }

    void failed(String failStackTrace) {
        endTime = System.currentTimeMillis();
        this.failStackTrace = failStackTrace;
        state = State.FAILED;
    }

    public long getSessionId() {
        return sessionId;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public State getState() {
        return state;
    }

    public String getFailStackTrace() {
        return failStackTrace;
    }

    /** Run time in milliseconds, 0 until the run ends. */
    public long getDuration() {
        return endTime == 0 ? 0 : endTime - startTime;
    }
}
