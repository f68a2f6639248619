/*
 * Serializable wrapper placing a TextPartV4 in the AssistantPart hierarchy, with a shared
 * Companion. Equality is Intrinsics.areEqual on the wrapped parts, the hash is the part's own
 * hash, and the text form is TextPartV4Value(value=…).
 */
package unnamed;

import com.algolia.client.model.agentstudio.AssistantPartV4$TextPartV4Value$Companion;
import com.algolia.client.model.agentstudio.TextPartV4;

@SerializableMarker
public final class TextPartValue implements AssistantPart {
    public static final AssistantPartV4$TextPartV4Value$Companion Companion = new AssistantPartV4$TextPartV4Value$Companion(0);
    public final TextPartV4 value;

    public TextPartValue(TextPartV4 textPartV4) {
        this.value = textPartV4;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof TextPartValue) {
            TextPartV4 textPartV4 = ((TextPartValue) obj).value;
            if (Intrinsics.areEqual(this.value, textPartV4)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dereferences value, so a null part fails here even though equals accepts it.
     */
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "TextPartV4Value(value=" + this.value + ")";
    }
}
