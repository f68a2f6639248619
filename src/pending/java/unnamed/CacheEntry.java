/*
 * Immutable record of a cached response's header map, content length and two timestamps.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class CacheEntry {
   public static final AtomicLong idGenerator = new AtomicLong();
   public final long contentLength;
   public final Map headers;
   public final long lastModified;
   public final long expiry;

   /**
    * request is not stored; the entry gets an empty header map and zero for lastModified and
    * expiry, so length 512 gives ({}, 512, 0, 0).
    */
   public CacheEntry(RequestSpec request, long contentLength) {
      this(Collections.EMPTY_MAP, contentLength, 0L, 0L);
   }

   public CacheEntry(Map headers, long contentLength, long lastModified, long expiry) {
      // The map reference is kept as passed, so later changes by the caller show through headers.
      this.headers = headers;
      this.contentLength = contentLength;
      this.lastModified = lastModified;
      this.expiry = expiry;
   }
}
