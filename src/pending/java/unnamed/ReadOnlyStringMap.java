/*
 * Map subtype, also a MappedMarker, adding a toRaw method returning Object.
 */
package unnamed;

import java.util.Map;

public interface ReadOnlyStringMap extends Map, MappedMarker {
    Object toRaw();
}
