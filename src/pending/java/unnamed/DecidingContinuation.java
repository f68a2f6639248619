/*
 * Continuation whose completion goes through an atomic decision field. When the field is 0,
 * completion moves it to 2 and returns without dispatching. When it is 1, the result is dispatched
 * to the intercepted delegate. Any other value raises an "Already resumed" error.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DecidingContinuation extends ScopedCoroutine {
    private volatile int _decision$volatile;
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DecidingContinuation.class, "_decision$volatile");

    /**
     * Completion takes exactly the resume path.
     */
    @Override
    public final void afterCompletion(Object obj) {
        afterResume(obj);
    }

    @Override
    public final void afterResume(Object obj) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        // The loop repeats only when another thread changes the field between the read and the
        // compareAndSet.
        do {
            atomicIntegerFieldUpdater = decisionUpdater;
            int decision = atomicIntegerFieldUpdater.get(this);
            if (decision != 0) {
                if (decision == 1) {
                    DispatchHelpers.resumeCancellableWith(Interception.intercepted(delegate), ResultStates.recoverResult(obj));
                    return;
                } else {
                    ThrowHelpers.throwIllegalStateMessage("Already resumed");
                    return;
                }
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, 0, 2));
    }

    public DecidingContinuation(CoroutineEnv context, ContinuationRef continuation) {
        super(context, continuation);
    }
}
