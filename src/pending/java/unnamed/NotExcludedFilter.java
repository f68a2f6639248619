/*
 * Predicate that returns true for any filter item that is not an ExcludedItem, usable wherever a
 * Function1 filter is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public class NotExcludedFilter implements Function1 {
    public static final NotExcludedFilter INSTANCE;

    static {
        INSTANCE = new NotExcludedFilter();
    }

    public NotExcludedFilter() {
        super();
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object filter) {
        FilterItem item = (FilterItem) filter;
        // Fails with NullPointerException on a null item; without this check, instanceof would be
        // false and null would pass the filter.
        item.getClass();
        return !(item instanceof ExcludedItem);
    }
}
