/*
 * Value class for one search result, with a required object ID, optional highlight, snippet,
 * ranking and metadata fields, and a map of extra properties; serialization goes through
 * HitSerializer. Equality covers all seven fields, and hashCode combines the same seven so equal
 * hits hash alike. toString lists each field by name.
 */
package unnamed;

import com.algolia.client.model.composition.Hit$Companion;
import com.algolia.client.model.composition.HitMetadata;
import com.algolia.client.model.composition.HitRankingInfo;
import com.algolia.client.model.composition.HitSerializer;

import java.util.LinkedHashMap;
import java.util.Map;

@SerializedWith(with = HitSerializer.class)
public final class SearchHit2 {

    public static final Hit$Companion Companion = new Hit$Companion(0);

    public final HitMetadata extra;

    public final Integer distinctSeqId;

    public final Map highlightResult;

    public final String objectID;

    public final HitRankingInfo rankingInfo;

    public final Map snippetResult;

    /**
     * Kept as a LinkedHashMap, so insertion order is preserved; equals and hashCode call it
     * directly, so it must not be null.
     */
    public final LinkedHashMap additionalProperties;

    public SearchHit2(String objectID, Map map, Map map2, HitRankingInfo hitRankingInfo, Integer num, HitMetadata hitMetadata, LinkedHashMap additionalProperties) {
        // getClass() throws NullPointerException when objectID is null, which makes the ID
        // required; every other field except additionalProperties accepts null.
        objectID.getClass();
        this.objectID = objectID;
        this.highlightResult = map;
        this.snippetResult = map2;
        this.rankingInfo = hitRankingInfo;
        this.distinctSeqId = num;
        this.extra = hitMetadata;
        this.additionalProperties = additionalProperties;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SearchHit2) {
            SearchHit2 searchHit2 = (SearchHit2) obj;
            // Six fields go through EqualityUtil.areEqual and additionalProperties through its own
            // equals; any mismatch falls through to false.
            if (EqualityUtil.areEqual(this.objectID, searchHit2.objectID) && EqualityUtil.areEqual(this.highlightResult, searchHit2.highlightResult) && EqualityUtil.areEqual(this.snippetResult, searchHit2.snippetResult) && EqualityUtil.areEqual(this.rankingInfo, searchHit2.rankingInfo) && EqualityUtil.areEqual(this.distinctSeqId, searchHit2.distinctSeqId) && EqualityUtil.areEqual(this.extra, searchHit2.extra) && this.additionalProperties.equals(searchHit2.additionalProperties)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // A 31-multiplier chain in which null fields add 0; with every nullable field null the
        // result is objectID.hashCode() * 31^6 + additionalProperties.hashCode(), with int
        // overflow wrapping.
        int hashCode = this.objectID.hashCode() * 31;
        Map map = this.highlightResult;
        int hashCode2 = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
        Map map2 = this.snippetResult;
        int hashCode3 = (hashCode2 + (map2 == null ? 0 : map2.hashCode())) * 31;
        HitRankingInfo hitRankingInfo = this.rankingInfo;
        int hashCode4 = (hashCode3 + (hitRankingInfo == null ? 0 : hitRankingInfo.hashCode())) * 31;
        Integer num = this.distinctSeqId;
        int hashCode5 = (hashCode4 + (num == null ? 0 : num.hashCode())) * 31;
        HitMetadata hitMetadata = this.extra;
        return this.additionalProperties.hashCode() + ((hashCode5 + (hitMetadata != null ? hitMetadata.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Nested values print with their own toString, and absent fields print as null.
        return "Hit(objectID=" + this.objectID + ", highlightResult=" + this.highlightResult + ", snippetResult=" + this.snippetResult + ", rankingInfo=" + this.rankingInfo + ", distinctSeqID=" + this.distinctSeqId + ", extra=" + this.extra + ", additionalProperties=" + this.additionalProperties + ')';
    }
}
