package com.valnedor.sg.channel8news.ui.main.podcast.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabId
import com.valnedor.sg.channel8news.ui.main.podcast.TtsMainTabFragment

/**
 * An adapter for a ViewPager2 to manage and display fragments for different Text-to-Speech (TTS) tabs.
 * Each page in the ViewPager corresponds to a specific TTS source.
 *
 * @param fragment The parent fragment that hosts the ViewPager2.
 * @param podcastTabs A list of [PodcastTabId] objects, each representing a tab to be displayed.
 */
class TtsMainViewPagerAdapter(fragment: Fragment, private val podcastTabs: List<PodcastTabId>)
    : FragmentStateAdapter(fragment) {
    /**
     * Creates a new [TtsMainTabFragment] for the given position.
     *
     * @param position The index of the tab for which to create the fragment.
     * @return A new instance of [TtsMainTabFragment] configured for the specified TTS source and theme.
     */
    override fun createFragment(position: Int): Fragment {
        // No item ids are overridden, so pages are keyed by position. podcastTabs has no update
        // path and must not be reordered while this adapter is in use.
        return TtsMainTabFragment.newInstance(podcastTabs[position].source, getScreenTheme(position))
    }

    /**
     * Returns the total number of tabs/pages in the ViewPager.
     */
    override fun getItemCount(): Int {
        return podcastTabs.size
    }

    /**
     * Gets the internal domain identifier for a given tab position.
     *
     * @param position The index of the tab.
     * @return The domain string associated with the tab.
     */
    fun getPageDomain(position: Int): String {
        return podcastTabs[position].domain
    }

    /**
     * Gets the title for a given tab position.
     *
     * @param position The index of the tab.
     * @return The title string for the tab.
     */
    fun getPageTitle(position: Int): String {
        // The title is the tab's source, the same string given to the fragment in createFragment.
        return podcastTabs[position].source
    }

    /**
     * Gets the screen theme associated with a given tab position.
     *
     * @param position The index of the tab.
     * @return The [ScreenTheme] for the tab.
     */
    fun getScreenTheme(position: Int): ScreenTheme {
        return podcastTabs[position].theme
    }
}
