/*
 * Value object pairing a trigger type and numeric goal with a JSON event. It compares and hashes
 * by all three fields and serializes them as a JSON map under "type", "goal" and "event".
 */
package unnamed;

import com.urbanairship.json.JsonValue;

import kotlin.Pair;

public final class DeferredTriggerContext implements ButtonReportingData {
    public static final DeferredTriggerContextCompanion Companion = new DeferredTriggerContextCompanion(0);
    public final JsonValue event;
    public final double goal;
    public final String type;

    public DeferredTriggerContext(String str, double d, JsonValue jsonValue) {
        this.type = str;
        this.goal = d;
        this.event = jsonValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeferredTriggerContext)) {
            return false;
        }
        DeferredTriggerContext deferredTriggerContext = (DeferredTriggerContext) obj;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0. type and event must be
        // non-null here and in hashCode, or a NullPointerException follows.
        if (!this.type.equals(deferredTriggerContext.type) || Double.compare(this.goal, deferredTriggerContext.goal) != 0 || !this.event.equals(deferredTriggerContext.event)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.event.hashCode() + HashCombiner.combine(this.type.hashCode() * 31, 31, this.goal);
    }

    @Override
    public String toString() {
        return "DeferredTriggerContext(type=" + this.type + ", goal=" + this.goal + ", event=" + this.event + ')';
    }

    @Override
    public JsonValue toJson() {
        return JsonValue.F(CoroutinesRoomHelper.toMap(new Pair[]{new Pair("type", this.type), new Pair("goal", Double.valueOf(this.goal)), new Pair("event", this.event)}));
    }
}
