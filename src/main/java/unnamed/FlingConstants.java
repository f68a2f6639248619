/*
 * Fling deceleration constants, computed once at class load from the platform scroll friction and
 * fixed logarithms.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float scrollFriction;
    public static final double decelerationRatio;
    public static final double decelerationExponent;

    static {
        scrollFriction = ViewConfiguration.getScrollFriction();
        // ln(0.78) / ln(0.9) is about 2.358, so the exponent below is about 1.358.
        decelerationRatio = Math.log(0.78) / Math.log(0.9);
        decelerationExponent = FlingConstants.decelerationRatio - 1.0;
    }
}
