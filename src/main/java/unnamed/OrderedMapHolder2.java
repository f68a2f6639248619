/*
 * Holds one public map that keeps entries in insertion order, for callers to read and fill
 * directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder2 {
    public final LinkedHashMap entries = new LinkedHashMap();
}
