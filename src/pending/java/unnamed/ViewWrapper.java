/*
 * Holds a single View for the ViewSource interface.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper implements ViewSource {

    public final View view;


    public ViewWrapper(View view) {
        this.view = view;
    }
}
