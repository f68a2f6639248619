/*
 * Wraps a StepStartPartV4 as an AssistantPart, so equality, hashing and printing all follow the
 * wrapped value.
 */
package unnamed;

import com.algolia.client.model.agentstudio.AssistantPartV4$StepStartPartV4Value$Companion;
import com.algolia.client.model.agentstudio.StepStartPartV4;

@AssistantPartV4Serializable
public final class StepStartPartValue implements AssistantPart {

    public static final AssistantPartV4$StepStartPartV4Value$Companion Companion =
            new AssistantPartV4$StepStartPartV4Value$Companion(0);

    public final StepStartPartV4 Value;

    public StepStartPartValue(StepStartPartV4 value) {
        Value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Anything that is not a StepStartPartValue, null included, is unequal. Two wrappers are
        // equal exactly when EqualityUtils.areEqual accepts their values.
        if (o instanceof StepStartPartValue) {
            StepStartPartV4 otherValue = ((StepStartPartValue) o).Value;
            if (EqualityUtils.areEqual(this.Value, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped value, which matches equals, since equality also depends on that
        // value alone.
        return Value.hashCode();
    }

    @Override
    public String toString() {
        return "StepStartPartV4Value(value=" + Value + ')';
    }
}
