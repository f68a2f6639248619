/*
 * Wraps a RelatedQuery as a RelatedQueryOption, with equality, hashing and text form all derived
 * from the wrapped value.
 */
package unnamed;

import com.algolia.client.model.recommend.RecommendationsRequest$RelatedQueryValue$Companion;
import com.algolia.client.model.recommend.RelatedQuery;

@SerialModel
public final class RelatedQueryValue implements RelatedQueryOption {
    public static final RecommendationsRequest$RelatedQueryValue$Companion Companion = new RecommendationsRequest$RelatedQueryValue$Companion(0);
    public final RelatedQuery value;

    public RelatedQueryValue(RelatedQuery value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another RelatedQueryValue can be equal, compared by its wrapped value.
        if (!(other instanceof RelatedQueryValue)) {
            return false;
        } else {
            return Equality.areEqual(this.value, ((RelatedQueryValue) other).value);
        }
    }

    @Override
    public final int hashCode() {
        // Requires a non-null value; equal wrappers hash alike because both delegate to value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "RelatedQueryValue(value=" + this.value + ')';
    }
}
