/*
 * NavigationAdapter is a RecyclerView list adapter that shows one page per Navigation tab. Each
 * holder gets that tab's id, homeTab, the theme map and the click listeners. Because the view type
 * equals the position, every position is created with its own holder and view type. Holders read
 * the theme map only when they are created and read the reorder flag only when they are bound, so
 * both must be set before items are submitted or rebound. Diffing matches tabs by tabColor title
 * and compares their contents by data-class equality.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTheme

class NavigationAdapter(
    private val specialReportClickListener: SpecialReportAdapter.OnSpecialReportClickListener,
    private val subCategoryClickListener: CategoryAdapter.OnSubCategoryClickListener,
    private val socialLinkClickListener: SocialLinkAdapter.OnSocialLinkClickListener,
    private val ugcClickListener: NavigationUGCWeatherAdapter.OnUGCClickListener,
    private val homeTab: String
) : ListAdapter<Navigation, NavigationVH>(DIFF_CALLBACK) {

    /**
     * Passed only to the MY_FEED tab on bind, while other tabs receive null. A change shows only
     * after that item is bound again.
     */
    var isReorderingEnabledForMyFeed = false

    /**
     * Null until setNavigationTheme is called. Holders created before that call keep null.
     */
    private var navigationTheme: Map<NavigationTabId, NavigationTheme>? = null

    fun setNavigationTheme(navigationTheme: Map<NavigationTabId, NavigationTheme>) {
        this.navigationTheme = navigationTheme
    }

    // Each position gets its own view type so every tab is created with its own item
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: NavigationVH, position: Int) {
        val navigation = getItem(position)
        holder.bind(
            data = navigation,
            isReorderingEnabledForMyFeed = if (navigation.tabColor == NavigationTabId.MY_FEED) isReorderingEnabledForMyFeed else null
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(NavigationVH.LAYOUT_ID, parent, false)
        // viewType is the position, so getItem(viewType) gives the tab this holder serves. For
        // example, viewType 2 builds a holder for the third tab.
        return NavigationVH(
            view,
            getItem(viewType).tabColor,
            homeTab,
            specialReportClickListener,
            subCategoryClickListener,
            socialLinkClickListener,
            ugcClickListener,
            navigationTheme
        )
    }

    /**
     * Lets the holder drop its bound state before the base class finishes recycling.
     */
    override fun onViewRecycled(holder: NavigationVH) {
        holder.clear()
        super.onViewRecycled(holder)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Navigation>() {
            // Two items count as the same tab when their tabColor titles match. A change that
            // touches only the lists is then a content change, not a remove and insert.
            override fun areItemsTheSame(oldItem: Navigation, newItem: Navigation) =
                oldItem.tabColor.title == newItem.tabColor.title

            // Data-class equality covers only constructor properties, including the list contents
            // and the ads flag.
            override fun areContentsTheSame(oldItem: Navigation, newItem: Navigation) =
                oldItem == newItem
        }
    }
}
