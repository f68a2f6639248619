package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Thread-safe bounded event queue (oldest first). */
public final class BoundedEventQueue {
    public EventQueueCallback callback;
    public final int MAX_SIZE;
    public final ArrayList events;
    public final ReentrantReadWriteLock lock;

    /**
     * The int argument is ignored. The capacity is fixed at 1000.
     */
    public BoundedEventQueue(int i) {
        MAX_SIZE = 1000;
        events = new ArrayList<>();
        lock = new ReentrantReadWriteLock();
    }

    /** Index of the first event of type 2, or -1. */
    public static int indexOfTerminal(List list) {
        Iterator iterator = ((Iterable) list).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int next = index + 1;
            if (((SessionEvent) iterator.next()).type == 2) {
                return index;
            }
            index = next;
        }
        return -1;
    }

    public final void enqueue(SessionEvent event) {
        ArrayList events = this.events;
        ReentrantReadWriteLock lock = this.lock;
        Lock readLock = lock.readLock();
        readLock.getClass();
        readLock.lock();
        int size;
        try {
            size = events.size();
        } finally {
            readLock.unlock();
        }
        // At capacity, the oldest event is dropped. The type-2 rule in removeOldest can drop more
        // than one.
        if (size >= MAX_SIZE) {
            removeOldest(1);
        }
        Lock writeLock = lock.writeLock();
        writeLock.getClass();
        writeLock.lock();
        try {
            events.add(event);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Removes the oldest events; when both the removed part and the rest hold a type-2 event,
     * the events before the one in the rest are removed as well.
     */
    public final void removeOldest(int count) {
        ArrayList events = this.events;
        ReentrantReadWriteLock lock = this.lock;
        Lock readLock = lock.readLock();
        readLock.getClass();
        readLock.lock();
        List snapshot;
        try {
            snapshot = kotlin.collections.a.t0(events);
        } finally {
            readLock.unlock();
        }
        // Example: count 1 with types [2, 1, 2, 1]. The removed part holds a 2, and the rest has a
        // 2 at index 1, so two events go and [2, 1] remains.
        int removeCount = Math.min(count, snapshot.size());
        List removed = snapshot.subList(0, removeCount);
        int after = indexOfTerminal(snapshot.subList(removeCount, snapshot.size()));
        if (indexOfTerminal(removed) >= 0 && after >= 0) {
            removeCount += after;
        }
        Lock writeLock = lock.writeLock();
        writeLock.getClass();
        writeLock.lock();
        // Removes the events chosen from the snapshot one at a time; one that another thread
        // removed since the snapshot is skipped, so no other event goes in its place.
        int i = 0;
        try {
            for (; i < removeCount; i++) {
                events.remove(snapshot.get(i));
            }
            UnitValue unit = UnitValue.INSTANCE;
        } finally {
            writeLock.unlock();
        }
    }

    public BoundedEventQueue() {
        this(0);
    }
}
