/*
 * Binds a back-arrow layout to the back_button child found inside it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * The view binding of the back arrow: its layout and the back button inside it.
 */
public final class BackArrowBinding implements ViewBinding {
    public final View root;
    public final ImageButton backButton;

    /**
     * Private, so bind is the only way to build one.
     */
    private BackArrowBinding(View root, ImageButton backButton) {
        this.root = root;
        this.backButton = backButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BackArrowBinding bind(View view) {
        // A null lookup counts as missing; a child of another type throws ClassCastException at
        // this cast.
        ImageButton backButton = (ImageButton) ViewFinder.findChildViewById(R.id.back_button, view);
        if (backButton == null) {
            // getResourceName gives the id's full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.back_button));
        }
        return new BackArrowBinding(view, backButton);
    }
}
