/*
 * A view that, on each configuration change, reads the parent's background color. If that color
 * differs from the one the shared tracker last recorded, it stores the new color and passes it to
 * every listener in every group of the tracker.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class BackgroundColorView extends View {
    public final BackgroundColorTracker colorTracker;
    public final ViewGroup parent;

    public BackgroundColorView(BackgroundColorTracker colorTracker, Context context, ViewGroup parent) {
        super(context);
        this.colorTracker = colorTracker;
        this.parent = parent;
    }

    @Override // android.view.View
    public final void onConfigurationChanged(Configuration configuration) {
        BackgroundColorTracker tracker = this.colorTracker;
        ArrayList groups = tracker.groups;
        Drawable background = this.parent.getBackground();
        // A background that is null or not a ColorDrawable, such as a gradient, counts as color 0.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        // Listeners fire only on an actual change, so repeated configuration changes with the same
        // background notify nobody.
        if (tracker.color != color) {
            tracker.color = color;
            // Both loops run from the last index down, so groups and listeners are notified in
            // reverse insertion order.
            for (int i = groups.size() - 1; i >= 0; i--) {
                ArrayList listeners = ((ColorListenerGroup) groups.get(i)).listeners;
                for (int j = listeners.size() - 1; j >= 0; j--) {
                    ((ColorListener) listeners.get(j)).onColorChanged(color);
                }
            }
        }
    }
}
