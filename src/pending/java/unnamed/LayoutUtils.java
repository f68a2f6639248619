/*
 * Helpers that place an Android View at a LayoutNode's position and map an int flag to a
 * measure-spec constant.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;

public abstract class LayoutUtils {
    public static final LayoutHelper layoutHelper = new LayoutHelper();

    public static final void layoutView(View view, LayoutNode layoutNode) {
        long packedPosition = LayoutCoordinatesUtils.packedPosition(layoutNode.F.c);
        // The packed long holds x as float bits in its high 32 bits and y in its low 32. Each is
        // rounded to the nearest pixel, so x 10.6 gives left 11.
        int xBits = (int) (packedPosition >> 32);
        int left = Math.round(Float.intBitsToFloat(xBits));
        int top = Math.round(Float.intBitsToFloat((int) (packedPosition & 4294967295L)));
        // Size comes from the view's last measurement, so the view must have been measured before
        // this call.
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }

    /**
     * Only 0 maps to FIXED; every other value maps to WRAP_CONTENT.
     */
    public static final int resolveMode(int i) {
        if (i == 0) {
            MeasureSpecs.INSTANCE.getClass();
            return MeasureSpecs.FIXED;
        }
        MeasureSpecs.INSTANCE.getClass();
        return MeasureSpecs.WRAP_CONTENT;
    }
}
