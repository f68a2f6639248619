/*
 * Pairs a count with a list. Any kind other than 2 gives count 1 and a one-element list holding
 * null; kind 2 gives count 0 and leaves items null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ValueList {
    public int count;
    public List items;

    public ValueList(int kind) {
        switch (kind) {
            default:
                count = 1;
                items = Collections.singletonList(null);
                return;
            case 2:
                count = 0;
        }
    }

    public ValueList(int count, List items) {
        this.count = count;
        this.items = items;
    }

    public ValueList() {
    }
}
