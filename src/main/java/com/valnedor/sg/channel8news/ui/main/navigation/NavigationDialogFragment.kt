/*
 * Runs the home menu's full-screen navigation dialog inside a MenuFragment, found as its parent
 * fragment. A horizontal strip holds the page tab's special reports, and a vertical list holds the
 * sections that NavigationViewModel.getNavigationList returns. Clicks call back into MenuFragment
 * (category select, web view, topic listing, article, UGC) and then dismiss, except social links,
 * which start an activity. Category edits collect in savedHomeMenus and are posted to the view
 * model's per-tab categories in onDestroyView. A special report's target comes from a
 * TopicRepository flow for "term" reports and from article metadata otherwise, and each result is
 * handed to NavigationCallback.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.ArticleMetaDataResponse
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse.MeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.TopicRepository
import com.valnedor.sg.channel8news.ui.main.home.tab.MenuFragment
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CategoryAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.MenuType
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.Navigation
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationMenu
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.NavigationUGCWeatherAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SocialLinkAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReportAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.model.SocialLink
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.isFeed
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home menu's navigation, opened by a MenuFragment's expand button: the special reports of the
 * page and its section (on My Feed, a section a navigation tab). A category tap selects it on the
 * page; special reports, social links and the UGC entry open their pages; an order saved in a
 * section reaches the page's category row when the menu closes.
 */
@AndroidEntryPoint
class NavigationDialogFragment : Hilt_NavigationDialogFragment() {

    /**
     * Injected by Hilt and used only to fetch term meta for "term" special reports.
     */
    @Inject
    lateinit var topicRepository: TopicRepository

    private val navigationViewModel: NavigationViewModel by activityViewModels()

    /**
     * Null when the parent is not a MenuFragment. A category tap then only dismisses, a report tap
     * opens nothing, and the tab falls back to NEWS.
     */
    private val menuFragment: MenuFragment? get() = parentFragment as? MenuFragment

    /**
     * The home tab key from the arguments, or empty when absent. It is passed to NavigationAdapter
     * and decides whether the My Feed layout is used.
     */
    private val homeTab: String get() = arguments?.getString(KEY_SELECTED_TAB).orEmpty()

    private val pageTab: NavigationTabId get() = menuFragment?.navigationTabId ?: NavigationTabId.NEWS

    /**
     * Assigned in onViewCreated, so myFeedNavigation, refreshMyFeed and the reorder callbacks need
     * the view to exist.
     */
    private lateinit var navigationAdapter: NavigationAdapter
    /**
     * One listener serves both the top strip and NavigationAdapter, so a report opens the same way
     * from either.
     */
    private val specialReportClickListener = object : SpecialReportAdapter.OnSpecialReportClickListener {
        override fun onClick(story: SpecialReport, position: Int) = onSpecialReportClick(story)
    }
    private val specialReportAdapter = SpecialReportAdapter(specialReportClickListener)

