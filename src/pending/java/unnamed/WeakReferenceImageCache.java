/*
 * Maps each key to a list of weakly held image entries, newest timestamp first. getValue returns
 * the first entry whose image is still reachable. put inserts in timestamp order, or replaces the
 * entry at the insertion point when it holds the same image. Each get or put advances a counter,
 * and every eleventh call sweeps out cleared entries.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakReferenceImageCache implements WeakImageCache {
    public final LinkedHashMap entriesByKey = new LinkedHashMap<>();
    /**
     * Counts get and put calls since the last sweep; clear resets it to 0.
     */
    public int cleanupCounter;

    @Override // unnamed.WeakImageCache
    public final ImageCacheValue getValue(ImageCacheKey key) {
        ArrayList arrayList = (ArrayList) this.entriesByKey.get(key);
        ImageCacheValue found = null;
        if (arrayList == null) {
            return null;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            WeakImageEntry entry = (WeakImageEntry) arrayList.get(i);
            CachedImage image = (CachedImage) entry.image.get();
            // Collected images read as null and are skipped, so an older but still reachable entry
            // can be returned instead.
            ImageCacheValue value = image != null ? new ImageCacheValue(image, entry.extras) : null;
            if (value != null) {
                found = value;
                break;
            }
        }
        trimStaleEntries();
        return found;
    }

    @Override // unnamed.WeakImageCache
    public final void put(ImageCacheKey key, CachedImage image, Map extras, long timestamp) {
        ArrayList arrayList = (ArrayList) this.entriesByKey.get(key);
        if (arrayList == null) {
            arrayList = new ArrayList();
            this.entriesByKey.put(key, arrayList);
        }

        WeakImageEntry newEntry = new WeakImageEntry(new WeakReference<>(image), extras, timestamp);

        if (!arrayList.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                WeakImageEntry oldEntry = (WeakImageEntry) arrayList.get(i);
                // Example: with timestamps [30, 10], putting 20 stops at 10 and inserts before it,
                // giving [30, 20, 10]; putting 5 passes every entry and is appended by the i ==
                // size - 1 check.
                if (timestamp >= oldEntry.timestamp) {
                    // Only the entry at the insertion point is checked for the same image; a match
                    // is replaced, so the new extras and timestamp take its place.
                    if (oldEntry.image.get() == image) {
                        arrayList.set(i, newEntry);
                    } else {
                        arrayList.add(i, newEntry);
                    }
                    break;
                }
                if (i == size - 1) {
                    arrayList.add(newEntry);
                }
            }
        } else {
            arrayList.add(newEntry);
        }

        trimStaleEntries();
    }



    @Override // unnamed.WeakImageCache
    public final boolean remove(ImageCacheKey key) {
        return this.entriesByKey.remove(key) != null;
    }

    @Override // unnamed.WeakImageCache
    public final void clear() {
        this.cleanupCounter = 0;
        this.entriesByKey.clear();
    }


    public final void trimStaleEntries() {
        int i = this.cleanupCounter;
        this.cleanupCounter = i + 1;
        // The check uses the value before the increment, so the sweep runs when it reaches 10, on
        // the eleventh call after a reset.
        if (i >= 10) {
            this.cleanupCounter = 0;
            Iterator it = this.entriesByKey.values().iterator();
            while (it.hasNext()) {
                ArrayList arrayList = (ArrayList) it.next();
                // A list of at most one entry is removed from the map when no reachable image is
                // found for it.
                if (arrayList.size() <= 1) {
                    WeakImageEntry entry = (WeakImageEntry) kotlin.collections.a.N(arrayList);
                    if ((entry != null ? (CachedImage) entry.image.get() : null) == null) {
                        it.remove();
                    }
                } else {
                    int size = arrayList.size();
                    int i2 = 0;
                    for (int i3 = 0; i3 < size; i3++) {
                        // i2 counts removals so far, so i3 - i2 is the current index of the
                        // original i3-th entry; in [live, dead, dead, live] the removals at i3 = 1
                        // and 2 both hit index 1.
                        int i4 = i3 - i2;
                        if (((WeakImageEntry) arrayList.get(i4)).image.get() == null) {
                            arrayList.remove(i4);
                            i2++;
                        }
                    }
                    if (arrayList.isEmpty()) {
                        it.remove();
                    }
                }
            }
        }
    }

    static {
        new DefaultsHolder(0);
    }

    public static final class DefaultsHolder {
        public DefaultsHolder(int i) {
            this();
        }

        private DefaultsHolder() {
        }
    }
}
