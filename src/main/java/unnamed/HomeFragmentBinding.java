/*
 * Binds the home screen's top bar, menu tabs and pager from an inflated fm_home view by id. bind
 * looks up nine ids in a fixed order into an array. It passes the array to the private
 * constructor, which casts each slot by the same index, so the id list and the casts must stay in
 * step.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnedor.sg.channel8news.R;

/**
 * The views of fm_home: the top bar (weather, search, inbox and its badge, profile), the menu tabs
 * above their pages.
 */
public final class HomeFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout homeTopBar;
    public final ImageView ivWeather;
    public final TextView tvWeather;
    public final TextView btnSearch;
    public final TextView btnInbox;
    public final TextView tvInboxBadge;
    public final TextView btnProfile;
    public final TabLayout homeTabLayout;
    public final ViewPager2 homeViewPager;

    /**
     * views[0] is home_top_bar through views[8] home_view_pager, the order of the ids array in
     * bind. If an id moves without its cast moving too, a field gets the wrong view, or the cast
     * throws ClassCastException.
     */
    private HomeFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.homeTopBar = (ConstraintLayout) views[0];
        this.ivWeather = (ImageView) views[1];
        this.tvWeather = (TextView) views[2];
        this.btnSearch = (TextView) views[3];
        this.btnInbox = (TextView) views[4];
        this.tvInboxBadge = (TextView) views[5];
        this.btnProfile = (TextView) views[6];
        this.homeTabLayout = (TabLayout) views[7];
        this.homeViewPager = (ViewPager2) views[8];
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static HomeFragmentBinding bind(View view) {
        int[] ids = {R.id.home_top_bar, R.id.iv_weather, R.id.tv_weather, R.id.btn_search, R.id.btn_inbox,
                R.id.tv_inbox_badge, R.id.btn_profile, R.id.home_tab_layout, R.id.home_view_pager};
        View[] views = new View[ids.length];
        // Stops at the first missing view, so the message names only that one. For example, if
        // btn_inbox is absent, the exception names it and the ids after it go unchecked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The cast needs fm_home's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new HomeFragmentBinding((LinearLayout) view, views);
    }
}
