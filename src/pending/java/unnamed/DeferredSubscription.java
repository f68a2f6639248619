/*
 * Operator that, at subscribe time, picks by its variant which subscriber is placed between the
 * upstream source and the downstream subscriber.
 */
package unnamed;

public final class DeferredSubscription extends UpstreamOperator {
    public final int variant;

    public DeferredSubscription(Source3 source, int variant) {
        super(source);
        this.variant = variant;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber downstreamSubscriber) {
        switch (this.variant) {
            case 0:
                // Variant 0 builds the forwarding subscriber empty and then sets its downstream
                // field. Variant 1 passes the downstream subscriber to the constructor instead.
                ForwardingSubscriber subscriber = new ForwardingSubscriber();
                subscriber.downstream = downstreamSubscriber;
                this.upstream.subscribe(subscriber);
                return;
            case 1:
                this.upstream.subscribe(new ForwardingSubscriber(downstreamSubscriber));
                return;
            case 2:
                this.upstream.subscribe(new FusedEmptySubscriber(downstreamSubscriber));
                return;
            case 3:
                // Variant 3 subscribes nothing. Throwing null raises a NullPointerException, and
                // the first catch rethrows it unchanged to the caller.
                try {
                    throw null;
                } catch (NullPointerException n) {
                    throw n;
                } catch (Throwable e) {
                    FatalErrors.throwIfFatal(e);
                    ErrorHooks.onError(e);
                    NullPointerException nullPointerException = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                    nullPointerException.initCause(e);
                    throw nullPointerException;
                }
            default:
                // Any variant other than 0 to 3 wraps the downstream subscriber in a
                // SerializedObserver.
                this.upstream.subscribe(new SerializedObserver(downstreamSubscriber));
                return;
        }
    }
}
