/*
 * Forwards touches to a view through three rectangles: a gesture starts only when the down point
 * falls in the target bounds. Later move, up and cancel events keep being forwarded while the
 * pressed flag is set. Each forwarded event is rewritten into the view's own coordinates before
 * dispatch. The pressed flag is the only state carried from one event to the next.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final Rect delegateRect;
    public final Rect expandedRect;
    public final Rect targetRect;
    public final int touchSlop;
    public final View view;
    public boolean pressed;

    public ExpandedTouchDelegate(View view, Rect bounds, Rect expandedBounds) {
        super(bounds, view);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        this.targetRect = new Rect();
        this.expandedRect = new Rect();
        this.delegateRect = new Rect();
        this.targetRect.set(bounds);
        this.expandedRect.set(bounds);
        // The slop rectangle grows the target by the touch slop on every side, so slop 8 turns
        // (10,10,50,50) into (2,2,58,58).
        this.expandedRect.inset(-this.touchSlop, -this.touchSlop);
        this.delegateRect.set(expandedBounds);
        this.view = view;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean z;
        boolean z2;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Action codes 0 to 3 are MotionEvent down, up, move and cancel; getAction is not masked,
        // so pointer-indexed actions land in default and are declined.
        switch (event.getAction()) {
            case 0:
                if (this.targetRect.contains(x, y)) {
                    this.pressed = true;
                    z = true;
                    z2 = true;
                } else {
                    this.pressed = false;
                    z = false;
                    z2 = true;
                    if (!z) {
                        return false;
                    }
                }
                break;
            case 1:
            case 2:
                z = this.pressed;
                // z2 is false only for a pressed gesture that has left the slop rectangle; up
                // keeps pressed set, cancel clears it.
                if (z && !this.expandedRect.contains(x, y)) {
                    z2 = false;
                } else {
                    z2 = true;
                }
                if (!z) {
                    return false;
                }
                break;
            case 3:
                z = this.pressed;
                this.pressed = false;
                z2 = true;
                if (!z) {
                    return false;
                }
                break;
            default:
                z = false;
                z2 = true;
                if (!z) {
                    return false;
                }
                break;
        }
        Rect rect = this.delegateRect;
        View view = this.view;
        // A point inside the slop but outside delegateRect is pinned to the view's centre. Every
        // other point is shifted by the delegate rectangle's origin, so (120,40) with left 100 and
        // top 30 becomes (20,10).
        if (z2 && !rect.contains(x, y)) {
            event.setLocation(view.getWidth() / 2, view.getHeight() / 2);
        } else {
            event.setLocation(x - rect.left, y - rect.top);
        }
        return view.dispatchTouchEvent(event);
    }
}
