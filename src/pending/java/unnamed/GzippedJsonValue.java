/*
 * HttpBody wrapping a JsonValue whose equality, hash and toString come from the JSON alone.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

public final class GzippedJsonValue extends HttpBody {
    public final JsonValue json;

    public GzippedJsonValue(JsonValue jsonValue) {
        // The superclass receives 0, the result of json.x(Boolean.FALSE) and true; the JSON itself
        // is kept separately for comparisons.
        super(0, jsonValue.x(Boolean.FALSE), true);
        this.json = jsonValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GzippedJsonValue)) {
            return false;
        }
        GzippedJsonValue gzippedJsonValue = (GzippedJsonValue) obj;
        // The values held by the superclass are ignored, so two instances are equal whenever their
        // JsonValues are equal.
        return Equality.areEqual(this.json, gzippedJsonValue.json);
    }

    @Override
    public final int hashCode() {
        return this.json.hashCode();
    }

    @Override
    public final String toString() {
        return "GzippedJson(json=" + this.json + ')';
    }
}
