/*
 * Hides the soft keyboard or posts a task to a chosen target view, and does nothing when the view
 * is null.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyboardController extends KeyboardController {
    public final View view;

    public SoftKeyboardController(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void focusInput() {
        View view = this.view;
        if (view != null) {
            View target;
            // A view that is in edit mode or is a text editor is focused and used itself.
            // Otherwise the window's focused view is used, falling back to the root content view.
            // The task is posted only if the chosen target has window focus.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                target = view;
            } else {
                target = view.getRootView().findFocus();
            }
            if (target == null) {
                target = view.getRootView().findViewById(android.R.id.content);
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(new ViewTask(target, 3));
            }
        }
    }
}
