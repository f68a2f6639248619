/*
 * A source that holds one fixed value: call() returns it directly, and each subscriber receives a
 * ScalarSubscription carrying it.
 */
package unnamed;

import io.reactivex.internal.subscriptions.ScalarSubscription;

public final class SingleValueFlowable extends Source3 implements CallableSource {
    public final Object value;

    public SingleValueFlowable(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override // unnamed.Source3
    public final void subscribeActual(DownstreamSubscriber downstreamSubscriber) {
        // The ScalarSubscription emits the value and then completes once the subscriber requests.
        downstreamSubscriber.onSubscribe(new ScalarSubscription(downstreamSubscriber, this.value));
    }
}
