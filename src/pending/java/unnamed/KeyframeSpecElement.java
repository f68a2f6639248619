/*
 * Value pairing a keyframe vector with an easing curve. Equality, hash and string form use those
 * two fields and treat arc mode as a fixed zero value.
 */
package unnamed;

public final class KeyframeSpecElement {
    public final KeyframeVector vectorValue;
    public final EasingCurve easing;

    public KeyframeSpecElement(KeyframeVector keyframeVector, EasingCurve easingCurve) {
        this.vectorValue = keyframeVector;
        this.easing = easingCurve;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyframeSpecElement)) {
            return false;
        }
        KeyframeSpecElement keyframeSpecElement = (KeyframeSpecElement) obj;
        if (!Equality.equal(this.vectorValue, keyframeSpecElement.vectorValue) || !Equality.equal(this.easing, keyframeSpecElement.easing)) {
            return false;
        }
        ArcModeValue arcMode = Defaults4.DEFAULT;
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (vectorValue.hashCode() * 31 + easing.hashCode()) * 31 + Integer.hashCode(0);
        // hashes 2 and 3 give (62 + 3) * 31 = 2015. Both fields must be non-null here, because
        // hashCode is called on them directly.
        int hash = (this.easing.hashCode() + (this.vectorValue.hashCode() * 31)) * 31;
        ArcModeValue arcMode = Defaults4.DEFAULT;
        return Integer.hashCode(0) + hash;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.vectorValue);
        String valueOf2 = String.valueOf(this.easing);
        ArcModeValue arcMode = Defaults4.DEFAULT;
        // Always prints arcMode as ArcMode(value=0), matching the constant 0 that hashCode adds.
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + valueOf + ", easing=" + valueOf2 + ", arcMode=ArcMode(value=0))";
    }
}
