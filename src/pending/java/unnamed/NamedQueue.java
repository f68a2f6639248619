/*
 * Holds a queue's ID, name and initially empty entry list, plus first and last node links that
 * start null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NamedQueue {
    public QueueNode first;

    public final ArrayList entries;
    public QueueNode last;

    public int id;

    public final String name;

    public NamedQueue(int i, String name) {
        this.id = i;
        this.name = name;
        this.entries = new ArrayList(0);
        QueueObserver.Companion.getClass();
        Iterator it = ((Iterable) QueueObservers.all()).iterator();
        new ArrayList();
        while (it.hasNext()) {
            ((QueueObserver) it.next()).getClass();
        }
    }
}
