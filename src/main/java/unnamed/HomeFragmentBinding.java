package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnedor.sg.channel8news.R;

/**
 * The views of fm_home: the menu tabs above their pages.
 */
public final class HomeFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout homeTabLayout;
    public final ViewPager2 homeViewPager;

    private HomeFragmentBinding(LinearLayout rootView, TabLayout homeTabLayout, ViewPager2 homeViewPager) {
        this.rootView = rootView;
        this.homeTabLayout = homeTabLayout;
        this.homeViewPager = homeViewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static HomeFragmentBinding bind(View view) {
        TabLayout tabs = view.findViewById(R.id.home_tab_layout);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.home_tab_layout));
        }
        ViewPager2 pager = view.findViewById(R.id.home_view_pager);
        if (pager == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.home_view_pager));
        }
        return new HomeFragmentBinding((LinearLayout) view, tabs, pager);
    }
}
