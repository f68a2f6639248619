/*
 * Serializable wrapper giving a SourceJSON the SourceValueType role, with a shared Companion.
 * Equality and hash come from the wrapped value, and toString prints SourceJSONValue(value=…).
 */
package unnamed;

import com.algolia.client.model.ingestion.SourceInput$SourceJSONValue$Companion;
import com.algolia.client.model.ingestion.SourceJSON;

@SerializableMarker
public final class SourceJsonValue implements SourceValueType {
    public static final SourceInput$SourceJSONValue$Companion Companion = new SourceInput$SourceJSONValue$Companion(0);
    public final SourceJSON value;

    public SourceJsonValue(SourceJSON sourceJSON) {
        this.value = sourceJSON;
    }

    /**
     * There is no same-instance shortcut; equality rests wholly on Intrinsics.areEqual of the
     * wrapped values, so wrappers around equal values are equal.
     */
    public final boolean equals(Object obj) {
        if(obj instanceof SourceJsonValue) {
            SourceJSON sourceJSON = ((SourceJsonValue) obj).value;
            if (Intrinsics.areEqual(this.value, sourceJSON)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dereferences value, so hashCode needs a non-null SourceJSON.
     */
    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "SourceJSONValue(value=" + this.value + ")";
    }
}
