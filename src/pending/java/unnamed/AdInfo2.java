/*
 * Immutable description of an ad: id, name, position and length. create validates every field, and
 * on the first bad one it logs a debug message and returns null. createFromMap reads the four
 * fields from a map and passes them through the same checks. Equality, hashing and the text form
 * cover all four fields.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class AdInfo2 {
    public final String adId;
    public final String adName;

    public final double length;
    public final long position;

    /**
     * Public constructor with no validation; only create enforces the field rules.
     */
    public AdInfo2(String id, String name, long position2, double length2) {
        this.adId = id;
        this.adName = name;
        this.position = position2;
        this.length = length2;
    }

    /**
     * Checks run in the order id, name, position, length, so only the first failure is logged.
     * Position must be at least 1 and length at least 0, and a NaN length fails the >= test.
     * Example: ("a1", "Ad", 0, 15.0) returns null with the position message.
     */
    public static AdInfo2 create(String id, String name, long position2, double length2) {
        if (id == null || id.length() == 0) {
            AdobeLogger.logDebug("Media", "AdInfo", "create - Error creating AdInfo, id must not be empty");
            return null;
        } else if (name == null || name.length() == 0) {
            AdobeLogger.logDebug("Media", "AdInfo", "create - Error creating AdInfo, name must not be empty");
            return null;
        } else if (position2 < 1) {
            AdobeLogger.logDebug("Media", "AdInfo", "create - Error creating AdInfo, position must be greater than zero");
            return null;
        } else if (length2 >= 0.0d) {
            return new AdInfo2(id, name, position2, length2);
        } else {
            AdobeLogger.logDebug("Media", "AdInfo", "create - Error creating AdInfo, length cannot be less than zero");
            return null;
        }
    }

    public static AdInfo2 createFromMap(Map adInfoMap) {
        if (adInfoMap == null) {
            return null;
        }
        // A missing position or length defaults to -1, which fails validation, so both keys are in
        // effect required. A missing id or name defaults to null and is rejected as empty.
        return create(MapReader.optString("ad.id", null, adInfoMap), MapReader.optString("ad.name", null, adInfoMap), MapReader.optLong(adInfoMap, "ad.position", -1L), MapReader.optDouble(adInfoMap, "ad.length", -1.0d));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdInfo2)) {
            return false;
        }
        AdInfo2 other = (AdInfo2) obj;
        // Lengths are compared with ==, so 0.0 and -0.0 count as equal.
        return this.adId.equals(other.adId) && this.adName.equals(other.adName) && this.position == other.position && this.length == other.length;
    }

    @Override
    public final int hashCode() {
        // -0.0 is turned into 0.0 before hashing, because equals treats the two as equal while
        // their boxed Doubles would hash differently.
        return Objects.hash(this.adId, this.adName, this.position, this.length == 0.0d ? 0.0d : this.length);
    }

    @Override
    public final String toString() {
        return "{ class: \"AdInfo\", id: \"" + this.adId + "\" name: \"" + this.adName + "\" position: " + this.position + " length: " + this.length + "}";
    }
}
