/*
 * Holds the home menu screen's views as public final fields. They are set once by a private
 * constructor, so the static bind is the only way to build an instance. bind finds each required
 * child by id in a fixed order and stops at the first one missing. It then casts the found views
 * to their field types by their position in the array.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnedor.sg.channel8news.R;

/**
 * The views of fm_menu: a home menu's category tabs with the expand button, the error message and
 * the category pages.
 */
public final class FmMenuBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout btnExpand;
    public final ImageView expandIcon;
    public final LinearLayout llError;
    public final ConstraintLayout tabLayoutContainer;
    public final TabLayout tabLayoutMenu;
    public final ViewPager2 viewPagerMenu;

    private FmMenuBinding(LinearLayout rootView, FrameLayout btnExpand, ImageView expandIcon,
            LinearLayout llError, ConstraintLayout tabLayoutContainer, TabLayout tabLayoutMenu,
            ViewPager2 viewPagerMenu) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.expandIcon = expandIcon;
        this.llError = llError;
        this.tabLayoutContainer = tabLayoutContainer;
        this.tabLayoutMenu = tabLayoutMenu;
        this.viewPagerMenu = viewPagerMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    public static FmMenuBinding bind(View view) {
        // The order of ids fixes the array positions that the constructor call reads. Inserting an
        // id shifts every later index, so both places must change together.
        int[] ids = {R.id.btn_expand, R.id.expand_icon, R.id.ll_error, R.id.tab_layout_container,
                R.id.tab_layout_menu, R.id.view_pager_menu};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its resource name, so the message
                // names the missing view rather than a number.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // The root itself is cast to LinearLayout. A root of another type throws
        // ClassCastException here, after every lookup has already succeeded.
        return new FmMenuBinding((LinearLayout) view, (FrameLayout) views[0], (ImageView) views[1],
                (LinearLayout) views[2], (ConstraintLayout) views[3], (TabLayout) views[4],
                (ViewPager2) views[5]);
    }
}
