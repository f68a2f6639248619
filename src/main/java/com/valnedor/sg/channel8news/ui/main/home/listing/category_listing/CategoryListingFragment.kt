/*
 * Shows a paged story listing for one category, with a header, follow toggle, share button and
 * page analytics. onCreate asks the view model for the first fetch, and swipe-to-refresh asks
 * again. registerObserver then collects the paging data, load states, header category and text
 * size while the view is at least STARTED. When a refresh finishes, the first
 * ListingCategoryDetails item in the adapter snapshot fills the header, sets categoryInfo and
 * triggers analytics. isLoaded makes analytics fire once per load, and onResume and
 * swipe-to-refresh clear it. A microsite emission navigates away to a generic web view instead of
 * showing the list.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.paging.LoadState
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingCategoryDetails
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingFetchRequest
import com.valnedor.sg.channel8news.ui.main.home.listing.initData
import com.valnedor.sg.channel8news.ui.main.home.listing.initView
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.appendBaseUrlInPagePath
import com.valnedor.sg.channel8news.utils.getAttrDimension
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isNotNullOrEmpty
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.restoreScrollPosition
import com.valnedor.sg.channel8news.utils.setCommonTextScaleToolbar
import com.valnedor.sg.channel8news.utils.setFollowTagDrawable
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.shareContent
import com.valnedor.sg.channel8news.utils.toUrlSlug
import com.valnedor.sg.channel8news.utils.trackScrollPosition
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.TopicListingBinding

@AndroidEntryPoint
class CategoryListingFragment : Hilt_CategoryListingFragment() {
    private val categoryListingViewModel: CategoryListingViewModel by viewModels()

    /**
     * Guard read by triggerAnalytics so a page view is sent at most once until onResume or a swipe
     * refresh resets it to false.
     */
    private var isLoaded: Boolean = false
    var isWebView: Boolean = false
    /**
     * Last microsite URL navigated to, so a repeated emission of the same URL does not open the
     * web view a second time.
     */
    private var openedWebViewUrl: String? = null

    /**
     * Read once from the arguments and false when the key or the bundle is missing; when true,
     * opening the microsite removes this fragment from the back stack.
     */
    private val isFromRouterApi by lazy {
        arguments?.getBoolean("KEY_FROM_ROUTER_API") ?: false
    }

    /**
     * Category shown in the header, set by the header flow and after a finished refresh; share,
     * getPath, the follow toggle and the screen-mode switch all read it.
     */
    var categoryInfo: Category? = null
    var isFollowed = false
    /**
     * True when the previous load-state emission was a loading refresh, so the next non-loading
     * emission knows a refresh has just ended.
     */
    var wasRefresh: Boolean = false

    override fun initView() {
        super.initView()
        binding?.let {
            listingBinding.swipeRefreshLayout.setOnRefreshListener {
                // Cleared so the reloaded page can send analytics again; this fetch passes true as
                // the third argument, where onCreate passes false.
                isLoaded = false
                categoryListingViewModel.fetch(ListingFetchRequest(topicId, screenMode, true))
            }
        }
        // Runs before the next draw, once the header view is attached, so the colour for the
        // current screenMode is applied to both the root and the topic header.
        binding?.headerContent?.root?.doOnPreDraw {
            binding?.let { b ->
                b.root.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
                b.topicHeader.rootView.setBackgroundColor(requireContext().getMainBackgroundColor(screenMode))
            }
        }

        // The saved position is keyed by the hash of a string such as "CategoryListingFragment_42"
        // for topicId 42; setupHeaderContent restores it with the same key.
        listingBinding.recyclerView.trackScrollPosition(
            layoutManager,
            viewLifecycleOwner
        ) { attr ->
            mainViewModel.setScrollPositionForId("CategoryListingFragment_${topicId}".hashCode(), attr)
        }
    }

    /**
     * Stores the new state, then changes the first ListingCategoryDetails in the adapter snapshot
     * in place and redraws only that position; if there is no such item the list is left alone.
     * Both header follow buttons are updated as well, and the no-image one is optional.
     */
    private fun displayFollowStatus(status: Boolean) {
        isFollowed = status
        val items = pagingAdapter.snapshot().items

        val index = items.indexOfFirst { it is ListingCategoryDetails }
        if (index >= 0) {
            val category = items[index]
            (category as? ListingCategoryDetails)?.following = isFollowed
            pagingAdapter.notifyItemChanged(index)
        }

        binding?.let { b ->
            b.topicHeader.tvAttention.setFollowTagDrawable(isFollowed, screenMode)
        }

        binding?.topicHeader?.tvAttentionNoImage?.let { button ->
            button.setFollowTagDrawable(isFollowed, screenMode)
        }
    }

    override fun onCategoryDetailsClick(category: Category) {
        // The action runs through handleAuthorizationAction and reads categoryInfo, not the
        // clicked parameter; a null category or a blank uuid does nothing.
        handleAuthorizationAction(action = {
            categoryInfo?.let {
                if (!it.uuid.isNullOrBlank()) {
                    // Flipping first means isDeleted below uses the new state: following sends
                    // isDeleted false, and unfollowing sends isDeleted true.
                    displayFollowStatus(!isFollowed)
                    notificationViewModel.setMyFeedContentFlowData(true)
                    categoryListingViewModel.updateSubscriptionData(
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
        })
    }

    override val pageType: String = MixPanelKeys.PageType.CATEGORY_PAGE.type

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists, so recreating the view does not
        // start a new fetch.
        categoryListingViewModel.fetch(ListingFetchRequest(topicId, screenMode, false))
    }

    private fun handleInternalWebview(url: String?) {
        // A null url does nothing; otherwise the listing and refresh layout are hidden and the web
        // view takes their place.
        if (url != null) {
            setTheme(screenModeArgs)
            isWebView = true
            binding?.contentContainer?.visibility = View.GONE

            listingBinding.swipeRefreshLayout.visibility = View.GONE

            binding?.webView?.webview()?.settings?.let { settings ->
                settings.setBuiltInZoomControls(true)
                settings.setDisplayZoomControls(false)
            }
            binding?.webView?.visibility = View.VISIBLE
            binding?.webView?.loadUrl(url, screenModeArgs, activity)
            // Closing the web view records a back-arrow trigger before popping, so the next page
            // event carries that action.
            binding?.webView?.closeWebview {
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        displayBottomBar()
        // Cleared so that returning to the screen sends the page view again; if the list has no
        // category item yet, the load-state collector sends it after the refresh.
        isLoaded = false
        val firstTopic = (pagingAdapter.snapshot().items.filterIsInstance<ListingCategoryDetails>()).firstOrNull()
        val category = firstTopic?.category
        // Analytics are skipped while loginExecuting is true; the actionTriggered observer sends
        // them later.
        if (category != null && mainViewModel.loginExecuting.value != true) {
            triggerAnalytics(category)
        }
    }

    private fun openTopicInWebView(url: String) {
        // A blank url is ignored, and the navigation is posted to run after the current frame.
        url.takeIf { it.isNotBlank() }?.let { topicUrl ->
            view?.post {
                val navController = findNavController()
                // Navigates only while this fragment is still the current destination, which stops
                // a double navigation when emissions arrive quickly.
                if (navController.currentDestination?.id == R.id.categoryListingFragment) {
                    val screenMode = categoryInfo?.screenMode ?: screenModeArgs
                    val directions =
                        CategoryListingFragmentDirections.navigateGenericWebViewFragment(topicUrl, screenMode)

                    if (isFromRouterApi) {
                        navController.navigate(
                            directions.actionId,
                            directions.arguments,
                            navOptions {
                                // Inclusive popUpTo removes this fragment, so back from the web
                                // view skips the category listing.
                                popUpTo(R.id.categoryListingFragment) { inclusive = true }
                            }
                        )
                    } else {
                        navController.navigate(directions)
                    }
                }
            }
        }
    }

    override fun registerObserver() {
        // Registers nothing when there is no view; every observer is tied to viewLifecycleOwner.
        view?.let {
            mainViewModel.actionTriggered.observe(viewLifecycleOwner) { refresh ->
                if (refresh) {
                    val firstTopic =
                        (pagingAdapter.snapshot().items.filterIsInstance<ListingCategoryDetails>())
                            .firstOrNull()

                    firstTopic?.category?.let { category ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Waits one second before sending analytics, then resets the flag to
                            // false so the same trigger does not fire again; nothing happens if
                            // the list has no category item.
                            delay(1000)
                            triggerAnalytics(category)
                            mainViewModel.actionTriggered(false)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // The collectors are cancelled when the view drops below STARTED and restarted
                // when it returns.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        categoryListingViewModel.getCategories().collectLatest {
                            pagingAdapter.submitData(it)
                        }
                    }
                    launch {
                        pagingAdapter.loadStateFlow.collectLatest { loadStates ->
                            // Show loading state
                            val isLoading = loadStates.refresh is LoadState.Loading
                            // True only on the first emission after a loading refresh, and that
                            // includes an error. Example: Loading sets wasRefresh to true; the
                            // next NotLoading gives requiredRefresh true; the emission after that
                            // gives false.
                            val requiredRefresh =
                                (loadStates.refresh !is LoadState.Loading) && wasRefresh
                            listingBinding.swipeRefreshLayout.isRefreshing = isLoading
                            if (isLoading) {
                                hidePageNotFoundFragment()
                            }
                            // Show errors
                            val hasError = loadStates.refresh is LoadState.Error ||
                                    loadStates.append is LoadState.Error

                            // An error in refresh or append shows the not-found page; a later
                            // NotLoading refresh with items hides it again.
                            if (hasError) {
                                showPageNotFoundFragment()
                            }

                            if (loadStates.refresh is LoadState.NotLoading && pagingAdapter.itemCount > 0) {
                                hidePageNotFoundFragment()
                            }

                            if (requiredRefresh) {
                                val firstTopic =
                                    (pagingAdapter.snapshot().items.filterIsInstance<ListingCategoryDetails>())
                                        .firstOrNull()
                                firstTopic?.let {
                                    setupHeaderContent(it.category, it.textSize)
                                }

                                // While a login is running, both the analytics and the
                                // categoryInfo update are skipped, though the header has already
                                // been drawn.
                                if (mainViewModel.loginExecuting.value != true) {
                                    firstTopic?.let { triggerAnalytics(it.category) }

                                    categoryInfo = firstTopic?.category
                                }
                            }
                            wasRefresh = isLoading
                        }
                    }
                    launch {
                        categoryListingViewModel.getCategoryHeaderFlow().collectLatest {
                            // A null emission clears categoryInfo but leaves the header as drawn.
                            categoryInfo = it
                            it?.let {
                                setupHeaderContent(it, mainViewModel.currentTextSize)
                            }
                        }
                    }
                    launch {
                        categoryListingViewModel.getTextSize().collectLatest {
                            setScreenTitleTextSize(it)
                        }
                    }
                }
            }
            categoryListingViewModel.isCategoryFollowingLiveData().observe(getViewLifecycleOwner()) { result ->
                displayFollowStatus(result)
            }
            categoryListingViewModel.getFetchMicroSite().observe(getViewLifecycleOwner()) { (shouldOpen, url) ->
                if (shouldOpen && openedWebViewUrl != url) {
                    openedWebViewUrl = url
                    openTopicInWebView(url)
                }
            }
        }
    }

    private fun setTheme(screenMode: String?) {
        // Only the exact string "dark" picks the dark status bar; null or any other value gives
        // white.
        setStatusBarTheme(
            requireActivity(),
            if (screenMode == "dark") StatusBarState.DARK
            else StatusBarState.WHITE
        )
        displayBottomBar()
    }

    fun triggerAnalytics(firstTopic: Category) {
        // Returns early when the fragment is not visible or a page view was already sent.
        if (!visibleToUser || isLoaded) return
        val url = firstTopic.url

        // A null URL or one containing "taxonomy" sends nothing and leaves isLoaded false, so a
        // later call can still send.
        if (url != null && !url.contains("taxonomy")) {
            isLoaded = true
            val path = url.getPathFromUrl()
            val analyticsManager = analyticsManager
            firstTopic.let {
                // A missing screen mode falls back to "light" for both the page tracking and the
                // domain added to the Mixpanel URL.
                val screenMode = it.screenMode ?: "light"
                analyticsManager.trackPage(path, screenMode, it.uuid)
                mixPanelViewModel.trackMixPanelEvents(
                    PageLoadEvent(
                        entrySource = navigationViewModel.entrySource,
                        triggerAction = navigationViewModel.triggerAction,
                        pageName = it.nameEnglish ?: it.name ?: "",
                        pageType = MixPanelKeys.PageType.CATEGORY_PAGE.type,
                        pageUrl = path.addDomain(screenMode)
                    )
                )
                navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.CATEGORY_PAGE.type)
            }
        }
    }

    fun setScreenTitleTextSize(textSize: TextSize) {
        binding?.let { b ->
            b.tvScreenTitle.setCommonTextScaleToolbar(textSize)
        }
    }

    /**
     * Slug of the English name, or an empty string when categoryInfo or its English name is
     * missing.
     */
    override fun getPath(): String = categoryInfo?.nameEnglish?.toUrlSlug() ?: ""

    override val screenModeBottomBar: String
        get() = screenMode

    /**
     * Works in three steps: the topic header is bound before the next draw, a coroutine sets the
     * toolbar image, title, blur, share and screen mode, and the scroll position is restored after
     * a posted layout pass. The header step uses the parameter, while the toolbar step reads
     * categoryInfo.
     */
    fun setupHeaderContent(category: Category, textSize: TextSize) {
        binding?.headerContent?.root?.doOnPreDraw {
            val headerBinding = binding?.topicHeader
            val isImageVisible = (category.imageUrl.isNotNullOrEmpty())
            // In portrait, a category without an image gets top padding of the action bar size so
            // the header clears the toolbar; with an image, or in landscape, the padding is 0.
            val actionBarHeight = if (isImageVisible) 0 else
                requireContext().getAttrDimension(android.R.attr.actionBarSize)
            if (!requireContext().isLandscape()) {
                headerBinding?.rootView?.setPadding(0, actionBarHeight, 0, 0)
            } else {
                headerBinding?.rootView?.setPadding(0, 0, 0, 0)
            }
            headerBinding?.apply {
                initView(requireContext(), screenMode)

                initData(
                    requireContext(),
                    category.name,
                    category.nameEnglish,
                    category.description,
                    screenMode, textSize, isImageVisible
                )
                tvAttention.setOnClickListener {
                    onCategoryDetailsClick(category)
                }
                tvAttentionNoImage?.setOnClickListener {
                    onCategoryDetailsClick(category)
                }
                tvAttention.setFollowTagDrawable(isFollowed, screenMode)
                tvAttentionNoImage?.setFollowTagDrawable(isFollowed, screenMode)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.let { hostBinding ->
                val mainTitle = hostBinding.tvScreenTitle

                listingBinding
                val imageUrl = categoryInfo?.imageUrl
                if (!imageUrl.isNullOrEmpty()) {
                    // With an image the toolbar can collapse over it; without one, collapsing is
                    // turned off for the current screenMode.
                    updateHasImage(true)
                    hostBinding.ivTopicImage.loadScaleTypeImageWithPlaceHolder(
                        imageUrl,
                        getPlaceholderImage(screenMode)
                    )
                } else {
                    updateHasImage(false)
                    disableCollapseToolbar(screenMode)
                }

                mainTitle.text = categoryInfo?.name
                // The small title is shown according to whether the collapsing toolbar is
                // collapsed.
                mainTitle.setVisibility(isCollapsingToolbarCollapsed())

                // The blur view is shown only when there is no image.
                hostBinding.viewBlur.visibility =
                        if (!categoryInfo?.imageUrl.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                hostBinding.btnShare.setOnClickListener {
                    // The sharing flag is set even when the URL is null, in which case nothing is
                    // shared.
                    sharing = true
                    categoryInfo?.url?.let {
                        requireActivity().shareContent(
                            it.appendBaseUrlInPagePath(), screenMode
                        )
                    }
                }
            }
            // Switch to the category's own screen mode when it differs from the current one
            if (!categoryInfo?.screenMode.isNullOrEmpty()) {
                // Switches only when the category's mode is non-empty and differs from the current
                // one. Example: current "light" and category "dark" set the field, the base screen
                // and the theme view model to "dark"; a second call then does nothing.
                if (categoryInfo?.screenMode != screenMode) {
                    val newTheme = categoryInfo?.screenMode ?: screenMode
                    screenMode = newTheme
                    updateScreenMode(screenMode)
                    themeViewModel.updateScreenMode(screenMode)
                }
            }
        }
        // Posted so the restore runs after the RecyclerView has laid out, using the same key that
        // trackScrollPosition writes in initView.
        listingBinding.recyclerView.post {
            listingBinding.recyclerView.restoreScrollPosition(
                layoutManager,
                mainViewModel.getScrollPositionForId("CategoryListingFragment_${topicId}".hashCode())
            )
        }
    }

    override fun onStoryItemClick(story: Story) {
        // The trigger action is set before the article opens, so that page's analytics carry the
        // category-page trigger.
        navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.CATEGORY_PAGE)
        openArticleFragment(story.id, null, categoryInfo?.nameEnglish ?: categoryInfo?.name ?: "")
    }
}
