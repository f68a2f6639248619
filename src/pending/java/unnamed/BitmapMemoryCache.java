/*
 * Declares what a keyed in-memory bitmap store offers its callers, from lookup and storage with a
 * size to trimming by an int level.
 */
package unnamed;

import android.graphics.Bitmap;

import tv.melsadex.coil.memory.MemoryCache$Key;

public interface BitmapMemoryCache {

    CacheResult get(MemoryCache$Key key);

    void set(MemoryCache$Key key, Bitmap value, boolean networkResponse, int reportedSize);

    boolean containsBitmap(Bitmap value);

    void trimMemory(int level);

}
