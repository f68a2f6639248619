/*
 * Payload that carries a name and a JSONObject; toString serializes the object through New Relic's
 * JSONObjectInstrumentation helper.
 */
package unnamed;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONObject;

public final class JsonObjectWrapper extends BasePayload {
    public JsonObjectWrapper(String name, JSONObject jSONObject) {
        super(name, jSONObject);
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = this.json;
        return jSONObject != null ? JSONObjectInstrumentation.toString(jSONObject) : jSONObject.toString();
    }
}
