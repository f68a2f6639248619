/*
 * Subscriber that drops every item and passes on only completion or error, while presenting itself
 * to the downstream as a fusible queue that is always empty. On subscription it hands itself
 * downstream and then requests an unbounded amount from upstream. Downstream requests are ignored,
 * poll always returns null and offer always throws.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FusedEmptySubscriber implements tt3, CompositeMarker2 {
    public final DownstreamSubscriber downstream;
    public ReactiveSubscription upstream;

    public FusedEmptySubscriber(DownstreamSubscriber downstreamSubscriber) {
        this.downstream = downstreamSubscriber;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void d(ReactiveSubscription reactiveSubscription) {
        if (SubscriptionHelper.validate(this.upstream, reactiveSubscription)) {
            this.upstream = reactiveSubscription;
            this.downstream.d(this);
            // The request comes after the downstream handoff, and asking for Long.MAX_VALUE lets
            // upstream emit freely, since every item is dropped in onNext.
            reactiveSubscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only the async bit of the requested mode: 3 yields 2 and 1 yields 0, so
        // synchronous fusion is never granted.
        return mode & 2;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final void request(long n) {
    }
}
