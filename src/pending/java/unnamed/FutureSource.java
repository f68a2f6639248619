/*
 * Adapts a java.util.concurrent.Future into a Source3 that, on each subscription, blocks the
 * subscribing thread on the future and delivers its value or failure to the MaybeObserver. With a
 * non-null timeUnit the wait is bounded by timeout; with a null one it waits indefinitely.
 */
package unnamed;

import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSource extends Source3 {
    public final Future future;
    public final long timeout;
    public final TimeUnit timeUnit;

    public FutureSource(Future future, long timeout, TimeUnit timeUnit) {
        this.future = future;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override // unnamed.Source3
    public final void subscribeActual(MaybeObserver observer) {
        DeferredScalarSubscription deferredScalarSubscription = new DeferredScalarSubscription(observer);
        // onSubscribe comes before the blocking get so the observer already holds the subscription
        // and can cancel it while waiting.
        observer.onSubscribe(deferredScalarSubscription);
        Object obj;
        try {
            TimeUnit timeUnit = this.timeUnit;
            obj = timeUnit != null ? this.future.get(this.timeout, timeUnit) : this.future.get();
        } catch (Throwable th) {
            // Timeouts, interruptions and ExecutionException from Future.get all arrive here; the
            // throwable goes to FatalErrors.throwIfFatal before any onError.
            FatalErrors.throwIfFatal(th);
            // 4 marks a subscription that was already cancelled
            if (deferredScalarSubscription.get() != 4) {
                observer.onError(th);
            }
            return;
        }
        // A null result is reported as an error instead of being emitted as a value.
        if (obj == null) {
            observer.onError(new NullPointerException("The future returned null"));
        } else {
            deferredScalarSubscription.e(obj);
        }
    }
}
