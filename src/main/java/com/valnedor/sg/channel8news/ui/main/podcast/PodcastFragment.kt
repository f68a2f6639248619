/*
 * Shows the podcast screen: a toolbar with a search button, a tab strip bound to a non-swipeable
 * ViewPager2 of podcast tabs, pull-to-refresh, and colours that change with the selected tab.
 * initView builds the pager, tabs and toolbar, selects the tab named by the screen-mode argument,
 * then starts the observers. From then on PodcastPageChangeCallback drives each page change: it
 * updates the view models, applies that page's theme, sends analytics and syncs the home tab. The
 * fragment fields theme, currentPosition, shouldUpdateHomePage and isConfigChanged are shared
 * between the callback, the observers and onConfigurationChanged, so the order in which they are
 * set matters.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.adapter.TtsMainViewPagerAdapter
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.getAttrColorResourceId
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setTint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import unnamed.FragmentPodcastBinding
import unnamed.ViewLookup

class PodcastFragment : Hilt_PodcastFragment<FragmentPodcastBinding>(R.layout.fm_podcast) {

    /**
     * Read lazily from the fragment arguments on first use, which happens in initView. It falls
     * back to "light" when no argument was passed.
     */
    private val screenMode: String by lazy { getScreenModeArgument() }
    override val pageType = MixPanelKeys.PageType.PODCAST.type

    /* --------------------------  Setup UI & Data --------------------------- */
    private lateinit var ttsMainPagerAdapter: TtsMainViewPagerAdapter
    private var theme: ScreenTheme = ScreenTheme.NEWS_THEME
    /**
     * Set by onHomeMenuChanged. While it is true, page changes do not push the selected page back
     * to the home tab selection.
     */
    private var shouldUpdateHomePage = false
    /**
     * Null until the first page is selected. Analytics then fall back to tab 0 for the screen mode
     * and to the bare "_podcasttab_uuid" key.
     */
    private var currentPosition: Int? = null
    /**
     * Set in onConfigurationChanged so that the next onPageSelected call does nothing; that call
     * clears it again.
     */
    var isConfigChanged = false
    override val isPlaylistNavEnabled: Boolean = false

    /**
     * One entry per tab, in declaration order. The pager adapter and configureTab both index into
     * it by position.
     */
    val podcastTabs = PodcastTabId.entries.toList()
    /**
     * Holds the pending delayed page-view call so that a newer trigger can cancel it.
     */
    private var analyticsJob: Job? = null

    /* --------------------------- Get the screen mode argument --------------------------- */
    private fun getScreenModeArgument(): String = arguments?.getString(KEY_PODCAST_LISTING_MODE)
        ?: "light"

    /* ----------------------------  UUID naming for analytic ----------------------------- */
    private fun getUUID(position: Int): String =
        "${PodcastTabId.entries[position].domain}_podcasttab_uuid"

    /* --------------------------------  Observers ---------------------------------- */
    private fun setupObservers() {
        // Starts the first load. Each collector below reacts to its results, and refreshPodcasts
        // later calls fetch again through the same flows.
        podcastViewModel.fetch()
        // Nothing is collected or observed when the fragment has no view. All collectors are tied
        // to viewLifecycleOwner, so they stop when the view is destroyed.
        view?.let { rootView ->
            // stop the refresh indicator once playlist data arrives
            viewLifecycleOwner.lifecycleScope.launch {
                podcastViewModel.fetchTtsPlaylistResultCombine.collect {
                    // Stops the spinner on every emission, whether it comes from the first load or
                    // from a pull-to-refresh.
                    binding?.swipeRefreshLayout?.isRefreshing = false
                }
            }

            // show the playlist tabs and apply the text size once categories arrive
            viewLifecycleOwner.lifecycleScope.launch {
                podcastViewModel.fetchTtsCategoryResultCombine.collect { state ->
                    binding?.apply {
                        // Only the second component of the state, the text size, is used here.
                        val (_, cardSize) = state
                        val tabLayout = tabTtsPlaylist
                        clTtsPlaylist.visibility = View.VISIBLE
                        // Apply dynamic text size to tabs
                        for (i in 0 until tabLayout.tabCount) {
                            val tab = tabLayout.getTabAt(i)
                            tab?.customView?.findViewById<TextView>(R.id.tv_label)?.let { textView ->
                                textView.setCommonTextScaleX2(cardSize)
                            }
                        }
                    }
                }
            }
            // Select the tab requested by a playlist launch
            viewLifecycleOwner.lifecycleScope.launch {
                // collectLatest drops a tab switch that is still running when a newer request
                // arrives.
                podcastViewModel.startPlaylistFlow
                    .collectLatest { playlistParam ->
                        binding?.apply {
                            // Requests that arrive while the tab strip is not visible are ignored
                            // rather than queued.
                            if (tabTtsPlaylist.isVisible) {
                                // Maps the requested screen mode to a tab index. A tab that can't
                                // be resolved leaves the current selection unchanged.
                                val targetTabPosition = PodcastTabId
                                    .getTabPosition(playlistParam.screenMode)
                                val tab = try {
                                    tabTtsPlaylist.getTabAt(targetTabPosition)
                                } catch (_: Exception) {
                                    null
                                }
                                tab?.let { tabTtsPlaylist.selectTab(it) }
                            }
                        }
                    }
            }

            // The home tab selection can also come from this fragment's own page callback, which
            // calls setSelectedHomeTab.
            themeViewModel.selectedHomeTabId.observe(viewLifecycleOwner) { homeMenu ->
                onHomeMenuChanged(homeMenu)
            }
        }
    }

    /**
     * Switches to the podcast tab matching the selected home tab, if there is one.
     */
    private fun onHomeMenuChanged(homeMenu: HomeMenu?) {
        // Stays true when the menu is null, has no uri, or its uri is not a podcast tab. Page
        // changes then keep skipping the home-tab sync until a matching menu arrives.
        shouldUpdateHomePage = true
        homeMenu?.takeIf { it.uri.isNotNullOrEmpty() && PodcastTabId.containsUri(it.uri) }?.let {
            // Jumps without animation. The flag is still true here, so a page callback fired by
            // this jump will not push the selection back to the home tab.
            binding?.viewPagerTtsPlaylist?.setCurrentItem(PodcastTabId.getPosition(it.uri), false)
            podcastViewModel.updateSelectedTtsCategory(0)
            shouldUpdateHomePage = false
        }
    }

    /* --------------------------------- Analytics ---------------------------------- */
    private fun triggerAnalytics() {
        // Does nothing while the fragment is not visible to the user, so a call from onResume on a
        // hidden fragment sends nothing.
        if (!visibleToUser) return
        // Debounces page views: quick tab changes cancel the previous job, so only a selection
        // that holds for 300 ms sends trackPage.
        analyticsJob?.cancel()
        analyticsJob = lifecycleScope.launch {
            delay(300L)
            analyticsManager.trackPage(
                getPath(),
                PodcastTabId.getTabScreenMode(currentPosition ?: 0),
                currentPosition?.let { getUUID(it) } ?: "_podcasttab_uuid"
            )
        }
        // Unlike trackPage above, the MixPanel event and the previous page type are sent
        // immediately on every call, without the debounce.
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = "main_podcast",
                pageType = MixPanelKeys.PageType.PODCAST.type,
                pageUrl = getPath().addDomain("light")
            )
        )
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.PODCAST.type)
    }

    /* --------------------------  Podcast UI Event Handlers -------------------------- */
    private fun onSearchClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The View argument is not used; it only matches the click-listener signature.
        navigateInCurrentGraphOrMain(
            PodcastFragmentDirections.navigateSearchListingFragment(),
            R.id.searchListingFragment
        )
    }

    private fun refreshPodcasts(binding: FragmentPodcastBinding) {
        // Shows the spinner right away. The playlist collector in setupObservers hides it again
        // when the next result comes in.
        binding.swipeRefreshLayout.isRefreshing = true
        podcastViewModel.fetch()
    }

    /*---------------------------------------- Theme ---------------------------------------*/
    /**
     * Applies a specified theme to various UI components in the Podcast Fragment.
     *
     * @param theme The [ScreenTheme] to be applied.
     */
    private fun handleTheme(theme: ScreenTheme) {
        // Get the color palette for the selected theme.
        val podcastTheme = getPodcastTheme(theme = theme)
        // All colours except the window background come from the palette returned by
        // getPodcastTheme. The window background uses an attribute resolved from the ScreenTheme
        // itself.
        binding?.apply {
            // Set background colors for the scroll view, root, listing container and error layout.
            scrollView.setBackgroundColor(podcastTheme.pageBackgroundColor)
            rootLayout.setBackgroundColor(podcastTheme.pageBackgroundColor)
            containerListing.setBackgroundColor(podcastTheme.pageBackgroundColor)
            llError.setBackgroundColor(podcastTheme.pageBackgroundColor)

            // Set text colors for error messages.
            tvErrorMessage.setTextColor(podcastTheme.tabTextColor)
            tvErrorHeadline.setTextColor(podcastTheme.tabTextColor)

            // Sets the window background to the toolbar color of the theme.
            activity?.let { activity ->
                activity.window?.setBackgroundDrawableResource(
                    activity.getAttrColorResourceId(
                        theme.toolbarBackgroundColor
                    )
                )
            }
            // Set toolbar-specific colors.
            toolbar.toolbarLayout.setBackgroundColor(podcastTheme.toolbarBgColor)
            toolbar.tvHeader.setTextColor(podcastTheme.tabTextColor)
            toolbar.imgSearch.setTint(podcastTheme.tabTextColor)

            // Programmatically set colors for the TabLayout.
            val tabLayout = tabTtsPlaylist
            // In initView this runs before the TabLayoutMediator is attached, so the loop below
            // only reaches tabs that already exist. Later calls from the page callback recolour
            // the mediator's tabs.
            tabLayout.setBackgroundColor(podcastTheme.pageBackgroundColor)
            // Tabs use a custom view, so the label's text color is set directly.
            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                tab?.customView?.findViewById<TextView>(R.id.tv_label)?.let { textView ->
                    textView.setTextColor(podcastTheme.tabTextColor)
                }
            }
            // Dynamically sets the color of the tab indicator.
            tabLayout.setSelectedTabIndicatorColor(podcastTheme.tabIndicatorColor)
        }
    }
    /*---------------------------------------- Theme Ends ---------------------------------------*/

    /* --------------------------   Tab Configurator -------------------------- */
    /**
     * Sets the text and style for each tab in the TabLayout.
     *
     * @param binding The FragmentPodcastBinding instance.
     * @param tab The tab to be configured.
     * @param position The position of the tab in the TabLayout.
     */
    private fun configureTab(
        binding: FragmentPodcastBinding,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Sets the tab's own text as well as the custom view, so the Tab object carries the title
        // even though the custom view is what is drawn.
        tab.text =
            requireContext().getString(podcastTabs[position].titleResource)
        // Inflate and set tab text with scaling
        val tabView = layoutInflater.inflate(
            R.layout.tab_item_podcast,
            binding.root, false
        ) as TextView
        // Uses the text size current at creation time. Later size changes are applied by the
        // category collector in setupObservers.
        tabView.setCommonTextScaleX2(podcastViewModel.currentTextSize)
        tabView.text = tab.text
        // Replacing the default tab view means theme and size updates must go through this
        // TextView, found by R.id.tv_label.
        tab.customView = tabView
    }

    /* ----------------------------------- UI Creation ---------------------------------- */

    override fun createViewBinding(view: View): FragmentPodcastBinding {
        // Looks up each child view of the layout; the first missing one fails the binding
        var missingId = R.id.cl_tts_playlist
        val clTtsPlaylist = ViewLookup.findChildViewById(R.id.cl_tts_playlist, view) as ConstraintLayout?
        if (clTtsPlaylist != null) {
            missingId = R.id.container_listing
            val containerListing = ViewLookup.findChildViewById(R.id.container_listing, view) as RelativeLayout?
            if (containerListing != null) {
                // The root view must be a LinearLayout; any other root type fails the cast with a
                // ClassCastException rather than the NullPointerException below.
                val rootLayout = view as LinearLayout
                missingId = R.id.ll_error
                val llError = ViewLookup.findChildViewById(R.id.ll_error, view) as LinearLayout?
                if (llError != null) {
                    missingId = R.id.scroll_view
                    val scrollView = ViewLookup.findChildViewById(R.id.scroll_view, view) as ScrollView?
                    if (scrollView != null) {
                        missingId = R.id.swipeRefreshLayout
                        val swipeRefreshLayout =
                            ViewLookup.findChildViewById(R.id.swipeRefreshLayout, view) as SwipeRefreshLayout?
                        if (swipeRefreshLayout != null) {
                            missingId = R.id.tab_tts_playlist
                            val tabTtsPlaylist = ViewLookup.findChildViewById(R.id.tab_tts_playlist, view) as TabLayout?
                            if (tabTtsPlaylist != null) {
                                missingId = R.id.toolbar
                                val toolbarView = ViewLookup.findChildViewById(R.id.toolbar, view)
                                if (toolbarView != null) {
                                    // The toolbar is an included layout, so it is bound as its own
                                    // nested binding from the found view.
                                    val toolbar = FragmentPodcastBinding.Toolbar.bind(toolbarView)
                                    missingId = R.id.tv_error_headline
                                    val tvErrorHeadline =
                                        ViewLookup.findChildViewById(R.id.tv_error_headline, view) as TextView?
                                    if (tvErrorHeadline != null) {
                                        missingId = R.id.tv_error_message
                                        val tvErrorMessage =
                                            ViewLookup.findChildViewById(R.id.tv_error_message, view) as TextView?
                                        if (tvErrorMessage != null) {
                                            missingId = R.id.view_pager_tts_playlist
                                            val viewPagerTtsPlaylist =
                                                ViewLookup.findChildViewById(R.id.view_pager_tts_playlist, view) as ViewPager2?
                                            if (viewPagerTtsPlaylist != null) {
                                                // rootLayout is passed twice: once as the binding's
                                                // root and once as the rootLayout field that
                                                // handleTheme colours.
                                                return FragmentPodcastBinding(
                                                    rootLayout,
                                                    clTtsPlaylist,
                                                    containerListing,
                                                    rootLayout,
                                                    llError,
                                                    scrollView,
                                                    swipeRefreshLayout,
                                                    tabTtsPlaylist,
                                                    toolbar,
                                                    tvErrorHeadline,
                                                    tvErrorMessage,
                                                    viewPagerTtsPlaylist
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Used both as the trackPage path and, with addDomain("light"), as the MixPanel page URL.
     */
    override fun getPath(): String = "/podcasts"

    override fun initView() {
        // A mutable flag shared with the page callback. It is true until the callback handles its
        // first page, so that first selection does not reset the TTS category.
        val isInit = Ref.BooleanRef().apply { element = true }
        ttsMainPagerAdapter = TtsMainViewPagerAdapter(this@PodcastFragment, podcastTabs)

        binding?.apply {
            val tabLayout = tabTtsPlaylist
            val viewPager = viewPagerTtsPlaylist
            val imgSearch = toolbar.imgSearch
            val tvHeader = toolbar.tvHeader

            // Computed from the screen-mode argument before any tabs exist; it is applied once the
            // mediator is attached.
            val tabPositionFromArguments = PodcastTabId.getTabPosition(screenMode)

            /* ------------ Executing the common toolbar state for Home page ------------ */
            toolbar.imgLogo.visibility = View.GONE
            tvHeader.visibility = View.VISIBLE
            tvHeader.text = getString(R.string.title_podcast)
            toolbar.startAction.visibility = View.GONE
            imgSearch.visibility = View.VISIBLE
            toolbar.endAction.visibility = View.GONE
            /* ------------ Executing the common toolbar state for Home page ends ------------ */

            imgSearch.setOnClickListener { onSearchClicked(it) }
            swipeRefreshLayout.setOnRefreshListener { refreshPodcasts(this@apply) }

            viewPager.adapter = ttsMainPagerAdapter
            // Swiping is off, so the page changes only through the tabs or through setCurrentItem
            // calls in code.
            viewPager.isUserInputEnabled = false
            handleTheme(theme = theme)
            // Registered before the mediator and the initial setCurrentItem below, so the first
            // selection also runs the callback: category, theme, analytics and home-tab sync.
            viewPager.registerOnPageChangeCallback(
                PodcastPageChangeCallback(
                    this@PodcastFragment,
                    isInit,
                    this@apply
                )
            )

            // The flags ask the mediator to rebuild tabs when the adapter's data changes and to
            // switch pages without a smooth scroll.
            TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
                configureTab(
                    binding = this@apply,
                    tab = tab,
                    position = position
                )
            }.attach()
            // set tab pos
            viewPager.setCurrentItem(tabPositionFromArguments, false)
            // Selects the tab explicitly as well as setting the pager item, so both point at the
            // same position.
            tabLayout.getTabAt(tabPositionFromArguments)?.select()
        }
        // Runs last, after the tabs exist, so the collectors can find and rescale the tab labels.
        setupObservers()
    }

    /**
     * Handles every page change. It reads and writes several private fields of the fragment, so it
     * must stay nested in PodcastFragment.
     */
    class PodcastPageChangeCallback(
        private val fragment: PodcastFragment,
        private val isInit: Ref.BooleanRef,
        private val binding: FragmentPodcastBinding
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // A selection caused by the adapter swap in onConfigurationChanged is skipped
            // entirely. The flag is cleared at the end of this method.
            if (!fragment.isConfigChanged) {
                if (!isInit.element)
                    // Posted so that the TTS category reset runs after the current page change has
                    // been dispatched. It is skipped on the first selection, which keeps the
                    // initial category.
                    binding.viewPagerTtsPlaylist.post {
                        fragment.podcastViewModel.updateSelectedTtsCategory(0)
                    }
                fragment.podcastViewModel.updateSelectedCategory(
                    fragment.ttsMainPagerAdapter.getPageTitle(position)
                )
                // The theme is stored so that later code, such as handleTheme in initView, uses
                // the current page's theme.
                fragment.theme = fragment.ttsMainPagerAdapter.getScreenTheme(position)
                fragment.handleTheme(theme = fragment.theme)
                fragment.currentPosition = position
                fragment.triggerAnalytics()
                // The home tab is updated only when the change didn't come from onHomeMenuChanged
                // and the fragment is added and resumed. If no home menu uri matches the tab uri
                // (compared ignoring case), nothing is sent.
                if (!fragment.shouldUpdateHomePage && fragment.isAdded && fragment.isResumed) {
                    fragment.mainViewModel.homeMenuListWithTxtSize.value?.first?.firstOrNull {
                        it.uri.equals(PodcastTabId.getTabUri(position), ignoreCase = true)
                    }?.let {
                        // This updates the home tab selection that setupObservers observes, which
                        // feeds back into onHomeMenuChanged.
                        fragment.themeViewModel.setSelectedHomeTab(it)
                        fragment.lifecycleScope.launch {
                            fragment.mainViewModel.updateSelectedTab(it)
                            fragment.navigationViewModel.updateSelectedCategory(0)
                        }
                    }

                }
                // Cleared only on a handled selection, so a skipped config-change selection leaves
                // the first-selection behaviour in place.
                isInit.element = false
            }
            // Consumes the config-change flag. If no page selection follows a configuration
            // change, the flag stays set and the next real page change is skipped.
            if (fragment.isConfigChanged) fragment.isConfigChanged = false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Must be set before the adapter swap below, so the page callback that the swap may
        // trigger ignores it.
        isConfigChanged = true
        binding?.apply {
            viewPagerTtsPlaylist.run {
                // Read before the adapter is replaced, since the swap may reset the pager's
                // position.
                val currentItem = currentItem
                adapter = TtsMainViewPagerAdapter(this@PodcastFragment, podcastTabs)
                setCurrentItem(currentItem, false)
                // Re-selects the matching tab so the tab strip matches the restored page.
                tabTtsPlaylist.getTabAt(currentItem)?.select()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the page view again each time the fragment resumes, subject to the visibility
        // check in triggerAnalytics.
        triggerAnalytics()
    }

    companion object {
        /**
         * Argument key read by getScreenModeArgument; its value picks the initial tab through
         * PodcastTabId.getTabPosition.
         */
        const val KEY_PODCAST_LISTING_MODE = "KEY_PODCAST_LISTING_MODE"
    }
}
