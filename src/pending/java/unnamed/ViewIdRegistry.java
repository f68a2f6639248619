/*
 * Hands out Android view ids, giving each pair of string and view type one cached id, with the
 * lookup done under a lock so concurrent callers get the same value.
 */
package unnamed;

import android.view.View;

import com.urbanairship.android.layout.property.ViewType;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ViewIdRegistry {
    public final LinkedHashMap<String, Integer> cache = new LinkedHashMap<>();
    public final ReentrantLock lock = new ReentrantLock();

    public final int viewIdFor(ViewType viewType, String str) {
        viewType.getClass();
        if (str == null) {
            // A null string gets a fresh id on every call, and that id is not cached.
            return View.generateViewId();
        }
        // The key is the string, a colon and the type's toString; for example, "title" with a type
        // that prints as TEXT gives "title:TEXT".
        String str2 = str + ":" + viewType;
        this.lock.lock();
        try {
            Integer num = this.cache.get(str2);
            if (num == null) {
                num = Integer.valueOf(View.generateViewId());
                this.cache.put(str2, num);
            }
            return num.intValue();
        } finally {
            this.lock.unlock();
        }
    }
}
