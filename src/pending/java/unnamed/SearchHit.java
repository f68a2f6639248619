/*
 * Value type for a search hit, serialized with HitSerializer. objectId is required, while the
 * highlight, snippet, ranking and distinct fields may be null. Equality, hashing and printing
 * cover all six fields.
 */
package unnamed;

import com.algolia.client.model.search.Hit$Companion;
import com.algolia.client.model.search.HitSerializer;
import com.algolia.client.model.search.RankingInfo;

import java.util.LinkedHashMap;
import java.util.Map;

@SerializedWith(with = HitSerializer.class)
public final class SearchHit {
    public static final Hit$Companion Companion = new Hit$Companion(0);
    public final Integer distinctSeqId;
    public final LinkedHashMap additionalProperties;
    public final String objectId;
    public final Map highlightResult;
    public final Map snippetResult;
    public final RankingInfo rankingInfo;

    public SearchHit(String objectId, Map highlightResult, Map snippetResult, RankingInfo rankingInfo, Integer distinctSeqId, LinkedHashMap additionalProperties) {
        // getClass() throws NullPointerException on a null objectId, so such a hit is rejected at
        // construction.
        objectId.getClass();
        this.objectId = objectId;
        this.highlightResult = highlightResult;
        this.snippetResult = snippetResult;
        this.rankingInfo = rankingInfo;
        this.distinctSeqId = distinctSeqId;
        this.additionalProperties = additionalProperties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchHit)) {
            return false;
        }
        SearchHit searchHit = (SearchHit) obj;
        // additionalProperties is compared by calling equals on it directly, so both equality and
        // hashing require it to be non-null.
        return i65.a(this.objectId, searchHit.objectId) && i65.a(this.highlightResult, searchHit.highlightResult) && i65.a(this.snippetResult, searchHit.snippetResult) && i65.a(this.rankingInfo, searchHit.rankingInfo) && i65.a(this.distinctSeqId, searchHit.distinctSeqId) && this.additionalProperties.equals(searchHit.additionalProperties);
    }

    @Override
    public final int hashCode() {
        // A chain based on 31 in which a null field counts as 0. With all four nullable fields
        // null, the result is objectId's hash times 28629151 (31 to the fifth) plus
        // additionalProperties' hash, wrapping on int overflow.
        int objectIdHash = this.objectId.hashCode() * 31;
        Map highlightResult = this.highlightResult;
        int highlightHash = (objectIdHash + (highlightResult == null ? 0 : highlightResult.hashCode())) * 31;
        Map snippetResult = this.snippetResult;
        int snippetHash = (highlightHash + (snippetResult == null ? 0 : snippetResult.hashCode())) * 31;
        RankingInfo rankingInfo = this.rankingInfo;
        int rankingHash = (snippetHash + (rankingInfo == null ? 0 : rankingInfo.hashCode())) * 31;
        Integer distinctSeqId = this.distinctSeqId;
        return this.additionalProperties.hashCode() + ((rankingHash + (distinctSeqId != null ? distinctSeqId.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Prints under the label Hit, spelling objectID and distinctSeqID differently from the
        // field names.
        return "Hit(objectID=" + this.objectId + ", highlightResult=" + this.highlightResult + ", snippetResult=" + this.snippetResult + ", rankingInfo=" + this.rankingInfo + ", distinctSeqID=" + this.distinctSeqId + ", additionalProperties=" + this.additionalProperties + ')';
    }
}
