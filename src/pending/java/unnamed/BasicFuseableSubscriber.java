/*
 * Sits between an upstream subscription and a downstream subscriber. It forwards requests and
 * cancellation upward and completion and errors downward. When the upstream subscription is also a
 * queue, it keeps that subscription as the queue, so subclasses can drain upstream values
 * directly. The done flag ensures that at most one terminal signal reaches downstream.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public abstract class BasicFuseableSubscriber implements FlowableSubscriber, CompositeMarker2 {
    public boolean done;
    public final DownstreamSubscriber downstream;
    public CompositeMarker2 queue;
    public int sourceMode;
    public ReactiveSubscription upstream;

    public BasicFuseableSubscriber(DownstreamSubscriber downstreamSubscriber) {
        this.downstream = downstreamSubscriber;
    }

    /**
     * Upstream is cancelled before the error is routed through onError, so the source stops
     * emitting before downstream sees the failure.
     */
    public final void fail(Throwable e) {
        ErrorChecks.throwIfFatal(e);
        this.upstream.cancel();
        onError(e);
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public void clear() {
        this.queue.clear();
    }

    @Override
    public final void onSubscribe(ReactiveSubscription subscription) {
        // Upstream is stored and downstream notified only when this check passes; otherwise the
        // new subscription is ignored here.
        if (SubscriptionHelper.g(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof CompositeMarker2) {
                this.queue = (CompositeMarker2) subscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public int transform(int mode) {
        FuseableQueue fuseableQueue = this.queue;
        // mode flag 4 disables the hand-off to the upstream queue
        if (fuseableQueue == null || (mode & 4) != 0) {
            return 0;
        }
        int result = fuseableQueue.transform(mode);
        if (result == 0) {
            return result;
        }
        this.sourceMode = result;
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final boolean offer(Object obj) {
        // Values come only from upstream, so offering into this queue is always rejected.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            this.downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error that arrives after termination goes to the global hook instead of reaching
        // downstream a second time.
        if (this.done) {
            ErrorHooks.onError(e);
            return;
        }
        this.done = true;
        this.downstream.onError(e);
    }

    @Override
    public final void request(long n) {
        this.upstream.request(n);
    }
}
