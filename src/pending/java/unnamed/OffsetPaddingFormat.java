/*
 * Describes how an offset field is padded in a kotlinx-datetime format. The Padding value is
 * turned into a minimum digit count and an optional space-padded width. For example, NONE gives a
 * minimum of 1 and no width, ZERO gives 2 and no width, and SPACE gives 1 and a width of 2.
 * Equality and hashing depend on the padding alone.
 */
package unnamed;

import kotlinx.datetime.format.OffsetFields;
import kotlinx.datetime.format.Padding;

public final class OffsetPaddingFormat extends kotlinx.datetime.internal.format.f { public final Padding padding;

    public OffsetPaddingFormat(Padding padding) {
        // Zero padding needs two digits; space padding pads to a width of two.
        super(OffsetFields.b, padding == Padding.ZERO ? 2 : 1, padding == Padding.SPACE ? Integer.valueOf(2) : null);
        OffsetFields.a.getClass();
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object object) {
        // Two instances are equal only when both are OffsetPaddingFormat and hold the same Padding
        // constant, compared by identity.
        boolean bl = object instanceof OffsetPaddingFormat;
        if (bl) {
            bl = true;
            object = (Object)((OffsetPaddingFormat)object).padding;
            Padding padding = this.padding;
            if (padding == object) {
                return bl;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.padding.hashCode();
    }
}
