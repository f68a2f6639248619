/*
 * Subscribes a fresh wrapper around each downstream subscriber to the upstream source, sharing the
 * stored function, with kind choosing the wrapper. Kind 0 always uses OperatorSubscriber; any
 * other kind uses ConditionalOperatorSubscriber when the downstream is an ObjectPredicate and
 * BasicOperatorSubscriber otherwise.
 */
package unnamed;

public final class SubscribeOperator extends FlowableSource {
    public final OperatorFunction function;
    public final int kind;

    public SubscribeOperator(UpstreamSource upstream, OperatorFunction function, int kind) {
        super(upstream);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void subscribeActual(DownstreamSubscriber downstreamSubscriber) {
        switch (this.kind) {
            case 0:
                this.upstream.subscribe(new OperatorSubscriber(downstreamSubscriber, this.function, 3));
                return;
            default:
                // Any nonzero kind lands here, so kinds 1 and 7 behave alike; only this branch
                // looks at the downstream's type.
                boolean conditional = downstreamSubscriber instanceof ObjectPredicate;
                OperatorFunction function = this.function;
                UpstreamSource upstream = this.upstream;
                if (conditional) {
                    upstream.subscribe(new ConditionalOperatorSubscriber((ObjectPredicate) downstreamSubscriber, function, 2));
                    return;
                } else {
                    upstream.subscribe(new BasicOperatorSubscriber(downstreamSubscriber, function, 1));
                    return;
                }
        }
    }
}
