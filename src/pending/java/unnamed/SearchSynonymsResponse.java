/*
 * Search response holding synonym hits, their total count and any additional properties,
 * serialized through its named serializer. Equality, hashing and toString each cover all three
 * fields.
 */
package unnamed;

import com.algolia.client.model.search.SearchSynonymsResponse$Companion;
import com.algolia.client.model.search.SearchSynonymsResponseSerializer;

import java.util.LinkedHashMap;
import java.util.List;

@SerializableWith(with = SearchSynonymsResponseSerializer.class)
public final class SearchSynonymsResponse {
    public final List hits;
    public final int nbHits;
    public final LinkedHashMap additionalProperties;

    public SearchSynonymsResponse(List list, int n, LinkedHashMap linkedHashMap) {
        super();
        this.hits = list;
        this.nbHits = n;
        this.additionalProperties = linkedHashMap;
    }

    @Override
    public boolean equals(Object object) {
        if(this != object) {
            // The additional properties are a map, so they compare by entries regardless of
            // insertion order.
            return object instanceof SearchSynonymsResponse && Intrinsics.areEqual(this.hits, ((SearchSynonymsResponse)object).hits) && this.nbHits == ((SearchSynonymsResponse)object).nbHits && this.additionalProperties.equals(((SearchSynonymsResponse)object).additionalProperties);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The helper combines 31 times the hits hash with the count, and the additional
        // properties' hash is added on top.
        return this.additionalProperties.hashCode() + IntHashing.combine(this.nbHits, this.hits.hashCode() * 0x1F, 0x1F);
    }

    @Override
    public String toString() {
        return "SearchSynonymsResponse(hits=" + this.hits + ", nbHits=" + this.nbHits + ", additionalProperties=" + this.additionalProperties + ")";
    }

    /**
     * Created once when the class loads.
     */
    public static final SearchSynonymsResponse$Companion Companion;
    static {
        Companion = new SearchSynonymsResponse$Companion(0);
    }
}
