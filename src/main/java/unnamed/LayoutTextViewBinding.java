/*
 * View binding that holds a ConstraintLayout root and a TextView; the constructor takes the
 * TextView first and the root second.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutTextViewBinding implements LayoutBinding {
    public final ConstraintLayout rootView;
    public final TextView textView;

    public LayoutTextViewBinding(TextView textView, ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
        this.textView = textView;
    }
}
