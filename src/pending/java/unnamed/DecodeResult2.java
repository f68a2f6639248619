/*
 * Pairs a drawable with a sampled flag and gives the pair value equality, hashing and a readable
 * string form.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DecodeResult2 {
    public final Drawable drawable;
    public final boolean isSampled;

    public DecodeResult2(Drawable drawable, boolean isSampled) {
        this.drawable = drawable;
        this.isSampled = isSampled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof DecodeResult2) {
            DecodeResult2 other = (DecodeResult2) obj;
            // Both equals and hashCode call methods on drawable, so drawable must be non-null.
            if (drawable.equals(other.drawable) && isSampled == other.isSampled) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = drawable.hashCode();
        // For example, a drawable hashing to 5 with isSampled true gives 31 * 5 + 1 = 156.
        result = (31 * result) + (isSampled ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The helper receives the flag and the closing parenthesis, which yields text such as
        // DecodeResult(drawable=..., isSampled=true).
        return BooleanAppender.appendAndClose(new StringBuilder("DecodeResult(drawable=").append(drawable).append(", isSampled="), isSampled, ')');
    }
}
