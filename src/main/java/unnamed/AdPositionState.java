/*
 * Holds an immutable ad-placement position made of a card counter, a native index, a correlator
 * string and a category-reset flag, with value equality over all four fields. The no-argument and
 * int constructors start at counter 0 and index 1 with the flag false and a freshly generated
 * correlator. copy builds a new instance, taking each field either from its argument or from the
 * source.
 */
package unnamed;

import com.valnedor.sg.channel8news.utils.YoutubePFPUtilKt;

public final class AdPositionState {
    public final int cardCounter;
    public final String correlator;
    public final boolean isCategoryReset;
    public final int nativeIndex;

    /**
     * The parameter order differs from the field order: correlator first, then counter, index and
     * flag.
     */
    public AdPositionState(String str, int i, int i2, boolean z) {
        this.cardCounter = i;
        this.nativeIndex = i2;
        this.correlator = str;
        this.isCategoryReset = z;
    }

    public AdPositionState() {
        this(0);
    }

    // The argument is ignored; a fresh correlator is always generated.
    public AdPositionState(int i) {
        this(YoutubePFPUtilKt.generateCorrelator(), 0, 1, false);
    }

    // Bits of the mask take the matching field from the source; isCategoryReset otherwise becomes false.
    public static AdPositionState copy(AdPositionState adPositionState, int i, int i2, String str, int i3) {
        if ((i3 & 1) != 0) {
            i = adPositionState.cardCounter;
        }
        if ((i3 & 2) != 0) {
            i2 = adPositionState.nativeIndex;
        }
        if ((i3 & 4) != 0) {
            str = adPositionState.correlator;
        }
        // The flag has no parameter of its own, so when bit 8 is clear it is forced to false. For
        // example, mask 15 reproduces the source exactly, while mask 7 keeps the other three
        // fields and resets the flag.
        boolean z = (i3 & 8) != 0 ? adPositionState.isCategoryReset : false;
        return new AdPositionState(str, i, i2, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdPositionState)) {
            return false;
        }
        AdPositionState adPositionState = (AdPositionState) obj;
        return this.cardCounter == adPositionState.cardCounter && this.nativeIndex == adPositionState.nativeIndex && java.util.Objects.equals(this.correlator, adPositionState.correlator) && this.isCategoryReset == adPositionState.isCategoryReset;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.cardCounter) * 31;
        // Combines the fields with a multiplier of 31 in the order counter, index, correlator,
        // flag; a null correlator contributes 0 through Objects.hashCode.
        int iHashCode = (((i + Integer.hashCode(this.nativeIndex)) * 31) + java.util.Objects.hashCode(this.correlator)) * 31;
        return Boolean.hashCode(this.isCategoryReset) + iHashCode;
    }

    @Override
    public final String toString() {
        return "FastAdPositionHelper(cardCounter=" + this.cardCounter + ", nativeIndex=" + this.nativeIndex + ", correlator=" + this.correlator + ", isCategoryReset=" + this.isCategoryReset + ")";
    }
}
