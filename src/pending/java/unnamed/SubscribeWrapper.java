/*
 * Operator that, on each downstream subscription, wraps the subscriber in a WrappedSubscriber
 * carrying the subscription manager, the callback and the init action. It then subscribes that
 * wrapper to the upstream source. Nothing subscribes upstream until subscribeActual runs, and each
 * call creates a fresh wrapper.
 */
package unnamed;

public final class SubscribeWrapper extends UpstreamOperator {
    public final Init action;
    public final OnRecompositionCallback scheduler;
    public final SubscriptionManager subscriptionManager;

    public SubscribeWrapper(UpstreamSource source, SubscriptionManager subscriptionManager, OnRecompositionCallback onRecompositionCallback, Init init) {
        super(source);
        this.subscriptionManager = subscriptionManager;
        this.scheduler = onRecompositionCallback;
        this.action = init;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber downstreamSubscriber) {
        SubscriptionManager manager = this.subscriptionManager;
        OnRecompositionCallback onRecompositionCallback = this.scheduler;
        Init init = this.action;
        this.upstream.subscribe(new WrappedSubscriber(downstreamSubscriber, manager, onRecompositionCallback, init));
    }
}
