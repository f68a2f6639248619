/*
 * Helper that gives a view group either a rounded outline with clipping or plain rectangular
 * bounds without clipping, depending on the converted radius.
 */
package unnamed;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

public final class OutlineUtils {
    /** 按 dp 半径设置圆角轮廓；半径为 0 时取消裁剪并使用矩形边界。 */
    public static void setOutlineRadius(ViewGroup group, float radius) {
        // Converts dp to pixels using the group's display density; for example, 8 dp at density
        // 2.0 gives 16 px.
        float radiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, group.getResources().getDisplayMetrics());
        // Only an exact zero takes the rectangular branch; any other value, including a negative
        // one, builds a rounded provider.
        if (radiusPx == 0.0F) {
            group.setClipToOutline(false);
            group.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        } else {
            group.setClipToOutline(true);
            group.setOutlineProvider(new RoundedOutlineProvider(radiusPx));
        }
    }
}
