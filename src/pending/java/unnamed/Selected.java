/*
 * Value holder for a selection: an identifier plus a reporting JSON value and an attribute JSON
 * value, any of which may be null. Equality, hashing and the text form all cover the three fields,
 * so selections with equal fields compare equal and hash alike.
 */
package unnamed;

import com.urbanairship.json.JsonValue;

public final class Selected {
    public final JsonValue attributeValue;
    public final String identifier;
    public final JsonValue reportingValue;

    public Selected(String identifier, JsonValue reportingValue, JsonValue attributeValue) {
        this.identifier = identifier;
        this.reportingValue = reportingValue;
        this.attributeValue = attributeValue;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Selected)) {
            return false;
        }
        Selected selected = (Selected) other;
        // Fields are compared through Equality.areEqual, so equals is not called directly on a
        // field that may be null.
        if (!Equality.areEqual(this.identifier, selected.identifier) || !Equality.areEqual(this.reportingValue, selected.reportingValue) || !Equality.areEqual(this.attributeValue, selected.attributeValue)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.identifier;
        // A null field contributes 0. The running sum is multiplied by 31 before each next field
        // is added, so a selection with all fields null hashes to 0.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        JsonValue jsonValue = this.reportingValue;
        int iHashCode2 = (iHashCode + (jsonValue != null ? jsonValue.hashCode() : 0)) * 31;
        JsonValue jsonValue2 = this.attributeValue;
        return iHashCode2 + (jsonValue2 != null ? jsonValue2.hashCode() : 0);
    }

    public final String toString() {
        // Nulls are printed as the text null, for example Selected(identifier=null,
        // reportingValue=null, attributeValue=null).
        return "Selected(identifier=" + this.identifier + ", reportingValue=" + this.reportingValue + ", attributeValue=" + this.attributeValue + ")";
    }
}
