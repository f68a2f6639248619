/*
 * Represents a failed check on a value and, when resolved, acts according to its VerificationMode.
 * Depending on the mode it throws a prepared strict-mode exception, logs a debug message, or
 * returns null quietly. The exception is built eagerly in the constructor, so its stack trace
 * points at where the failure was created, not at where it is resolved.
 */
package unnamed;

import android.util.Log;

import androidx.window.core.VerificationMode;
import androidx.window.core.WindowStrictModeException;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class VerificationFailure extends ValueSpec {
    public final Object value;
    public final String tag;
    public final String message;
    public final DebugLogger logger;
    public final VerificationMode mode;
    public final WindowStrictModeException exception;

    public VerificationFailure(Object value, String tag, String message, DebugLogger logger, VerificationMode mode) {
        this.value = value;
        this.tag = tag;
        this.message = message;
        this.logger = logger;
        this.mode = mode;

        WindowStrictModeException exception = new WindowStrictModeException(message + " value: " + value);
        StackTraceElement[] stackTrace = exception.getStackTrace();
        // Removes the first two stack frames through ListFactory.drop, so the reported trace
        // begins past this construction site.
        exception.setStackTrace((StackTraceElement[]) ((Collection) ListFactory.drop(2, stackTrace)).toArray(new StackTraceElement[0]));
        this.exception = exception;
    }

    @Override
    public final Object resolve() {
        // Branches on the mode's ordinal. Ordinal 0 throws, 1 logs with the tag and returns null,
        // and 2 returns null. Any other ordinal goes to ModeDispatcher2.throwNoWhenBranch.
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            throw rethrowUnchecked(exception);
        }
        if (ordinal == 1) {
            logger.getClass();
            Log.d(tag, message + " value: " + value);
            return null;
        }
        if (ordinal == 2) {
            return null;
        }
        ModeDispatcher2.throwNoWhenBranch();
        return null;
    }

    @Override
    public final ValueSpec withTag(String message, Function1 condition) {
        return this;
    }

    // Throws the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The unchecked cast lets a checked Throwable escape without a throws clause. The declared
        // RuntimeException return type exists only so that callers can write throw.
        throw (E) thrown;
    }
}
