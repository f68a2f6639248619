package com.valnedor.sg.channel8news.ui.main.podcast.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTabFragment
import com.valnedor.sg.channel8news.utils.getTtsMainTabTitle

/**
 * An adapter class for TTS category menus for use in a ViewPager2.
 *
 * This class uses [FragmentStateAdapter] to manage fragments for different TTS categories.
 * It dynamically creates [PodcastTabFragment] instances based on the provided menu list.
 *
 * @property fm The parent fragment that hosts the ViewPager2.
 * @property screenTheme The theme for the TTS screen, passed to child fragments.
 */
class TtsCategoryPagerAdapter(
    private val fm: Fragment,
    private val screenTheme: ScreenTheme
) : FragmentStateAdapter(fm) {

    /**
     * The current list of TTS category items being displayed.
     */
    private var categoryList: List<TtsCategoryItem> = mutableListOf()

    /**
     * A list of stable IDs for each category item, used by [containsItem].
     */
    private var categoryMapIds = categoryList.map { item ->
        stableKey(item).hashCode().toLong()
    }

    /**
     * Forwards DiffUtil results as range notifications, so pages that are unchanged or moved keep
     * their fragments instead of the whole pager refreshing.
     */
    private val pagerUpdateCallback = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }
    }

    // Key used to identify an item across list updates: uuid, else a non-blank tid, else a name.
    fun stableKey(item: TtsCategoryItem): String {
        // A blank tid is skipped. Items with none of these fields share one key, so DiffUtil
        // treats them as the same item and they share one page id.
        return item.uuid ?: item.tid.takeIf { it.isNotBlank() } ?: item.englishName ?: item.chineseName ?: ""
    }

    override fun containsItem(itemId: Long): Boolean {
        return categoryMapIds.contains(itemId)
    }

    /**
     * Creates a new [PodcastTabFragment] for a given category position.
     *
     * @param position The position of the category for which to create a fragment.
     * @return A new instance of [PodcastTabFragment].
     */
    override fun createFragment(position: Int): Fragment {
        return PodcastTabFragment.newInstance(
            getCategoryName(position),
            getPageTitle(position),
            screenTheme
        )
    }

    /**
     * Returns the tid, name and title of the category at a given position.
     *
     * @param position The position of the category.
     * @return A triple containing the tid, category name(en/sc) and page title.
     */
    fun getCategoryDetails(position: Int): Triple<String?, String, String> {
        // getPageTitle indexes directly, so an out-of-range position still throws here despite
        // getOrNull.
        val item = categoryList.getOrNull(position)
        val wp_tid = item?.tid
        val title = item?.englishName ?: item?.chineseName ?: ""
        val subtitle = getPageTitle(position)
        return Triple(wp_tid, title, subtitle)
    }

    /**
     * Returns the raw name of the category at a given position.
     *
     * @param position The position of the category.
     * @return The raw name of the category, preferring English if available.
     */
    fun getCategoryName(position: Int): String {
        val englishName = categoryList.getOrNull(position)?.englishName
        val chineseName = categoryList.getOrNull(position)?.chineseName
        return englishName ?: chineseName ?: ""
    }

    /**
     * Returns the raw data of the category at a given position.
     *
     * @param position The position of the category.
     * @return The raw data of the category, an [TtsCategoryItem] object.
     */
    fun getItem(position: Int) = categoryList[position]

    /**
     * Returns the total number of items (categories) in the data set.
     */
    override fun getItemCount(): Int {
        return categoryList.count()
    }

    /**
     * Ids come from the stable key's hash, not the position. The page fragment then follows its
     * category when the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return stableKey(categoryList[position]).hashCode().toLong()
    }

    /**
     * Returns the title of the category at a given position.
     *
     * This method handles special logic for real-time categories, and falls back to
     * Chinese or English names otherwise.
     *
     * @param position The position of the category.
     * @return The title of the category as a String.
     */
    fun getPageTitle(position: Int): String {
        // Real-time titles come from getTtsMainTabTitle on the English name. They are empty while
        // the host fragment has no context or no translation exists.
        if (categoryList[position].isRealTime) {
            fm.context?.let { context ->
                val translation = context.getTtsMainTabTitle(categoryList[position].englishName)
                return translation ?: ""
            }
            return ""
        }

        // Non-real-time titles prefer the Chinese name, the reverse of getCategoryName.
        return categoryList[position].chineseName ?: categoryList[position].englishName ?: ""
    }

    /**
     * Updates the menu list and notifies the adapter of specific data changes.
     *
     * @param list The new list of TTS category menus.
     */
    fun setMenus(list: List<TtsCategoryItem>) {
        val oldList = this.categoryList
        // Copied so the diff snapshot and categoryList cannot drift if the caller later mutates
        // its list.
        val newList = list.toList()

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size
            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                stableKey(oldList[oldItemPosition]) == stableKey(newList[newItemPosition])

            // Items with the same key but unequal contents are dispatched as changed rather than
            // removed and re-inserted.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldList[oldItemPosition] == newList[newItemPosition]
        })

        // The list and ids are swapped before dispatching, because the notify calls make the pager
        // call getItemId, containsItem and createFragment, which must already see the new list.
        this.categoryList = newList
        // This must stay in sync with getItemId. FragmentStateAdapter drops any page fragment
        // whose id is not found by containsItem.
        this.categoryMapIds = newList.map { stableKey(it).hashCode().toLong() }
        diffResult.dispatchUpdatesTo(pagerUpdateCallback)
    }
}
