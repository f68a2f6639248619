/*
 * Binds the error page dialog's views once and keeps them in final fields: the LinearLayout root
 * and a Toolbar holding a BackLayout with its ImageButton. bind looks up three ids from the root,
 * stops at the first one that is missing, and casts each found view by its position in the array.
 */
package com.valnedor.sg.channel8news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * The views of dialog_error_page: a toolbar holding the back button.
 */
public final class DialogErrorPageBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;

    /** The toolbar and the back layout inside it. */
    public static final class Toolbar {
        public final FrameLayout root;
        public final BackLayout backLayout;

        Toolbar(FrameLayout root, BackLayout backLayout) {
            this.root = root;
            this.backLayout = backLayout;
        }
    }

    /** The back layout and its button. */
    public static final class BackLayout {
        public final FrameLayout root;
        public final ImageButton backButton;

        BackLayout(FrameLayout root, ImageButton backButton) {
            this.root = root;
            this.backButton = backButton;
        }
    }

    private DialogErrorPageBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogErrorPageBinding bind(View view) {
        // The casts below read views[0] as the toolbar, views[1] as the back layout and views[2]
        // as the button, so this order must match them. All three are searched from the root, so
        // the nesting is built here, not checked.
        int[] ids = {R.id.toolbar, R.id.back_layout, R.id.back_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        BackLayout back = new BackLayout((FrameLayout) views[1], (ImageButton) views[2]);
        return new DialogErrorPageBinding((LinearLayout) view, new Toolbar((FrameLayout) views[0], back));
    }
}
