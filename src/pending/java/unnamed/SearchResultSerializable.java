/*
 * Interface serialized through SearchResultSerializer, exposing a Companion constant taken from
 * SearchResult$Companion.a.
 */
package unnamed;

import com.algolia.client.model.search.SearchResult$Companion;
import com.algolia.client.model.search.SearchResultSerializer;

@SerializableMarker(with = SearchResultSerializer.class)
public interface SearchResultSerializable {
    public static final SearchResult$Companion Companion = SearchResult$Companion.a;
}
