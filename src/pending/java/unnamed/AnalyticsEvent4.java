/*
 * Value object for an analytics event: an event type, its JSON data and an optional numeric value.
 * Equality and hashing cover all three fields, so equal events collapse in sets and maps. toString
 * prints them under the label Analytics.
 */
package unnamed;

import com.urbanairship.analytics.EventType;
import com.urbanairship.json.JsonValue;

public final class AnalyticsEvent4 extends AnalyticsEventBase {

    public final EventType eventType;

    public final JsonValue data;

    public final Double value;

    public AnalyticsEvent4(EventType type, JsonValue data, Double value) {
        super(0);
        this.eventType = type;
        this.data = data;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsEvent4)) {
            return false;
        }
        AnalyticsEvent4 that = (AnalyticsEvent4) o;
        // The event type is compared by reference, while data and value go through areEqual, which
        // also accepts nulls.
        if (this.eventType != that.eventType || !Intrinsics.areEqual(this.data, that.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        int result = this.eventType.hashCode();
        int result2 = ((result * 31) + this.data.hashCode()) * 31;
        // Only value is null-checked here, and a null value contributes 0. eventType and data are
        // dereferenced directly.
        Double d = this.value;
        return result2 + (d == null ? 0 : d.hashCode());
    }

    @Override
    public final String toString() {
        return "Analytics(eventType=" + this.eventType + ", data=" + this.data + ", value=" + this.value + ")";
    }
}
