/*
 * Builds a composite comparator from one or more functions, and compares nullable values with null
 * sorting first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class Requirements {
    public static CompositeComparator requireAll(final Function1... comparators) {
        boolean boolVal = comparators.length > 0;
        // Zero functions take the failed-requirement path instead.
        if (boolVal) {
            return new CompositeComparator(comparators, 0);
        }

        String message = "Failed requirement.";
        ThrowHelpers.throwIllegalArgumentMessage(message);
        return null;
    }

    public static int compareNullable(Comparable a, Comparable b) {
        // The identity check comes first, so two nulls compare equal.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.compareTo(b);
    }
}
