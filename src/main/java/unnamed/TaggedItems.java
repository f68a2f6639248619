/*
 * Pairs a label with a read-only view of the given list, which is not copied.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TaggedItems {
    public final String label;
    public final List items;

    public TaggedItems(String label, List list) {
        this.label = label;
        this.items = Collections.unmodifiableList(list);
    }
}
