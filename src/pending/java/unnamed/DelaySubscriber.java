/*
 * Reactive subscriber that passes each upstream signal to the downstream through a scheduler
 * worker after a fixed delay. onNext and onComplete are always scheduled with the delay, and
 * onError waits only when delayError is true. Requests go straight to upstream, and cancel both
 * cancels upstream and disposes the worker.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;

public final class DelaySubscriber implements tt3, ReactiveSubscription {
    public final DownstreamSubscriber downstream;
    public final long delay;
    public final boolean delayError;
    public final TimeUnit unit;
    public ReactiveSubscription upstream;
    public final bc9.a worker;

    public DelaySubscriber(DownstreamSubscriber downstreamSubscriber, long delay, TimeUnit timeUnit, bc9.a worker, boolean delayError) {
        this.downstream = downstreamSubscriber;
        this.delay = delay;
        this.unit = timeUnit;
        this.worker = worker;
        this.delayError = delayError;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
        this.worker.dispose();
    }

    @Override
    public final void d(ReactiveSubscription reactiveSubscription) {
        // SubscriptionHelper.validate accepts only the first subscription and cancels any later
        // one. This subscriber is handed downstream only after upstream is set, so a request made
        // from inside downstream.d already has a target.
        if (SubscriptionHelper.validate(this.upstream, reactiveSubscription)) {
            this.upstream = reactiveSubscription;
            this.downstream.d(this);
        }
    }

    @Override
    public final void onComplete() {
        this.worker.a(new CompleteTask(this), this.delay, this.unit);
    }

    @Override
    public final void onError(Throwable th) {
        // With delayError false the error task is scheduled with a delay of 0, so an error can
        // reach the downstream before onNext values that are still waiting in the worker.
        this.worker.a(new ErrorTask(this, th), this.delayError ? this.delay : 0L, this.unit);
    }

    @Override
    public final void onNext(Object obj) {
        this.worker.a(new PriorityRunnable(13, this, obj), this.delay, this.unit);
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }
}
