/*
 * An ImageView that keeps a checked flag, adds one extra drawable state while checked, and
 * forwards corner clipping to static ViewClipping helpers. setChecked and toggle change the flag
 * and then refresh drawable state, which runs onCreateDrawableState.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;

import java.util.ArrayList;

public final class CheckableImageView extends ImageView implements Checkable, CheckableView {
    public static final int[] CHECKED_STATE_SET = {16842912};
    public final ViewClipping clipHelper;
    public boolean checked;

    @Override
    public final boolean isChecked() {
        return this.checked;
    }

    @Override
    public final int[] onCreateDrawableState(int i) {
        // Asks for one more slot than requested so mergeDrawableStates has room to append the
        // checked state.
        int[] drawableState = super.onCreateDrawableState(i + 1);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean z) {
        // Skips the refresh when the value is unchanged, so repeated calls do not rebuild the
        // drawable state.
        if (z != this.checked) {
            this.checked = z;
            refreshDrawableState();
        }
    }

    @Override
    public void setClipPathBorderRadius(float f) {
        // Throws NullPointerException if clipHelper were null; the clipping itself goes through
        // the static method applied to this view.
        this.clipHelper.getClass();
        ViewClipping.setCornerRadius(this, f);
    }

    @Override
    public void setClipPathBorderRadius(float[] fArr) {
        this.clipHelper.getClass();
        ViewClipping.setRoundedCorners(this, fArr);
    }

    @Override
    public final void toggle() {
        setChecked(!this.checked);
    }

    public CheckableImageView(Context context, ArrayList arrayList, ArrayList arrayList2, com.urbanairship.android.layout.property.f fVar, com.urbanairship.android.layout.property.f fVar2) {
        super(context);
        this.clipHelper = new ViewClipping();
        this.checked = false;
        setId(View.generateViewId());
        setScaleType(ScaleType.CENTER_INSIDE);
        setImageDrawable(DrawableFactory.create(context, arrayList, arrayList2, fVar, fVar2));
    }
}
