/*
 * Binds the main screen layout: bind finds the view pager and tab bar under the given root, fails
 * with a message naming a missing id, and returns an object holding them with the root.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnedor.sg.channel8news.R;

/**
 * The views of fm_main: the tab pager and the bottom tab bar.
 */
public final class MainFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 mainViewPager;
    public final TabLayout mainTabLayout;

    /**
     * Private, so bind is the only way to build one, and every instance holds non-null pager and
     * tabs.
     */
    private MainFragmentBinding(ConstraintLayout rootView, ViewPager2 mainViewPager, TabLayout mainTabLayout) {
        this.rootView = rootView;
        this.mainViewPager = mainViewPager;
        this.mainTabLayout = mainTabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static MainFragmentBinding bind(View view) {
        // The pager is checked before the tabs, so when both ids are missing only the pager is
        // reported.
        ViewPager2 pager = view.findViewById(R.id.main_view_pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.main_view_pager));
        }
        TabLayout tabs = view.findViewById(R.id.main_tab_layout);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.main_tab_layout));
        }
        // The cast throws ClassCastException when the root is not a ConstraintLayout, and only
        // after both lookups have succeeded.
        return new MainFragmentBinding((ConstraintLayout) view, pager, tabs);
    }
}
