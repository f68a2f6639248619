/*
 * Tag filter type that is serialized through TagFiltersSerializer and exposes the shared
 * companion.
 */
package unnamed;

import com.algolia.client.model.recommend.TagFilters$Companion;
import com.algolia.client.model.recommend.TagFiltersSerializer;

@SerializedWith(with = TagFiltersSerializer.class)
public interface TagFiltersType {
    public static final TagFilters$Companion Companion = TagFilters$Companion.a;
}
