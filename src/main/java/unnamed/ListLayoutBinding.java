/*
 * Groups three views of a list layout: a text view, a linear-layout container and a recycler view,
 * each fixed at construction and assigned by position.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutBinding {
    public final TextView textView;
    public final LinearLayout container;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(TextView view, LinearLayout selection, RecyclerView textInfo) {
        this.textView = view;
        this.container = selection;
        this.recyclerView = textInfo;
    }
}
