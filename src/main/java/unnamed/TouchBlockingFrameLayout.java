/*
 * A FrameLayout that returns true from both onTouchEvent and onGenericMotionEvent, so every such
 * event reaching it is consumed and goes no further.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchBlockingFrameLayout extends FrameLayout {

    @Override
    public boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public TouchBlockingFrameLayout(Context context) {
        super(context);

    }
}
