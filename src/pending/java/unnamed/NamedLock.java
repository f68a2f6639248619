/*
 * Hands out one shared ReentrantLock per name: every instance built with the same string gets the
 * same lock from a static map, and a LockTracker is made only when tracked is true.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final LockMonitor LOCK = new LockMonitor(0);
    public static final LinkedHashMap<String, ReentrantLock> locks = new LinkedHashMap<>();
    public final ReentrantLock lock;
    public final LockTracker tracker;

    public NamedLock(String str, boolean tracked) {
        ReentrantLock lock;
        str.getClass();
        // Lookup and insert happen together under LOCK, so two threads asking for a new name
        // cannot create two different locks.
        synchronized (LOCK) {
            LinkedHashMap<String, ReentrantLock> map = locks;
            lock = map.get(str);
            if (lock == null) {
                lock = new ReentrantLock();
                map.put(str, lock);
            }
        }
        this.lock = lock;
        this.tracker = tracked ? new LockTracker(str) : null;
    }
}
