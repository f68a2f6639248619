/*
 * Hosts the Fast short-form card pager in a Compose view, picks which feed to load from the launch
 * screen mode, and reports each user action to analytics. Menu list updates and home tab changes
 * lead into fetchFastData. It finds the menu entry's feed URL, drops repeat requests and asks
 * fastViewModel to fetch. fastViewModel.uiState then drives setupUi, which shows either a status
 * surface or FastPagerContent, whose callbacks lead back into this fragment. The SCREEN_MODE
 * argument and lastLaunchScreenMode are shared state that initView, fetchFastData and
 * refreshFastDataForLaunchContext keep in step. onResume and onPause work as a pair: they enable
 * and disable back handling, start and pause the timer, and set and clear the fullscreen flags.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.content.res.Configuration
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.adobe.FastButtonAction
import com.valnedor.sg.channel8news.analytics.adobe.FastLaunch
import com.valnedor.sg.channel8news.analytics.mixpanel.FastCategoryClickEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.FastCollapse
import com.valnedor.sg.channel8news.analytics.mixpanel.FastEnd
import com.valnedor.sg.channel8news.analytics.mixpanel.FastExit
import com.valnedor.sg.channel8news.analytics.mixpanel.FastExpand
import com.valnedor.sg.channel8news.analytics.mixpanel.FastFullStoryClose
import com.valnedor.sg.channel8news.analytics.mixpanel.FastFullStoryOpen
import com.valnedor.sg.channel8news.analytics.mixpanel.FastIconClickEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.FastLaunchEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.FastReadEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.ui.article.YouTubeFullscreenVideoActivity
import com.valnedor.sg.channel8news.ui.fast.compose.FastExplainerModal
import com.valnedor.sg.channel8news.ui.fast.compose.FastOnboardingGate
import com.valnedor.sg.channel8news.ui.fast.compose.FastPagerContent
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipController
import com.valnedor.sg.channel8news.ui.fast.tooltip.TooltipCoordinator
import com.valnedor.sg.channel8news.ui.main.MainTabId
import com.valnedor.sg.channel8news.utils.covertTimeToSec
import com.valnedor.sg.channel8news.utils.extractYTVideoIdIfExisted
import com.valnedor.sg.channel8news.utils.generateCorrelator
import com.valnedor.sg.channel8news.utils.getAnalyticsSiteName
import com.valnedor.sg.channel8news.utils.getFastLaunchCategory
import com.valnedor.sg.channel8news.utils.getSiteFromScreenMode
import com.valnedor.sg.channel8news.utils.getSourceType
import com.valnedor.sg.channel8news.utils.getUriFromCategory
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.shareFastCard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.FastPagerItem
import unnamed.FastRequest
import unnamed.FastUiState
import unnamed.FragmentGameComposeBinding
import unnamed.ShortFormPagerItem
import unnamed.TrackerItem

@AndroidEntryPoint
class FastFragment : Hilt_FastFragment<FragmentGameComposeBinding>() {

    companion object {
        /**
         * Key under which the resolved screen mode is written into the fragment arguments; once
         * set it takes precedence over args.screenMode in getCurrentScreenMode.
         */
        private const val SCREEN_MODE = "screenMode"
        /**
         * Longest time the edition switch spinner may stay up (8 seconds) before the
         * LaunchedEffect in setupUi clears it.
         */
        private const val EDITION_SWITCH_LOADING_TIMEOUT_MS = 8_000L
        private const val FAST_TUTORIAL_MODAL_SHOWN = "fast_tutorial_modal_shown"
    }

    override val pageType: String = MixPanelKeys.PageType.FAST.type
    /**
     * -1 means no root height is cached; onConfigurationChanged sets it back to -1.
     */
    private var lastMeasuredRootHeight: Int = -1
    private val args: FastFragmentArgs by navArgs()
    /**
     * Page last reported as settled by the pager; getCurrentVisiblePagerItem looks it up by key in
     * fresh pager items and clears it if that key is gone.
     */
    private var currentSettledPagerItem: FastPagerItem? = null
    /**
     * Key of the last request sent, built as fastUrl|screenMode|articleId; fetchFastData skips an
     * identical request unless force is set, so repeated observer emissions don't refetch.
     */
    private var lastFastRequestKey: String? = null
    /**
     * Screen mode the feed was last loaded for; refreshFastDataForLaunchContext compares against
     * it so it refetches only when the launch mode changes.
     */
    private var lastLaunchScreenMode: String? = null
    /**
     * Compose state, so the pager recomposes when the resumed flag flips. Kotlin names the setter
     * of an is-prefixed property setFastResumed, which would clash with the private method of that
     * name, so the setter is renamed.
     */
    @set:JvmName("updateFastResumedState")
    private var isFastResumed by mutableStateOf(false)
    /**
     * Set by shareShortForm when a share sheet opens. While it is true, onPause leaves the
     * fullscreen flag on. onResume sets it back to false.
     */
    private var sharing: Boolean = false

    /**
     * Built once on first use; the callback starts disabled and is enabled only between onResume
     * and onPause.
     */
    private val onBackPressedCallback by lazy { NavBackPressedCallback(this) }

    override fun isShownBottomBar(): Boolean = false

    override fun registerObserver() {
        super.registerObserver()
        // Fetch the launch category whenever the menu list is updated.
        mainViewModel.getHomeMenuListWithTxtSize().observe(viewLifecycleOwner) {
            // Runs on every menu list emission; when the resulting request key matches the last
            // one, fetchFastData returns without fetching.
            fetchFastData(getInitialFastCategory(), args.id)
        }
        // Follow changes of the selected home tab.
        themeViewModel.selectedHomeTabId.observe(viewLifecycleOwner) {
            refreshFastDataForLaunchContext()
        }
    }

    private fun getInitialFastCategory(): String =
        getLaunchScreenMode().getFastLaunchCategory()

    /**
     * Returns the screen mode Fast is launched for. With an article id the current screen
     * mode is used; otherwise the selected home tab's screen mode, falling back to the
     * current screen mode.
     */
    private fun getLaunchScreenMode(): String =
        if (args.id.isNotBlank()) {
            getCurrentScreenMode()
        } else {
            themeViewModel.selectedHomeTabId.value?.screenMode ?: getCurrentScreenMode()
        }

    /**
     * A screen mode stored in the arguments wins over the navigation argument, so after
     * fetchFastData stores the menu's mode, every later read sees that mode.
     */
    private fun getCurrentScreenMode(): String =
        arguments?.getString(SCREEN_MODE) ?: args.screenMode

    override fun initView() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        val launchScreenMode = getLaunchScreenMode()
        lastLaunchScreenMode = launchScreenMode
        // Stores the launch mode when none is stored yet or when there is no article id; with an
        // article id and a stored mode, the stored mode is kept.
        if (arguments?.getString(SCREEN_MODE) == null || args.id.isBlank()) {
            arguments?.putString(SCREEN_MODE, launchScreenMode)
        }
        // The first fetch happens here, before the UI exists; the menu observer may fire the same
        // request again, and the request key suppresses it.
        fetchFastData(launchScreenMode.getFastLaunchCategory(), args.id)
        // Without a binding no Compose content is set up.
        binding?.let { bNonNull ->
            bNonNull.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setupUi()
        }
    }

    private fun setFastResumed(resumed: Boolean) {
        isFastResumed = resumed
    }

    override fun onResume() {
        super.onResume()
        // Picks up a home tab change made while this fragment was paused.
        refreshFastDataForLaunchContext()
        onBackPressedCallback.isEnabled = true
        setFastResumed(true)

        themeViewModel.updateIsFullscreenVideo(true)
        themeViewModel.updateContentHandlesBottomInsets(true)
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.FAST.type)
        val triggerAction = navigationViewModel.triggerAction
        // Coming back from a full story by the back arrow logs a close event; any other trigger
        // logs a launch event carrying that trigger.
        val fastEvent = if (triggerAction == MixPanelKeys.TriggerAction.BACK_ARROW.triggerAction) {
            FastFullStoryClose
        } else {
            FastLaunchEvent(triggerAction)
        }
        mixPanelViewModel.trackMixPanelEvents(fastEvent)
        fastViewModel.startTimer()
        sharing = false

        // Runs last, after the timer starts and the sharing flag is reset.
        trackVisiblePageAnalyticsOnResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reset the cached root height for the new configuration
        lastMeasuredRootHeight = -1
        // Trigger a WindowInsets re-dispatch
        binding?.root?.requestApplyInsets()
    }

    override fun onPause() {
        // Disabled before super.onPause, so back presses stop reaching navBack once the fragment
        // is no longer resumed.
        onBackPressedCallback.isEnabled = false
        super.onPause()
        TooltipController.dismissSilently()
        TooltipCoordinator.clear()
        setFastResumed(false)
        fastViewModel.pauseTimer()
        themeViewModel.updateContentHandlesBottomInsets(false)
        // The fragment also pauses while a share sheet is up; in that case fullscreen mode is
        // kept.
        if (!sharing) {
            themeViewModel.updateIsFullscreenVideo(false)
        }
    }

    private fun setupUi() {
        lifecycle.coroutineScope.launch {
            // Text size is read once before composing, so later emissions of textSize don't reach
            // this composition.
            val textSize = fastViewModel.textSize.first()

            binding?.composeView?.setContent {
                AppTheme {
                    val uiState by fastViewModel.uiState.collectAsState()
                    var isLoading by remember { mutableStateOf(false) }
                    // Drop the edition switch loading state if no new feed arrives in time
                    LaunchedEffect(isLoading) {
                        if (isLoading) {
                            // The effect is keyed on isLoading, so clearing the flag earlier
                            // cancels this delay; setting it again restarts the full timeout.
                            delay(EDITION_SWITCH_LOADING_TIMEOUT_MS)
                            isLoading = false
                        }
                    }
                    // Shows the status surface for any state other than CONTENT and also for
                    // CONTENT with no pager items; for example, CONTENT with an empty list is
                    // shown as EMPTY.
                    if (uiState.contentState != FastContentState.CONTENT || uiState.pagerItems.isEmpty()) {
                        isLoading = false
                        val surfaceState = uiState.contentState.takeIf { it != FastContentState.CONTENT }
                            ?: FastContentState.EMPTY
                        FastContentSurface(surfaceState) {
                            // Retry passes force so the request goes out even though its key
                            // equals the last one sent.
                            fetchFastData(getLaunchScreenMode().getFastLaunchCategory(), args.id, force = true)
                        }
                        // Returns from the AppTheme lambda, so neither the pager nor the explainer
                        // is composed in this state.
                        return@AppTheme
                    }
                    val initialNid = resolveInitialNid(uiState)
                    val fastOnboardingActive = FastOnboardingGate.isFastOnboardingActive(isFastResumed)
                    // Arguments are positional, so their order must match FastPagerContent's
                    // parameter list.
                    FastPagerContent(
                        uiState,
                        textSize,
                        initialNid,
                        { pagerItem -> currentSettledPagerItem = pagerItem },
                        { navBack() },
                        ::shareShortForm,
                        ::navToArticle,
                        { form ->
                            if (isVisible && isResumed) {
                                // Marks a card read only while the fragment is visible and
                                // resumed.
                                fastViewModel.markShortRead(form)
                            }
                        },
                        ::playVideo,
                        // A swipe is tracked for a card page; it came from the tracker when the
                        // page left behind is the category tracker.
                        { item, page ->
                            (item as? ShortFormPagerItem)?.let {
                                // For example, settling on page 3 when page 2 is a TrackerItem
                                // logs SWIPE_UP_TRACKER; at page 0, getOrNull gives null and a
                                // plain swipe is logged.
                                onSwipeUp(it.shortForm, uiState.pagerItems.getOrNull(page - 1) is TrackerItem)
                            }
                        },
                        { item, page ->
                            (item as? ShortFormPagerItem)?.let {
                                // A downward swipe leaves the next page behind, so the check looks
                                // at page + 1.
                                onSwipeDown(it.shortForm, uiState.pagerItems.getOrNull(page + 1) is TrackerItem)
                            }
                        },
                        { form -> onLaunch(form) },
                        { page ->
                            (uiState.pagerItems.getOrNull(page) as? TrackerItem)?.let {
                                // A tracker category without a screen mode is reported under the
                                // current screen mode.
                                onProgressTrackingPage(it.category.screenMode ?: getCurrentScreenMode())
                            }
                        },
                        { form, isCollapsed -> onExpandButtonClick(form, isCollapsed) },
                        { form -> onNav(form) },
                        { onProgressBack() },
                        { title -> onProgressCategoryClick(title) },
                        { form, expandable -> onFastCardLoaded(expandable, form) },
                        { title -> trackCategory(title) },
                        { onLastCard() },
                        { category ->
                            fetchFastData(category, isEditionSwitch = true, loadingState = { isLoading = true })
                        },
                        isLoading,
                        { isLoading = false },
                        fastOnboardingActive,
                        fastViewModel.isFastFeatureEnabled(),
                        fastViewModel.isFastVibesFeatureEnabled(),
                    )
                    // The explainer is composed on top of the pager in the same Box-less scope,
                    // after the pager.
                    if (FastOnboardingGate.shouldRenderExplainer(fastOnboardingActive)) {
                        FastExplainerModal(
                            textSize,
                            LocalContext.current.isLandscape(),
                            FAST_TUTORIAL_MODAL_SHOWN,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun FastContentSurface(state: FastContentState, onRetry: () -> Unit) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.getFastBgColorForTablet(getLaunchScreenMode())),
            contentAlignment = Alignment.Center,
        ) {
            // LOADING shows a spinner; EMPTY shows the no-data text; any other state shows the
            // error title; both text states offer a retry button.
            if (state == FastContentState.LOADING) {
                CircularProgressIndicator(color = LocalAppColors.current.newsCategoryColor)
            } else {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(
                            if (state == FastContentState.EMPTY) R.string.mes_no_data else R.string.error_title
                        ),
                        color = LocalAppColors.current.txtColor,
                    )
                    Button(onClick = onRetry, content = ComposableSingletons.FastFragmentKt.retryButtonContent)
                }
            }
        }
    }

    /**
     * Resolves category to a menu entry with a feed URL, drops duplicates, records the screen
     * mode, optionally switches the selected home tab, then requests the short forms.
     */
    private fun fetchFastData(
        category: String,
        articleShortId: String? = null,
        isEditionSwitch: Boolean = false,
        force: Boolean = false,
        loadingState: () -> Unit = {},
    ) {
        // Use the latest menu list so requests always follow the current screen mode.
        val uriFromCategory = category.getUriFromCategory()
        // Returns silently when the menu list isn't loaded or no entry has this uri and a
        // non-blank feed URL; in that case nothing is fetched and lastFastRequestKey is left as it
        // was.
        val latestMenu = mainViewModel.getHomeMenuListWithTxtSize()
            .value
            ?.first
            ?.firstOrNull { it.uri == uriFromCategory && !it.fastUrl.isNullOrBlank() }
            ?: return
        val fastUrl = latestMenu.fastUrl ?: return
        // For example, url "u", mode "m" and no article id give "u|m|".
        val requestKey = listOf(fastUrl, latestMenu.screenMode, articleShortId.orEmpty())
            .joinToString("|")
        if (!force && requestKey == lastFastRequestKey) return
        lastFastRequestKey = requestKey
        loadingState()
        // The menu entry's screen mode becomes the stored one, both in the arguments and in
        // lastLaunchScreenMode.
        arguments?.putString(SCREEN_MODE, latestMenu.screenMode)
        lastLaunchScreenMode = latestMenu.screenMode
        // Only an edition switch made while the fragment is attached and resumed moves the
        // selected home tab. lastLaunchScreenMode is already updated above, so a refresh for this
        // same mode returns early.
        if (isEditionSwitch && isAdded && isResumed) {
            themeViewModel.setSelectedHomeTab(latestMenu)
            lifecycle.coroutineScope.launch {
                mainViewModel.updateSelectedTab(latestMenu)
                // The category selection is reset to index 0 after the tab update.
                navigationViewModel.updateSelectedCategory(0)
            }
        }
        fastViewModel.fetchShortForm(
            FastRequest(
                fastUrl,
                latestMenu.screenMode,
                articleShortId,
            )
        )

        // Track the edition switch
        if (isEditionSwitch) {
            // The action label depends on whether the category name contains "vibes", ignoring
            // case.
            val actionName = if (category.contains("vibes", ignoreCase = true)) {
                "${FastButtonAction.VIBES_SWITCH.actionName}- 8world"
            } else {
                "${FastButtonAction.NEWS_SWITCH.actionName}- 8worldvibes"
            }
            analyticsManager.trackAction(actionName) {}
        }
    }

    /**
     * Picks the card the pager opens on. It is the article id argument if given. Otherwise it is
     * the nid of the first card in the launch screen mode. If there is none, it is an empty
     * string.
     */
    private fun resolveInitialNid(state: FastUiState): String {
        val initialShortFormUrl = args.id.takeIf { it.isNotBlank() }
        if (initialShortFormUrl != null) return initialShortFormUrl

        val targetScreenMode = getLaunchScreenMode()
        return state.pagerItems
            .filterIsInstance<ShortFormPagerItem>()
            .firstOrNull { it.shortForm.screenMode == targetScreenMode }
            ?.shortForm?.nid
            ?: ""
    }

    /**
     * Applies only to launches without an article id, and refetches only when the launch screen
     * mode differs from the one last loaded.
     */
    private fun refreshFastDataForLaunchContext() {
        if (args.id.isNotBlank()) return
        val launchScreenMode = getLaunchScreenMode()
        if (launchScreenMode == lastLaunchScreenMode) return
        arguments?.putString(SCREEN_MODE, launchScreenMode)
        lastLaunchScreenMode = launchScreenMode
        fetchFastData(
            category = launchScreenMode.getFastLaunchCategory(),
            isEditionSwitch = false,
        )
    }

    override fun createViewBinding(view: View): FragmentGameComposeBinding = FragmentGameComposeBinding.bind(view)

    /**
     * True only when the current destination is fastFragment and the previous back stack entry is
     * either missing or the graph itself, meaning Fast is the first screen of its stack.
     */
    private fun isAtFastTabRoot(nav: NavController): Boolean {
        val previousDestId = nav.previousBackStackEntry?.destination?.id
        val currentDestId = nav.currentDestination?.id
        if (currentDestId != R.id.fastFragment) return false
        if (previousDestId != null) {
            val graphId = nav.graph.id
            if (previousDestId != graphId) return false
        }
        return true
    }

    fun onProgressCategoryClick(category: String) {
        val screenMode = getCurrentScreenMode()
        analyticsManager.trackAction(
            "${FastButtonAction.PROGRESS_CATEGORY.actionName} ${category.lowercase()}_click- ${screenMode.getAnalyticsSiteName()}"
        ) {}
        trackCategory(category)
    }

    fun onProgressBack() {
        val screenMode = getCurrentScreenMode()
        analyticsManager.trackAction(
            "${FastButtonAction.PROGRESS_BACK.actionName}- ${screenMode.getAnalyticsSiteName()}"
        ) {}
        val nav = NavHostFragment.findNavController(this)
        // If there is nothing to pop, the app switches to the home tab instead.
        val popped = nav.popBackStack()
        if (!popped) {
            navigationViewModel.navigate(MainTabId.HOME)
        }
    }

    fun onProgressTrackingPage(screenMode: String) {
        analyticsManager.trackFastProgressPage(screenMode)
    }

    fun navBack() {
        // Count and elapsed time are read for the exit event before stopTimer runs.
        val fastVisitedCount = fastViewModel.getFastVisitedCount()
        mixPanelViewModel.trackMixPanelEvents(FastExit(fastVisitedCount, fastViewModel.getTime()))
        fastViewModel.stopTimer()
        // The trigger is read before it is overwritten with BACK_ARROW on the next statement.
        val isFromDeepLink = navigationViewModel.triggerAction ==
                MixPanelKeys.TriggerAction.DEEP_LINK.triggerAction

        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)

        val nav = NavHostFragment.findNavController(this)
        // A deep-link entry always tries a plain pop, falling back to the home tab.
        if (isFromDeepLink) {
            val navigated = nav.popBackStack()
            if (!navigated) {
                navigationViewModel.navigate(MainTabId.HOME)
            }
            return
        }

        // At the Fast tab root, the app switches to the home tab instead of popping.
        if (isAtFastTabRoot(nav)) {
            navigationViewModel.navigate(MainTabId.HOME)
            return
        }

        val popped = nav.popBackStack()
        if (!popped) {
            navigationViewModel.navigate(MainTabId.HOME)
        }
    }

    fun onNav(shortForm: ShortForm) {
        trackFastButtonAction(FastButtonAction.CATEGORY.actionName, shortForm)
        mixPanelViewModel.trackMixPanelEvents(FastIconClickEvent("category"))
    }

    private fun trackCategory(category: String) {
        mixPanelViewModel.trackMixPanelEvents(FastCategoryClickEvent(category))
    }

    /**
     * Returns the settled page if its key still exists in the new items. Otherwise it returns the
     * card matching resolveInitialNid, or the first item as a last resort. It returns null only
     * for an empty list.
     */
    private fun getCurrentVisiblePagerItem(uiState: FastUiState): FastPagerItem? {
        val pagerItems = uiState.pagerItems
        if (pagerItems.isEmpty()) return null

        currentSettledPagerItem?.let { settled ->
            val found = pagerItems.firstOrNull { it.key == settled.key }
            if (found != null) {
                currentSettledPagerItem = found
                return found
            }
            currentSettledPagerItem = null
        }

        val initialNid = resolveInitialNid(uiState)
        val fallback = pagerItems.firstOrNull { item ->
            item is ShortFormPagerItem && item.shortForm.nid == initialNid
        } ?: pagerItems[0]

        return fallback
    }

    fun onLaunch(form: ShortForm) {
        trackFastPageAnalytics(form)
    }

    private fun trackFastPageAnalytics(item: ShortForm) {
        // Page views are logged only while the fragment is visible and resumed.
        if (!isVisible || !isResumed) return
        val fastLaunch = when {
            // A landing launch is reported only for a launch from the landing screen that isn't a
            // return by back navigation.
            args.fromLanding && !navigationViewModel.isFromBack() -> FastLaunch.LANDING_LAUNCH
            else -> FastLaunch.NONE
        }
        analyticsManager.trackFastPage(item, fastLaunch)
    }

    fun onSwipeUp(form: ShortForm, fromTracker: Boolean) {
        val launch = if (fromTracker) FastLaunch.SWIPE_UP_TRACKER else FastLaunch.SWIPE_UP
        analyticsManager.trackFastPage(form, launch)
    }

    fun onSwipeDown(form: ShortForm, fromTracker: Boolean) {
        val launch = if (fromTracker) FastLaunch.SWIPE_DOWN_TRACKER else FastLaunch.SWIPE_DOWN
        analyticsManager.trackFastPage(form, launch)
    }

    fun onFastCardLoaded(expandable: Boolean, form: ShortForm) {
        val sourceType = getSourceType(form.screenMode)
        mixPanelViewModel.trackMixPanelEvents(
            FastReadEvent(form.category.orEmpty().lowercase(), expandable, form.type ?: "", sourceType)
        )
        // Cards without a nid are logged as read but not counted as visited.
        form.nid?.let {
            fastViewModel.addFastCardVisited(it)
        }
    }

    private fun onExpandButtonClick(item: ShortForm, isCollapsed: Boolean) {
        trackFastButtonAction(FastButtonAction.EXPAND.actionName, item)

        val event = if (isCollapsed) FastCollapse else FastExpand
        mixPanelViewModel.trackMixPanelEvents(event)
    }

    private fun trackFastButtonAction(actionName: String, item: ShortForm) {
        analyticsManager.trackAction(
            "$actionName- ${getSiteFromScreenMode(item.screenMode)}"
        ) {}
    }

    fun navToArticle(item: ShortForm) {
        // Live blogs and ordinary stories are logged under different button actions.
        val action = if (item.type == "liveblog") FastButtonAction.VIEW_LIVE_BLOG else FastButtonAction.FULL_STORY
        trackFastButtonAction(action.actionName, item)
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.FAST)
        mixPanelViewModel.trackMixPanelEvents(FastFullStoryOpen)
        openArticleFragment(
            item.nid ?: "",
            clearFromBack = true,
        )
    }

    fun onLastCard() {
        mixPanelViewModel.trackMixPanelEvents(FastEnd(fastViewModel.getTime()))
    }

    // region: Analytics
    private fun trackVisiblePageAnalyticsOnResume() {
        // On resume, logs whichever page is currently visible: a card page view, a tracker
        // progress page, or nothing for other item types.
        val visibleItem = getCurrentVisiblePagerItem(fastViewModel.uiState.value)
        when (visibleItem) {
            is ShortFormPagerItem -> trackFastPageAnalytics(visibleItem.shortForm)
            is TrackerItem -> onProgressTrackingPage(visibleItem.category.screenMode ?: getCurrentScreenMode())
            else -> Unit
        }
    }
    // endregion: Analytics

    fun playVideo(heroVideoModel: HeroVideoModel, item: ShortForm) {
        mainViewModel.onVideoPlayed()

        // If either embed field is set, the fullscreen embed player opens; otherwise the video
        // plays through the navigation destination with a PlayVideoContent.
        if (heroVideoModel.embedId != null || heroVideoModel.heroMediaEmbed != null) {
            trackFastButtonAction(FastButtonAction.PLAY_VIDEO_YT.actionName, item)
            requireContext().startActivity(
                YouTubeFullscreenVideoActivity.startIntent(
                requireContext(),
                heroVideoModel.embedId ?: heroVideoModel.heroMediaEmbed.extractYTVideoIdIfExisted() ?: "",
                generateCorrelator(),
                heroVideoModel.videoUrlDash.orEmpty(),
            ))
        } else {
            trackFastButtonAction(FastButtonAction.PLAY_VIDEO_BC.actionName, item)
            // Arguments are positional; a missing duration is passed as "0" to covertTimeToSec,
            // and a missing nid or video id becomes an empty string.
            val content = PlayVideoContent(
                heroVideoModel.brightCoveId ?: "",
                heroVideoModel.thumbnailUrl,
                covertTimeToSec(heroVideoModel.duration ?: "0").toString(),
                heroVideoModel.mediaId,
                heroVideoModel.videoTitle,
                heroVideoModel.videoUrlMp4,
                false,
                false,
                heroVideoModel.videoTitle,
                item.nid ?: "",
                item.title,
                null,
                item.releaseDate,
                null,
                heroVideoModel.masRefKey,
                heroVideoModel.videoHouseId,
                item.screenMode,
            )
            NavHostFragment.findNavController(this)
                .navigate(FastFragmentDirections.openPlayVideo(content))
        }
    }

    fun shareShortForm(item: ShortForm) {
        mixPanelViewModel.trackMixPanelEvents(FastIconClickEvent("share"))
        // A card without a url only logs the click; sharing stays false, so onPause still clears
        // fullscreen.
        item.url?.let {
            sharing = true
            context?.shareFastCard(
                it,
                item.nid.orEmpty(),
                item.title.orEmpty(),
                item.screenMode,
            )
        }
    }
}
