/*
 * An immutable int radius wrapped as an ay value. Two instances are equal when their ints match,
 * and the hash is the int's hash. Companion is one shared instance built with 0.
 */
package unnamed;

import com.algolia.client.model.composition.AroundRadius$IntValue$Companion;

@SerializableMarker
public final class RadiusIntValue implements ay {
    public static final AroundRadius$IntValue$Companion Companion = new AroundRadius$IntValue$Companion(0);
    public final int value;

    public RadiusIntValue(int i) {
        this.value = i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof RadiusIntValue) && this.value == ((RadiusIntValue) obj).value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override // java.lang.Object
    public final String toString() {
        // The text is built from the prefix "IntValue(value=", the int and the suffix ")".
        return ArgsStringHelper.i(this.value, "IntValue(value=", ")");
    }
}
