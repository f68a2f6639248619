/*
 * Extends LinkedHashMapBase and adds a separate LinkedHashMap field that keeps its entries in
 * insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder extends LinkedHashMapBase {
    public final LinkedHashMap entries = new LinkedHashMap();
}
