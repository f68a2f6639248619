/*
 * Serializable session event made of an int type, nullable data and a timestamp. The masked
 * constructor is the one used on deserialization and requires all three fields to be present. The
 * other constructor sets the fields directly. equals, hashCode and toString cover all three
 * fields.
 */
package unnamed;

@SerializableMarker
public final class SessionEvent2 {
    public static final SessionEventCompanion Companion = new SessionEventCompanion(0);
    public final int type;
    public final SessionEventData data;
    /**
     * Mutable, unlike the other fields; changing it changes the event's equality and hash.
     */
    public long timestamp;

    // Deserialization constructor; the mask marks which of the three fields were present.
    public SessionEvent2(int seenFields, int type, SessionEventData data, long timestamp) {
        // Mask 7 covers bits 0 to 2, one bit per field, and higher bits are ignored. For example,
        // seenFields 5 (type and timestamp only) gives 5 & 7 = 5, which fails the check.
        if (7 != (seenFields & 7)) {
            BoundsCalculator.throwMissingFields(seenFields, 7, SessionEventSerializer.INSTANCE.getDescriptor());
            // If throwMissingFields returns, throwing null raises a NullPointerException, so
            // construction never completes.
            throw null;
        }
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent2)) {
            return false;
        }
        SessionEvent2 sessionEvent2 = (SessionEvent2) obj;
        if (this.type != sessionEvent2.type) {
            return false;
        }
        return i65.a(this.data, sessionEvent2.data)
                && this.timestamp == sessionEvent2.timestamp;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.type) * 31;
        SessionEventData data = this.data;
        // Standard 31-multiplier combination, in which a null data contributes 0.
        int dataHash = (hashCode + (data == null ? 0 : data.hashCode())) * 31;
        return Long.hashCode(this.timestamp) + dataHash;
    }

    @Override
    public final String toString() {
        return ""
                + "SessionEvent(type="
                + this.type
                + ", data="
                + this.data
                + ", timestamp="
                + this.timestamp
                + ")";
    }

    public SessionEvent2(int type, SessionEventData data, long timestamp) {
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
    }
}
