/*
 * Holds an initially empty list and a terminating flag that starts false; the int constructor
 * argument is ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PendingList {
    public final List items;
    public boolean terminating;

    public PendingList(int i) {
        this.items = new ArrayList();
        this.terminating = false;
    }

    public PendingList() {
        this(0);
    }
}
