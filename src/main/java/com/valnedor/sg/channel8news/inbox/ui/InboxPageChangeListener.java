/*
 * Runs each time the inbox pager settles on a page. It clears edit mode and the selection in the
 * InboxViewModel, reports the screen and category change, and then restyles the inbox screen for
 * the chosen tab. Position 0 maps to the news category and NEWS_THEME, and every other position
 * maps to vibes and VIBES_THEME. The theme is stored on the fragment, its color attributes are
 * resolved against the fragment's context, and the results are painted onto the toolbar, tabs,
 * pager, notification banners and edit card. The restyling is skipped when the fragment has no
 * binding.
 */
package com.valnedor.sg.channel8news.inbox.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnedor.sg.channel8news.R;
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme;
import com.valnedor.sg.channel8news.utils.ContextUtilsKt;

import kotlin.collections.EmptyList;

import unnamed.FragmentInboxBinding;
import unnamed.ViewGroupBinding;

/**
 * A callback that handles page changes in the ViewPager.
 * It is used to synchronize the actions and UI elements that
 * depend on the currently selected page, such as:
 * - Resetting edit modes
 * - Updating selected items
 * - Applying dynamic theme based on the current tab (News or Vibes)
 */
public final class InboxPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final InboxFragment fragment;

    public InboxPageChangeListener(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Reset view model states
        InboxViewModel editModeViewModel = fragment.getInboxViewModel();
        // Edit mode and the selection are cleared first, so a selection made on one tab does not
        // carry over to the next.
        editModeViewModel.disableEditMode();
        fragment.getInboxViewModel().updateSelectedItems(EmptyList.INSTANCE);
        InboxViewModel screenViewModel = fragment.getInboxViewModel();
        screenViewModel.onScreenChange();

        // Map the selected position to a category (News or Vibes)
        InboxViewModel categoryViewModel = fragment.getInboxViewModel();
        // Example: position 1 gives "vibes"; any index other than 0 falls into the vibes branch.
        String category = position == 0 ? "news" : "vibes";
        categoryViewModel.updateSelectedCategory(category);

        // Determine the screen theme based on the selected position
        ScreenTheme theme = position == 0 ? ScreenTheme.NEWS_THEME : ScreenTheme.VIBES_THEME;
        // Stored before the styling below because the later lines read fragment.screenTheme rather
        // than the local theme.
        fragment.screenTheme = theme;

        // Retrieve color attributes from the theme
        int tabTextColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getTabTextColor());
        // These lookups call requireContext, so the callback must run while the fragment is
        // attached, even when the binding turns out to be null.
        int errorTextColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getInboxColor());
        int dividerColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getDividerColor());
        int backgroundColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getToolbarBackgroundColor());
         int notificationTVColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getInboxNotificationToolbarTextColor());
        // Reset all items selection
        fragment.getInboxViewModel().updateAllItemsSelected(false);

        // Apply to the Options View (UI Components)
        FragmentInboxBinding fragmentViewBinding = fragment.getBinding();
        // With a null binding, only the view model and theme updates above take effect.
        if (fragmentViewBinding != null) {
            TextView tvCancelEdit = fragmentViewBinding.tvCancelEdit;
            TabLayout defaultTabs = fragmentViewBinding.tabLayoutInbox;
            fragmentViewBinding.getRoot().setBackgroundColor(errorTextColor);
            // The toolbar root is repainted with the toolbar background color further down, and
            // that later color is the one that remains.
            fragmentViewBinding.toolbar.getRoot().setBackgroundColor(errorTextColor);
            ((TextView) fragmentViewBinding.toolbar.getThird()).setTextColor(tabTextColor);
            ViewGroupBinding searchAppBarLogoLayoutBinding = (ViewGroupBinding) fragmentViewBinding.toolbar.getSecond();
            ((ImageView) searchAppBarLogoLayoutBinding.getSecond()).setColorFilter(tabTextColor);
            ((TextView) searchAppBarLogoLayoutBinding.getThird()).setTextColor(tabTextColor);
            // The cancel/edit button takes its background drawable and its indicator-colored text
            // from the newly stored theme.
            tvCancelEdit.setBackground(ContextUtilsKt.getDrawableCompat(fragment.requireContext(),
                    fragment.screenTheme.getInboxCancelEditActionBackground()));
            tvCancelEdit.setTextColor(ContextUtilsKt.getAttrColor(fragment.requireContext(),
                    fragment.screenTheme.getInboxTabIndicatorColor()));

            // Same view as toolbar.getRoot() above, cast to RelativeLayout; the cast throws if the
            // toolbar root is another layout type.
            RelativeLayout searchLayoutBackground = (RelativeLayout) fragmentViewBinding.toolbar.getRoot();

            searchLayoutBackground.setBackgroundColor(ContextUtilsKt.getAttrColor(fragment.requireContext(),
                    fragment.screenTheme.getToolbarBackgroundColor()));
            // The toolbar's first element is treated as the search button and given the theme's
            // search icon.
            ImageView searchButton = (ImageView) fragmentViewBinding.toolbar.getFirst();

            searchButton.setImageDrawable(ContextUtilsKt.getDrawableCompat(fragment.requireContext(),
                    fragment.screenTheme.getInboxToolBarSearchIcon()));

            // Adjusting the Options View theme
            View btnNotificationEnabled = fragmentViewBinding.llEnableNotification;
            TextView tvNotification = fragmentViewBinding.disabledText2;
            tvNotification.setTextColor(notificationTVColor);
            btnNotificationEnabled.setBackgroundResource(fragment.screenTheme.getInboxNotificationBackground());
            fragmentViewBinding.notificationDisabledIcon.setImageResource(fragment.screenTheme.getInboxNotificationToolbarIcon());

            // Set click listeners for options view
            fragmentViewBinding.btnEnableNotification.setOnClickListener(new InboxClickListener(fragment, 0));
            // Both notification banners, disabled and enabled, take their backgrounds from the
            // theme so they match the selected tab.
            fragmentViewBinding.llNotificationEnabled.setBackgroundResource(fragment.screenTheme.getInboxNotificationEnabledBackground());
            defaultTabs.setBackgroundColor(errorTextColor);

            // Only tabs with a custom view holding an R.id.tv_label text view are recolored;
            // missing tabs, views or labels are skipped.
            int tabCount = defaultTabs.getTabCount();
            for (int index = 0; index < tabCount; index++) {
                TabLayout.Tab tab = defaultTabs.getTabAt(index);
                if (tab != null) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView tabLabel = customView.findViewById(R.id.tv_label);
                        if (tabLabel != null) {
                            tabLabel.setTextColor(tabTextColor);
                        }
                    }
                }
            }

            // Apply dynamic colors to the tab indicator and layout
            defaultTabs.setSelectedTabIndicatorColor(ContextUtilsKt.getAttrColor(fragment.requireContext(),
                    fragment.screenTheme.getInboxTabIndicatorColor()));
            ((View) defaultTabs.getParent()).setBackgroundColor(errorTextColor);

            // Apply the background color to other UI elements
            fragmentViewBinding.pager.setBackgroundColor(errorTextColor);
            // The edit-action card uses the toolbar background color rather than the page
            // background color.
            fragmentViewBinding.cardEditAction.setCardBackgroundColor(backgroundColor);

            // Update the content divider color
            View errorContentDivider = fragmentViewBinding.divider;
            errorContentDivider.setBackgroundColor(dividerColor);
        }
    }
}
