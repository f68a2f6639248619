/*
 * Wraps one AuthAlgoliaInsights value as a variant of the auth input type, delegating equality,
 * hashing and the text form to the wrapped value.
 */
package unnamed;

import com.algolia.client.model.ingestion.AuthAlgoliaInsights;
import com.algolia.client.model.ingestion.AuthInput$AuthAlgoliaInsightsValue$Companion;

@SerializableModel
public final class AuthAlgoliaInsightsValue implements AuthInputVariant {
    /**
     * Companion instance shared by all uses and created once, when the class loads.
     */
    public static final AuthInput$AuthAlgoliaInsightsValue$Companion Companion = new AuthInput$AuthAlgoliaInsightsValue$Companion(0);
    public final AuthAlgoliaInsights value;

    public AuthAlgoliaInsightsValue(AuthAlgoliaInsights authAlgoliaInsights) {
        this.value = authAlgoliaInsights;
    }

    @Override
    public final boolean equals(Object obj) {
        // null and every other type compare unequal; two wrappers are equal exactly when
        // ObjectEquality.areEqual accepts their values.
        if (!(obj instanceof AuthAlgoliaInsightsValue)) {
            return false;
        }
        AuthAlgoliaInsights authAlgoliaInsights = this.value;
        AuthAlgoliaInsights authAlgoliaInsights2 = ((AuthAlgoliaInsightsValue) obj).value;
        if (!ObjectEquality.areEqual(authAlgoliaInsights, authAlgoliaInsights2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the wrapped value alone, which matches the value-based equals.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthAlgoliaInsightsValue(value=" + this.value + ")";
    }
}
