/*
 * Set operations that each return a new LinkedHashSet, keep the source set's iteration order
 * first, and leave their inputs unmodified. Result capacities are pre-sized through mapCapacity
 * from the expected element count.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class SetUtils extends SetUtilsBase {
    /**
     * Copies the set minus the first element equal to obj; z records that a match was already
     * skipped, so later equal elements are kept.
     */
    public static LinkedHashSet minusElement(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapCapacityKt.mapCapacity(set.size()));
        boolean z = false;
        for (Object next : set) {
            boolean z2 = true;
            if (z || !ObjectsUtils.areEqual(next, obj)) {
                z2 = false;
            } else {
                z = true;
            }
            if (!z2) {
                linkedHashSet.add(next);
            }
        }
        return linkedHashSet;
    }

    public static Set subtract(Set set, AbstractSet abstractSet) {
        Collection asCollection = CollectionUtils.asCollection(abstractSet);
        // When there is nothing to subtract, the result is whatever a.y0 builds from the whole
        // set.
        if (asCollection.isEmpty()) {
            return kotlin.collections.a.y0((Iterable) set);
        }
        // A Set argument is tested with its own contains in one pass over the source.
        if (asCollection instanceof Set) {
            Iterable<Object> iterable = (Iterable) set;
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            for (Object next : iterable) {
                if (!((Set) asCollection).contains(next)) {
                    linkedHashSet.add(next);
                }
            }
            return linkedHashSet;
        }
        // For other collections the source is copied and removeAll drops every element that
        // appears in the argument.
        LinkedHashSet linkedHashSet2 = new LinkedHashSet(set);
        linkedHashSet2.removeAll(asCollection);
        return linkedHashSet2;
    }

    public static LinkedHashSet union(Set set, Iterable iterable) {
        int i;
        set.getClass();
        iterable.getClass();
        // The capacity estimate is the sum of sizes when the iterable reports one; otherwise it is
        // twice the set's size, so a 5-element set and an unsized iterable give 10.
        Integer numValueOf = iterable instanceof Collection ? ((Collection) iterable).size() : null;
        if (numValueOf != null) {
            i = numValueOf.intValue() + set.size();
        } else {
            i = set.size() * 2;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapCapacityKt.mapCapacity(i));
        linkedHashSet.addAll(set);
        CollectionUtils.addAllTo(linkedHashSet, iterable);
        return linkedHashSet;
    }

    public static LinkedHashSet plus(Set set, Object obj) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapCapacityKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        // Adding an element already present leaves the copy's size and order unchanged.
        linkedHashSet.add(obj);
        return linkedHashSet;
    }
}
