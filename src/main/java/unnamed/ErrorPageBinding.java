package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The view binding of fm_error_page: the root and its toolbar.
 */
public final class ErrorPageBinding implements ViewBinding {
    public final ToolbarLayoutBinding toolbar;

    public ErrorPageBinding(ToolbarLayoutBinding toolbar) {
        this.toolbar = toolbar;
    }

    /** The page's root is the toolbar's parent. */
    @Override
    public View getRoot() {
        return (View) toolbar.root.getParent();
    }
}
