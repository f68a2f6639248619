/*
 * Binds one navigation section made of a grid of menu categories, a horizontal row of social links
 * and a UGC weather list, and lets the user drag the category grid into a new order and then save
 * or restore it. bind uses homeTab to choose between feed handling and news/entertainment
 * handling, sorts the menus by a saved uuid order, and passes the lists to three adapters. The
 * isReorderingEnabled field is shared by the ItemTouchHelper callback, the button visibility and
 * the adapter's own flag, and toggle keeps all three in step. Saving writes the grid order to
 * shared preferences and then asks the category adapter to update its home menus. The delays are
 * coroutine jobs in a holder-owned scope, and clear cancels them.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTabId
import com.valnedor.sg.channel8news.ui.main.navigation.NavigationTheme
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getNavigationSpanCount
import com.valnedor.sg.channel8news.utils.getSavedOrder
import com.valnedor.sg.channel8news.utils.getSavedUuids
import com.valnedor.sg.channel8news.utils.isFeed
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setMargins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NavigationBinding

/**
 * navigationTabId selects the theme entry, text sizes, button styling, the preference key and
 * which tabs get UGC weather data, while homeTab only decides feed versus news/entertainment
 * behaviour.
 */
class NavigationVH(
    view: View,
    private val navigationTabId: NavigationTabId,
    private val homeTab: String,
    specialReportClickListener: SpecialReportAdapter.OnSpecialReportClickListener,
    subCategoryClickListener: CategoryAdapter.OnSubCategoryClickListener,
    socialLinkClickListener: SocialLinkAdapter.OnSocialLinkClickListener,
    ugcClickListener: NavigationUGCWeatherAdapter.OnUGCClickListener,
    navigationThemeMap: Map<NavigationTabId, NavigationTheme>?
) : RecyclerView.ViewHolder(view) {

    companion object {
        const val SPAN_COUNT = 4
        val LAYOUT_ID = R.layout.item_navigation
    }

    /**
     * This is null when the map is null or has no entry for this tab, and in that case
     * updateLabelStyle falls back to the tab's theme attribute colour.
     */
    private val navigationTheme = navigationThemeMap?.get(navigationTabId)
    /**
     * A missing view fails fast with a NullPointerException that names the resource, instead of
     * failing later on first use.
     */
    private val binding: NavigationBinding = run {
        // Every view of the layout must be present, checked in layout order
        fun <T : View> requireView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        requireView<ConstraintLayout>(R.id.cl_buttons)
        requireView<ConstraintLayout>(R.id.cl_section_title)
        requireView<ConstraintLayout>(R.id.clTexts)
        requireView<Flow>(R.id.flow)
        requireView<ConstraintLayout>(R.id.layout_nav_content)
        NavigationBinding(
            rcvCategories = requireView(R.id.rcv_categories),
            rcvSocialLinks = requireView(R.id.rcv_social_links),
            rcvUgcWeather = requireView(R.id.rcv_ugc_weather),
            tvReorder = requireView(R.id.tv_reorder),
            tvRestore = requireView(R.id.tv_restore),
            tvSave = requireView(R.id.tv_save),
            tvSectionLabel = requireView(R.id.tv_section_label),
            tvSubSectionLabel = requireView(R.id.tv_sub_section_label)
        )
    }

    private val categoryAdapter =
        CategoryAdapter(navigationTabId, navigationTheme, subCategoryClickListener)
    private val socialLinkAdapter =
        SocialLinkAdapter(navigationTabId, socialLinkClickListener)
    private val ugcWeatherAdapter =
        NavigationUGCWeatherAdapter(
            navigationTabId,
            ugcClickListener
        )

    /**
     * This is assigned only when a MY_FEED section is bound, and it keeps the unfiltered menus,
     * including selected ones, for handleSubscribedCategories.
     */
    private var feedOriginalList: List<NavigationMenu> = listOf()
    /**
     * Maps each uuid to its index in the first non-empty menu list this holder saw, and it is used
     * by resetToOriginalList.
     */
    private val originalOrderMap = mutableMapOf<String, Int>()
    /**
     * This survives rebinds of the same holder, and bind only overwrites it when a non-null flag
     * is passed.
     */
    private var isReorderingEnabled = false
    private var debounceJob: Job? = null
    private var feedSubmissionJob: Job? = null
    /**
     * Main.immediate runs launched blocks on the main thread, starting at once when already there.
     * SupervisorJob keeps one failed job from cancelling its siblings.
     */
    private val viewHolderScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var ugcWeatherJob: Job? = null


    /**
     * This block must stay below the binding and adapter properties, because Kotlin initialises in
     * declaration order and setupItemTouchHelper reads both.
     */
    init {
        setupItemTouchHelper()
    }

    private fun setupItemTouchHelper() {
        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // HOME_MENU entries never get drag flags, so they stay in place. The position
                // indexes currentList directly.
                val isDraggable = isReorderingEnabled &&
                        categoryAdapter.currentList[viewHolder.absoluteAdapterPosition].menuType != MenuType.HOME_MENU
                // All four directions are allowed because the categories sit in a grid, where a
                // neighbour can be beside an item as well as above or below it.
                val dragFlags =
                    if (isDraggable) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END else 0
                // The swipe flags are 0, so onSwiped below is never reached through a gesture.
                return makeMovementFlags(dragFlags, 0)
            }

            override fun isLongPressDragEnabled(): Boolean = isReorderingEnabled

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.absoluteAdapterPosition
                val toPosition = target.absoluteAdapterPosition
                // A move is refused when either end is a HOME_MENU item. Returning false tells
                // ItemTouchHelper the swap did not happen, so the item keeps its place.
                if (categoryAdapter.currentList[fromPosition].menuType != MenuType.HOME_MENU &&
                    categoryAdapter.currentList[toPosition].menuType != MenuType.HOME_MENU
                ) {
                    categoryAdapter.moveItem(fromPosition, toPosition)
                    return true
                }
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit
        }
        ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(binding.rcvCategories)
    }

    /**
     * Order matters here: setupButtons writes the sub-label text, and the later updateLabelStyle
     * call inside setupFeedUI or setupNewsEntUI overwrites it with the tab-specific text.
     */
    fun bind(data: Navigation, isReorderingEnabledForMyFeed: Boolean?) {
        isReorderingEnabledForMyFeed?.let { isReorderingEnabled = it }
        setupButtons()
        setupRecyclerViews()
        setupAlignmentAndMargins()
        if (homeTab.isFeed(itemView.context)) setupFeedUI(data) else setupNewsEntUI(data)
    }

    /**
     * Only the jobs are cancelled and the scope stays active, so a later bind on this holder can
     * launch new work.
     */
    fun clear() {
        debounceJob?.cancel()
        debounceJob = null
        feedSubmissionJob?.cancel()
        feedSubmissionJob = null
        ugcWeatherJob?.cancel()
        ugcWeatherJob = null
    }

    private fun setupFeedUI(data: Navigation) {
        // With an empty menu list nothing is updated, so the holder keeps whatever the previous
        // bind showed.
        if (data.navigationMenus.isNotEmpty()) {
            updateLabelStyle(data)
            setupUI(data)

            val sortedFeedMenuList = getSortedFeedMenuList(data)
            categoryAdapter.isReorderingEnabled = isReorderingEnabled
            // MY_FEED shows the whole sorted list, while other feed tabs drop its first entry. For
            // example, sorted [A, B, C] is shown as [B, C].
            categoryAdapter.submitList(
                if (data.tabColor == NavigationTabId.MY_FEED)
                    sortedFeedMenuList
                else
                    sortedFeedMenuList.drop(1)
            )

            if (data.tabColor == NavigationTabId.MY_FEED) {
                feedOriginalList = data.navigationMenus
            } else {
                // Sections other than MY_FEED in the feed cannot be reordered from here, so all
                // three buttons and the extra lists are hidden.
                with(binding) {
                    tvReorder.visibility = View.GONE
                    tvRestore.visibility = View.GONE
                    tvSave.visibility = View.GONE
                    categoryAdapter.isFeedReorderingEnabled = true
                    rcvUgcWeather.visibility = View.GONE
                    rcvSocialLinks.visibility = View.GONE
                }
            }

            socialLinkAdapter.submitList(data.socialLinks)
            updateUgcWeatherAdapter(data)
        }
    }

    private fun setupNewsEntUI(data: Navigation) {
        updateLabelStyle(data)
        setupUI(data)
        categoryAdapter.submitList(getSortedNewsEntMenuList(data))
        if (data.socialLinks.isNotEmpty()) {
            binding.rcvSocialLinks.visibility = View.VISIBLE
            socialLinkAdapter.submitList(data.socialLinks)
        } else {
            binding.rcvSocialLinks.visibility = View.GONE
        }
        updateUgcWeatherAdapter(data)
    }

    /**
     * A new save cancels any save still running. onSave receives the inverse of the flag read
     * before toggling.
     */
    private fun handleFeedSubmission() {
        feedSubmissionJob?.cancel()
        feedSubmissionJob = viewHolderScope.launch {
            if (navigationTabId == NavigationTabId.MY_FEED) {
                handleSubscribedCategories()
            }
            // The catch branch repeats the toggle and home-menu update without onSave, so the UI
            // still leaves reorder mode when saving throws.
            try {
                categoryAdapter.onSave(!isReorderingEnabled)
                toggleReorderingAndVisibility()
                // The first list entry is excluded from the home-menu update, in the same way the
                // non-MY_FEED lists drop it.
                categoryAdapter.updateHomeMenus(
                    categoryAdapter.currentList.drop(1),
                    navigationTabId.name.lowercase()
                )
            } catch (e: Exception) {
                toggleReorderingAndVisibility()
                categoryAdapter.updateHomeMenus(
                    categoryAdapter.currentList.drop(1),
                    navigationTabId.name.lowercase()
                )
            }
        }
    }

    /**
     * The first original menu is skipped. Each remaining menu supplies its uuid as both uuid and
     * entityId, and its selected flag becomes isDeleted. Before any MY_FEED bind this yields an
     * empty subscription.
     */
    private suspend fun handleSubscribedCategories() {
        val subscriptionData =
            feedOriginalList.drop(1).map {
                MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                    uuid = it.uuid,
                    entityId = it.uuid,
                    isDeleted = it.selected,
                    name = it.chineseName
                )
            }
        categoryAdapter.updateSubscriptionData(subscriptionData.toMeConnectSubscription(SubscriptionType.Category))
    }

    /**
     * Unlike the feed path, this runs synchronously with no coroutine, and it updates home menus
     * before toggling.
     */
    private fun handleNewsEntSubmission() {
        categoryAdapter.updateHomeMenus(
            categoryAdapter.currentList.drop(1),
            navigationTabId.name.lowercase()
        )
        toggleReorderingAndVisibility()
    }

    private fun setupUI(data: Navigation) {
        with(binding) {
            tvSectionLabel.text = itemView.context.getString(data.tabColor.title)
            tvSectionLabel.setCommonTextScaleX3(navigationTabId.textSize)
            tvSubSectionLabel.setCommonTextScaleX(navigationTabId.textSize)
            setButtonStyle(tvReorder, navigationTabId.reOrderDrawable, navigationTabId.reorderButtonTextColor)
            setButtonStyle(tvSave, navigationTabId.reOrderDrawable, navigationTabId.reorderButtonTextColor)
            setButtonStyle(tvRestore, navigationTabId.reOrderDrawable, navigationTabId.reorderButtonTextColor)
            rcvUgcWeather.visibility = if (data.ads) View.VISIBLE else View.GONE

            // The map is filled only once, so later binds do not move the restore point. For
            // example, first menus [X, Y, Z] give X=0, Y=1, Z=2.
            if (originalOrderMap.isEmpty()) {
                data.navigationMenus.forEachIndexed { index, menu ->
                    originalOrderMap[menu.uuid] = index
                }
            }
        }
    }

    private fun updateLabelStyle(data: Navigation) {
        val defaultTextColor = navigationTheme?.tabTextColor
            ?: itemView.context.getAttrColor(navigationTabId.tabTextColor)
        // In feed mode NEWS, ENTERTAINMENT and SO_YOUNG use fixed colours, and every other tab
        // uses the theme colour or the attribute colour.
        val textColorResId = when (data.tabColor) {
            NavigationTabId.NEWS -> itemView.context.getAttrColor(R.attr.colorBlue)
            NavigationTabId.ENTERTAINMENT -> itemView.context.getAttrColor(R.attr.commonColorPink)
            NavigationTabId.SO_YOUNG -> itemView.context.getAttrColor(R.attr.colorSoYoungGreen)
            else -> defaultTextColor
        }
        // For example, MY_FEED while reordering shows the set-order text, NEWS shows the
        // add-a-follow text even while reordering, and other tabs show the enter text.
        val subCategoryTextRes = if (isReorderingEnabled && data.tabColor == NavigationTabId.MY_FEED) {
            R.string.txt_set_col_order
        } else if (
            data.tabColor == NavigationTabId.NEWS ||
               data.tabColor == NavigationTabId.ENTERTAINMENT
        ) {
            R.string.txt_add_a_follow
        } else {
            R.string.txt_enter
        }
        // Outside feed mode only the reorder flag picks the sub-label, and the section label
        // always takes the default colour.
        if (homeTab.isFeed(itemView.context)) {
            binding.tvSectionLabel.setTextColor(textColorResId)
            binding.tvSubSectionLabel.text = itemView.context.getString(subCategoryTextRes)
        } else {
            binding.tvSectionLabel.setTextColor(defaultTextColor)
            binding.tvSubSectionLabel.text =
                itemView.context.getString(if (isReorderingEnabled) R.string.txt_set_col_order else R.string.txt_enter)
        }
        binding.tvSubSectionLabel.setTextColor(defaultTextColor)
    }

    /**
     * New layout managers are built on every bind, and the grid's span count comes from
     * getNavigationSpanCount rather than a fixed value.
     */
    private fun setupRecyclerViews() {
        with(binding) {
            rcvCategories.layoutManager =
                GridLayoutManager(itemView.context, itemView.context.getNavigationSpanCount())
            rcvCategories.adapter = categoryAdapter
            rcvSocialLinks.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            rcvSocialLinks.adapter = socialLinkAdapter
            rcvUgcWeather.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            rcvUgcWeather.adapter = ugcWeatherAdapter
        }
    }

    private fun setupAlignmentAndMargins() {
        val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.navigation_dialog_margin)
        val spaceMargin =
            itemView.context.resources.getDimensionPixelSize(R.dimen.common_space_x2_5)
        // This is null when the item's params are not margin params, and then the side margins
        // below are skipped.
        val layoutParams = itemView.layoutParams as? ViewGroup.MarginLayoutParams
        val ugcWeatherLayoutParams =
            binding.rcvUgcWeather.layoutParams as ConstraintLayout.LayoutParams
        // In landscape the weather list is tied only to the parent bottom with weight 1. In
        // portrait it is tied to both the top and bottom of the parent with weight 0.5.
        if (itemView.context.isLandscape()) {
            ugcWeatherLayoutParams.apply {
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalWeight = 1f
            }
            // The existing left, top and bottom margins are kept, and only the right margin
            // becomes the spacing dimension.
            binding.rcvUgcWeather.setMargins(
                left = (binding.rcvUgcWeather.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0,
                top = (binding.rcvUgcWeather.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0,
                right = spaceMargin,
                bottom = (binding.rcvUgcWeather.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0
            )
        } else {
            ugcWeatherLayoutParams.apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                horizontalWeight = 0.5f
            }
        }
        layoutParams?.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin)
        // Assigning the params back makes the changed constraints and weights take effect on the
        // next layout.
        binding.rcvUgcWeather.layoutParams = ugcWeatherLayoutParams
        itemView.layoutParams = layoutParams
    }

    private fun setupButtons() {
        with(binding) {
            setButtonVisibility(isReorderingEnabled)
            tvReorder.setOnClickListener(::onReorderButtonClick)
            tvRestore.setOnClickListener(::onRestoreButtonClick)
            tvSave.setOnClickListener(::onSaveButtonClick)
        }
    }

    /**
     * true shows Restore and Save and hides Reorder, and false does the reverse. The label reads
     * the field rather than the parameter, and each caller passes that field.
     */
    private fun setButtonVisibility(isVisible: Boolean) {
        with(binding) {
            tvReorder.visibility = if (isVisible) View.GONE else View.VISIBLE
            tvRestore.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvSave.visibility = if (isVisible) View.VISIBLE else View.GONE
            tvSubSectionLabel.text = itemView.context.getString(
                if (isReorderingEnabled) R.string.txt_set_col_order else R.string.txt_enter
            )
        }
    }

    private fun setButtonStyle(button: TextView, drawableRes: Int, textColorRes: Int) {
        button.background = itemView.context.getDrawableCompat(drawableRes)
        button.setTextColor(itemView.context.getAttrColor(textColorRes))
        button.setCommonTextScaleTiny(navigationTabId.textSize)
    }

    /**
     * These signatures match View.OnClickListener so they can be passed as method references, and
     * the clicked view is ignored.
     */
    private fun onReorderButtonClick(view: View) = reorderList()

    private fun onRestoreButtonClick(view: View) = resetToOriginalList()

    private fun onSaveButtonClick(view: View) = saveList()

    /**
     * Reorder is only visible when the flag is false, so the toggle flips it to true at once and
     * onReorder(true) follows. If the flag were true, the flip would wait 100 ms and onReorder
     * would still see true.
     */
    private fun reorderList() {
        toggleReorderingAndVisibility()
        if (homeTab.isFeed(itemView.context)) {
            categoryAdapter.onReorder(isReorderingEnabled)
        }
    }

    /**
     * Outside the feed-reorder case the current list is re-sorted by first-seen index. For
     * example, [Z, X, Y] becomes [X, Y, Z], and uuids missing from the map compare as null and go
     * first.
     */
    private fun resetToOriginalList() {
        if (homeTab.isFeed(itemView.context) && isReorderingEnabled) {
            categoryAdapter.onReorder(true)
        } else {
            categoryAdapter.isReorderingEnabled = isReorderingEnabled
            categoryAdapter.submitList(categoryAdapter.currentList.sortedWith(
                compareBy { originalOrderMap[it.uuid] }
            ))
        }
    }

    /**
     * The order is written to preferences before the submission runs, so it reflects the grid as
     * the user left it, including the first entry.
     */
    private fun saveList() {
        saveOrderToPreferences()
        if (homeTab.isFeed(itemView.context)) {
            handleFeedSubmission()
        } else {
            handleNewsEntSubmission()
        }
    }

    private fun updateUgcWeatherAdapter(data: Navigation) {
        val supportedTabs = listOf(
            NavigationTabId.NEWS,
            NavigationTabId.ENTERTAINMENT,
            NavigationTabId.MY_FEED,
            NavigationTabId.SO_YOUNG
        )
        // Tabs outside these four never receive data. The 500 ms delay with cancel means rapid
        // rebinds submit only the last data, wrapped as a one-item list.
        if (supportedTabs.contains(navigationTabId)) {
            ugcWeatherJob?.cancel()
            ugcWeatherJob = viewHolderScope.launch {
                delay(500)
                ugcWeatherAdapter.submitList(listOf(data))
            }
        }
    }

    /**
     * Selected menus are removed first, then saved uuids lead in saved order and the rest follow
     * in source order. For example, menus [A, B(selected), C, D] with saved uuids [D, A] give [D,
     * A, C].
     */
    private fun getSortedFeedMenuList(data: Navigation): List<NavigationMenu> {
        val savedUuids = navigationTabId.name.getSavedOrder().getSavedUuids()
        return if (savedUuids != null) {
            val (savedItems, unsavedItems) = data.navigationMenus
                .filterNot { it.selected }
                .partition { it.uuid in savedUuids }
            val orderedSavedItems =
                savedUuids.mapNotNull { uuid -> savedItems.find { it.uuid == uuid } }
            orderedSavedItems + unsavedItems
        } else {
            data.navigationMenus.filterNot { it.selected }
        }
    }

    private fun getSortedNewsEntMenuList(data: Navigation): List<NavigationMenu> {
        // This is the same ordering as the feed version but without removing selected menus. With
        // no saved order, the menus are returned unchanged.
        val savedUuids = navigationTabId.name.getSavedOrder().getSavedUuids() ?: return data.navigationMenus
        val (savedItems, unsavedItems) = data.navigationMenus.partition { it.uuid in savedUuids }
        val orderedSavedItems =
            savedUuids.mapNotNull { uuid -> savedItems.find { it.uuid == uuid } }
        return orderedSavedItems + unsavedItems
    }

    /**
     * Leaving reorder mode waits 100 ms, and each call cancels the pending one, so repeated exits
     * within that window flip only once. Entering reorder mode is immediate.
     */
    private fun toggleReorderingAndVisibility() {
        if (isReorderingEnabled) {
            debounceJob?.cancel()
            debounceJob = viewHolderScope.launch {
                delay(100)
                toggle()
            }
        } else {
            toggle()
        }
    }

    /**
     * The field, the buttons and the adapter's flag are changed together here so they cannot drift
     * apart.
     */
    private fun toggle() {
        isReorderingEnabled = !isReorderingEnabled
        setButtonVisibility(isReorderingEnabled)
        categoryAdapter.isReorderingEnabled = isReorderingEnabled
    }

    private fun saveOrderToPreferences() {
        // For example, tab MY_FEED with grid [A, B, C] stores "A,B,C" under "saved_order_my_feed".
        val prefKey = "saved_order_${navigationTabId.name.lowercase()}"
        val orderString = categoryAdapter.currentList.joinToString(",") { it.uuid }
        SharedPreferenceUtils.saveString(prefKey, orderString)
    }
}
