/*
 * Holds text that getText refuses to return until set, leaves start and end point lookups to
 * subclasses, and builds point pairs in one shared array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextBlock {
    public final int[] pairBuffer = new int[2];
    public String text;
    public abstract int[] getEndPoints(int p0);

    public abstract int[] getStartPoints(int p0);

    /**
     * Null for negative or equal points; otherwise reuses pairBuffer, so callers must copy it
     * before the next call.
     */
    public final int[] obtainPair(int aa, int bb) {
        if (aa < 0 || bb < 0 || aa == bb) {
            return null;
        }
        int[] pairBuffer = this.pairBuffer;
        pairBuffer[0] = aa;
        pairBuffer[1] = bb;
        return pairBuffer;
    }

    public final String getText() {
        String value = this.text;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            throw null;
        }
        return value;
    }
}
