/*
 * Animatable property whose get and set behaviour is picked by a kind code. Kinds 0 and 1 collect
 * the top-left and bottom-right corners on a ViewBoundsTracker and lay out the view once both have
 * arrived. Kinds 2 to 4 move view edges or the whole view to a PointF, kind 5 handles transition
 * alpha as a Float, and any other kind handles clip bounds as a Rect.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ClipBoundsProperty extends Property {

    /**
     * Kinds 0 and 1 expect a ViewBoundsTracker and every other kind expects a View; the target is
     * cast to match, so a mismatched object throws ClassCastException.
     */
    public final int kind;

    public ClipBoundsProperty(String str, int i, Class cls) {
        super(cls, str);
        this.kind = i;
    }

    @Override
    public final Object get(Object object) {
        // Kinds 0 to 4 return null instead of a current position; only kind 5 and the default read
        // a real value.
        switch (this.kind) {
            case 0:
                ViewBoundsTracker tracker = (ViewBoundsTracker) object;
                return null;
            case 1:
                ViewBoundsTracker tracker2 = (ViewBoundsTracker) object;
                return null;
            case 2:
                View view = (View) object;
                return null;
            case 3:
                View view2 = (View) object;
                return null;
            case 4:
                View view3 = (View) object;
                return null;
            case 5:
                View view4 = (View) object;
                return ViewCompatUtil.IMPL.getTransitionAlpha(view4);
            default:
                return ((View) object).getClipBounds();
        }
    }

    @Override
    public final void set(Object object, Object obj) {
        switch (this.kind) {
            // Stores the rounded top-left corner and bumps its counter, and calls
            // setLeftTopRightBottom only when the bottom-right counter equals it. Example:
            // top-left set first (counts 1 and 0) just waits; a later bottom-right set makes both
            // 1, applies the bounds and resets both counters to 0.
            case 0:
                ViewBoundsTracker tracker = (ViewBoundsTracker) object;
                PointF pointF = (PointF) obj;
                tracker.getClass();
                tracker.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                tracker.top = round;
                int i = tracker.topLeftCount + 1;
                tracker.topLeftCount = i;
                if (tracker.bottomRightCount == i) {
                    ViewCompatUtil.setLeftTopRightBottom(tracker.view, tracker.left, round, tracker.right, tracker.bottom);
                    tracker.topLeftCount = 0;
                    tracker.bottomRightCount = 0;
                    break;
                }
                break;
            // Mirror of kind 0 for the bottom-right corner, using the stored left and top.
            case 1:
                ViewBoundsTracker tracker2 = (ViewBoundsTracker) object;
                PointF pointF2 = (PointF) obj;
                tracker2.getClass();
                tracker2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                tracker2.bottom = round2;
                int i2 = tracker2.bottomRightCount + 1;
                tracker2.bottomRightCount = i2;
                if (tracker2.topLeftCount == i2) {
                    ViewCompatUtil.setLeftTopRightBottom(tracker2.view, tracker2.left, tracker2.top, tracker2.right, round2);
                    tracker2.topLeftCount = 0;
                    tracker2.bottomRightCount = 0;
                    break;
                }
                break;
            // Moves only the right and bottom edges to the point, keeping the current left and
            // top.
            case 2:
                View view = (View) object;
                PointF pointF3 = (PointF) obj;
                ViewCompatUtil.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                break;
            // Moves only the left and top edges, keeping the current right and bottom, so the view
            // changes size.
            case 3:
                View view2 = (View) object;
                PointF pointF4 = (PointF) obj;
                ViewCompatUtil.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                break;
            // Translates the view while keeping its size: with width 100, height 50 and point
            // (10.4, 20.6), rounding gives (10, 21) and the bounds become 10, 21, 110, 71.
            case 4:
                View view3 = (View) object;
                PointF pointF5 = (PointF) obj;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                ViewCompatUtil.setLeftTopRightBottom(view3, round3, round4, view3.getWidth() + round3, view3.getHeight() + round4);
                break;
            case 5:
                ViewCompatUtil.IMPL.setTransitionAlpha((View) object, ((Float) obj).floatValue());
                break;
            // Any kind not listed above expects a Rect and applies it as the view's clip bounds.
            default:
                ((View) object).setClipBounds((Rect) obj);
                break;
        }
    }
}
