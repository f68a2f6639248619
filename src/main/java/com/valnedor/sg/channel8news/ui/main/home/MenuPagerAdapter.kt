/*
 * Feeds a ViewPager2 with one fragment per menu entry. setMenus replaces the list, diffs it
 * against the old one by stable key, and forwards the inserts, removals, moves and changes to the
 * pager. createFragment builds a fragment that fits the menu's type and caches it by item id. Item
 * ids, containsItem, getFragment and the fragment cache all use one number, the hash of stableKey
 * widened to Long, so a page keeps its fragment when it is reordered.
 */
package com.valnedor.sg.channel8news.ui.main.home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.Menu
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment
import com.valnedor.sg.channel8news.ui.astrology.AstrologyType
import com.valnedor.sg.channel8news.ui.ca.CAListingFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryLandingFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.MyFeedFragment
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.ui.synopsis.SynopsisListingFragment
import com.valnedor.sg.channel8news.ui.videoTopic.TopicVideoListingFragment
import com.valnedor.sg.channel8news.utils.getLandingTabTitle

class MenuPagerAdapter(
    private val fm: Fragment
) : FragmentStateAdapter(fm) {

    private var menuList: List<Menu> = ArrayList()
    /**
     * Item ids of menuList, recomputed in setMenus and used there to prune fragmentMap.
     */
    private var menuMapIds: List<Long> = menuList.map { it.stableKey().hashCode().toLong() }
    /**
     * Fragments made by createFragment, keyed by item id; entries whose menu is no longer in the
     * list are dropped in setMenus.
     */
    private val fragmentMap: MutableMap<Long, Fragment> = mutableMapOf()

    /**
     * Matches the lowercased englishLabel, so label case does not matter; labels matching no
     * constant fall back to CategoryLandingFragment. Synopsis defaults to "dark" and current
     * affairs to "light" when screenMode is null; videos use "Entertainment" when type is 2, else
     * "News".
     */
    private fun getCategoryFragment(menu: NavigationMenu): Fragment {
        return when (menu.englishLabel.lowercase()) {
            CategoryConstant.ZODIAC.value -> {
                AstrologyLandingFragment.newInstance(AstrologyType.Zodiac)
            }
            CategoryConstant.HOROSCOPE.value -> {
                AstrologyLandingFragment.newInstance(AstrologyType.Horoscope)
            }
            CategoryConstant.SYNOPSIS.value -> {
                SynopsisListingFragment.newInstance(menu.screenMode ?: "dark")
            }
            CategoryConstant.CURRENT_AFFAIRS.value, CategoryConstant.CA.value -> {
                CAListingFragment.newInstance(menu.screenMode ?: "light")
            }
            CategoryConstant.VIDEOS.value -> {
                val vidSection = VidSection("", if (menu.type == 2) "Entertainment" else "News")
                TopicVideoListingFragment.newInstance(vidSection)
            }
            else -> {
                CategoryLandingFragment.newInstance(menu)
            }
        }
    }

    // Identity of a menu page: its uuid, falling back to id / uri when the uuid is blank
    private fun Menu.stableKey(): String {
        return when (this) {
            is NavigationMenu -> uuid.takeIf { it.isNotBlank() } ?: id
            is HomeMenu -> uuid.takeIf { it.isNotBlank() } ?: uri
            else -> hashCode().toString()
        }
    }

    /**
     * Lets FragmentStateAdapter tell whether a saved fragment still has a page, by comparing with
     * the same hash getItemId returns.
     */
    override fun containsItem(itemId: Long): Boolean {
        return menuList.any { it.stableKey().hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        require(position in menuList.indices) { "Invalid position $position" }
        val menu = menuList[position]
        val fragment: Fragment = when (menu) {
            is HomeMenu -> {
                // A home menu whose uri contains /my-feed gets the feed screen; every other home
                // menu gets the generic landing screen.
                if (menu.uri.contains("/my-feed")) {
                    MyFeedFragment.newInstance(menu)
                } else {
                    LandingFragment.newInstance(menu)
                }
            }
            is NavigationMenu -> {
                getCategoryFragment(menu)
            }
            else -> {
                PageNotFoundFragment.newInstance()
            }
        }
        // Cached so getFragment can reach the live page; a later call for the same id replaces the
        // entry.
        fragmentMap[getItemId(position)] = fragment
        return fragment
    }

    fun getFragment(position: Int): Fragment? {
        val menu = menuList.getOrNull(position) ?: return null
        // Null until the page's fragment has been created, or after setMenus has dropped its id.
        return fragmentMap[menu.stableKey().hashCode().toLong()]
    }

    fun getItem(position: Int): Menu? {
        return menuList.getOrNull(position)
    }

    override fun getItemCount(): Int {
        return menuList.size
    }

    override fun getItemId(position: Int): Long {
        return menuList[position].stableKey().hashCode().toLong()
    }

    fun getMenus(): List<Menu> {
        return menuList
    }

    fun getPageTitle(position: Int): String {
        val menu = menuList[position]
        return when (menu) {
            is HomeMenu -> fm.context?.getLandingTabTitle(menu) ?: ""
            is NavigationMenu -> menu.chineseName
            else -> ""
        }
    }

    private val pagerUpdateCallback = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }
    }

    fun setMenus(pages: List<Menu>) {
        val oldList = menuList
        // Copies pages so later changes to the caller's list cannot change the pager's data.
        val newList = pages.toList()
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].stableKey() == newList[newItemPosition].stableKey()
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Menus with the same key that are not equal are reported as changed, which
                // rebinds that page.
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        })

        // The diff is computed before the swap and dispatched after it, so the pager sees the new
        // list when it reacts to the notify calls. Example: old [A, B] and new [B, C] give a
        // removal of A and an insertion of C.
        menuList = newList
        menuMapIds = menuList.map { it.stableKey().hashCode().toLong() }
        fragmentMap.keys.retainAll(menuMapIds.toSet())

        result.dispatchUpdatesTo(pagerUpdateCallback)
    }
}
