/*
 * Feeds a ViewPager2 with one navigation-host fragment per main tab, each hosting that tab's own
 * graph. createFragment builds the hosts and caches them by position in fragmentMap. getFragment
 * reads that cache; if the cached host is missing or not added, it searches the child fragment
 * manager for an added host with the tab's graph, so hosts the fragment manager restored are found
 * even though this adapter did not create them. Tab lookups, moveToRoot and popToRoot all go
 * through getFragment.
 */
package com.valnedor.sg.channel8news.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnedor.sg.channel8news.R

internal class MainPagerAdapter(
    fm: Fragment,
    private val mainTabs: List<MainTabId>,
) : FragmentStateAdapter(fm) {

    /**
     * A cached host may have been removed, so entries are checked with isAdded before use.
     */
    private val fragmentMap = mutableMapOf<Int, SubNavHostFragment>()
    private val fragmentManager: FragmentManager = fm.childFragmentManager

    private fun findNavGraph(tab: MainTabId): TabNavGraph? = when(tab) {
        MainTabId.HOME -> TabNavGraph(R.navigation.home_nav_graph,)
        MainTabId.FAST -> TabNavGraph( R.navigation.fast_nav_graph, )
        MainTabId.VIDEO -> TabNavGraph( R.navigation.video_nav_graph, )
        MainTabId.PODCAST -> TabNavGraph( R.navigation.podcast_nav_graph, )
        MainTabId.GAMES -> TabNavGraph( R.navigation.games_nav_graph, )
    }

    // Finds a host fragment the fragment manager restored for this tab's graph.
    private fun findRestoredFragment(position: Int): SubNavHostFragment? {
        val tab = mainTabs.getOrNull( position ) ?: return null
        val navGraph = findNavGraph( tab ) ?: return null
        // The first added host whose graph matches is used and cached at this position.
        val fragment = fragmentManager.fragments
            .filterIsInstance<SubNavHostFragment>()
            .firstOrNull { it.isAdded && it.hasGraphResId( navGraph.graphResId ) }
            ?: return null
        fragmentMap[position] = fragment
        return fragment
    }

    private fun rootDestinationId(tab: MainTabId): Int = when (tab) {
        MainTabId.HOME -> R.id.homeFragment
        MainTabId.FAST -> R.id.fastFragment
        MainTabId.VIDEO -> R.id.videoFragment
        MainTabId.PODCAST -> R.id.podcastFragment
        MainTabId.GAMES -> R.id.gamesOverviewFragment
    }

    override fun createFragment(position: Int): Fragment {
        // findNavGraph is an exhaustive when that returns a graph for every tab, so the !! never
        // fails, and every graph uses start id 0 and a null bundle.
        val navGraph = findNavGraph( mainTabs[position] )!!
        val fragment = SubNavHostFragment.create(
            navGraph.graphResId,
            navGraph.startDestinationBundle,
            navGraph.startDestinationId,
        )
        fragmentMap[ position ] = fragment
        return fragment
    }

    fun getFragment(position: Int): SubNavHostFragment? {
        val fragment = fragmentMap[ position ]
        if ( fragment?.isAdded == true ) return fragment
        return findRestoredFragment( position )
    }

    override fun getItemCount() = mainTabs.size

    /**
     * Returns null when the tab is not in the current list, for example GAMES while games are
     * disabled.
     */
    fun getSubNavHost(mainTabId: MainTabId): SubNavHostFragment? =
        mainTabs.indexOf( mainTabId )
            .takeIf { it >= 0 }
            ?.let( ::getFragment )

    /**
     * === tests whether this exact instance is the tab's current host; a missing tab yields null,
     * which never matches.
     */
    fun isHostForTab(
        mainTabId: MainTabId,
        fragment: SubNavHostFragment,
    ): Boolean = mainTabs.indexOf( mainTabId )
            .takeIf { it >= 0 }
            ?.let( ::getFragment ) === fragment

    fun moveToRoot(position: Int) {
        getFragment( position )
            ?.moveToRoot( rootDestinationId( mainTabs[position] ) )
    }

    /**
     * Returns false when no host is found for the position; otherwise it returns what
     * popBackStackToRoot reports.
     */
    fun popToRoot(position: Int): Boolean = getFragment( position )
            ?.popBackStackToRoot( rootDestinationId( mainTabs[position] ) )
        ?: false

    data class TabNavGraph(
        val graphResId: Int,
        val startDestinationId: Int = 0,
        val startDestinationBundle: Bundle? = null
    )
}
