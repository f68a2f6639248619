/*
 * Outline provider that copies an OutlinedView's stored outline onto the requested one; other
 * views, or a null stored outline, leave it unchanged.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        if (view instanceof OutlinedView) {
            Outline viewOutline = ((OutlinedView) view).outline;
            if (viewOutline != null) {
                outline.set(viewOutline);
            }
        }
    }
}
