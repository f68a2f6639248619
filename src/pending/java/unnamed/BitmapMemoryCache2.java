/*
 * Contract for a bitmap cache keyed by Coil memory-cache keys, with lookup, insertion and
 * level-based trimming.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface BitmapMemoryCache2 {
    BitmapCacheValue getValue(MemoryCache$Key key);

    void putBitmap(MemoryCache$Key key, Bitmap bitmap, Map map, int i);

    void trimMemory(int level);
}
