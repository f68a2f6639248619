/*
 * Wraps one LinkedHashMap, stored in a final public field exactly as passed in, without copying.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ResponseHeaders {
    public final LinkedHashMap map;

    public ResponseHeaders(LinkedHashMap linkedHashMap) {
        this.map = linkedHashMap;
    }
}
