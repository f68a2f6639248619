/*
 * Connects a PagerView to two callbacks. Page changes go to the listener held in pagerView.b, and
 * window insets are applied through pagerView.f.
 */
package unnamed;

import android.view.View;

import com.urbanairship.android.layout.view.PagerView;

public final class PagerWindowInsetsListener implements PagerListener, WindowInsetsHandler {

    public final PagerView pagerView;

    public PagerWindowInsetsListener(PagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override // unnamed.PagerListener
    public void onPageChanged(int index, boolean fromUser) {
        // b is read on every call. When it is null, the change is dropped.
        PagerListener listener = pagerView.b;
        if (listener != null) {
            listener.onPageChanged(index, fromUser);
        }
    }

    @Override // unnamed.WindowInsetsHandler
    public TaskParams onApplyWindowInsets(View view, TaskParams windowInsets) {
        // The view argument is ignored.
        return ViewCompatHelper.applyInsets(pagerView.f, windowInsets);
    }
}
