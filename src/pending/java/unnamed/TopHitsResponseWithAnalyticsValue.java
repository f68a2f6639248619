/*
 * Wraps a TopHitsResponseWithAnalytics as a TopHitsValue, with equality on the wrapped value via
 * Intrinsics.areEqual and a toString that prints that value.
 */
package unnamed;

import com.algolia.client.model.analytics.GetTopHitsResponse$TopHitsResponseWithAnalyticsValue$Companion;
import com.algolia.client.model.analytics.TopHitsResponseWithAnalytics;

@SerializableMarker
public final class TopHitsResponseWithAnalyticsValue implements TopHitsValue {
    public static final GetTopHitsResponse$TopHitsResponseWithAnalyticsValue$Companion Companion = new GetTopHitsResponse$TopHitsResponseWithAnalyticsValue$Companion(0);
    public final TopHitsResponseWithAnalytics value;

    public TopHitsResponseWithAnalyticsValue(TopHitsResponseWithAnalytics topHitsResponseWithAnalytics) {
        this.value = topHitsResponseWithAnalytics;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TopHitsResponseWithAnalyticsValue) && Intrinsics.areEqual(this.value, ((TopHitsResponseWithAnalyticsValue) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped value's a field, not the whole value, and throws
        // NullPointerException if either the value or a is null.
        return this.value.a.hashCode();
    }

    @Override
    public final String toString() {
        return "TopHitsResponseWithAnalyticsValue(value=" + this.value + ')';
    }
}
