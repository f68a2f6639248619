/*
 * Gives a view a rounded outline sized to its current bounds, using a float array of corner radii.
 * On API 30 and up the radii shape a path, so each corner can differ. Below that, the outline is
 * one rounded rectangle that uses the largest radius in the array.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final float[] radii;

    public RoundedOutlineProvider(float[] radii) {
        this.radii = radii;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        view.getClass();
        outline.getClass();
        // Size comes from the view's current edges, and the rectangle sits at the origin in the
        // view's own coordinates.
        int width = view.getRight() - view.getLeft();
        int height = view.getBottom() - view.getTop();
        Rect bounds = new Rect(0, 0, width, height);
        if (Build.VERSION.SDK_INT >= 30) {
            Path path = new Path();
            // Path.addRoundRect needs at least eight values, an x and a y radius for each corner,
            // and throws otherwise.
            path.addRoundRect(new RectF(bounds), this.radii, Path.Direction.CW);
            outline.setPath(path);
        } else {
            float[] radii = this.radii;
            radii.getClass();

            // An empty array goes to DispatchingCreator.throwNoSuchElement; the return runs only
            // if that call comes back.
            if (radii.length == 0) {
                DispatchingCreator.throwNoSuchElement();
                return;
            }
            // Older platforms only support a single corner radius, so the largest one is used.
            float maxRadius = radii[0];
            int last = radii.length - 1;

            // Scans indices 1 through last; for example, radii {4, 12, 8} leave maxRadius at 12.
            if (1 <= last) {
                int index = 1;
                while (true) {
                    float next = this.radii[index];
                    maxRadius = Math.max(maxRadius, next);
                    if (index == last) {
                        break;
                    }
                    index++;
                }
            }
            outline.setRoundRect(bounds, maxRadius);
        }
    }
}
