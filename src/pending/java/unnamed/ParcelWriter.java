/*
 * Serializes values into a Parcel obtained from Android's Parcel pool. writeTextUnit stores a
 * one-byte unit tag, followed by a float value when there is one.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    public Parcel parcel = Parcel.obtain();

    public final void writeByte(byte value) {
        this.parcel.writeByte(value);
    }

    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    /**
     * The tag byte is 0 for type 0, 1 for sp and 2 for em. The float is written only when the type
     * is not 0. For example, 16sp writes byte 1 and then 16.0f, while an unspecified unit writes
     * only byte 0.
     */
    public final void writeTextUnit(long j) {
        long type = TextUnitBits.typeOf(j);
        byte b = 0;
        if (!TextUnitTypes.matches(type, 0L)) {
            if (TextUnitTypes.matches(type, TextUnitTypes.TYPE_SP)) {
                b = 1;
            } else {
                if (TextUnitTypes.matches(type, TextUnitTypes.TYPE_EM)) {
                    b = 2;
                }
            }
        }
        writeByte(b);
        long type2 = TextUnitBits.typeOf(j);
        if (TextUnitTypes.matches(type2, 0L)) {
            return;
        }
        writeFloat(TextUnitBits.rawValue(j));
    }
}
