package unnamed;

import com.adobe.marketing.mobile.LoggingMode;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

/**
 * Logger to log messages that are printed on the platform's logger.
 */
public class Logger {
    /**
     * Every message uses this single tag, and module and method go into the message text.
     */
    static final String LOG_TAG = "AdobeExperienceSDK";
    /**
     * A message prints only when this level reaches the message's level; the default is ERROR.
     */
    public static LoggingMode logLevel = LoggingMode.ERROR;

    private Logger() {}

    /**
     * Logs a debug message.
     *
     * @param moduleName {@link String} containing name of the log source.
     * @param methodName {@link String} containing name of the method producing log.
     * @param message {@link String} log message.
     * @param args {@code Object} containing the string formating arguments.
     */
    public static void logDebug(
            final String moduleName,
            final String methodName,
            final String message,
            final Object... args) {
        // Nothing is logged until the core has been set.
        if (SdkServices.Holder.INSTANCE.core == null) {
            return;
        }
        // Debug output needs logLevel's value to be at least DEBUG's value.
        if (logLevel.a >= LoggingMode.DEBUG.a) {
            try {
                // For example, module "Rules", method "load" and message "done" print as
                // "Rules/load - done".
                final String logTag = moduleName + "/" + methodName;
                com.newrelic.agent.android.instrumentation.LogInstrumentation.d(LOG_TAG,
                        logTag + " - " + String.format(message, args));
            } catch (final Exception e) {
                com.newrelic.agent.android.instrumentation.LogInstrumentation.d(LOG_TAG, methodName + " - " + message);
            }
        }
    }

    /**
     * Logs an error message.
     *
     * @param moduleName {@link String} containing name of the log source.
     * @param methodName {@link String} containing name of the method producing log.
     * @param message {@link String} log message.
     * @param args {@code Object} containing the string formating arguments.
     */
    public static void logError(
            final String moduleName,
            final String methodName,
            final String message,
            final Object... args) {
        if (SdkServices.Holder.INSTANCE.core == null) {
            return;
        }
        if (logLevel.ordinal() >= LoggingMode.ERROR.a) {
            try {
                final String logTag = moduleName + "/" + methodName;
                com.newrelic.agent.android.instrumentation.LogInstrumentation.e(LOG_TAG,
                        logTag + " - " + String.format(message, args));
            } catch (final Exception e) {
                com.newrelic.agent.android.instrumentation.LogInstrumentation.e(LOG_TAG, methodName + " - " + message);
            }
        }
    }

    /**
     * Logs an verbose message.
     *
     * @param moduleName {@link String} containing name of the log source.
     * @param methodName {@link String} containing name of the method producing log.
     * @param message {@link String} log message.
     * @param args {@code Object} containing the string formating arguments.
     */
    public static void logVerbose(
            final String moduleName,
            final String methodName,
            final String message,
            final Object... args) {
        // Nothing is logged until the core has been set.
        if (SdkServices.Holder.INSTANCE.core == null) {
            return;
        }
        // Verbose output needs logLevel's value to be at least VERBOSE's value.
        if (logLevel.a >= LoggingMode.VERBOSE.a) {
            try {
                final String logTag = moduleName + "/" + methodName;
                com.newrelic.agent.android.instrumentation.LogInstrumentation.v(LOG_TAG,
                        logTag + " - " + String.format(message, args));
            } catch (final Exception e) {
                // On a formatting failure the raw message is logged unformatted.
                com.newrelic.agent.android.instrumentation.LogInstrumentation.v(LOG_TAG, methodName + " - " + message);
            }
        }
    }

    /**
     * Logs a warning message.
     *
     * @param moduleName {@link String} containing name of the log source.
     * @param methodName {@link String} containing name of the method producing log.
     * @param message {@link String} log message.
     * @param args {@code Object} containing the string formating arguments.
     */
    public static void logWarning(
            final String moduleName,
            final String methodName,
            final String message,
            final Object... args) {
        if (SdkServices.Holder.INSTANCE.core == null) {
            return;
        }
        if (logLevel.ordinal() >= LoggingMode.WARNING.a) {
            try {
                final String logTag = moduleName + "/" + methodName;
                com.newrelic.agent.android.instrumentation.LogInstrumentation.w(LOG_TAG,
                        logTag + " - " + String.format(message, args));
            } catch (final Exception e) {
                // On a formatting failure the raw message is logged unformatted.
                com.newrelic.agent.android.instrumentation.LogInstrumentation.w(LOG_TAG, methodName + " - " + message);
            }
        }
    }
}
