/*
 * Wraps an AuthGoogleServiceAccountPartial as a PartialValueHolder, with value-based equality, a
 * hash taken from the wrapped value, and a toString labelled AuthGoogleServiceAccountPartialValue.
 */
package unnamed;

import com.algolia.client.model.ingestion.AuthGoogleServiceAccountPartial;
import com.algolia.client.model.ingestion.AuthInputPartial$AuthGoogleServiceAccountPartialValue$Companion;

@SerializableMarker
public final class AuthGoogleServiceAccountValue implements PartialValueHolder {
    public final AuthGoogleServiceAccountPartial value;
    public static final AuthInputPartial$AuthGoogleServiceAccountPartialValue$Companion Companion = new AuthInputPartial$AuthGoogleServiceAccountPartialValue$Companion(0);

    public AuthGoogleServiceAccountValue(AuthGoogleServiceAccountPartial authGoogleServiceAccountPartial) {
        this.value = authGoogleServiceAccountPartial;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another instance of this class whose wrapped values Intrinsics.areEqual
        // accepts.
        return (obj instanceof AuthGoogleServiceAccountValue) && Intrinsics.areEqual(this.value, ((AuthGoogleServiceAccountValue) obj).value);
    }

    @Override
    public final int hashCode() {
        // Dereferences the wrapped value, so a null value throws NullPointerException here.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthGoogleServiceAccountPartialValue(value=" + this.value + ')';
    }
}
