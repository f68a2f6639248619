/*
 * A contract for a fetcher that derives a cache key for data, checks whether it handles that data,
 * and loads it with a continuation.
 */
package unnamed;

import tv.melsadex.coil.size.Size;

public interface KeyedFetcher<T> {
    String key(T data);

    boolean matches(T data);

    Object fetch(ImageLoader imageLoader, T data, Size size, Options options, Continuation2 continuation);
}
