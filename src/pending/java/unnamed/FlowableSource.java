/*
 * Wraps a Source3 and an ElementParameter and offers two uses of them, selected by an integer kind
 * fixed at construction. subscribe attaches a SourceItemSubscriber around the caller's observer to
 * the wrapped source, while buildSource returns a new io.reactivex.internal.operators.flowable.b
 * over the same pair.
 */
package unnamed;

public final class FlowableSource extends OneShotSource implements FlowableFusion {
    public final int kind;
    public final Source3 source;
    public final ElementParameter parameter;

    public FlowableSource(Source3 source, ElementParameter parameter, int kind) {
        this.kind = kind;
        this.source = source;
        this.parameter = parameter;
    }

    @Override // unnamed.FlowableFusion
    public final Source3 buildSource() {
        int kind = this.kind;
        Source3 source = this.source;
        ElementParameter parameter = this.parameter;
        // Kind 0 passes flag 0 and every other kind passes flag 1, so kind 5 behaves like kind 1;
        // subscribe maps kind the same way.
        switch (kind) {
            case 0:
                return new io.reactivex.internal.operators.flowable.b(source, parameter, 0);
            default:
                return new io.reactivex.internal.operators.flowable.b(source, parameter, 1);
        }
    }

    @Override // unnamed.OneShotSource
    public final void subscribe(OneShotObserver observer) {
        switch (this.kind) {
            case 0:
                SourceItemSubscriber subscriber = new SourceItemSubscriber(observer, this.parameter, 0);
                this.source.subscribe(subscriber);
                return;
            default:
                SourceItemSubscriber subscriber2 = new SourceItemSubscriber(observer, this.parameter, 1);
                this.source.subscribe(subscriber2);
                return;
        }
    }
}
