/*
 * Gives ViewPager2 one PodcastTabFragment per entry in podcastTabs, in list order, so the page
 * count always equals the list size. Each page's fragment is built from that entry's source string
 * and theme, and the public getters expose the same per-position values to callers.
 */
package com.valnedor.sg.channel8news.ui.main.podcast.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabId

class PodcastViewPagerAdapter(
    fragment: Fragment,
    private val podcastTabs: List<PodcastTabId>
) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return podcastTabs.size
    }

    /**
     * FragmentStateAdapter may call this again for a page whose fragment it discarded, so each
     * call returns a new instance.
     */
    override fun createFragment(position: Int): Fragment {
        return PodcastTabFragment.newInstance(getPageTitle(position), getScreenTheme(position))
    }

    /**
     * Position must lie in 0 until podcastTabs.size, otherwise the list lookup throws.
     */
    fun getPageTitle(position: Int): String {
        return podcastTabs[position].getSource()
    }

    fun getScreenTheme(position: Int): ScreenTheme {
        return podcastTabs[position].getTheme()
    }


    fun getPageDomain(position: Int): String {
        return podcastTabs[position].getDomain()

    }
}
