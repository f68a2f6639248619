/*
 * Read-only view of headers that maps each name to a list of values. The default helpers are built
 * only on entries and getValues.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface HeaderMap {
    /**
     * This interface field is evaluated once, when the interface initializes. initialize reads
     * IntConstants.NONE and returns true every time.
     */
    boolean initialized = initialize();

    Set entries();

    boolean isEmptyMap();

    List getValues(String key);

    Set names();

    boolean isEmpty();

    static boolean initialize() {
        int none = IntConstants.NONE;
        return true;
    }

    default void forEach(HeaderAction action) {
        for (Map.Entry entry : (Set<Map.Entry>) this.entries()) {
            action.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    default String get(String name) {
        List values = this.getValues(name);
        // A name with no value list gives null rather than throwing.
        if (values != null) {
            return (String) kotlin.collections.a.N(values);
        }

        return null;
    }

    default boolean hasContentEncoding() {
        // Checks only that the header is present; its values are not inspected.
        return this.getValues("Content-Encoding") != null;
    }
}
