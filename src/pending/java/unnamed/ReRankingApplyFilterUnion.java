/*
 * Marker type with no members of its own; the annotation routes its serialization through
 * ReRankingApplyFilterUnionSerializer.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ReRankingApplyFilterUnion$Companion;
import com.algolia.client.model.agentstudio.ReRankingApplyFilterUnionSerializer;

@SerializableWith(with = ReRankingApplyFilterUnionSerializer.class)
public interface ReRankingApplyFilterUnion {
    public static final ReRankingApplyFilterUnion$Companion Companion = ReRankingApplyFilterUnion$Companion.a;
}
