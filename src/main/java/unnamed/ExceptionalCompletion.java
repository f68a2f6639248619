/*
 * Holds a failure cause and a handled flag stored as 0 or 1 in a volatile int, which the static
 * updater can change atomically; toString prints the simple class name and cause.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionalCompletion {

    private volatile int _handled$volatile;
    public static final AtomicIntegerFieldUpdater handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ExceptionalCompletion.class, "_handled$volatile");
    public final Throwable cause;

    public ExceptionalCompletion(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "[" + this.cause + "]";
    }
}
