package com.valnedor.sg.channel8news.ui.article.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import com.valnedor.sg.channel8news.utils.logException
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are addressed only by position. Each one gets its position as KEY_PAGE_ID, so an index can
 * be as large as Int.MAX_VALUE - 1.
 */
class SwipeArticleAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
    private val numberPage: Int = Int.MAX_VALUE // Infinite viewpage
    private var defaultScreenMode: String = "light"
    private var saveWindow: Pair<Long, Long>? = null

    override fun getItemCount(): Int = numberPage

    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        bundle.putInt("KEY_PAGE_ID", position)
        // Pages created later use the mode from the most recent setupDefaultScreenMode call. Pages
        // that already exist keep the mode they were created with.
        bundle.putString("KEY_DEFAULT_SCREEN_MODE", defaultScreenMode)
        return SubNavHostFragment.create(R.navigation.swipe_article_nav_graph, bundle)
    }

    fun setupDefaultScreenMode(defaultScreenMode: String) {
        this.defaultScreenMode = defaultScreenMode
    }

    /**
     * Enables the save limit based on the previous and next page positions.
     * This method should be called when you need to limit the range of fragments that can be saved.
     *
     * @param currentPosition The current page position.
     */
    fun enableSaveLimit(currentPosition: Int) {
        // The window covers the ids of the neighbouring pages. For currentPosition 5 it is the ids
        // of positions 4 and 6, inclusive. If lookup fails, the previous window stays in effect.
        try {
            val windowStartId = getItemId(currentPosition - 1)
            val windowEndId = getItemId(currentPosition + 1)

            saveWindow = Pair(windowStartId, windowEndId)
        } catch (e: Exception) {
            logException("SwipeArticleAdapter: Failed to set save limit: " + e.message)
        }
    }


    /**
     * Clears the save limit, removing any set window for saving fragments.
     * This method should be called to disable window-based restrictions.
     */
    fun clearSaveLimit() {
        saveWindow = null
    }

    /**
     * Checks if a fragment with the given itemId is within the current save window range.
     * This method helps determine whether a fragment should be saved or restored based on the save window.
     *
     * @param itemId The item ID to check.
     * @return false if the item ID is outside the save window, otherwise the result of the default check.
     */
    override fun containsItem(itemId: Long): Boolean {
        // While a window is set, any id outside it is reported absent whatever the base check
        // says. Ids inside it, or any id when no window is set, are left to the base check.
        saveWindow?.let {
            if (itemId !in (it.first..it.second)) {
                return false
            }
        }
        return super.containsItem(itemId)
    }

    companion object {
        private const val SAVED_STATE_RADIUS = 1
    }
}
