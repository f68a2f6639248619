/*
 * Shows a paged list of stories for one topic, with a header that can follow the topic, a share
 * button, and a full-screen internal webview used in place of the list when the view model asks
 * for it. onCreate asks TopicListingViewModel to fetch; registerObserver then feeds paging data
 * into pagingAdapter, uses load states to drive the refresh spinner and the page-not-found screen,
 * and fills topicInfo and the header from topicHeaderFlow or from the refreshed list. The flags
 * isLoaded and wasRefresh carry state across observer callbacks: isLoaded limits page tracking to
 * once per resume or refresh, and wasRefresh tells a load-state emission that the previous one was
 * a refresh in progress. Scroll position is saved and restored per topic through mainViewModel
 * under a key built from topicId.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFetchRequest
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingTopicDetails
import com.valnedor.sg.channel8news.ui.main.home.listing.initData
import com.valnedor.sg.channel8news.ui.main.home.listing.initView
import com.valnedor.sg.channel8news.utils.getAttrDimension
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolderForGallery
import com.valnedor.sg.channel8news.utils.restoreScrollPosition
import com.valnedor.sg.channel8news.utils.setCommonTextScaleToolbar
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.trackScrollPosition
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.appendBaseUrlInPagePath
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.shareContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt-injected topic page; many members used here (binding, listingBinding, pagingAdapter,
 * mainViewModel, analyticsManager, topicId, screenMode) are inherited from the base class.
 */
@AndroidEntryPoint
class TopicListingFragment : Hilt_TopicListingFragment() {

    private val topicListingViewModel: TopicListingViewModel by viewModels()

    /**
     * Status-bar theme used only in webview mode; it is the "KEY_SCREEN_MODE" argument when
     * non-empty, otherwise "light".
     */
    private var screenModeWeb: String

    /**
     * True when the last load-state emission had refresh Loading, so the next emission after the
     * load ends re-reads the topic header from the list.
     */
    internal var wasRefresh: Boolean = false

    /**
     * Null until topicHeaderFlow emits or a refresh finishes; while null, sharing, following and
     * analytics tracking do nothing.
     */
    internal var topicInfo: Topic? = null

    var isWebView: Boolean = false

    /**
     * Guards triggerAnalytics so a page view is tracked once; cleared by onViewCreated, onResume
     * and refreshTopicListing, and set in webview mode so listing tracking is skipped.
     */
    private var isLoaded: Boolean = false

    internal var isFollowed = false

    override val pageType: String = MixPanelKeys.PageType.TOPIC_PAGE.type

    /**
     * If arguments are not set yet, the safe call yields null and the value falls back to "light";
     * initView computes it again once the view exists.
     */
    init {
        screenModeWeb =
            if (!arguments?.getString("KEY_SCREEN_MODE").isNullOrEmpty()) requireArguments().getString(
                "KEY_SCREEN_MODE"
            )!! else "light"
    }

    /**
     * Uses the argument unless it is empty or the text "null" in any case, then falls back to the
     * view model's mode; requireArguments throws if the fragment has no arguments.
     */
    override val screenModeBottomBar: String get() {
        return requireArguments().getString("KEY_SCREEN_MODE").takeUnless { it.isNullOrEmpty() || it.equals("null", true) }
            ?: topicListingViewModel.getScreenMode()
    }

    private fun applyFollowStatus(it: Boolean) {
        displayFollowStatus(it)
    }

    private fun applyScrollAttribute(it: ScrollAttribute) {
        // The hashed key must match the one in restoreScrollPosition, so each topic keeps its own
        // saved position.
        mainViewModel.setScrollPositionForId("TopicListingFragment_$topicId".hashCode(), it)
    }

    /**
     * The first item is the URL to load and the second says whether to open it; nothing happens
     * when the flag is false.
     */
    private fun onWebviewPairReceived(it: Pair<String?, Boolean>) {
        if (it.second) {
            handleInternalWebview(it.first)
        }
    }

    private fun restoreScrollPosition() {
        listingBinding.recyclerView.restoreScrollPosition(
            layoutManager,
            mainViewModel.getScrollPositionForId("TopicListingFragment_$topicId".hashCode())
        )
    }

    /**
     * After a one-second delay the page is tracked again, and the flag is reset to false so a
     * later true fires once more; this runs in the fragment's lifecycleScope, not the view's.
     */
    private fun onActionTriggered(it: Boolean) {
        if (it) {
            lifecycleScope.launch {
                delay(1000)
                topicInfo?.url?.let {
                    getPathFromUrl(it)?.let { it1 ->
                        analyticsManager.trackPage(it1, screenMode, topicInfo?.uuid)
                    }
                }
                mainViewModel.actionTriggered(false)
            }
        }
    }

