/*
 * Resolves a color stored as an integer id against whatever DynamicScheme is passed in, by mapping
 * the id to one MaterialDynamicColors accessor. Ids 0 to 28 each pick a different accessor, and
 * any other id, negative ones included, falls to the default branch. The same getter can therefore
 * be applied to many schemes.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorGetter implements Function {
    public final int colorId;

    public DynamicColorGetter(int colorId) {
        this.colorId = colorId;
    }

    @Override
    public final Object apply(Object callerContext) {
        int colorId = this.colorId;
        // The argument must be a DynamicScheme, or a ClassCastException is thrown before the
        // switch. The accessor's result is returned as a plain Object.
        DynamicScheme dynamicScheme = (DynamicScheme) callerContext;
        switch (colorId) {
            case 0:
                return MaterialDynamicColors.N0(dynamicScheme);
            case 1:
                return MaterialDynamicColors.i1(dynamicScheme);
            case 2:
                return MaterialDynamicColors.j1(dynamicScheme);
            case 3:
                return MaterialDynamicColors.z(dynamicScheme);
            case 4:
                return MaterialDynamicColors.J0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.O0(dynamicScheme);
            case 6:
                return MaterialDynamicColors.U0(dynamicScheme);
            case 7:
                return MaterialDynamicColors.T(dynamicScheme);
            case 8:
                return MaterialDynamicColors.U1(dynamicScheme);
            case 9:
                return MaterialDynamicColors.W(dynamicScheme);
            case 10:
                return MaterialDynamicColors.q(dynamicScheme);
            case 11:
                return MaterialDynamicColors.C1(dynamicScheme);
            case 12:
                return MaterialDynamicColors.e0(dynamicScheme);
            case 13:
                return MaterialDynamicColors.l0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.v0(dynamicScheme);
            case 15:
                return MaterialDynamicColors.N(dynamicScheme);
            case 16:
                return MaterialDynamicColors.y0(dynamicScheme);
            case 17:
                return MaterialDynamicColors.r0(dynamicScheme);
            case 18:
                return MaterialDynamicColors.b1(dynamicScheme);
            case 19:
                return MaterialDynamicColors.K0(dynamicScheme);
            case 20:
                return MaterialDynamicColors.D(dynamicScheme);
            case 21:
                return MaterialDynamicColors.w1(dynamicScheme);
            case 22:
                return MaterialDynamicColors.f2(dynamicScheme);
            case 23:
                return MaterialDynamicColors.O1(dynamicScheme);
            case 24:
                return MaterialDynamicColors.c1(dynamicScheme);
            case 25:
                return MaterialDynamicColors.H0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.j(dynamicScheme);
            case 27:
                return MaterialDynamicColors.r1(dynamicScheme);
            case 28:
                return MaterialDynamicColors.c2(dynamicScheme);
            // Unknown ids never fail; they all resolve through this accessor.
            default:
                return MaterialDynamicColors.u(dynamicScheme);
        }
    }
}
