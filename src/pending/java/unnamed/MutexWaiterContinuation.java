/*
 * Wraps a mutex waiter's continuation so that resuming it also updates the mutex. Most members
 * forward to the delegate unchanged; tryResume and completeResume also set the mutex's static
 * field j for this mutex to null and attach callbacks built from the mutex and this waiter.
 * tryResume writes only on success, while completeResume always writes before resuming.
 */
package unnamed;

public final class MutexWaiterContinuation implements ResumableContinuation, SegmentWaiter {
    public final kotlinx.coroutines.sync.a mutex;
    public final Dispatcher delegate;

    public MutexWaiterContinuation(kotlinx.coroutines.sync.a mutex, Dispatcher delegate) {
        this.mutex = mutex;
        this.delegate = delegate;
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.delegate.cancel(cause);
    }

    @Override
    public final void cancelWith(SelectRegistration selectRegistration, int index) {
        this.delegate.cancelWith(selectRegistration, index);
    }

    @Override
    public final ResumeToken tryResume(Object value, TriFunction onCancellation) {
        oab unit = (oab) value;
        ResumeCallback callback = new ResumeCallback(this.mutex, this);
        ResumeToken token = this.delegate.tryResumeImpl(unit, callback);
        // A non-null token means the delegate accepted the resume; a null token leaves the mutex
        // untouched.
        if (token != null) {
            kotlinx.coroutines.sync.a.j.set(this.mutex, null);
        }
        return token;
    }

    @Override
    public final void completeResume(Object value, TriFunction onCancellation) {
        oab unit = (oab) value;
        // Written unconditionally here, before the delegate resumes with its own resume mode.
        kotlinx.coroutines.sync.a.j.set(this.mutex, null);
        DispatchFunction2 dispatchFunction2 = new DispatchFunction2(8, this.mutex, this);
        Dispatcher continuation = this.delegate;
        continuation.resumeImpl(unit, continuation.resumeMode, new ResumeCallback(dispatchFunction2, 0));
    }

    @Override
    public final ay1 getContext() {
        return this.delegate.context;
    }

    @Override
    public final boolean isActive() {
        // Active means the delegate's state is still an ErrorHandler instance.
        return this.delegate.getState() instanceof ErrorHandler;
    }

    @Override
    public final void dispatchResume(Object value) {
        this.delegate.dispatchResume(value);
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
