package com.valnedor.sg.channel8news.inbox.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Adapter that manages the creation of fragments for the two tabs (News and Vibes).
 * It returns fragments with the specified category and theme.
 */
public final class InboxPagerAdapter extends FragmentStateAdapter {

    public InboxPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 is news and any other position is vibes. The page change listener uses the
        // same mapping.
        String category = position == 0 ? "news" : "vibes";
        ScreenTheme theme = position == 0 ? ScreenTheme.NEWS_THEME : ScreenTheme.VIBES_THEME;
        Bundle bundle = new Bundle();
        // The tab fragment receives its category and theme under the "CATEGORY" and "SCREEN_THEME"
        // keys.
        bundle.putString("CATEGORY", category);
        bundle.putSerializable("SCREEN_THEME", theme);
        Fragment fragment = new InboxTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // There are always two pages, so positions are only 0 and 1.
        return 2;
    }
}
