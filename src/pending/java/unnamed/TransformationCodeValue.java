/*
 * Serializable TransformationCodeValueType variant that wraps one TransformationCode. equals
 * compares the wrapped values and toString renders TransformationCodeValue(value=...).
 */
package unnamed;

import com.algolia.client.model.ingestion.TransformationCode;
import com.algolia.client.model.ingestion.TransformationInput$TransformationCodeValue$Companion;

@SerializableMarker
public final class TransformationCodeValue implements TransformationCodeValueType {

    public static final TransformationInput$TransformationCodeValue$Companion Companion = new TransformationInput$TransformationCodeValue$Companion(0);
    public final TransformationCode value;

    public TransformationCodeValue(TransformationCode transformation) {
        this.value = transformation;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TransformationCodeValue) {
            TransformationCode transformation = ((TransformationCodeValue) obj).value;
            if (Intrinsics.areEqual(this.value, transformation)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash comes from the wrapped value's field a, not from the value itself; a null value
        // or a null a throws NullPointerException.
        return this.value.a.hashCode();
    }

    public String toString() {
        return "TransformationCodeValue(value=" + this.value + ")";
    }
}
