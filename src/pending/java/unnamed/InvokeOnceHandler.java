/*
 * Cancellation handler that runs its wrapped function at most once, passing in the cancellation
 * cause, even when onCancelled is called repeatedly or from several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

public final class InvokeOnceHandler extends CancelHandler {
    /**
     * Stays 0 until the first onCancelled call wins the compare-and-set and makes it 1; the
     * updater requires this to be a volatile int with exactly this name.
     */
    private volatile int _invoked$volatile;
    public static final AtomicIntegerFieldUpdater invokedUpdater;
    public final Function1 handler;

    static {
        invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked$volatile");
    }

    public InvokeOnceHandler(Function1 function1) {
        super();
        this.handler = function1;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable th) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
