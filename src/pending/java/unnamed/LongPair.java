/*
 * Immutable pair of longs with value equality, a shared ZERO instance and a serializer constant.
 */
package unnamed;

public final class LongPair {
    public final long first;
    public final long second;

    public static final LongPairSerializer SERIALIZER = new LongPairSerializer(0);

    public static final LongPair ZERO;

    static {
        IntSizeValue.Companion.getClass();
        LongUnitValue.Companion.getClass();
        ZERO = new LongPair(0L, 0L);
    }

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LongPair) {
            LongPair longPair = (LongPair) obj;
            // first is compared through IntSizeValue.areEqual, while second uses plain ==.
            if (IntSizeValue.areEqual(this.first, longPair.first)) {
                long thisSecond = this.second;
                long otherSecond = longPair.second;
                if (thisSecond == otherSecond) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        IntSizeCompanion sizeCompanion = IntSizeValue.Companion;
        LongUnitCompanion unitCompanion = LongUnitValue.Companion;
        // Combines as 31 times first's hash plus second's hash. For first 1 and second 2,
        // Long.hashCode gives 1 and 2, so the result is 33.
        return Long.hashCode(this.second) + ((Long.hashCode(this.first) + 0) * 31);
    }
}
