/*
 * Function that maps a DynamicScheme to one of fourteen results from the stored
 * MaterialDynamicColors. Kinds 0 through 12 each call a different static accessor with the colors
 * and the scheme, and any other kind falls back to highestSurface. The input must be a
 * DynamicScheme, or apply throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    public final MaterialDynamicColors colors;
    public final int kind;

    /**
     * kind is fixed at construction, so a given instance always answers with the same accessor.
     */
    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int kind) {
        this.kind = kind;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object input) {
        DynamicScheme scheme = (DynamicScheme) input;
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.e1(this.colors, scheme);
            case 1:
                return MaterialDynamicColors.I(this.colors, scheme);
            case 2:
                return MaterialDynamicColors.p1(this.colors, scheme);
            case 3:
                return MaterialDynamicColors.u1(this.colors, scheme);
            case 4:
                return MaterialDynamicColors.h(this.colors, scheme);
            case 5:
                return MaterialDynamicColors.J1(this.colors, scheme);
            case 6:
                return MaterialDynamicColors.B0(this.colors, scheme);
            case 7:
                return MaterialDynamicColors.f1(this.colors, scheme);
            case 8:
                return MaterialDynamicColors.t0(this.colors, scheme);
            case 9:
                return MaterialDynamicColors.a(this.colors, scheme);
            case 10:
                return MaterialDynamicColors.f(this.colors, scheme);
            case 11:
                return MaterialDynamicColors.Q(this.colors, scheme);
            case 12:
                return MaterialDynamicColors.z0(this.colors, scheme);
            // Every kind outside 0 to 12, including negative values, ends up here.
            default:
                return this.colors.highestSurface(scheme);
        }
    }
}
