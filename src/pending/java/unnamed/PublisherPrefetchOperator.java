/*
 * Operator that subscribes to its upstream through a PrefetchSubscriber built with another
 * publisher, a scheduler and a prefetch count.
 */
package unnamed;

import org.reactivestreams.Publisher;

public final class PublisherPrefetchOperator extends UpstreamOperator {

    public final Publisher source;
    public final PrefetchScheduler scheduler;
    public final int prefetch;

    public PublisherPrefetchOperator(Source3 upstream, Publisher source, PrefetchScheduler scheduler, int prefetch) {
        super(upstream);
        this.source = source;
        this.scheduler = scheduler;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber downstream) {
        // Each subscription wraps the downstream in a new SerializedObserver before the subscriber
        // is built, so subscriptions do not share a wrapper.
        SerializedObserver wrapper = new SerializedObserver(downstream);
        upstream.subscribe(new PrefetchSubscriber(wrapper, source, scheduler, prefetch));
    }
}
