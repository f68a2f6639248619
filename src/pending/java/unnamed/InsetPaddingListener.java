/*
 * Window-insets listener that copies the insets it receives into the padding of a target view
 * group and returns the same insets value unchanged. The mode set at construction only picks which
 * activity's static field is read first. Both branches then do identical padding work.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.urbanairship.messagecenter.ui.MessageActivity;
import com.urbanairship.messagecenter.ui.MessageCenterActivity;

public final class InsetPaddingListener implements InsetsApplyListener {
    public final int mode;
    public final ViewGroup target;

    public InsetPaddingListener(ViewGroup viewGroup, int i) {
        this.mode = i;
        this.target = viewGroup;
    }

    @Override
    public final TaskParams onApplyWindowInsets(View view, TaskParams taskParams) {
        switch (this.mode) {
            case 0:
                int i = MessageActivity.b;
                // getClass() on a null view throws, so this acts as a null check.
                view.getClass();
                InsetsValue insets = taskParams.impl.getInsets(519);
                ViewGroup viewGroup = this.target;
                // The call replaces the old padding rather than adding to it, so each call
                // reflects only the latest insets.
                viewGroup.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return taskParams;
            default:
                int i2 = MessageCenterActivity.c_3;
                view.getClass();
                InsetsValue insets2 = taskParams.impl.getInsets(519);
                ViewGroup viewGroup2 = this.target;
                viewGroup2.setPadding(insets2.left, insets2.top, insets2.right, insets2.bottom);
                return taskParams;
        }
    }
}
