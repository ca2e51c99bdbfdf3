// Replacement for FFmpegKit (the library is not served): runs the system's `ffmpeg` binary (found on PATH) in a
// child process per session. The complete callback runs on the session's background thread when ffmpeg exits; log
// lines come from ffmpeg's stderr and statistics from its `-progress pipe:1` reports.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpegKit {
    public interface CompleteCallback { void apply(Session session); }
    public interface LogCallback { void apply(Log log); }
    public interface StatisticsCallback { void apply(Statistics statistics); }

    private static final AtomicLong nextSessionId = new AtomicLong(1);
    private static final Map<Long, Session> running = new ConcurrentHashMap<>();

    /** Runs a command whose arguments are separated by spaces; single or double quotes group an argument. */
    public static Session executeAsync(String command, CompleteCallback completeCallback, LogCallback logCallback,
                                       StatisticsCallback statisticsCallback) {
        Session session = new Session(nextSessionId.getAndIncrement(), parseArguments(command));
        running.put(session.getSessionId(), session);
        Thread thread = new Thread(() -> run(session, completeCallback, logCallback, statisticsCallback),
                "ffmpeg-session-" + session.getSessionId());
        thread.setDaemon(true);
        thread.start();
        return session;
    }

    /** Stops the session's ffmpeg process; its return code then reports a cancel. Unknown ids are ignored. */
    public static void cancel(long sessionId) {
        Session session = running.get(sessionId);
        if (session == null) return;
        session.cancelled = true;
        Process process = session.process;
        if (process != null) process.destroy();
    }

    private static void run(Session session, CompleteCallback completeCallback, LogCallback logCallback,
                            StatisticsCallback statisticsCallback) {
        // -y: nothing can answer ffmpeg's overwrite prompt; -nostdin keeps it off the app's stdin.
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(List.of(session.arguments));
        try {
            session.started();
            Process process = new ProcessBuilder(command).start();
            session.process = process;
            if (session.cancelled) process.destroy();
            Thread logReader = new Thread(() -> readLog(process, logCallback), "ffmpeg-log-" + session.getSessionId());
            logReader.setDaemon(true);
            logReader.start();
            readProgress(process, statisticsCallback);
            int exitCode = process.waitFor();
            logReader.join();
            session.completed(new ReturnCode(session.cancelled ? ReturnCode.CANCEL : exitCode));
        } catch (IOException | InterruptedException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            session.failed(trace.toString());
        }
        if (!FFmpegKitConfig.finishSafParameters(session.arguments, ReturnCode.isSuccess(session.getReturnCode()))) {
            session.completed(new ReturnCode(1));
        }
        running.remove(session.getSessionId());
        if (completeCallback != null) completeCallback.apply(session);
    }

    private static void readLog(Process process, LogCallback logCallback) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (logCallback != null) logCallback.apply(new Log(line));
            }
        } catch (IOException ignored) {
            // the process was stopped
        }
    }

    /** Each report is a block of key=value lines ending with `progress=continue` or `progress=end`. */
    private static void readProgress(Process process, StatisticsCallback statisticsCallback) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            double time = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("out_time_us=")) {
                    try {
                        time = Long.parseLong(line.substring(12).trim()) / 1000.0;
                    } catch (NumberFormatException ignored) {
                        // N/A before the first frame
                    }
                } else if (line.startsWith("progress=") && statisticsCallback != null) {
                    statisticsCallback.apply(new Statistics(time));
                }
            }
        } catch (IOException ignored) {
            // the process was stopped
        }
    }

    static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0;
                else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (Character.isWhitespace(c)) {
                if (inArgument) arguments.add(current.toString());
                current.setLength(0);
                inArgument = false;
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) arguments.add(current.toString());
        return arguments.toArray(new String[0]);
    }
}
