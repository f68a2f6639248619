package unnamed;

import java.util.LinkedHashMap;

/**
 * Wraps the given LinkedHashMap as passed, without copying, so insertion order is preserved.
 */
public final class HeaderMap2 {
    public final LinkedHashMap map;

    public HeaderMap2(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
    }
}
