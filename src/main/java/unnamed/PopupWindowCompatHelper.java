/*
 * Static pass-throughs to PopupWindow's epicenter-bounds and clipped-to-screen setters; the
 * private constructor prevents instantiation.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public class PopupWindowCompatHelper {
    private PopupWindowCompatHelper() {
    }

    public static void setEpicenterBounds(PopupWindow popupWindow, Rect rect) {
        popupWindow.setEpicenterBounds(rect);
    }

    public static void setClippedToScreen(PopupWindow popupWindow, boolean z) {
        popupWindow.setIsClippedToScreen(z);
    }
}
