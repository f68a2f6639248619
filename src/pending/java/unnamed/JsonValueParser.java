/*
 * Callback that produces one parsed value from a start index, an ordered target map and a key, and
 * reports failure as a JsonException.
 */
package unnamed;

import com.urbanairship.json.JsonException;

import java.util.LinkedHashMap;

public interface JsonValueParser {
    Object parseValue(int begin, LinkedHashMap map, String key) throws JsonException;
}
