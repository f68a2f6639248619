/*
 * Immutable pair of int bounds; the no-argument form spans 0 to Integer.MAX_VALUE.
 */
package unnamed;

public final class IntRange {

    public IntRange() {
        this(0, Integer.MAX_VALUE);
    }

    public IntRange(int min, int max) {
        minValue = min;
        maxValue = max;
    }
    public final int minValue;
    public final int maxValue;
}
