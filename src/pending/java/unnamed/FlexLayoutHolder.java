/*
 * ViewBinding holding a LinearLayout and a FlexboxLayout, both stored exactly as passed to the
 * constructor.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexLayoutHolder implements ViewBinding {
    public final LinearLayout linearLayout;
    public final FlexboxLayout flexboxLayout;

    public FlexLayoutHolder(LinearLayout linearLayout, FlexboxLayout flexboxLayout) {
        this.linearLayout = linearLayout;
        this.flexboxLayout = flexboxLayout;
    }
}
