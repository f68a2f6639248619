/*
 * Wraps one AuthAlgoliaPartial as a PartialValueHolder value type. Equality needs another
 * AuthAlgoliaPartialValue whose value matches under ObjectEquality.areEqual, the hash is the
 * wrapped value's hash, and toString prints the wrapped value.
 */
package unnamed;

import com.algolia.client.model.ingestion.AuthAlgoliaPartial;
import com.algolia.client.model.ingestion.AuthInputPartial$AuthAlgoliaPartialValue$Companion;

@SerializableMarker
public final class AuthAlgoliaPartialValue implements PartialValueHolder {
    public static final AuthInputPartial$AuthAlgoliaPartialValue$Companion Companion = new AuthInputPartial$AuthAlgoliaPartialValue$Companion(0);
    public final AuthAlgoliaPartial value;

    public AuthAlgoliaPartialValue(AuthAlgoliaPartial authAlgoliaPartial) {
        this.value = authAlgoliaPartial;
    }

    public final boolean equals(Object obj) {
        // Because instanceof is false for null, equals(null) returns false without touching the
        // field.
        if (!(obj instanceof AuthAlgoliaPartialValue) || !ObjectEquality.areEqual(this.value, ((AuthAlgoliaPartialValue) obj).value)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "AuthAlgoliaPartialValue(value=" + this.value + ")";
    }
}
