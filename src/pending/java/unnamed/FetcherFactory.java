/*
 * Creates a content fetcher from the given data, fetch options and coil image loader.
 */
package unnamed;

public interface FetcherFactory {
    ContentFetcher create(Object data, FetchOptions options, coil3.c imageLoader);
}
