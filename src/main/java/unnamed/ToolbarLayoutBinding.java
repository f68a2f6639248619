/*
 * Wraps a toolbar's root view and the binding of its back arrow; bind is the only way to build
 * one, because the constructor is private.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * The view binding of a toolbar holding the back arrow (id back_arrow).
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    public final View root;
    public final BackArrowBinding backArrow;

    private ToolbarLayoutBinding(View root, BackArrowBinding backArrow) {
        this.root = root;
        this.backArrow = backArrow;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ToolbarLayoutBinding bind(View view) {
        View backArrow = ViewFinder.findChildViewById(R.id.back_arrow, view);
        // A missing back_arrow child throws NullPointerException with the id's resource name
        // instead of returning a binding.
        if (backArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.back_arrow));
        }
        return new ToolbarLayoutBinding(view, BackArrowBinding.bind(backArrow));
    }
}
