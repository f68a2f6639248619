/*
 * Shows one home tab's content, chosen by the HomeMenu in its arguments, as a grid list, as an
 * in-app web view, or as a static error page. initView builds the list and pull-to-refresh.
 * registerObserver starts the fetch and submits each new item list to the adapter, first handing
 * over ad views from the previous list. Three fields track the web view URL: the loaded one, the
 * one the user dismissed and the one that failed. isNetworkAvailable reads them to pick the
 * visible view. The scroll position is saved per menu in mainViewModel on every scroll and
 * restored when the layout is rebuilt and after each list update.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.addCallback
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.event.TopModuleClickEvent
import com.valnedor.sg.channel8news.analytics.event.TopModuleViewEvent
import com.valnedor.sg.channel8news.analytics.event.getCategoryInternalId
import com.valnedor.sg.channel8news.analytics.event.getHotTopicActionName
import com.valnedor.sg.channel8news.analytics.event.getHotTopicClickActionName
import com.valnedor.sg.channel8news.analytics.event.getHotTopicFeaturedContent
import com.valnedor.sg.channel8news.analytics.event.getVibesFeaturedClickActionName
import com.valnedor.sg.channel8news.analytics.event.getVibesFeaturedContent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.LiveStream
import com.valnedor.sg.channel8news.content.model.Masthead
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.LandingResponse
import com.valnedor.sg.channel8news.ui.dialog.InteractiveFullDialog
import com.valnedor.sg.channel8news.ui.main.home.adapter.Destroyable
import com.valnedor.sg.channel8news.ui.main.home.adapter.ImuAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingAdapter
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH
import com.valnedor.sg.channel8news.ui.main.home.adapter.LeaderBoardAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptItem
import com.valnedor.sg.channel8news.ui.main.webview.PageNotFoundFragment
import com.valnedor.sg.channel8news.utils.Connections
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.WebViewClientStatus
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.addGridItemDecoration
import com.valnedor.sg.channel8news.utils.createLayoutManager
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import com.valnedor.sg.channel8news.utils.getAdsPlacementOffset
import com.valnedor.sg.channel8news.utils.getAnalyticsSiteName
import com.valnedor.sg.channel8news.utils.getHomeBackgroundColor
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.loadUrlWithoutHeaderFooter
import com.valnedor.sg.channel8news.utils.releaseWebView
import com.valnedor.sg.channel8news.utils.removeSlashes
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoginListingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Binds fm_landing through LoginListingBinding. The base class supplies the nullable binding, the
 * view models and the analytics manager used throughout.
 */
@AndroidEntryPoint
class LandingFragment : Hilt_LandingFragment<LoginListingBinding>(R.layout.fm_landing) {

    companion object {
        const val KEY_MENU = "KEY_MENU"

        /**
         * Stores the menu as a Serializable under KEY_MENU, which is where the lazy menu property
         * reads it back. A fragment created without that argument throws on its first access to
         * menu.
         */
        fun newInstance(menu: HomeMenu): LandingFragment {
            return LandingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_MENU, menu)
                }
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when arguments are absent or hold no menu.
     * Being lazy, the read happens on first use, not at construction.
     */
    val menu: HomeMenu by lazy {
        requireNotNull(arguments?.let {
            it.getSerializableCompat<HomeMenu>(KEY_MENU)
        })
    }

    /**
     * This tab's screen mode. It drives the background colour, navigation to topics and
     * categories, and analytics.
     */
    val screenMode: String by lazy { menu.screenMode }

    override val pageType: String = MixPanelKeys.PageType.HOME_PAGE.type

    override val entryPoint: String = "realtime headphone icon"

