/*
 * Gates every logging call on one shared static threshold. Each method checks isLoggable with its
 * own Android priority, and only then forwards the tag, message and any exception to the
 * instrumented log wrapper. Changing logLevel therefore changes what every caller emits.
 */
package unnamed;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class AppLogger {

    /**
     * Shared and mutable threshold. At the default WARN, verbose and debug calls are dropped,
     * while warn and error calls still pass.
     */
    public static int logLevel = Log.WARN;

    public static boolean isLoggable(int level) {
        // Android priorities rise from VERBOSE to ERROR, so a message passes when its level is at
        // or above the threshold.
        return logLevel <= level;
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            LogInstrumentation.v(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            LogInstrumentation.d(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            LogInstrumentation.w(tag, message);
        }
    }

    public static void warn(String tag, String message, Exception e) {
        if (isLoggable(Log.WARN)) {
            LogInstrumentation.w(tag, message, e);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            LogInstrumentation.e(tag, message, throwable);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            LogInstrumentation.e(tag, message);
        }
    }

}