    private fun shareTopicUrl(it: String) {
        // Set before starting the share sheet so the base class can tell that the fragment is
        // leaving for a share.
        sharing = true
        requireActivity().shareContent(it.appendBaseUrlInPagePath(), screenMode)
    }

    private fun onBackArrowClick() {
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
        closeInternalWebview()
    }

    /**
     * The UI flips first, so isDeleted reads the new isFollowed: a topic not followed becomes
     * isFollowed = true, sending isDeleted = false to subscribe, and the reverse unsubscribes.
     */
    private fun onTopicFollowClick() {
        topicInfo?.let {
            if (!it.uuid.isNullOrBlank()) {
                displayFollowStatus(!isFollowed)
                notificationViewModel.setMyFeedContentFlowData(true)
                topicListingViewModel.updateSubscriptionData(
                    listOf(
                        MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                            entityId = it.uuid,
                            uuid = it.uuid,
                            isDeleted = !isFollowed,
                            name = it.name
                        )
                    )
                )
            }
        }
    }

    /**
     * Clears isLoaded so analytics fire again when the refreshed data arrives; it passes true as
     * the last request argument, where onCreate passes false.
     */
    private fun refreshTopicListing() {
        isLoaded = false
        topicListingViewModel.fetch(
            ListingFetchRequest(
                topicId,
                screenMode,
                true
            )
        )
    }

    /**
     * Webview loading is stopped before leaving so the page does not keep running after the pop.
     */
    private fun closeInternalWebview() {
        stopInternalWebviewContent()
        val navController = NavHostFragment.findNavController(this)
        navController.popBackStack()
    }

    private fun configureShareButton() {
        binding?.apply {
            btnShare.configureShareAction(topicInfo?.url) { url ->
                shareTopicUrl(url)
            }
        }
    }

    /**
     * Changes the ListingTopicDetails row in the current snapshot in place and rebinds only that
     * position; if no such row exists (index -1), only the header buttons are updated.
     */
    private fun displayFollowStatus(it: Boolean) {
        isFollowed = it
        val itemFlow = pagingAdapter.snapshot().items
        val p = itemFlow.indexOfFirst { item -> item is ListingTopicDetails }
        if (p >= 0) {
            (itemFlow[p] as? ListingTopicDetails)?.following = isFollowed
            pagingAdapter.notifyItemChanged(p)
        }
        binding?.apply {
            topicHeader.tvAttention.setFollowTagDrawable(isFollowed, screenMode)
            topicHeader.tvAttentionNoImage?.let {
                it.setFollowTagDrawable(isFollowed, screenMode)
            }
        }
    }

    /**
     * A null URL is ignored. Otherwise it switches to webview mode: the bottom bar is hidden, the
     * status bar is themed from screenModeWeb, the previous analytics path is reset, and isWebView
     * is set, which the base class reads through isWebViewContent.
     */
    private fun handleInternalWebview(it: String?) {
        it?.let {
            themeViewModel.updateIsFullscreenVideo(false)
            themeViewModel.displayBottomBar(false, screenModeBottomBar)
            setTheme(screenModeWeb)
            analyticsManager.resetPreviousPath()
            isWebView = true
            // Setting isLoaded here keeps triggerAnalytics from tracking the hidden listing while
            // the webview shows.
            isLoaded = true
            binding?.contentContainer?.setVisibility(View.GONE)
            listingBinding.swipeRefreshLayout.setVisibility(View.GONE)
            // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
            binding?.internalWebview?.webview()?.settings?.apply {
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
            }
            binding?.internalWebview?.setVisibility(View.VISIBLE)
            binding?.internalWebview?.loadUrl(it, screenModeWeb, activity)
            // Closing the webview goes through the back-arrow path, so the trigger action is
            // recorded before the back stack is popped.
            binding?.internalWebview?.closeWebview { onBackArrowClick() }
        }
    }

    internal fun setScreenTitleTextSize(textSize: TextSize) {
        binding?.let {
            it.tvScreenTitle.setCommonTextScaleToolbar(textSize)
        }
    }

    private fun setTheme(screenMode: String) {
        requireActivity().setStatusBarTheme(if (screenMode == "dark") StatusBarState.DARK else StatusBarState.WHITE)
    }

    /**
     * Callers set topicInfo to the same topic before calling, so the preDraw block reads topicInfo
     * while the coroutine reads the it parameter.
     */
    internal fun setupHeaderContent(it: Topic, textSize: TextSize) {
        binding?.apply {
            // Runs once the layout is measured. In portrait with no image the header is padded by
            // the action-bar height so the toolbar does not cover it; with an image, or in
            // landscape, the padding is 0.
            coordinatorLayout.doOnPreDraw {
                val hasImage = topicInfo?.imageUrl.isNotNullOrEmpty()
                val technocrateHeaderHeight = if (hasImage) 0 else requireContext().getAttrDimension(android.R.attr.actionBarSize)
                if (!requireContext().isLandscape()) {
                    binding?.topicHeader?.rootView?.setPadding(0, technocrateHeaderHeight, 0, 0)
                } else {
                    binding?.topicHeader?.rootView?.setPadding(0, 0, 0, 0)
                }
                topicInfo?.let { topic ->
                    binding?.topicHeader?.apply {
                        divider.setVisibility(if (!topicInfo?.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE)
                        initView(requireContext(), screenMode)
                        initData(requireContext(), topic.title, topic.nameEnglish, topic.description, screenMode, textSize, hasImage)
                        // Both follow buttons go through onTopicDetailsClick, which requires
                        // authorization before following or unfollowing.
                        tvAttention.setOnClickListener {
                            onTopicDetailsClick(topic)
                        }
                        tvAttention.setFollowTagDrawable(isFollowed, screenMode)
                        tvAttentionNoImage?.let {
                            it.setOnClickListener {
                                onTopicDetailsClick(topic)
                            }
                            it.setFollowTagDrawable(isFollowed, screenMode)
                        }
                    }
                }
            }
        }

        // Tied to the view lifecycle: it loads the topic image, or disables the collapsing toolbar
        // when there is none, and shows the title only while the toolbar is collapsed.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            binding?.apply {
                tvScreenTitle.apply {
                    listingBinding
                    val imageUrl: String? = topicInfo?.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        ivTopicImage.loadScaleTypeImageWithPlaceHolderForGallery(imageUrl, getPlaceholderImage(screenMode))
                        updateHasImage(true)
                    } else {
                        updateHasImage(false)
                        disableCollapseToolbar(screenMode)
                    }
                    text = it.title.orEmpty()
                    setVisibility(isCollapsingToolbarCollapsed())
                }
                configureShareButton()
            }
        }
        // Posted so the saved position is applied after the list has been laid out.
        listingBinding.recyclerView.post { restoreScrollPosition() }
    }

    /**
     * Each call is wrapped on its own, so a failure in one still lets the later ones run; loading
     * about:blank clears the shown page.
     */
    private fun stopInternalWebviewContent() {
        binding?.run {
            val webview = internalWebview.webview()
            webview?.let {
                runCatching { it.stopLoading() }
                runCatching { it.loadUrl("about:blank") }
                runCatching { it.onPause() }
            }
        }
    }

    /**
     * Tracks only when visible, not yet tracked and no login is running. isLoaded is set only when
     * a path can be taken from the topic URL, but the previous page type is recorded whenever the
     * guard passes.
     */
    internal fun triggerAnalytics() {
        if (this.visibleToUser && !isLoaded && mainViewModel.loginExecuting.value != true) {
            topicInfo?.url?.let { url ->
                getPathFromUrl(url)?.let {
                    isLoaded = true
                    analyticsManager.trackPage(it, screenMode, topicInfo?.uuid)
                    mixPanelViewModel.trackMixPanelEvents(PageLoadEvent(entrySource = navigationViewModel.entrySource, triggerAction = navigationViewModel.triggerAction, pageName = topicInfo?.name.orEmpty(), pageType = MixPanelKeys.PageType.TOPIC_PAGE.type, pageUrl = it.addDomain(screenMode)))
                }
            }
            navigationViewModel.setPreviousPageType((if (isHotTopic) MixPanelKeys.PageType.HOT_TOPIC else MixPanelKeys.PageType.TOPIC_PAGE).type)
        }
    }

    /**
     * Returns an empty string when there is no topic, no URL, or no path can be taken from it.
     */
    override fun getPath(): String {
        return topicInfo?.url?.let { getPathFromUrl(it) } ?: ""
    }

    override val isWebViewContent: Boolean
        get() = isWebView

    /**
     * Fetching here rather than in view setup makes the request once per fragment instance, even
     * when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topicListingViewModel.fetch(
            ListingFetchRequest(
                topicId,
                screenMode,
                false
            )
        )
    }

    override fun initView() {
        super.initView()

        // Recomputed here because the arguments may have been missing when the init block ran.
        screenModeWeb =
            if (!arguments?.getString("KEY_SCREEN_MODE").isNullOrEmpty()) requireArguments().getString(
                "KEY_SCREEN_MODE"
            )!! else "light"

        binding?.let {

            it.toolbarExtraView.setVisibility(View.GONE)

            listingBinding.swipeRefreshLayout.apply {
                setOnRefreshListener { refreshTopicListing() }
            }

        }

        // Backgrounds are applied before the first draw so they follow the current screen mode.
        binding?.coordinatorLayout?.doOnPreDraw {

            binding?.headerBackground?.let {
                it.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            }

            binding?.topicHeader?.let {
                it.rootView.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            }

        }

        // Every scroll change is saved through applyScrollAttribute under this topic's key.
        listingBinding.recyclerView
            .trackScrollPosition(
                layoutManager,
                viewLifecycleOwner
            ) {
                applyScrollAttribute(it)
            }
    }

    override fun onResume() {
        super.onResume()
        configureShareButton()
        displayBottomBar()
        // Cleared on each resume so returning to the page tracks it once more.
        isLoaded = false
        triggerAnalytics()
    }

    override fun onStoryItemClick(story: Story) {
        navigationViewModel.setTriggerAction(if (isHotTopic) MixPanelKeys.TriggerAction.HOT_TOPIC else MixPanelKeys.TriggerAction.TOPIC_PAGE)
        // The label prefers nameEnglish, then name, then an empty string.
        openArticleFragment(story.id, null, topicInfo?.nameEnglish ?: topicInfo?.name.orEmpty(), false)
    }

    override fun onTopicDetailsClick(topic: Topic) {
        handleAuthorizationAction {
            onTopicFollowClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isLoaded = false
        super.onViewCreated(view, savedInstanceState)
    }

    override fun registerObserver() {
        // Observers need viewLifecycleOwner, which is only valid while a view exists.
        if (view != null) {

            mainViewModel.actionTriggered
                .observe(
                    viewLifecycleOwner
                ) {
                    onActionTriggered(it)
                }

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                topicListingViewModel.topics
                    .collectLatest { pagingData ->
                        pagingAdapter.submitData(pagingData)
                    }
            }

            // Example: refresh Loading turns the spinner on, hides page-not-found and sets
            // wasRefresh true. The next NotLoading emission reads the header row from the
            // snapshot, tracks the page, then sets wasRefresh false. An error in refresh or append
            // shows page-not-found.
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                pagingAdapter.loadStateFlow.collectLatest { loadState ->
                    val progressBar = listingBinding.swipeRefreshLayout
                    val hasError = loadState.refresh is LoadState.Error || loadState.append is LoadState.Error
                    val isLoading = loadState.refresh is LoadState.Loading
                    progressBar.isRefreshing = isLoading
                    if(isLoading) hidePageNotFoundFragment()
                    if(hasError) showPageNotFoundFragment()
                    // A finished refresh with zero items leaves the page-not-found state as it
                    // was.
                    if(loadState.refresh is LoadState.NotLoading && pagingAdapter.itemCount > 0) hidePageNotFoundFragment()

                    if (wasRefresh) {
                        val topicDetailsItem = pagingAdapter.snapshot().items.firstOrNull { item -> item is ListingTopicDetails } as? ListingTopicDetails
                        topicInfo = topicDetailsItem?.topic
                        topicDetailsItem?.let {
                            setupHeaderContent(topicDetailsItem.topic, topicDetailsItem.textSize)
                        }
                        // Skipped during login; analytics are tracked once the login flag is no
                        // longer true.
                        if(mainViewModel.loginExecuting.value != true) {
                            triggerAnalytics()
                        }
                    }
                    wasRefresh = isLoading

                }
            }

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // collectLatest drops work for an older header once a newer one arrives; a null
                // header clears topicInfo but leaves the header views as they were.
                topicListingViewModel.topicHeaderFlow.collectLatest {
                    topicInfo = it
                    it?.let { topic ->
                        setupHeaderContent(topic, mainViewModel.currentTextSize)
                    }
                }
            }

            topicListingViewModel.fetchMicroSite.observe(
                viewLifecycleOwner
            ) {
                onWebviewPairReceived(it)
            }

            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                topicListingViewModel.textSize.collectLatest {
                    setScreenTitleTextSize(it)
                }
            }

            // Follow status from the view model goes through displayFollowStatus, so the list row
            // and the header buttons stay in step.
            topicListingViewModel.isTopicFollowingLiveData.observe(viewLifecycleOwner) {
                applyFollowStatus(it)
            }
        }
    }

    override fun updateScreenMode(lScreenMode: String) {
        super.updateScreenMode(lScreenMode)
        // Forwards the screenMode property as it stands after super.updateScreenMode returns, not
        // the lScreenMode argument.
        topicListingViewModel.updateScreenMode(screenMode)
    }
}
