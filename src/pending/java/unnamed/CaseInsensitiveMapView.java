/*
 * Mutable-set view over a CaseInsensitiveStringMap whose mode picks between its entries (0) and
 * its keys (any other value). Each method switches on mode. Entry membership and entry removal go
 * to the base set, while key lookup and key removal go straight to the map. Iteration uses a
 * MapIterator built with the matching mode. Adding is rejected in both modes, and both modes
 * report the map's size.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CaseInsensitiveMapView extends BaseMutableSet {
    public final int mode;
    public final CaseInsensitiveStringMap map;

    public CaseInsensitiveMapView(CaseInsensitiveStringMap map, int i) {
        this.mode = i;
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        int i = mode;

        // The cast and getClass call check the argument's type and that it is non-null, so a
        // wrong-typed or null argument fails with that error before the unsupported-operation
        // error is reached.
        switch (i) {
            case 0:
                ((Map.Entry<String, Object>) obj).getClass();
                throw new UnsupportedOperationException("CaseInsensitiveMap.entries does not support add");
            default:
                ((String) obj).getClass();
                throw new UnsupportedOperationException("CaseInsensitiveMap.keys does not support add");
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int i = mode;
        CaseInsensitiveStringMap map = this.map;

        boolean z = false;
        switch (i) {
            case 0:
                // Anything that is not a map entry cannot be in the entry view, so it returns
                // false without reaching the base contains.
                if (!CollectionUtils.isMapEntry(obj)) {
                    return false;
                }

                return super.contains((Map.Entry<String, Object>) obj);
            default:
                // Only String arguments are looked up; any other type returns false.
                if (!(obj instanceof String)) {
                    return false;
                }

                String key = (String) obj;
                if (map.containsKey(key)) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final Iterator iterator() {
        int i = mode;
        CaseInsensitiveStringMap map = this.map;
        switch (i) {
            case 0:
                return new MapIterator(map, 0);
            default:
                return new MapIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = mode;

        CaseInsensitiveStringMap map = this.map;

        switch (i) {
            case 0:
                if (!CollectionUtils.isMapEntry(obj)) {
                    return false;
                }

                return super.remove((Map.Entry<String, Object>) obj);
            default:
                if (!(obj instanceof String)) {
                    return false;
                }

                String key = (String) obj;
                // Removal is judged by the map's returned previous value: a non-null value means a
                // mapping was removed.
                return map.remove(key) != null;
        }
    }

    @Override
    public final int getSize() {
        int i = mode;
        CaseInsensitiveStringMap map = this.map;
        switch (i) {
            case 0:
                // Entries and keys correspond one to one, so both modes report the map's size
                // field.
                return map.size;
            default:
                return map.size;
        }
    }
}
