/*
 * Marks automatic facet filter values for serialization through AutomaticFacetFiltersSerializer
 * and exposes the shared companion object as Companion.
 */
package unnamed;

import com.algolia.client.model.search.AutomaticFacetFilters$Companion;
import com.algolia.client.model.search.AutomaticFacetFiltersSerializer;

@SerializableWith(with = AutomaticFacetFiltersSerializer.class)
public interface AutomaticFacetFiltersHolder
{
    public static final AutomaticFacetFilters$Companion Companion = AutomaticFacetFilters$Companion.a;
}
