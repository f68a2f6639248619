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

import unnamed.CoroutineBuilders;
import unnamed.EmojiMetadataRepo;
import unnamed.FragmentInboxBinding;
import unnamed.ViewModelScopes;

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
        // The launched coroutines may finish after the direct calls below, so the edit-mode and
        // screen-change updates land after the selection is cleared.
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(editModeViewModel), null, null,
                new InboxViewModel$disableEditMode$1(null, editModeViewModel), 3);
        fragment.getInboxViewModel().updateSelectedItems(EmptyList.INSTANCE);
        InboxViewModel screenViewModel = fragment.getInboxViewModel();
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(screenViewModel), null, null,
                new InboxViewModel$onScreenChange$1(null, screenViewModel), 3);

        // Map the selected position to a category (News or Vibes)
        InboxViewModel categoryViewModel = fragment.getInboxViewModel();
        // Only position 0 is news, and every other position is treated as vibes. This mapping must
        // match InboxPagerAdapter.createFragment.
        String category = position == 0 ? "news" : "vibes";
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(categoryViewModel), null, null,
                new InboxViewModel$updateSelectedCategory$1(categoryViewModel, category, null), 3);

        // Determine the screen theme based on the selected position
        ScreenTheme theme = position == 0 ? ScreenTheme.NEWS_THEME : ScreenTheme.VIBES_THEME;
        // This is stored before the binding block because that block reads fragment.screenTheme
        // for several drawables and colors.
        fragment.screenTheme = theme;

        // Retrieve color attributes from the theme
        int tabTextColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getTabTextColor());
        // errorTextColor holds the theme's inbox color. It is used as the background for the root,
        // header, tabs and content containers, not for any text.
        int errorTextColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getInboxColor());
        // requireContext() throws if the fragment is detached, and these lookups run before the
        // binding null check.
        int dividerColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getDividerColor());
        int backgroundColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getToolbarBackgroundColor());
         int notificationTVColor = ContextUtilsKt.getAttrColor(fragment.requireContext(), theme.getInboxNotificationToolbarTextColor());
        // Reset all items selection
        fragment.getInboxViewModel().updateAllItemsSelected(false);

        // Apply to the Options View (UI Components)
        FragmentInboxBinding fragmentViewBinding = (FragmentInboxBinding) fragment.getBinding();
        // The binding is null when no view exists. In that case only the view model and
        // screenTheme are updated, and nothing is recolored.
        if (fragmentViewBinding != null) {
            TextView tvCancelEdit = fragmentViewBinding.tvCancelEdit;
            TabLayout defaultTabs = fragmentViewBinding.tabLayout;
            fragmentViewBinding.rootContainer.setBackgroundColor(errorTextColor);
            fragmentViewBinding.headerContainer.setBackgroundColor(errorTextColor);
            fragmentViewBinding.tvTitle.setTextColor(tabTextColor);
            fragmentViewBinding.tvSubtitle.setTextColor(tabTextColor);
            tvCancelEdit.setBackground(ContextUtilsKt.getDrawableCompat(fragment.requireContext(),
                    fragment.screenTheme.getInboxCancelEditActionBackground()));
            tvCancelEdit.setTextColor(ContextUtilsKt.getAttrColor(fragment.requireContext(),
                    fragment.screenTheme.getInboxTabIndicatorColor()));

            EmojiMetadataRepo layoutSearchBinding = fragmentViewBinding.layoutSearch;
            RelativeLayout searchLayoutBackground = (RelativeLayout) layoutSearchBinding.container;
            EmojiMetadataRepo searchAppBarLogoLayoutBinding = (EmojiMetadataRepo) layoutSearchBinding.logo;

            // This resolves the same toolbar background attribute as backgroundColor a second
            // time.
            searchLayoutBackground.setBackgroundColor(ContextUtilsKt.getAttrColor(fragment.requireContext(),
                    fragment.screenTheme.getToolbarBackgroundColor()));
            ((TextView) layoutSearchBinding.contentView).setTextColor(tabTextColor);
            ((AppCompatImageView) searchAppBarLogoLayoutBinding.logo).setColorFilter(tabTextColor);
            ((AppCompatTextView) searchAppBarLogoLayoutBinding.contentView).setTextColor(tabTextColor);
            ImageView searchButton = (ImageView) layoutSearchBinding.button;

            searchButton.setImageDrawable(ContextUtilsKt.getDrawableCompat(fragment.requireContext(),
                    fragment.screenTheme.getInboxToolBarSearchIcon()));

            // Adjusting the Options View theme
            View btnNotificationEnabled = fragmentViewBinding.btnNotificationEnabled;
            TextView tvNotification = fragmentViewBinding.tvNotification;
            tvNotification.setTextColor(notificationTVColor);
            btnNotificationEnabled.setBackgroundResource(fragment.screenTheme.getInboxNotificationBackground());
            fragmentViewBinding.ivNotification.setImageResource(fragment.screenTheme.getInboxNotificationToolbarIcon());

            // Set click listeners for options view
            fragmentViewBinding.btnEnableNotification.setOnClickListener(new InboxClickListener(fragment, 0));
            fragmentViewBinding.notificationEnabledContainer.setBackgroundResource(fragment.screenTheme.getInboxNotificationEnabledBackground());
            defaultTabs.setBackgroundColor(errorTextColor);

            int tabCount = defaultTabs.getTabCount();
            // Only tabs whose custom view contains tv_label are recolored. Other tabs keep their
            // previous text color.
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
            fragmentViewBinding.tabsContainer.setBackgroundColor(errorTextColor);

            // Apply the background color to other UI elements
            fragmentViewBinding.contentContainer.setBackgroundColor(errorTextColor);
            fragmentViewBinding.cardView.setCardBackgroundColor(backgroundColor);

            // Update the content divider color
            View errorContentDivider = (View) fragmentViewBinding.errorContent.contentView;
            // The root view of errorContent acts as the divider, so the whole view takes the
            // divider color.
            errorContentDivider.setBackgroundColor(dividerColor);
        }
    }
}
