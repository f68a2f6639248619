/*
 * Supplies a ViewPager2 with one fragment per HomeMenu page, keyed by a stable string so page
 * state survives reordering. setPages diffs the new list against the current one by key and by
 * equality, then swaps in the new list and its ids. Only after that does it forward the diff as
 * range notifications through pagerUpdateCallback. getItemId and containsItem read the same hashed
 * keys, which FragmentStateAdapter uses to decide which saved fragments to keep.
 */
package com.valnedor.sg.channel8news.ui.main.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment

class HomePagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

    private var pages: List<HomeMenu> = emptyList()
    /**
     * Holds the hash of each page's key in page order; it must be rebuilt whenever pages changes.
     */
    private var pageItemIds: List<Long> = emptyList()

    private val pagerUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            this@HomePagerAdapter.notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            this@HomePagerAdapter.notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            this@HomePagerAdapter.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            this@HomePagerAdapter.notifyItemRangeChanged(position, count, payload)
        }
    }

    // Uses the uuid as the page key, falling back to the uri when the uuid is blank.
    internal fun stableKey(homeMenu: HomeMenu): String =
        homeMenu.uuid.takeUnless { it.isBlank() } ?: homeMenu.uri

    /**
     * This runs while pages is still empty, so the ids start empty and are first filled by
     * setPages.
     */
    init {
        pageItemIds = pages.map { stableKey(it).hashCode().toLong() }
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId in pageItemIds
    }

    /**
     * The page whose uri is /my-feed gets MyFeedFragment; every other page gets MenuFragment.
     */
    override fun createFragment(position: Int): Fragment = pages[position].let {
        if (it.uri == "/my-feed") return MyFeedFragment.newInstance(it)
        return MenuFragment.newInstance(it)
    }

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long {
        return stableKey(pages[position]).hashCode().toLong()
    }

    /**
     * Matches by uuid alone, not by the stable key, and returns -1 when no page matches.
     */
    fun getPagePosition(homeMenu: HomeMenu): Int =
        pages.indexOfFirst { it.uuid == homeMenu.uuid }

    fun getPageTitle(position: Int): String = pages[position].title.orEmpty()

    fun setPages(pages: List<HomeMenu>) {
        val oldPages = this.pages
        // Takes a copy with toList, so later changes to the caller's list do not alter the diff or
        // the stored pages.
        val newPages = pages.toList()
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldPages.size

            override fun getNewListSize(): Int = newPages.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                stableKey(oldPages[oldItemPosition]) == stableKey(newPages[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldPages[oldItemPosition] == newPages[newItemPosition]
        })

        // Pages and ids are replaced before dispatch, so the adapter reports the new state when
        // the notifications arrive. For example, keys [a, b] becoming [a, b, c] dispatch
        // onInserted(2, 1).
        this.pages = newPages
        this.pageItemIds = this.pages.map { stableKey(it).hashCode().toLong() }
        diffResult.dispatchUpdatesTo(pagerUpdateCallback)
    }
}
