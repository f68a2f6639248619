/*
 * Holds two lists that must not be null; each getClass call throws NullPointerException on null.
 * toString puts the secondary list's text in parentheses after the primary's, passing ", " and ";"
 * as separators.
 */
package unnamed;

import java.util.List;

public final class ListPair {
    public final List primary;
    public final List secondary;

    public ListPair(List primary, List secondary) {
        primary.getClass();
        secondary.getClass();
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String toString() {
        return kotlin.collections.a.T(this.primary, ", ", null, null, null, 62) + '(' + kotlin.collections.a.T(this.secondary, ";", null, null, null, 62) + ')';
    }
}
