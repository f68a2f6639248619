/*
 * Interface with no methods that names OptionalFiltersSerializer for serialization and exposes a
 * shared Companion constant.
 */
package unnamed;

import com.algolia.client.model.search.OptionalFilters$Companion;
import com.algolia.client.model.search.OptionalFiltersSerializer;

@SerializableWith(with = OptionalFiltersSerializer.class)
public interface OptionalFiltersHolder {
    OptionalFilters$Companion Companion = OptionalFilters$Companion.a;
}
