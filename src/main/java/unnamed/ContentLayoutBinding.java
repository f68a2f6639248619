/*
 * Wraps the views of an inflated content layout in typed final fields so callers need not look
 * them up again. The static bind method looks up a container, a page-not-found frame, a recycler
 * view and a swipe-refresh layout under the given coordinator root. It builds the binding only
 * when all four are found; otherwise it throws an exception naming the first missing ID.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.valnedor.sg.channel8news.R;

/**
 * Represents the content layout and its views.
 */
public final class ContentLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout pageNotFoundContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Returns the root given to the constructor, which is the coordinator layout itself when the
     * binding comes from bind.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public ContentLayoutBinding(@NonNull View rootView, @NonNull LinearLayout containerLayout,
                                @NonNull FrameLayout pageNotFoundContainer, @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.pageNotFoundContainer = pageNotFoundContainer;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static ContentLayoutBinding bind(@NonNull CoordinatorLayout rootView) {
        // Holds the ID of the lookup in progress. Each assignment happens just before its lookup,
        // so when a null check fails, this still names the view that was missing.
        int id;
        LinearLayout containerLayout = (LinearLayout) ViewFinder.findChildViewById((id = R.id.containerLayout), rootView);
        if (containerLayout != null) {
            FrameLayout pageNotFoundContainer = (FrameLayout) ViewFinder.findChildViewById(
                    (id = R.id.page_not_found_container), rootView);
            if (pageNotFoundContainer != null) {
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById((id = R.id.rv_content), rootView);
                if (recyclerView != null) {
                    SwipeRefreshLayout swipeRefreshLayout =
                            (SwipeRefreshLayout) ViewFinder.findChildViewById((id = R.id.swipe_refresh_layout), rootView);
                    if (swipeRefreshLayout != null) {
                        return new ContentLayoutBinding(rootView, containerLayout, pageNotFoundContainer,
                                recyclerView, swipeRefreshLayout);
                    }
                }
            }
        }
        // Example: if the recycler view is absent, id is still R.id.rv_content here, so the
        // exception message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
