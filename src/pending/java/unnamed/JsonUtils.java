package unnamed;

import com.urbanairship.UALog;
import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonValue;

/**
 * Converts between JSON text and JsonValue, passing null through unchanged in both directions.
 */
public class JsonUtils {
    public static JsonValue parseJson(String str) {
        if (str == null) {
            return null;
        }
        try {
            return JsonValue.r(str);
        } catch (JsonException e) {
            UALog.e(e, "Unable to parse json value: " + str);
            return JsonValue.b;
        }
    }

    public static String jsonToString(JsonValue jsonValue) {
        if (jsonValue == null) {
            return null;
        }
        return jsonValue.x(Boolean.FALSE);
    }
}
