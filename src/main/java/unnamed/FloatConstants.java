/*
 * Holds one shared float constant, HALF, equal to 0.5.
 */
package unnamed;

public abstract class FloatConstants {
    public static final float HALF = 0.5f;
}
