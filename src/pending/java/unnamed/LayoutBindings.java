/*
 * Holds an empty-state frame, a loading frame, a RecyclerView and a PushNotificationHandler as a
 * ViewBinding, each assigned once in the constructor.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBindings implements ViewBinding {
    public final FrameLayout emptyView;
    public final FrameLayout loadingView;
    public final RecyclerView recycler;
    public final PushNotificationHandler adapter;

    public LayoutBindings(FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView, PushNotificationHandler pushNotificationHandler) {
        this.emptyView = frameLayout;
        this.loadingView = frameLayout2;
        this.recycler = recyclerView;
        this.adapter = pushNotificationHandler;
    }
}
