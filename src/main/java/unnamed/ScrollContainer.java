/*
 * NestedScrollView subclass that adds only a Context constructor.
 */
package unnamed;

import android.content.Context;

import androidx.core.widget.NestedScrollView;

public final class ScrollContainer extends NestedScrollView {
    public ScrollContainer(Context context) {
        super(context);
    }
}
