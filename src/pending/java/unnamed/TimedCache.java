/*
 * Holds one value with an absolute expiry in milliseconds. getValue returns the value only while
 * System.currentTimeMillis() is below expiry and returns null otherwise, including before the
 * first put.
 */
package unnamed;

public class TimedCache {
    public final SingletonHolder timeSource;
    public final Object lock = new Object();

    public Object value;
    public long expiry;

    public TimedCache(SingletonHolder timeSource) {
        this.timeSource = timeSource;
    }

    public TimedCache() {
        this(SingletonHolder.INSTANCE);
    }

    public final Object getValue() {
        synchronized (lock) {
            if (System.currentTimeMillis() < expiry) {
                return value;
            }
        }
        return null;
    }

    public final void put(long expiry, Object value) {
        // Value and expiry change together under the lock, so a reader never pairs a new value
        // with an old expiry.
        synchronized (lock) {
            this.value = value;
            this.expiry = expiry;
        }
    }
}
