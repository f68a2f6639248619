/*
 * Comparator that sorts Comparable values in descending order by asking the second argument to
 * compare itself with the first. For example, compare(1, 2) calls 2.compareTo(1), which is
 * positive, so 2 sorts first.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator {
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    private ReverseNaturalOrder() {}

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        return comparable2.compareTo(comparable);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Reversing returns the shared NaturalOrder instance instead of wrapping this comparator.
        return NaturalOrder.INSTANCE;
    }
}
