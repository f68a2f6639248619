/*
 * Payload carrying a label, a JSON object and a tag set, with the push id and trigger payload
 * handed to BasePayload and the device object stored as data.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class JsonPayload extends BasePayload {

    public final String label;

    public final JSONObject data;

    public final Set tags;

    public JsonPayload(
            String label, JSONObject triggerPayload, String pushId,
            JSONObject device, Set tags) {
        super(pushId, triggerPayload);
        this.label = label;
        this.data = device;
        // A null tag set becomes an empty immutable set, so tags is never null.
        this.tags = (tags == null) ? Collections.emptySet() : tags;
    }
}
