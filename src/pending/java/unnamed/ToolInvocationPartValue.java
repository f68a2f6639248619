/*
 * Serializable AssistantPart variant that wraps one ToolInvocationPartV4, with equality and hash
 * following the wrapped value.
 */
package unnamed;

import com.algolia.client.model.agentstudio.AssistantPartV4$ToolInvocationPartV4Value$Companion;
import com.algolia.client.model.agentstudio.ToolInvocationPartV4;

@SerializableMarker
public final class ToolInvocationPartValue implements AssistantPart {

    public static final AssistantPartV4$ToolInvocationPartV4Value$Companion Companion = new AssistantPartV4$ToolInvocationPartV4Value$Companion(0);
    public final ToolInvocationPartV4 value;

    public ToolInvocationPartValue(ToolInvocationPartV4 toolInvocationPartV4) {
        this.value = toolInvocationPartV4;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ToolInvocationPartValue) {
            ToolInvocationPartV4 toolInvocationPartV4 = ((ToolInvocationPartValue) obj).value;
            if (Intrinsics.areEqual(this.value, toolInvocationPartV4)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null value makes hashCode throw NullPointerException.
        return this.value.hashCode();
    }

    public String toString() {
        // The rendered name is ToolInvocationPartV4Value, not the class name, e.g.
        // ToolInvocationPartV4Value(value=x).
        return "ToolInvocationPartV4Value(value=" + this.value + ")";
    }
}
