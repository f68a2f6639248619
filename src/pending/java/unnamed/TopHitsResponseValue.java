/*
 * Wraps one TopHitsResponse as a value object. Equality and the text form use the whole response,
 * while the hash uses only its field a.
 */
package unnamed;

import com.algolia.client.model.analytics.GetTopHitsResponse$TopHitsResponseValue$Companion;
import com.algolia.client.model.analytics.TopHitsResponse;

@SerializableMarker
public final class TopHitsResponseValue implements TopHitsValue {

    public static final GetTopHitsResponse$TopHitsResponseValue$Companion Companion = new GetTopHitsResponse$TopHitsResponseValue$Companion(0);

    public final TopHitsResponse value;

    public TopHitsResponseValue(TopHitsResponse topHitsResponse) {
        this.value = topHitsResponse;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof TopHitsResponseValue)) {
            return false;
        }
        TopHitsResponse topHitsResponse = ((TopHitsResponseValue) object).value;
        // Null and any other type are unequal; otherwise equality compares the whole responses
        // with areEqual.
        return KotlinIntrinsics.areEqual(this.value, topHitsResponse);
    }

    @Override
    public final int hashCode() {
        // Only field a feeds the hash, so two wrappers with equal a hash alike even when their
        // other fields differ.
        return this.value.a.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a response whose toString is R gives TopHitsResponseValue(value=R).
        return "TopHitsResponseValue(value=" + this.value + ')';
    }
}
