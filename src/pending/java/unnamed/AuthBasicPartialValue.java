/*
 * Wraps one AuthBasicPartial as a value object whose equality, hash and text form all come from
 * the wrapped value; the shared Companion is created once per class load.
 */
package unnamed;

import com.algolia.client.model.ingestion.AuthBasicPartial;
import com.algolia.client.model.ingestion.AuthInputPartial$AuthBasicPartialValue$Companion;

@SerializableMarker
public final class AuthBasicPartialValue implements PartialValueHolder {

    public static final AuthInputPartial$AuthBasicPartialValue$Companion Companion = new AuthInputPartial$AuthBasicPartialValue$Companion(0);

    public final AuthBasicPartial value;

    public AuthBasicPartialValue(AuthBasicPartial authBasicPartial) {
        this.value = authBasicPartial;
    }

    @Override
    public final boolean equals(Object object) {
        // Null and any other type are unequal; two wrappers are equal exactly when areEqual holds
        // for their wrapped values.
        if (!(object instanceof AuthBasicPartialValue)) {
            return false;
        }
        AuthBasicPartial authBasicPartial = ((AuthBasicPartialValue) object).value;
        return KotlinIntrinsics.areEqual(this.value, authBasicPartial);
    }

    @Override
    public final int hashCode() {
        // hashCode is called on the wrapped value directly, so a null value throws
        // NullPointerException here.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Example: a value whose toString is X gives AuthBasicPartialValue(value=X).
        return "AuthBasicPartialValue(value=" + this.value + ')';
    }
}
