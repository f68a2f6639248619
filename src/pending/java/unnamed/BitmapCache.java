/*
 * Memory cache contract for bitmaps keyed by MemoryCache$Key: lookup returns a CacheResult,
 * storing takes an extra flag, and trimming takes a level.
 */
package unnamed;

import android.graphics.Bitmap;

import tv.melsadex.coil.memory.MemoryCache$Key;

public interface BitmapCache {
   BitmapCacheCompanion Companion = BitmapCacheCompanion.INSTANCE;

   CacheResult get(MemoryCache$Key key);

   void put(MemoryCache$Key key, Bitmap bitmap, boolean flag);

   void trimMemory(int level);
}
