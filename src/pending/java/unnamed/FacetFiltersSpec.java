/*
 * Declares the search client's facet filters type, serialized through FacetFiltersSerializer, and
 * exposes its companion instance as a constant.
 */
package unnamed;

import com.algolia.client.model.search.FacetFilters$Companion;
import com.algolia.client.model.search.FacetFiltersSerializer;

@SerializedWith(with = FacetFiltersSerializer.class)
public interface FacetFiltersSpec {
   FacetFilters$Companion Companion = FacetFilters$Companion.a;
}
