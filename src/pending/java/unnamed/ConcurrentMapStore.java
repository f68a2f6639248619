/*
 * Attribute store backed by a ConcurrentHashMap, whose computeIfAbsent makes racing callers agree
 * on one value per key.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A key-value store based on [ConcurrentHashMap].
 */
public final class ConcurrentMapStore extends AttributeStore {
    public final ConcurrentHashMap cache;
    
    public ConcurrentMapStore() {
        super();
        this.cache = new ConcurrentHashMap();
    }
    
    /**
     * No lock is held, so two threads can both miss the get and both run the factory. putIfAbsent
     * keeps the first stored value and returns it to the later caller, whose own value is dropped.
     * A null factory result makes putIfAbsent throw, since ConcurrentHashMap rejects null values.
     */
    @Override
    public final Object computeIfAbsent(final AttributeKey key, final Supplier2 factory) {
        key.getClass();
        final ConcurrentHashMap cache = this.cache;
        Object o;
        if ((o = cache.get((Object)key)) == null) {
            final Object invoke = factory.invoke();
            o = cache.putIfAbsent((Object)key, invoke);
            if (o == null) {
                o = invoke;
            }
        }
        o.getClass();
        return o;
    }
    
    @Override
    public final Map getMap() {
        return (Map)this.cache;
    }
}
