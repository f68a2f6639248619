/*
 * Event of payload, timestamp and identifier that serializes to a DataEntity carrying a JSON
 * object with those three keys. The conversion goes through New Relic's JSONObject
 * instrumentation, and any exception there yields an empty JSON string instead of propagating.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class JsonEvent {
    public static final EventFactory FACTORY = new EventFactory(0);

    public final String eventIdentifier;
    public final String payload;
    public final long timestamp;

    public JsonEvent(final long timestamp, final String payload, final String eventIdentifier) {
        // Rejects a null identifier with NullPointerException; payload is not checked.
        eventIdentifier.getClass();

        this.payload = payload;
        this.timestamp = timestamp;
        this.eventIdentifier = eventIdentifier;
    }

    public final DataEntity toJsonPacket() {
        String json;
        Long timestampValue = Long.valueOf(this.timestamp);
        String identifier = this.eventIdentifier;
        Map fields = kotlin.collections.b.f(new Pair("payload", this.payload), new Pair("timestamp", timestampValue), new Pair("eventIdentifier", identifier));

        try {
            json = JSONObjectInstrumentation.toString(new JSONObject(fields));
        } catch (Exception e) {
            json = "";
        }
        json.getClass();
        return new DataEntity(json);
    }
}