    /** The category lists saved in the menu, by tab key, handed to the page's row when the menu closes. */
    private val savedHomeMenus = mutableMapOf<String, List<NavigationMenu>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen style applies.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart; sizing it to match the parent makes the dialog fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_navigation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_close).setOnClickListener { dismiss() }
        // The page's menu ground and close button, which its sections' texts are coloured for.
        view.setBackgroundColor(view.context.getAttrColor(pageTab.backgroundColor))
        view.findViewById<ImageView>(R.id.btn_close).setColorFilter(view.context.getAttrColor(pageTab.buttonCloseColor))
        navigationAdapter = NavigationAdapter(
            specialReportClickListener,
            subCategoryClickListener,
            object : SocialLinkAdapter.OnSocialLinkClickListener {
                override fun onClick(socialLink: SocialLink) = openSocialLink(socialLink)
            },
            object : NavigationUGCWeatherAdapter.OnUGCClickListener {
                override fun onUGCClick() = openUgc()
            },
            homeTab
        )
        view.findViewById<RecyclerView>(R.id.rcv_special_reports).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = specialReportAdapter
        }
        view.findViewById<RecyclerView>(R.id.rcv_navigation).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = navigationAdapter
        }
        // My Feed's menu holds every tab (My Feed's own only once signed in), to follow from; a
        // page of a tab holds that tab's section.
        val tabs = if (homeTab.isFeed(requireContext())) {
            // Without an auth state, onViewCreated returns here: the close button, colours and
            // adapters are set up, but nothing is fetched or observed.
            navigationTabsLiveDataLambda(menuFragment?.authenticationViewModel?.authState?.value ?: return).toList()
        } else {
            listOf(pageTab)
        }
        navigationViewModel.fetchSpecialReports()
        navigationViewModel.fetchSocialLinks()
        navigationViewModel.getNavigationList(tabs, pageTab).observe(viewLifecycleOwner) { list ->
            specialReportAdapter.submitList(list.firstOrNull { it.tabColor == pageTab }?.specialReports.orEmpty())
            navigationAdapter.submitList(list)
        }
    }

    override fun onDestroyView() {
        // The parent's teardown runs first; the saved lists are then posted to the view model.
        super.onDestroyView()
        // The page's row reads the saved order when its categories come again.
        savedHomeMenus.forEach { (tabKey, list) ->
            (navigationViewModel.getCategoriesForTab(tabKey) as? MutableLiveData)?.postValue(list)
        }
        // Cleared so a later teardown doesn't post the same lists again. A tab whose categories
        // are not a MutableLiveData is skipped.
        savedHomeMenus.clear()
    }

    /**
     * Initialized when the fragment is constructed, before the view exists, so onViewCreated can
     * hand it to NavigationAdapter.
     */
    private val subCategoryClickListener = object : CategoryAdapter.OnSubCategoryClickListener {
        override fun onClick(item: NavigationMenu, position: Int, tabId: NavigationTabId) {
            val menuFragment = menuFragment
            // When the dialog was not opened from the home page, a category tap only dismisses the
            // dialog.
            if (menuFragment != null && arguments?.getBoolean(KEY_SOURCE_PAGE_IS_HOME) == true) {
                val menus = menuFragment.adapter?.getMenus().orEmpty()
                // The page's own menu order takes precedence: an item found at index 3 of the
                // page's menus selects 3 even if its row here is at 1; an item not found falls
                // back to the row position.
                val index = menus.indexOfFirst { it.uuid == item.uuid }.takeIf { it >= 0 } ?: position
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.TOP_MENU)
                // The selection goes to the page's tab, not the tab of the tapped section.
                navigationViewModel.updateSelectedCategory(
                    tabId = menuFragment.navigationTabId,
                    position = index,
                    menu = menuFragment.adapter?.getItem(index),
                )
            }
            dismiss()
        }

        override fun updateHomeMenus(list: List<NavigationMenu>, tabId: String) {
            // A later save for the same tab replaces the earlier list.
            savedHomeMenus[tabId] = list
        }

        /** My Feed: a removed category is marked, so the save unfollows it. */
        override fun onItemRemove(item: NavigationMenu, position: Int, tabId: NavigationTabId) {
            item.selected = true
            refreshMyFeed()
        }

        /** My Feed: a category of another tab joins My Feed's, followed on save. */
        override fun onItemAdd(item: NavigationMenu, position: Int, tabId: NavigationTabId) {
            // Without a My Feed section there is nothing to add to.
            val myFeed = myFeedNavigation() ?: return
            val followed = myFeed.navigationMenus.firstOrNull { it.uuid == item.uuid }
            // An entry already followed is just unmarked. Otherwise a copy is appended as a
            // NAVIGATION_MENU entry, so the other tab's item keeps its own flags.
            if (followed != null) followed.selected = false
            else myFeed.navigationMenus.add(item.copy(selected = false, menuType = MenuType.NAVIGATION_MENU))
            refreshMyFeed()
        }

        override fun onReorder(isReorderingEnabled: Boolean) {
            // The adapter reads this flag to switch My Feed's rows between reorder and normal
            // mode.
            navigationAdapter.isReorderingEnabledForMyFeed = isReorderingEnabled
        }

        override fun onSave(isReorderingEnabled: Boolean) {
            navigationAdapter.isReorderingEnabledForMyFeed = isReorderingEnabled
        }

        override suspend fun updateSubscriptionData(toMeConnectSubscription: MeConnectSubscription) {
            // Suspends until NavigationViewModel has handled the subscription.
            navigationViewModel.updateSubscriptionData(toMeConnectSubscription)
        }
    }

    private fun myFeedNavigation(): Navigation? =
        navigationAdapter.currentList.firstOrNull { it.tabColor == NavigationTabId.MY_FEED }

    private fun refreshMyFeed() {
        // My Feed's list changes in place and no new list is submitted, so only that row is
        // rebound. Nothing happens when there is no My Feed section.
        val index = navigationAdapter.currentList.indexOfFirst { it.tabColor == NavigationTabId.MY_FEED }
        if (index >= 0) navigationAdapter.notifyItemChanged(index)
    }

    /** A topic report opens once its term meta is in (a micro-site opens in the web view); another opens as an article. */
    private fun onSpecialReportClick(story: SpecialReport) {
        val id = story.specialReportId.toString()
        if (story.apiType == "term") {
            // Collection is tied to the view's lifecycle, and every emission of the term meta flow
            // is passed on.
            viewLifecycleOwner.lifecycleScope.launch {
                topicRepository.fetchTopicTermMeta(id).collect {
                    NavigationCallback(this@NavigationDialogFragment, story, 1).invoke(it)
                }
            }
        } else {
            // Without a MenuFragment there is no article view model, so nothing is observed.
            menuFragment?.articleViewModel?.getArticleMetadata(id)?.observe(viewLifecycleOwner) {
                NavigationCallback(this, id, 0).invoke(it)
            }
        }
    }

    fun openSpecialReport(story: SpecialReport, resource: Resource<Pair<String, Boolean>>) {
        val menuFragment = menuFragment ?: return
        // Data that has not arrived counts as ("", false), so the report opens as a topic listing.
        val (link, isWebView) = resource.availableData ?: ("" to false)
        if (isWebView && link.isNotEmpty()) {
            menuFragment.openWebView(link)
        } else {
            // A report with an empty screenTheme takes the page's bottom bar screen mode.
            menuFragment.openTopicListingFragment(story.specialReportId.toString(), story.screenTheme.ifEmpty { menuFragment.screenModeBottomBar })
        }
        dismiss()
    }

    fun openArticleFragment(storyId: String, item: ArticleMetaDataResponse?) {
        val menuFragment = menuFragment ?: return
        // "True" in any letter case opens the web view. A null item, or any other value, opens the
        // native article.
        if (item != null && item.webView.equals("True", ignoreCase = true)) {
            menuFragment.openArticleInWebView(item)
        } else {
            menuFragment.createNavArticleFragment(storyId, item)
        }
        dismiss()
    }

    private fun openSocialLink(socialLink: SocialLink) {
        // The link opens in whatever app handles an ACTION_VIEW of its URI.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(socialLink.link)))
    }

    private fun openUgc() {
        // Navigates with the page's nav controller, because the dialog is shown above the page.
        menuFragment?.findNavController()?.navigate(NavGraphDirections.navigateUgcFragment())
        dismiss()
    }

    companion object {
        const val TAG = "NavigationDialogFragment"
        const val KEY_SELECTED_TAB = "KEY_SELECTED_TAB"
        const val KEY_SOURCE_PAGE_IS_HOME = "KEY_SOURCE_PAGE_IS_HOME"

        /**
         * The whole bundle becomes the arguments, read through KEY_SELECTED_TAB and
         * KEY_SOURCE_PAGE_IS_HOME.
         */
        fun newInstance(bundle: Bundle) = NavigationDialogFragment().apply { arguments = bundle }
    }
}
