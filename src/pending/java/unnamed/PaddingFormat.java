/*
 * Time-field format keyed by a Padding value; it compares equal and hashes by that value alone.
 */
package unnamed;

import kotlinx.datetime.format.Padding;
import kotlinx.datetime.format.TimeFields;

public final class PaddingFormat extends kotlinx.datetime.internal.format.f {

    public final Padding padding;

    public PaddingFormat(Padding padding) {
        // Along with field d, ZERO passes 2 and null to the superclass, SPACE passes 1 and 2, and
        // any other value passes 1 and null.
        super(TimeFields.d, padding == Padding.ZERO ? 2 : 1, padding == Padding.SPACE ? Integer.valueOf(2) : null);
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object other) {
        Padding padding;
        return other instanceof PaddingFormat && (padding = ((PaddingFormat) other).padding) == this.padding;
    }

    @Override
    public final int hashCode() {
        return padding.hashCode();
    }
}
