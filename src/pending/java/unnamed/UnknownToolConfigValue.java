/*
 * Wraps an UnknownToolConfig as one variant of the serializable tool-config input, with equality,
 * hashing and a data-class style string based on the wrapped config.
 */
package unnamed;

import com.algolia.client.model.agentstudio.ToolConfigInput$UnknownToolConfigValue$Companion;
import com.algolia.client.model.agentstudio.UnknownToolConfig;

@SerializableMarker
public final class UnknownToolConfigValue implements ToolConfigInputSerializable {
    public static final ToolConfigInput$UnknownToolConfigValue$Companion Companion = new ToolConfigInput$UnknownToolConfigValue$Companion(0);
    public final UnknownToolConfig value;

    public UnknownToolConfigValue(UnknownToolConfig unknownToolConfig) {
        this.value = unknownToolConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another UnknownToolConfigValue whose wrapped config EqualityUtils judges equal
        // counts as equal; every other type returns false.
        if ((obj instanceof UnknownToolConfigValue) && EqualityUtils.areEqual(this.value, ((UnknownToolConfigValue) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the wrapped config, so two wrappers around the same config object get the
        // same hash.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // For example, this produces UnknownToolConfigValue(value=...), with the inner text taken
        // from the config's own toString.
        return "UnknownToolConfigValue(value=" + this.value + ')';
    }
}
