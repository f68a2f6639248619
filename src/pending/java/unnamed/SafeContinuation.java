/*
 * Wraps a continuation so that it is resumed at most once and its result can be collected either
 * at once or after suspending. The result field moves from UNDECIDED to a value if resumeWith runs
 * first, or to COROUTINE_SUSPENDED if getOrThrowResult runs first. In the second case, a later
 * resumeWith sets RESUMED and forwards the value to the delegate. Every transition uses
 * compare-and-set through a field updater, so racing threads agree on a single outcome.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeContinuation implements Continuation2, CallStackFrame {
    /**
     * Volatile so each method reads the latest state. Writes go through RESULT_UPDATER.
     */
    private volatile Object result;
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER;
    public final Continuation2 delegate;

    static {
        new SafeContinuationCompanion(0);
        // The updater is bound to the field by its name, so renaming result breaks it when the
        // class loads.
        RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    }

    public SafeContinuation(Continuation2 delegate, CoroutineSingletons initial) {
        this.delegate = delegate;
        // With UNDECIDED, the race described above applies. Any other value is returned, or thrown
        // if it is a failure, by getOrThrowResult without suspending.
        this.result = initial;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Object getOrThrowResult() {
        try {
            Object result = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (result == undecided) {
                AtomicReferenceFieldUpdater updater = SafeContinuation.RESULT_UPDATER;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                do {
                    // Winning this swap means no value has arrived yet. The caller suspends, and
                    // resumeWith will later go straight to the delegate.
                    if (updater.compareAndSet(this, undecided, suspended)) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                } while (updater.get(this) == undecided);

                result = this.result;
            }

            // RESUMED means the value has already gone to the delegate, so this call reports
            // suspension as well.
            if (result == CoroutineSingletons.RESUMED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }

            if (result instanceof Result.Failure) {
                // A failure result throws its exception instead of returning it.
                throw ((Result.Failure) result).exception;
            }

            return result;
        } catch (Throwable thrown) {
            // rethrow's unchecked generic cast lets checked throwables pass through unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public CallStackFrame getCallerFrame() {
        Continuation2 delegate = this.delegate;
        // Frame walking continues through the delegate only when the delegate is itself a frame.
        if (delegate instanceof CallStackFrame) {
            return (CallStackFrame) delegate;
        } else {
            return null;
        }
    }

    @Override
    public ContinuationContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        // The outer loop starts over whenever the state changes between reading it and the swap.
        while (true) {
            Object cur = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            AtomicReferenceFieldUpdater updater;
            if (cur == undecided) {
                updater = SafeContinuation.RESULT_UPDATER;
                do {
                    // The value arrived before anyone waited, so it is stored for getOrThrowResult
                    // to return.
                    if (updater.compareAndSet(this, undecided, value)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            } else {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A state other than UNDECIDED or COROUTINE_SUSPENDED means a second resume, which
                // fails.
                if (cur != suspended) {
                    ThrowHelpers.throwIllegalStateMessage("Already resumed");

                    break;
                }

                updater = SafeContinuation.RESULT_UPDATER;
                CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                do {
                    // The caller has already suspended, so the state is set to RESUMED first and
                    // then the delegate is resumed directly.
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        this.delegate.resumeWith(value);
                        return;
                    }
                } while (updater.get(this) == suspended);
            }
        }
    }

    @Override
    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }
}