    /**
     * Built with the fragment, so it outlives each view. Its callbacks read menu only when
     * invoked, after the arguments exist. The first object routes item clicks; the second fires
     * display analytics.
     */
    val adapter = LandingAdapter(
        object : LandingPathResolver {
            override fun menu() = menu

            // The masthead's expand button opens its script full screen.
            override fun onMastheadScriptItemClick(mastheadScriptItem: MastheadScriptItem) =
                InteractiveFullDialog(requireContext(), mastheadScriptItem).show()

            // A story opens in the article screen, tracked as a home page click of this tab's
            // section (a top module story also as its module's click).
            override fun onStoryClick(story: Story) {
                triggerTopModuleAnalytics(story)
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.HOME_PAGE)
                openArticleFragment(story.id, null, getContentSection(menu))
            }

            override fun onMastheadClick(masthead: Masthead) =
                this@LandingFragment.onMastheadClick(masthead)

            override fun onHotTopicClick(hotTopic: HotTopic) =
                this@LandingFragment.onHotTopicClick(hotTopic)

            // A category's own screen mode wins. The tab's screenMode is used only when the
            // category's is null.
            override fun onCategoryClick(category: Category) =
                openCategoryListingFragment(category.id, category.screenMode ?: screenMode)

            override fun onTopicClick(topic: Topic) = openTopicListingFragment(topic.id, screenMode)

            override fun onLiveStreamClick(liveStream: LiveStream) =
                openLiveStreamDetailsFragment(liveStream.nid, liveStream.title)

            override fun onPlayVideoContent(playVideoContent: PlayVideoContent) {
                // The main view model is told that a video was played before navigation to the
                // player starts.
                mainViewModel.onVideoPlayed()
                NavHostFragment.findNavController(this@LandingFragment)
                    .navigate(NavGraphDirections.openPlayVideo(playVideoContent))
            }
        },
        object : LandingAdapter.OnItemDisplayListener {
            // Fires at most once between resumes. The flag is set even when the fragment is not
            // visible and resumed, so a display while hidden uses up the event until
            // resetAnalyticsFired clears it in onResume.
            override fun onKeyWordListDisplay() {
                if (!isKeywordAnalyticsFired) {
                    isKeywordAnalyticsFired = true
                    val analyticsSiteName = menu.screenMode.getAnalyticsSiteName()
                    if (isVisible && isResumed) {
                        analyticsManager.trackAction(
                            getHotTopicActionName(analyticsSiteName),
                            TopModuleViewEvent(
                                getHotTopicFeaturedContent(analyticsSiteName)
                            )
                        )
                    }
                }
            }

