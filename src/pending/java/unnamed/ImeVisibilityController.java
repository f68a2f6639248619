/*
 * Shows and hides the soft keyboard for view2 through a WindowInsetsController. The
 * insetsController field is used first, and the view's own controller only when that field is
 * null. The constructor sets neither field, so callers assign them. With both null, focusInput
 * only runs the superclass version and hideKeyboard hands the work to the superclass. focusInput
 * always ends by calling the superclass version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

// Keyboard utility class.
public final class ImeVisibilityController extends SoftKeyboardController {
    public View view2;
    public WindowInsetsController insetsController;

    public ImeVisibilityController(View view) {
        super(view);
    }

    @Override
    public void focusInput() {
        View view = view2;
        // The InputMethodManager is looked up only below API 33, and only when a view is present.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.isActive();
        }
        WindowInsetsController windowInsetsController = insetsController;
        // The explicit controller wins. The view's controller is used only when the field is null.
        if (windowInsetsController == null && view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        // Runs after the IME has been shown, and also when no controller was found.
        super.focusInput();
    }

    @Override
    public void hideKeyboard() {
        View view = view2;
        WindowInsetsController windowInsetsController = insetsController;
        if (windowInsetsController == null && view != null) {
            windowInsetsController = view.getWindowInsetsController();
        }
        if (windowInsetsController != null) {
            // The flag starts false and is shared with the listener, then read right after
            // registration to decide on the InputMethodManager fallback.
            AtomicBoolean insetsChanged = new AtomicBoolean(false);
            ImeInsetsListener listener = new ImeInsetsListener(insetsChanged);
            windowInsetsController.addOnControllableInsetsChangedListener(listener);
            // Fall back to the InputMethodManager when the listener has not set the flag.
            if (!insetsChanged.get() && view != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener is removed before hide, so it stays registered only while the flag is
            // checked.
            windowInsetsController.removeOnControllableInsetsChangedListener(listener);
            windowInsetsController.hide(WindowInsets.Type.ime());
        } else {
            // Neither the field nor the view provided a controller, so hiding is left to the
            // superclass.
            super.hideKeyboard();
        }
    }
}
