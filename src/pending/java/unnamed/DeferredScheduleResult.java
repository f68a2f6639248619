/*
 * Immutable value holding whether an audience matched, an optional message and a JSON actions
 * value, with equality, hashing and string form over all three fields.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

public final class DeferredScheduleResult {
    /**
     * Shared instance of type Constants created with argument 0, not an instance of this class.
     */
    public static final Constants EMPTY = new Constants(0);
    public final boolean isAudienceMatch;
    public final MessageInfo message;
    public final JsonValue actions;

    public DeferredScheduleResult(final boolean z, final MessageInfo messageInfo, final JsonValue jsonValue) {
        this.isAudienceMatch = z;
        this.message = messageInfo;
        this.actions = jsonValue;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeferredScheduleResult)) {
            return false;
        }
        DeferredScheduleResult deferredScheduleResult = (DeferredScheduleResult) obj;
        if (this.isAudienceMatch != deferredScheduleResult.isAudienceMatch || !Equality.equal(this.message, deferredScheduleResult.message) || !Equality.equal(this.actions, deferredScheduleResult.actions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (hash(isAudienceMatch) * 31 + hash(message)) * 31 + hash(actions), with null
        // counting as 0. For example, false, null, null gives 1237 * 31 = 38347, then 38347 * 31 =
        // 1188757.
        int iHashCode = Boolean.hashCode(this.isAudienceMatch) * 31;
        MessageInfo messageInfo = this.message;
        int iHashCode2 = (iHashCode + (messageInfo == null ? 0 : messageInfo.hashCode())) * 31;
        JsonValue jsonValue = this.actions;
        return iHashCode2 + (jsonValue != null ? jsonValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DeferredScheduleResult(isAudienceMatch=" + this.isAudienceMatch + ", message=" + this.message + ", actions=" + this.actions + ")";
    }
}
