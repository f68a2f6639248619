/*
 * Installs Compose content as an activity's root view. It reuses a ComposeView that is already the
 * first child of the content frame. Otherwise it creates one and registers the activity on the
 * decor view as the view-tree lifecycle, view-model-store and saved-state owner wherever none is
 * found. It then sets that view as the content view with wrap-content layout parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;

import com.valnedor.sg.channel8news.R;

public abstract class ComposeContentHelper {

    public static final ViewGroup.LayoutParams EMPTY_LAYOUT_PARAMS;

    static {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        EMPTY_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-2, -2);
    }

    public static void setComposeContent(final ComposeHostActivity componentActivity, final androidx.compose.runtime.internal.a a) {
        // Only the first child of android.R.id.content is examined; any other view type there
        // means a new ComposeView replaces the whole content.
        final View child = ((ViewGroup)componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView;
        if (child instanceof ComposeView) {
            composeView = (ComposeView)child;
        }
        else {
            composeView = null;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(a);
        }
        else {
            final ComposeView composeView2 = new ComposeView(componentActivity, null, 0, 6, null);
            composeView2.setParentCompositionContext(null);
            composeView2.setContent(a);
            final Window window = componentActivity.getWindow();
            final View decorView = window.getDecorView();
            // The owner tags are set before setContentView attaches the view, so composition can
            // find them on first attach; owners already present are left untouched.
            if (ViewTreeLifecycleLookup.findLifecycleOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, (Object)componentActivity);
            }
            if (ChangedFlagsUtil.findViewModelStoreOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, (Object)componentActivity);
            }
            if (BoundsCalculator.findSavedStateRegistryOwner(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, (Object)componentActivity);
            }
            componentActivity.setContentView((View)composeView2, ComposeContentHelper.EMPTY_LAYOUT_PARAMS);
        }
    }
}
