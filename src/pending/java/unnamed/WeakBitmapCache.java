/*
 * Caches bitmaps per MemoryCache$Key without keeping them alive: each key maps to a list of
 * CacheEntry records holding a weak reference, the bitmap's identity hash, a size and a removed
 * flag. set keeps each list in descending size order, get returns the first entry whose bitmap is
 * still reachable, and containsBitmap removes one entry by identity hash. These three share an
 * operation counter that periodically runs trimCache to drop collected entries and empty keys,
 * which trimMemory can also trigger directly.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tv.melsadex.coil.memory.MemoryCache$Key;

/**
 * A memory cache that holds weak references to {@link Bitmap}s, grouped by key.
 */
public final class WeakBitmapCache implements BitmapCacheInterface {
    /**
     * Each list may hold cleared references until trimCache runs; get skips them but does not
     * remove them.
     */
    public final HashMap cache;
    /**
     * Counts containsBitmap, get and set calls since the last trim; trimCache resets it to 0.
     */
    public int operationCount;

    static {
        new CacheCompanion(0);
    }

    public WeakBitmapCache() {
        this.cache = new HashMap<>();
    }

    @Override
    public final synchronized void trimMemory(int level) {
        // Trims for levels 10 and above except exactly 20, so 15 and 40 trim while 5 and 20 do
        // not.
        if (level >= 10 && level != 20) {
            trimCache();
        }
    }

    @Override
    public final synchronized boolean containsBitmap(Bitmap bitmap) {
        boolean removed = false;
        int generation = System.identityHashCode(bitmap);
        Collection values = cache.values();
        loop:
        for (List entries : (Iterable<ArrayList>) values) {

            int index = 0;
            int size1 = entries.size() - 1;
            if (size1 >= 0) {
                do {
                    int index2 = index + 1;
                    if (((CacheEntry) entries.get(index)).generation == generation) {
                        entries.remove(index);
                        removed = true;
                        // Matching is by System.identityHashCode alone, and the labeled break
                        // leaves both loops, so at most one entry across all keys is removed and
                        // the result reports whether one was.
                        break loop;
                    }
                    if (index2 > size1) {
                        break;
                    }
                    index = index2;
                } while (true);
            }
        }
        // Post-increment compares the old count, so trimCache runs on the call that finds the
        // count at 10, the eleventh counted call after a reset.
        if (operationCount++ >= 10) {
            trimCache();
        }
        return removed;
    }

    @Override
    public synchronized CacheResult get(MemoryCache$Key key) {
        CachedBitmap result = null;
        List bufferedBitmaps = (ArrayList) cache.get(key);
        if (bufferedBitmaps == null) {
            // A missing key returns before the counter is bumped, so misses never lead to a trim.
            return null;
        }

        int index = 0;
        int size = bufferedBitmaps.size() - 1;
        if (0 <= size) {
            do {
                int index2 = index + 1;
                CacheEntry entry = (CacheEntry) bufferedBitmaps.get(index);
                Bitmap bitmap = (Bitmap) entry.reference.get();
                // Because lists are in descending size order, the largest live bitmap wins; if
                // every referent has been collected the result stays null.
                CachedBitmap cachedBitmap = bitmap == null ? null : new CachedBitmap(bitmap, entry.removed);
                if (cachedBitmap != null) {
                    result = cachedBitmap;
                    break;
                }
                index = index2;
            } while (index <= size);
        }

        if (operationCount++ >= 10) {
            trimCache();
        }
        return result;
    }

    @Override
    public synchronized void set(MemoryCache$Key key, Bitmap bitmap, boolean removed, int size) {
        ArrayList<CacheEntry> list = (ArrayList) cache.get(key);
        if (list == null) {
            list = new ArrayList<CacheEntry>();
            cache.put(key, list);
        }

        int generation = System.identityHashCode(bitmap);
        CacheEntry entry = new CacheEntry(generation, size, new WeakReference(bitmap), removed);
        List<CacheEntry> bufferedBitmaps = list;
        int slot = bufferedBitmaps.size() - 1;
        insert:
        {
            if (slot >= 0) {
                int element = 0;
                do {
                    int index = element + 1;
                    Object object = bufferedBitmaps.get(element);
                    CacheEntry current = (CacheEntry) object;
                    // The new entry goes before the first entry whose size is not larger, keeping
                    // descending order with newer entries ahead of equal sizes; sizes [300, 100]
                    // plus 200 give [300, 200, 100].
                    if (size >= current.size) {
                        // Replace current entry if it's an exact match
                        if (current.generation == generation) {
                            // Replacing in place needs the same bitmap object as well as the same
                            // identity hash, since different bitmaps can share an identity hash.
                            if (current.reference.get() == bitmap) {
                                bufferedBitmaps.set(element, entry);
                                break insert;
                            }
                        }
                        // Insert entry immediately before current entry
                        bufferedBitmaps.add(element, entry);
                        break insert;
                    }
                    element = index;
                } while (element <= slot);
            }

            // Reached when the list is empty or every entry is larger, so inserting 50 into [300,
            // 100] appends it.
            bufferedBitmaps.add(entry);
        }
        if (operationCount++ >= 10) {
            trimCache();
        }
    }

    /**
     * Remove empty keys and keys where all bitmaps have been garbage collected.
     */
    public final void trimCache() {
        // Not synchronized itself; every caller shown runs it from inside a synchronized method.
        operationCount = 0;
        Iterator entries = cache.values().iterator();
        while (entries.hasNext()) {
            Object bitmaps = entries.next();
            ArrayList<CacheEntry> bufferedBitmaps = (ArrayList) bitmaps;
            // A list of zero or one entry drops its key when the entry obtained through N is
            // absent or its bitmap has been collected.
            if (bufferedBitmaps.size() <= 1) {
                CacheEntry part = (CacheEntry) kotlin.collections.a.N(bufferedBitmaps);
                Bitmap value;
                if (part == null) {
                    value = null;
                } else {
                    value = (Bitmap) part.reference.get();
                }

                if (value == null) {
                    entries.remove();
                }
                continue;
            }

            int offset = 0;
            int removedCount = 0;
            int size = bufferedBitmaps.size() - 1;
            if (0 <= size) {
                do {
                    int index = offset + 1;
                    // Subtracting removedCount compensates for the shift after each removal;
                    // [cleared, live, cleared] checks positions 0, 0 and 1 and leaves only the
                    // live entry.
                    int position = offset - removedCount;
                    if (bufferedBitmaps.get(position).reference.get() == null) {
                        bufferedBitmaps.remove(position);
                        removedCount++;
                    }
                    if (index > size) {
                        break;
                    }
                    offset = index;
                } while (true);
            }
            if (!bufferedBitmaps.isEmpty()) {
                continue;
            }
            entries.remove();
        }
    }
}
