/*
 * Wraps a block as a coroutine built in the constructor, with this task acting as both receiver
 * and completion. d0() starts it later.
 */
package unnamed;

import kotlin.Result;

public final class SuspendingTask extends yh2 {

    public final yv1 coroutineState;

    // Starts the coroutine by resuming its intercepted continuation.
    @Override
    public final void d0() {
        yv1 continuation = this.coroutineState;
        try {
            yv1 intercepted = j65.b(continuation);
            int b = Result.b;
            a21.A(intercepted, oab.a);
            return;
        } catch (Throwable e) {
            d11.a(this, e);
            throw null;
        }
    }

    /**
     * coroutineState is built from the block only after the superclass constructor has run with
     * the context and false.
     */
    public SuspendingTask(ay1 coroutineContext, g54 block) {
        super(coroutineContext, false);
        coroutineState = j65.a(this, this, block);
    }
}
