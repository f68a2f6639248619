/*
 * Builds packed long constraint values through ConstraintsPacker. packFixedSize makes the minimum
 * equal the maximum in both dimensions after rejecting negatives. The two limit builders clamp one
 * pair of bounds to at most 262142, use the largest finite value of that pair to choose a cap, and
 * apply the cap to the other pair. Integer.MAX_VALUE marks an unbounded maximum and is passed
 * through unchanged.
 */
package unnamed;

public final class ConstraintsUtil {
    private ConstraintsUtil() {
    }

    public ConstraintsUtil(int i) {
        this();
    }

    /**
     * Each size is passed twice, so (100, 40) packs as createFixed(100, 100, 40, 40); negatives
     * are reported through throwIllegalArgument first.
     */
    public static long packFixedSize(int i, int i2) {
        if (i < 0 || i2 < 0) {
            ArgumentChecks.throwIllegalArgument("width and height must be >= 0");
        }
        return ConstraintsPacker.createFixed(i, i, i2, i2);
    }

    /**
     * The third and fourth arguments form the clamped pair, and the cap comes from the fourth if
     * finite, else the third. Example: a fourth of 10000 lies in 8191..32766, so the first two are
     * capped at 65534; a fourth of 100000 caps them at 8190; anything below 8191 leaves the cap at
     * 262142.
     */
    public static long packLimitsXFirst(int i, int i2, int i3, int i4) {
        int i5;
        int i6;
        int i7 = 262142;
        int min = Math.min(i3, 262142);
        if (i4 == Integer.MAX_VALUE) {
            i5 = Integer.MAX_VALUE;
        } else {
            i5 = Math.min(i4, 262142);
        }
        if (i5 == Integer.MAX_VALUE) {
            i6 = min;
        } else {
            i6 = i5;
        }
        // The larger the fixed dimension, the fewer bits remain for the other one.
        if (i6 >= 8191) {
            if (i6 >= 32767) {
                if (i6 >= 65535) {
                    if (i6 >= 262143) {
                        ConstraintsPacker.throwInvalidSize(i6);
                        ExceptionThrowers.throwKotlinNothing();
                        return 0L;
                    }
                    i7 = 8190;
                } else {
                    i7 = 32766;
                }
            } else {
                i7 = 65534;
            }
        }
        // Only a finite maximum is capped, so an unbounded one stays Integer.MAX_VALUE.
        if (i2 != Integer.MAX_VALUE) {
            i2 = Math.min(i7, i2);
        }
        return ConstraintsPacker.createConstraints(Math.min(i7, i), i2, min, i5);
    }

    /**
     * Mirror of packLimitsXFirst: the first two arguments are the clamped pair that picks the cap,
     * and the third and fourth are capped by it; the order passed to createConstraints is the
     * same.
     */
    public static long packLimitsYFirst(int i, int i2, int i3, int i4) {
        int i5;
        int i6;
        int i7 = 262142;
        int min = Math.min(i, 262142);
        if (i2 == Integer.MAX_VALUE) {
            i5 = Integer.MAX_VALUE;
        } else {
            i5 = Math.min(i2, 262142);
        }
        if (i5 == Integer.MAX_VALUE) {
            i6 = min;
        } else {
            i6 = i5;
        }
        if (i6 >= 8191) {
            if (i6 >= 32767) {
                if (i6 >= 65535) {
                    if (i6 >= 262143) {
                        ConstraintsPacker.throwInvalidSize(i6);
                        ExceptionThrowers.throwKotlinNothing();
                        return 0L;
                    }
                    i7 = 8190;
                } else {
                    i7 = 32766;
                }
            } else {
                i7 = 65534;
            }
        }
        if (i4 != Integer.MAX_VALUE) {
            i4 = Math.min(i7, i4);
        }
        return ConstraintsPacker.createConstraints(min, i5, Math.min(i7, i3), i4);
    }
}
