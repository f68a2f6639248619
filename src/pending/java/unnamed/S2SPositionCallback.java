/*
 * StreamPositionCallback that answers with an Integer from one of three S2SExtension static
 * accessors, chosen by kind: 0 calls b, 1 calls a, and any other kind calls c.
 */
package unnamed;

import com.cyvinex.s2s.s2sExtension.S2SExtension;
import com.cyvinex.s2s.s2sagent.StreamPositionCallback;

public final class S2SPositionCallback implements StreamPositionCallback {
    public final S2SExtension extension;
    public final int kind;

    public S2SPositionCallback(S2SExtension extension, int i) {
        this.kind = i;
        this.extension = extension;
    }

    @Override
    public final Integer onCallback() {
        switch (this.kind) {
            case 0:
                return S2SExtension.b(this.extension);
            case 1:
                return S2SExtension.a(this.extension);
            default:
                return S2SExtension.c(this.extension);
        }
    }
}
