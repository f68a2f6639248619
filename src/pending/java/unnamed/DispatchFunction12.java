/*
 * Function1 that forwards its argument to the handler, casting it by kind. Kind 0 expects a
 * ClickThresholdItem and every other kind expects a Long, so a mismatched argument throws
 * ClassCastException.
 */
package unnamed;

import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdData;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction12 implements Function1 {
    public final int kind;
    public final p.haeg.w.b2 handler;

    public DispatchFunction12(p.haeg.w.b2 b2, int i) {
        this.kind = i;
        this.handler = b2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        p.haeg.w.b2 handler = this.handler;
        switch (kind) {
            case 0:
                return handler.a((ClickThresholdData.ClickThresholdItem) obj);
            default:
                return handler.a((Long) obj);
        }
    }
}
