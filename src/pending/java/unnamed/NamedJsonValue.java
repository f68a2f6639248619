/*
 * Pairs a string key with a JsonValue, with equality and hashing based on the key alone, so two
 * entries with the same key and different values are equal.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

public final class NamedJsonValue {
    public final String key;
    public final JsonValue value;

    public NamedJsonValue(String str, JsonValue jsonValue) {
        this.key = str;
        this.value = jsonValue;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, and null gives false. A null key throws in both hashCode
        // and equals.
        if (!NamedJsonValue.class.equals(obj != null ? obj.getClass() : null)) {
            return false;
        }
        return this.key.equals(((NamedJsonValue) obj).key);
    }
}
