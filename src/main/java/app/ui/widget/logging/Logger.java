/*
 * Writes lines to logcat through Log.println, filtered by two static flags that configure sets.
 * Warnings and errors always pass, while debug and info lines pass when either the debug flag or
 * the verbose flag is on. The several log, logMessage and throwable entry points all end in log or
 * logException.
 */
package app.ui.widget.logging;

import android.util.Log;

/**
 * The program's one logger, writing to logcat. Debug and info lines are written only when
 * debug logging is configured on; warnings and errors always.
 */
public class Logger {

    /**
     * These flags are volatile so that a configure call on one thread is seen by loggers on other
     * threads.
     */
    private static volatile boolean debugEnabled;
    private static volatile boolean verboseEnabled;

    public static void configure(boolean debug, boolean verbose) {
        debugEnabled = debug;
        verboseEnabled = verbose;
    }

    private static boolean enabled(LogLevel level) {
        // Either flag opens the lower levels, so configure(false, true) still lets DEBUG lines
        // through.
        return level == LogLevel.WARN || level == LogLevel.ERROR || debugEnabled || verboseEnabled;
    }

    public static void log(LogLevel level, String tag, String message) {
        if (enabled(level)) {
            // A null tag is passed as an empty string, and a null message is written as the text
            // "null".
            Log.println(level.priority, tag == null ? "" : tag, String.valueOf(message));
        }
    }

    public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        logException(level, tag, message, throwable);
    }

    public static void logMessage(LogLevel level, String tag, String message) {
        log(level, tag, message);
    }

    public static void logException(LogLevel level, String tag, String message, Throwable throwable) {
        if (enabled(level)) {
            // A non-null message goes on its own line above the stack trace; a null message leaves
            // just the trace.
            Log.println(level.priority, tag == null ? "" : tag,
                    (message == null ? "" : message + "\n") + Log.getStackTraceString(throwable));
        }
    }

    public static void logThrowable(LogLevel level, String tag, String message, Throwable throwable) {
        logException(level, tag, message, throwable);
    }
}
