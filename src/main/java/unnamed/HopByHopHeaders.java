/*
 * Exposes a fixed list of two HTTP header names through a static field. The singleton instance
 * carries no state of its own.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class HopByHopHeaders {
    public static final HopByHopHeaders INSTANCE = new HopByHopHeaders();
    public static final List<String> headers;

    static {
        // Arrays.asList gives a fixed-size list, so add or remove calls on headers throw
        // UnsupportedOperationException.
        List<String> list = Arrays.asList("Transfer-Encoding", "Upgrade");
        headers = list;
    }

    private HopByHopHeaders() {
    }
}
