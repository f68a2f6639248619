package unnamed;

import android.widget.TextView;

/**
 * The view of tab_item_menu: a category tab's title, which is the layout's root.
 */
public final class TabTitleHolder {
    public final TextView textView;

    public TabTitleHolder(TextView textView) {
        this.textView = textView;
    }
}
