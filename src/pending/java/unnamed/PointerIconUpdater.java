/*
 * Singleton that sets a view's pointer icon from a spec and does nothing when the view already
 * shows an equal icon.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconUpdater {
    public static final PointerIconUpdater INSTANCE = new PointerIconUpdater();

    private PointerIconUpdater() {
    }

    public final void updatePointerIcon(View view, PointerIconSpec icon) {
        Context context = view.getContext();
        // Specs other than SystemIconType fall back to system icon type 1000.
        PointerIcon pointerIcon = icon instanceof SystemIconType ? PointerIcon.getSystemIcon(context, ((SystemIconType) icon).iconType) : PointerIcon.getSystemIcon(context, 1000);
        // An equal icon is left in place, so setPointerIcon is called only on a real change.
        if (EqualityUtil.areEqual(view.getPointerIcon(), pointerIcon)) {
            return;
        }
        view.setPointerIcon(pointerIcon);
    }
}
