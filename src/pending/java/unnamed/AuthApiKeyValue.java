/*
 * Wraps an AuthAPIKey as one case of AuthInputValue, with a companion object for serialization.
 * Two wrappers are equal when their wrapped keys are equal, but the hash comes from the key's a
 * field rather than from the whole key.
 */
package unnamed;

import com.algolia.client.model.ingestion.AuthAPIKey;
import com.algolia.client.model.ingestion.AuthInput$AuthAPIKeyValue$Companion;

@SerializableModel
public final class AuthApiKeyValue implements AuthInputValue {
    public static final AuthInput$AuthAPIKeyValue$Companion Companion = new AuthInput$AuthAPIKeyValue$Companion(0);
    public final AuthAPIKey value;

    public AuthApiKeyValue(AuthAPIKey value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // instanceof is false for null and for other AuthInputValue cases, so those compare
        // unequal.
        if (!(obj instanceof AuthApiKeyValue)) {
            return false;
        }
        AuthAPIKey authAPIKey = ((AuthApiKeyValue) obj).value;
        return Intrinsics.areEqual(this.value, authAPIKey);
    }

    @Override
    public final int hashCode() {
        return this.value.a.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthAPIKeyValue(value=" + this.value + ')';
    }
}
