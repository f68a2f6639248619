/*
 * Drains one of two supplier lists held by a coil3.a instance, field d for index 0 and field e
 * otherwise. It invokes every Supplier2 in order and concatenates the List results into a new
 * ArrayList that it returns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ListCollectorLambda implements Supplier2 {
    public final int index;
    public final coil3.a owner;

    public ListCollectorLambda(coil3.a owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        coil3.a owner = this.owner;
        switch (this.index) {
            case 0:
                {
                    // Collect the results of every pending supplier, then clear the pending list
                    List suppliers = owner.d;
                    ArrayList list = new ArrayList<>();
                    int size = suppliers.size();
                    for (int i = 0; i < size; i++) {
                        // Each result is cast to List, so any other result throws
                        // ClassCastException before the field is reassigned.
                        CollectionAppender.addAll(list, (Iterable) (List) ((Supplier2) suppliers.get(i)).invoke());
                    }
                    owner.d = EmptyList.a;
                    return list;
                }
            default:
                {
                    List suppliers = owner.e;
                    ArrayList list = new ArrayList<>();
                    int size = suppliers.size();
                    for (int i = 0; i < size; i++) {
                        CollectionAppender.addAll(list, (Iterable) (List) ((Supplier2) suppliers.get(i)).invoke());
                    }
                    // Reassignment happens only after every supplier has run, so a throwing
                    // supplier leaves field e as it was.
                    owner.e = EmptyList.a;
                    return list;
                }
        }
    }
}
