/*
 * Immutable value pairing trigger data, an optional trigger result and an int priority, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

public final class EventProcessResult {
    public final TriggerData triggerData;
    public final TriggerResult triggerResult;
    public final int priority;

    public EventProcessResult(TriggerData triggerData, TriggerResult triggerResult, int priority) {
        this.triggerData = triggerData;
        this.triggerResult = triggerResult;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventProcessResult)) {
            return false;
        }
        EventProcessResult other = (EventProcessResult) obj;
        // triggerData is called directly and so must be non-null, while triggerResult is compared
        // through EqualityUtils.areEqual and may be null.
        return this.triggerData.equals(other.triggerData) && EqualityUtils.areEqual(this.triggerResult, other.triggerResult) && this.priority == other.priority;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.triggerData.hashCode() * 31;
        TriggerResult result = this.triggerResult;
        // Standard 31-multiplier combination: (triggerData hash * 31 + result hash, or 0 when
        // null) * 31 + priority.
        return Integer.hashCode(this.priority) + ((hashCode + (result == null ? 0 : result.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return MapFactory.appendIntAndChar(new StringBuilder("EventProcessResult(triggerData=").append(this.triggerData)
                .append(", triggerResult=").append(this.triggerResult).append(", priority="), this.priority, ')');
    }
}
