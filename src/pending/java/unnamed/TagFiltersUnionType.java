/*
 * A serializable tag-filter union type whose encoding is handled by a custom serializer, with its
 * companion exposed as a constant.
 */
package unnamed;

import com.algolia.client.model.agentstudio.TagFiltersUnion$Companion;
import com.algolia.client.model.agentstudio.TagFiltersUnionSerializer;

import kotlinx.serialization.Serializable;

@Serializable(with = TagFiltersUnionSerializer.class)
public interface TagFiltersUnionType {
    public static final TagFiltersUnion$Companion Companion = TagFiltersUnion$Companion.a;
}
