/*
 * Static helpers that each try one EdgeEffect call and, if it throws anything (including a method
 * the platform lacks), switch to an older call or a zero result; the INSTANCE singleton holds no
 * state.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * Calls newer EdgeEffect methods, falling back when they are not available.
 */
public final class EdgeEffectSupport {
    public static final EdgeEffectSupport INSTANCE = new EdgeEffectSupport();

    private EdgeEffectSupport() {
    }

    public static EdgeEffect create(Context context) {
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            return 0.0f;
        }
    }

    public static float onPullCompat(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            // onPull returns nothing, so the fallback reports 0.0 instead of a consumed distance.
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }
}