            // Unlike the keyword list, this has no visibility check. The report runs in the
            // fragment's lifecycleScope, not the view's, guarded by its own once-per-resume flag.
            override fun onTopFeaturedStoryDisplay() {
                val analyticsSiteName = menu.screenMode.getAnalyticsSiteName()
                if (!isFeaturedStoryAnalyticsFired) {
                    isFeaturedStoryAnalyticsFired = true
                    lifecycleScope.launch {
                        this@LandingFragment.analyticsManager.topFeaturedStoryDisplay(
                            this@LandingFragment,
                            analyticsSiteName
                        )
                    }
                }
            }
        }
    )

    /**
     * Rebuilt by setupRecyclerView on each configuration change and set to null in onDestroyView,
     * which is why the scroll listener and the list observer check it for null.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Set when a refresh fetch starts, from pull-to-refresh or forceTrigger. reuseAdsView consumes
     * it once so the next list keeps its own ad views.
     */
    private var isRefreshing = false
    private var isKeywordAnalyticsFired = false
    private var isFeaturedStoryAnalyticsFired = false
    /**
     * Set by handleInternalWebView and cleared with the view. Dismissal and error recording prefer
     * it over the view model's landing web view URL.
     */
    internal var webViewUrl: String? = null
    /**
     * While it matches the menu's web view URL, showInternalWebView does nothing and
     * isNetworkAvailable shows the list. It is cleared by pull-to-refresh, by showing a web view,
     * and in onDestroyView.
     */
    private var dismissedWebViewUrl: String? = null
    /**
     * While it matches the web view URL, that URL shows the error page. It is cleared by
     * pull-to-refresh, by a page start, by a successful auth request, and in onDestroyView.
     */
    private var erroredWebViewUrl: String? = null

    /**
     * Passed to every fetchComponentsByMenu call for this menu.
     */
    private val webViewHandler = LandingWebViewHandler(this)

    /**
     * toggleVisibility shows exactly one of these three views, and always hides errorLayout.
     */
    enum class ToggleView { CONTENT, ERROR, WEBVIEW }

    override fun initView() {
        // Runs before the binding check, so the menu uuid is saved under this key even when no
        // binding exists.
        SharedPreferenceUtils.saveString("mcs.sdk4.uuid", menu.uuid)
        val currentBinding = binding ?: return

        val rvContent = currentBinding.contentList
        // Registered with viewLifecycleOwner, so the callback is removed along with the view.
        setupInternalWebViewBackHandler()

        // Dynamically style background to match this page’s screen mode
        currentBinding.refreshLayout.setBackgroundColor(
            requireContext().getHomeBackgroundColor(screenMode)
        )
        currentBinding.containerListing.setBackgroundColor(
            requireContext().getHomeBackgroundColor(screenMode)
        )
        rvContent.setBackgroundColor(requireContext().getHomeBackgroundColor(screenMode))

        // Builds the layout manager and restores the saved scroll before the adapter has items.
        setupRecyclerView()

        binding?.let { currentBinding1 ->
            val refreshLayout: SwipeRefreshLayout = currentBinding1.refreshLayout

            // On first show with a network, the spinner starts at once; the list observer stops
            // it. Offline, isNetworkAvailable switches to the error page.
            if (Connections.isNetworkAvailable()) {
                refreshLayout.isRefreshing = true
            } else {
                isNetworkAvailable()
            }

            // A manual refresh forgets the dismissed and errored URLs, so a web view menu can
            // appear again. It also marks isRefreshing, so the resulting list does not take the
            // old ad views. Offline, it only stops the spinner.
            refreshLayout.setOnRefreshListener {
                if (Connections.isNetworkAvailable()) {
                    dismissedWebViewUrl = null
                    erroredWebViewUrl = null
                    landingViewModel.fetchComponentsByMenu(menu, webViewHandler)
                    isRefreshing = true
                } else {
                    refreshLayout.isRefreshing = false
                }
            }
        }

        rvContent.layoutManager = layoutManager
        rvContent.adapter = adapter

        // The banner spacing dimension is applied to item_story_banner_straight items, with half
        // of it as the second value. For example, 16px spacing gives 8px there.
        val spacing = resources.getDimensionPixelSize(R.dimen.banner_story_grid_spacing)
        rvContent.addGridItemDecoration(
            spacing,
            resources.getDimensionPixelSize(R.dimen.banner_story_grid_spacing) / 2,
            spacing,
            spacing,
            R.layout.item_story_banner_straight
        )

        // With zero padding, the paddingTop subtracted in the scroll listener is always 0
        // afterwards.
        rvContent.setPadding(0, 0, 0, 0)

        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The offset is the first child's top minus its top margin and the padding. For
                // example, top -120 with margin 10 gives -130. scrollToPositionWithOffset later
                // uses it to return to the same pixel. With no child, the offset is 0.
                val view = recyclerView.getChildAt(0)
                val top = view?.let {
                    it.top - ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                            recyclerView.paddingTop
                } ?: 0

                layoutManager?.let { layoutManager ->
                    val currentScrollAttribute = mainViewModel.getScrollPosition(menu)

                    // copy keeps any other fields already saved for this menu, replacing only the
                    // index and the offset.
                    val newScrollAttribute =
                        currentScrollAttribute?.copy(
                            parentIndex = layoutManager.findFirstVisibleItemPosition(),
                            parentTop = top
                        ) ?: ScrollAttribute(
                            parentIndex = layoutManager.findFirstVisibleItemPosition(),
                            parentTop = top
                        )

                    mainViewModel.setScrollPosition(menu, newScrollAttribute)
                }
            }
        })

        // Shows the web view again on view re-creation when the view model reports one for this
        // menu.
        if (landingViewModel.getLandingWebView(menu).first) {
            showInternalWebView(landingViewModel.getLandingWebView(menu).second)
        }

        // Pull-to-refresh is enabled only while the web view is scrolled to the top
        currentBinding.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val isAtTop = scrollY == 0
            // Reaching the top re-enables refresh; any scroll below it disables refresh, so a
            // downward swipe scrolls the page instead.
            currentBinding.refreshLayout.isEnabled = isAtTop
        }
    }

    /**
     * The entertainment menu uses 3 columns in landscape and 2 in portrait; every other menu uses
     * 2. The lambda gives each layout its width in spans. Banners take 1. Left-thumbnail stories
     * take 1 in landscape and 2 in portrait. Other entertainment items take the full row, and
     * everything else takes 2.
     */
    private fun setupRecyclerView() {
        val spanCount =
            if (menu.uri == "/mobile-entertainment") {
                if (requireContext().isLandscape()) 3 else 2
            } else 2

        layoutManager =
            createLayoutManager(requireContext(), adapter, spanCount) { _, layoutId ->
                when {
                    layoutId == R.layout.item_story_banner_straight -> 1
                    layoutId == R.layout.item_story_thumbnail_left_news ->
                        if (requireContext().isLandscape()) 1 else 2
                    (menu.uri == "/mobile-entertainment") ->
                        if (requireContext().isLandscape()) 3 else 2
                    else -> 2
                }
            }

        // Restores the saved index and offset at once. A missing index or offset falls back to 0.
        val scrollAttribute = mainViewModel.getScrollPosition(menu)
        scrollAttribute?.let {
            layoutManager?.scrollToPositionWithOffset(it.parentIndex ?: 0, it.parentTop ?: 0)
        }

        // Needed on configuration change, when the new manager must replace the old one on the
        // existing RecyclerView.
        binding?.let {
            it.contentList.layoutManager = layoutManager
            it.contentList.adapter = adapter
        }
    }

    private fun setupInternalWebViewBackHandler() {
        // When the web view is showing, back returns to the list and records BACK_ARROW as the
        // trigger. Otherwise the callback disables itself for one re-dispatch, so the activity's
        // next handler or default runs instead of this callback again. It then re-enables itself.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {

            if (isInternalWebViewShowing()) {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                dismissInternalWebView()
            } else {
                // Don't consume back press
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun registerObserver() {
        // Runs only with a view, because everything below uses viewLifecycleOwner.
        if (view == null) return

        viewLifecycleOwner.lifecycle.addObserver(landingViewModel)

        // A menu marked paused in onPause is not fetched again when the view returns.
        if (!landingViewModel.isPauseScreen(menu)) {
            landingViewModel.fetchComponentsByMenu(menu, webViewHandler)
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Deep link routes are collected only while resumed, and collection restarts on each
            // resume.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectDeepLinkRoutes() }
        }

        // The saved scroll is passed to getComponentLiveData. A null LiveData means no list is
        // observed. Each list first receives the old ad views, then is submitted. After that the
        // spinner stops and the saved scroll is applied again.
        mainViewModel.getScrollPosition(menu).let { scrollPosition ->
                landingViewModel.getComponentLiveData(
                    menu,
                    screenMode,
                    scrollPosition,
                    requireContext().getAdsPlacementOffset(screenMode)
                )?.observe(viewLifecycleOwner) { itemList ->
                    reuseAdsView(itemList)
                    adapter.submitList(itemList)
                    binding?.let { currentBinding ->
                        currentBinding.refreshLayout.isRefreshing = false
                        val scroll = mainViewModel.getScrollPosition(menu)
                        val manager = layoutManager
                        if (scroll != null && manager != null) {
                            manager.scrollToPositionWithOffset(scroll.parentIndex ?: 0, scroll.parentTop ?: 0)
                        }
                    }
                }

        }

        // LOADING with a network shows the spinner. Any other status, or no network, lets
        // isNetworkAvailable pick the view.
        landingViewModel.fetchLandingStatus(menu)?.observe(viewLifecycleOwner) { status ->

            if (status == Status.LOADING && Connections.isNetworkAvailable()) {
                binding?.refreshLayout?.isRefreshing = true
            } else {
                isNetworkAvailable()
            }
        }

        // This lambda's menu is the selected tab's menu, not this fragment's. Every instance
        // rebinds its first item when the news tab is selected and its list is not empty.
        themeViewModel.selectedHomeTabId.observe(viewLifecycleOwner) { menu ->
            // When the news tab is selected, refresh the top item
            if (menu.uri == "/mobile-news" && adapter.itemCount > 0) {
                adapter.notifyItemChanged(0)
            }
        }
    }

    /**
     * Picks the visible view first. Only a /mobile-news tab with an unauthenticated user
     * refetches: it fetches with a network, or shows the error page and stops the spinner without
     * one.
     */
    override fun forceTrigger() {
        isNetworkAvailable()

        lifecycle.coroutineScope.launch {
            if (authenticationViewModel.authState.value !is AuthenticatedState &&
                menu.uri == "/mobile-news" ) {

                if (Connections.isNetworkAvailable()) {
                    landingViewModel.fetchComponentsByMenu(menu, webViewHandler)
                    isRefreshing = true
                } else {
                    isNetworkAvailable()
                    binding?.refreshLayout?.isRefreshing = false
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Lets both top-module display events fire once again for this resume.
        resetAnalyticsFired()

        // After 500ms, page analytics run only when selectedCategory is 0. A null value counts as
        // -1, so nothing is tracked. Being on viewLifecycleOwner, the delayed block is cancelled
        // if the view is destroyed first.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(500L)
            val tabIndex = navigationViewModel.selectedCategory.value ?: -1
            if (tabIndex == 0) {
                triggerAnalytics(menu)
            }
        }
        mainViewModel.setIsFromAppLaunch(false)
    }

    private fun resetAnalyticsFired() {
        isKeywordAnalyticsFired = false
        isFeaturedStoryAnalyticsFired = false
    }

    /**
     * Returns nothing; it chooses the visible view. The order is: offline shows the error page, an
     * errored web view URL shows the error page, a web view not dismissed shows the web view, and
     * anything else shows the list. For example, a web view whose URL was dismissed falls through
     * to the list.
     */
    private fun isNetworkAvailable() {
        if (!Connections.isNetworkAvailable()) {
            showStaticErrorState()
            return
        }

        val (hasWebView, webUrl) = landingViewModel.getLandingWebView(menu)
        if (hasWebView && isWebViewErrored(webUrl)) {
            showStaticErrorState()
            return
        }
        if (hasWebView && !isWebViewDismissed(webUrl)) {
            toggleVisibility(ToggleView.WEBVIEW)
        } else {
            toggleVisibility(ToggleView.CONTENT)
        }
    }

    override fun createViewBinding(view: View) = LoginListingBinding.bind(view)

    /**
     * Web view and ad views are released while binding and adapter.currentList are still
     * reachable. After that the list is detached from the adapter, which outlives the view, and
     * from its layout manager.
     */
    override fun onDestroyView() {
        clearLandingWebView()
        releaseLandingAdViews()
        landingViewModel.clearTransientState(menu)
        binding?.refreshLayout?.setOnRefreshListener(null)
        binding?.contentList?.clearOnScrollListeners()
        binding?.contentList?.layoutManager = null
        binding?.contentList?.adapter = null
        layoutManager = null
        super.onDestroyView()
    }

    /**
     * Each ad view is removed from its parent, then destroyed, and the item's reference is
     * cleared. This way reuseAdsView cannot pass a destroyed view to a later list. Leaderboard and
     * IMU ads are handled the same way.
     */
    private fun releaseLandingAdViews() {
        releaseAttachedLandingViewHolders()
        adapter.currentList
            .filterIsInstance<LeaderBoardAd>()
            .forEach { item ->
                item.adManagerView?.let { adView ->
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adView.destroyAdManagerAdView()
                }
                item.adManagerView = null
            }
        adapter.currentList
            .filterIsInstance<ImuAd>()
            .forEach { item ->
                item.adManagerView?.let { adView ->
                    (adView.parent as? ViewGroup)?.removeView(adView)
                    adView.destroyAdManagerAdView()
                }
                item.adManagerView = null
            }
    }

    /**
     * Only attached children are visited. A holder is destroyed when it is both a LandingVH and
     * Destroyable.
     */
    private fun releaseAttachedLandingViewHolders() {
        val currentBinding = binding ?: return
        val recyclerView = currentBinding.contentList
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is LandingVH) {
                (holder as? Destroyable)?.destroy()
            }
        }
    }

    override fun onPause() {
        isNetworkAvailable()
        // Marks the menu paused so registerObserver skips the fetch when the view comes back.
        landingViewModel.updatePauseScreen(menu, true)
        super.onPause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the layout manager so column and span widths follow the new orientation.
        setupRecyclerView()
    }

    /**
     * currentList still holds the old list here, because this runs before submitList. A new ad
     * item that is sameAs an old one takes the old one's adManagerView. For example, an old
     * leaderboard holding view V hands V to its matching new item. Unmatched items keep their own
     * views.
     */
    private fun reuseAdsView(itemList: List<LandingItem>) {
        // A refreshed list does not reuse the previous ad views
        if (isRefreshing) {
            isRefreshing = false
            return
        }
        // Reuse AdView
        val leaderBoards =
            adapter.currentList.filterIsInstance<LeaderBoardAd>()

        val imus = adapter.currentList.filterIsInstance<ImuAd>()

        itemList.forEach {
            if (it is LeaderBoardAd) {
                val leaderBoard = leaderBoards.find { lb -> lb.sameAs(it) }
                leaderBoard?.let { board -> it.adManagerView = board.adManagerView }
            }
            if (it is ImuAd) {
                val imu = imus.find { lb -> lb.sameAs(it) }
                imu?.let { board -> it.adManagerView = board.adManagerView }
            }
        }
    }

    private fun onLandingPageResult(
        resource: Resource<LandingResponse?>,
        screenTheme: String,
        specialReportId: Int
    ) {
        // Loading shows the spinner and every other result hides it. Only Success with non-null
        // data navigates.
        when (resource) {
            is Resource.Loading -> displayLoading(true)
            is Resource.Timeout -> displayLoading(false)
            is Resource.Error -> displayLoading(false)
            is Resource.Success -> {
                displayLoading(false)
                resource.data?.let { response ->
                    val isWebView =
                        response.webView?.toInt() == 1
                    // A webView value of 1 opens the generic web view and resets the analytics
                    // previous path. Any other value opens the hot topic landing page with the id,
                    // url and screen mode in a Bundle.
                    if (isWebView) {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                NavGraphDirections.navigateGenericWebViewFragment(
                                    response.url,
                                    screenTheme
                                )
                            )
                        analyticsManager.resetPreviousPath()
                    } else {
                        NavHostFragment.findNavController(this)
                            .navigate(
                                R.id.navigateHotTopicLandingPageFragment, Bundle().apply {
                                    putInt("special_report_id", specialReportId)
                                    putString("key_url", response.url)
                                    putString("screenMode", screenTheme)
                                }
                            )
                    }
                }
            }
        }

    }

    /**
     * Requests the landing page with the given id from the API and opens it
     */
    fun callLandingPageApi(specialReportId: Int, screenTheme: String) {
        // The spinner is set before the view check. Each call adds a new observer on the view
        // lifecycle.
        displayLoading(true)
        view ?: return
        mainViewModel.getLandingPageByIdFromApi(specialReportId).observe(viewLifecycleOwner) {
            onLandingPageResult(it, screenTheme, specialReportId)
        }

    }

    /**
     * Counts as showing only while resumed, with some web view URL known and the web view visible.
     */
    private fun isInternalWebViewShowing(): Boolean {
        val hasWebView = webViewUrl != null || landingViewModel.getLandingWebView(menu).first
        if (!isResumed || !hasWebView) return false
        return binding?.webView?.visibility == View.VISIBLE
    }

    /**
     * Records the URL as dismissed so later view choices keep the list, then stops loading and
     * hides the spinner.
     */
    private fun dismissInternalWebView() {
        dismissedWebViewUrl = webViewUrl ?: landingViewModel.getLandingWebView(menu).second
        binding?.webView?.stopLoading()
        hideLoader()
        toggleVisibility(ToggleView.CONTENT)
    }

    private fun clearLandingWebView() {
        binding?.webView?.releaseWebView()
        webViewUrl = null
        dismissedWebViewUrl = null
        erroredWebViewUrl = null
    }

    /**
     * A null or blank URL never matches, so an empty URL is never treated as errored or dismissed.
     */
    private fun isWebViewErrored(url: String?): Boolean {
        return url?.isNotBlank() == true && erroredWebViewUrl == url
    }

    private fun isWebViewDismissed(url: String?): Boolean {
        return url?.isNotBlank() == true && dismissedWebViewUrl == url
    }

    /**
     * With cacheWebViewFailure, the current URL is recorded as errored, or null when blank, and
     * loading stops. In every case the spinner hides and the error page shows.
     */
    fun showStaticErrorState(cacheWebViewFailure: Boolean = false) {
        if (cacheWebViewFailure) {
            erroredWebViewUrl = (webViewUrl ?: landingViewModel.getLandingWebView(menu).second)
                ?.takeIf { it.isNotBlank() }
            binding?.webView?.stopLoading()
        }
        hideLoader()
        toggleVisibility(ToggleView.ERROR)
    }

    /**
     * Pull-to-refresh stays enabled except while the web view is shown below its top. For example,
     * WEBVIEW with scrollY 200 disables refresh, while CONTENT enables it.
     */
    private fun toggleVisibility(view: ToggleView) {
        val currentBinding = binding ?: return
        currentBinding.webView.setVisibility(view == ToggleView.WEBVIEW)
        currentBinding.contentList.setVisibility(view == ToggleView.CONTENT)
        currentBinding.errorLayout.setVisibility(false)
        currentBinding.pageNotFoundContainer.setVisibility(view == ToggleView.ERROR)
        // Pull-to-refresh follows the web view's scroll only while the web view is shown.
        currentBinding.refreshLayout.isEnabled =
            view != ToggleView.WEBVIEW || currentBinding.webView.scrollY == 0

        if (view == ToggleView.ERROR) {
            showPageNotFoundFragment()
        }
    }

    /**
     * Always handles the page-not-found case itself by showing the static error page.
     */
    override fun showPageNotFoundState(): Boolean {
        showStaticErrorState()
        return true
    }

    private fun showPageNotFoundFragment() {
        val currentBinding = binding ?: return
        val containerId = currentBinding.pageNotFoundContainer.id

        // Adds the page only when the container is empty, so repeated error toggles reuse it.
        // commitAllowingStateLoss lets this run after state is saved, such as from onPause.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction()
                .replace(containerId, PageNotFoundFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    /**
     * A dismissed URL is ignored and an errored URL shows the error page. Any other URL clears the
     * dismissal, shows the web view and loads.
     */
    fun showInternalWebView(url: String) {
        if (isWebViewDismissed(url)) return

        if (isWebViewErrored(url)) {
            showStaticErrorState()
            return
        }

        dismissedWebViewUrl = null
        toggleVisibility(ToggleView.WEBVIEW)
        handleInternalWebView(url)
    }

    /**
     * The spinner stays on until the client reports ON_PAGE_FINISHED. canShowAuthDialog is passed
     * as a lambda, so it is evaluated when the client calls it.
     */
    private fun handleInternalWebView(url: String) {
        webViewUrl = url
        showLoader()
        binding?.webView?.apply {
            webViewClient = InternalWebViewClient(
                ::onWebViewStatusChanged,
                this@LandingFragment,
                requireContext(),
            ) { canShowAuthDialog() }
            loadUrlWithoutHeaderFooter(url)
        }
    }

    fun hideLoader() {
        binding?.refreshLayout?.isRefreshing = false
    }

    private fun showLoader() {
        binding?.refreshLayout?.isRefreshing = true
    }

    /**
     * A page start or a successful auth request clears the error record and shows the spinner. A
     * load error or a closed auth request records the failure. Other statuses are ignored.
     */
    private fun onWebViewStatusChanged(status: WebViewClientStatus) {
        when (status) {
            WebViewClientStatus.ON_PAGE_STARTED -> {
                erroredWebViewUrl = null
                showLoader()
            }

            WebViewClientStatus.ON_PAGE_FINISHED -> {
                hideLoader()
            }

            WebViewClientStatus.ON_RECEIVED_ERROR -> showStaticErrorState(cacheWebViewFailure = true)
            WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_CLOSE -> showStaticErrorState(cacheWebViewFailure = true)
            WebViewClientStatus.ON_RECEIVED_HTTP_AUTH_REQUEST_SUCCESS -> {
                erroredWebViewUrl = null
                showLoader()
            }

            else -> Unit
        }
    }

    /**
     * Only news maps to "/home". Matching ignores case, but other URIs come back unchanged; for
     * example, "/Mobile-Soyoung" stays "/Mobile-Soyoung".
     */
    override fun getPath(): String {
        with(menu.uri) {
            return when {
                equals("/mobile-entertainment", ignoreCase = true) ||
                        equals("/mobile-soyoung", ignoreCase = true) -> this

                equals("/mobile-news", ignoreCase = true) ->
                    "/home"

                else -> this
            }
        }
    }

    override val screenModeBottomBar: String
        get() = menu.screenMode

    /**
     * The parameter shadows the property, and the category id and page name read this.menu
     * explicitly. The three home URIs are tracked with getPath and a category id. That id is
     * computed only when not from app launch. Any other URI is tracked with its raw uri. A
     * Mixpanel page load event follows.
     */
    private fun triggerAnalytics(menu: HomeMenu) {
        val isHomeTab =
            setOf(
                "/mobile-news",
                "/mobile-entertainment",
                "/mobile-soyoung"
            ).any { it.equals(menu.uri, ignoreCase = true) }

        val isHomePageOrTab = isHomeTab && !mainViewModel.isFromAppLaunch

        val categoryId =
            if (isHomePageOrTab)
                getCategoryInternalId(this.menu.uri.removeSlashes(), menu.screenMode.getAnalyticsSiteName())
            else null

        val pageName = getPath()

        if (isHomeTab) {
            analyticsManager.trackPage(
                path = pageName,
                screenMode = screenMode,
                uuid = menu.uuid,
                internalId = categoryId,
            )
        } else {
            analyticsManager.trackPage(
                menu.uri,
                menu.screenMode,
                menu.uuid
            )
        }

        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.HOMEPAGE.type)

        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                entrySource = navigationViewModel.entrySource,
                triggerAction = navigationViewModel.triggerAction,
                pageName = this.menu.pageName,
                pageType = pageType,
                pageUrl = pageName.addDomain(screenMode),
            )
        )
    }

    /**
     * Any other URI gives an empty section label.
     */
    fun getContentSection(homeMenu: HomeMenu): String {
        return when (homeMenu.uri) {
            "/mobile-soyoung" -> MixPanelKeys.ContentSection.SO_YOUNG.label
            "/mobile-news" -> MixPanelKeys.ContentSection.REALTIME.label
            "/mobile-entertainment" -> MixPanelKeys.ContentSection.LATEST.label
            else -> ""
        }
    }

    /**
     * The title is "title-id", for example "Budget-123". Keyword list stories take precedence over
     * vibes stories. A story with neither flag sends nothing.
     */
    fun triggerTopModuleAnalytics(story: Story) {
        val analyticsSiteName = menu.screenMode.getAnalyticsSiteName()
        val topModuleTitle = "${story.title}-${story.id}"
        if (story.isKeyWordListStory) {
            analyticsManager.trackAction(
                getHotTopicClickActionName(analyticsSiteName),
                TopModuleClickEvent(
                    true,
                    topModuleTitle,
                    getHotTopicFeaturedContent(analyticsSiteName)
                )
            )
        } else if (story.isVibesFeatureStory) {
            analyticsManager.trackAction(
                getVibesFeaturedClickActionName(analyticsSiteName),
                TopModuleClickEvent(
                    true,
                    topModuleTitle,
                    getVibesFeaturedContent(analyticsSiteName)
                )
            )
        }
    }
}
