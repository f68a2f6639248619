/*
 * Wraps a trending-facets query as a RelatedQueryOption, marked for serialization. Equality and
 * hashing delegate to the wrapped query, so two wrappers around equal queries compare equal and
 * hash alike. toString labels the query as value, giving TrendingFacetsQueryValue(value=...).
 */
package unnamed;

import com.algolia.client.model.recommend.RecommendationsRequest$TrendingFacetsQueryValue$Companion;
import com.algolia.client.model.recommend.TrendingFacetsQuery;

@SerialModel
public final class TrendingFacetsQueryValue implements RelatedQueryOption {
    public static final RecommendationsRequest$TrendingFacetsQueryValue$Companion Companion = new RecommendationsRequest$TrendingFacetsQueryValue$Companion(0);
    public final TrendingFacetsQuery query;

    public TrendingFacetsQueryValue(TrendingFacetsQuery trendingFacetsQuery) {
        this.query = trendingFacetsQuery;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof TrendingFacetsQueryValue) && Equality.areEqual(this.query, ((TrendingFacetsQueryValue) obj).query)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.query.hashCode();
    }

    @Override
    public final String toString() {
        return "TrendingFacetsQueryValue(value=" + this.query + ")";
    }
}
