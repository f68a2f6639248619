/*
 * Constraint layout with rounded-corner clipping: a single radius or a per-corner array is handed
 * to static ViewClipping helpers, with this view as the target.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ClipPathConstraintLayout extends ConstraintLayout implements CheckableView {

    public final ViewClipping clipPathHelper = new ViewClipping();

    public ClipPathConstraintLayout(Context context) {
        super(context, null, 0, 0);
    }

    @Override
    public void setClipPathBorderRadius(float radius) {
        // Null-checks the helper field; the clipping itself is applied by the static call.
        clipPathHelper.getClass();
        ViewClipping.setCornerRadius(this, radius);
    }

    @Override
    public void setClipPathBorderRadius(float[] radii) {
        clipPathHelper.getClass();
        ViewClipping.setRoundedCorners(this, radii);
    }
}
