/*
 * An iterable over a public mutable list, so iteration sees items added to that list directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection implements ItemIterable {
    public final ArrayList items = new ArrayList<>();

    @Override
    public final Iterator iterator() {
        return items.iterator();
    }
}
