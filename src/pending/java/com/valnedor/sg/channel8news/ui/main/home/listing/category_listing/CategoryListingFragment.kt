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
import unnamed.DefaultImageLoadListener
import unnamed.TopicListingBinding

@AndroidEntryPoint
class CategoryListingFragment : TopicListingFragment() {
    private val categoryListingViewModel: CategoryListingViewModel by viewModels()

    private var isLoaded: Boolean = false
    var isWebView: Boolean = false
    private var openedWebViewUrl: String? = null

    private val isFromRouterApi by lazy {
        arguments?.getBoolean("KEY_FROM_ROUTER_API") ?: false
    }

    var categoryInfo: Category? = null
    var isFollowed = false
    var wasRefresh: Boolean = false

    override fun initView() {
        super.initView()
        (getBinding() as TopicListingBinding?)?.let {
            getListingBinding().swipeRefresh.setOnRefreshListener {
                isLoaded = false
                // Reset so the refreshed page is tracked again once the new data arrives.
                categoryListingViewModel.fetch(ListingFetchRequest(getTopicId(), getScreenMode(), true))
            }
        }
        (getBinding() as TopicListingBinding?)?.headerContent?.doOnPreDraw {
            (getBinding() as TopicListingBinding?)?.let { b ->
                b.topicListingRoot.setBackgroundColor(requireContext().getMainBackgroundColor(getScreenMode()))
                b.topicHeader.headerLayout.setBackgroundColor(requireContext().getMainBackgroundColor(getScreenMode()))
            }
        }

        getListingBinding().recyclerView.trackScrollPosition(
            getLayoutManager(),
            viewLifecycleOwner
        ) { attr ->
            getMainViewModel().setScrollPositionForId("CategoryListingFragment_${getTopicId()}".hashCode(), attr)
        }
    }

    private fun displayFollowStatus(status: Boolean) {
        isFollowed = status
        val items = getPagingAdapter().snapshot().items

        // Only the first category details row is updated. If the list holds none, only the header
        // buttons change.
        val index = items.indexOfFirst { it is ListingCategoryDetails }
        if (index >= 0) {
            val category = items[index]
            (category as? ListingCategoryDetails)?.setFollowing(isFollowed)
            getPagingAdapter().notifyItemChanged(index)
        }

        (getBinding() as TopicListingBinding?)?.let { b ->
            b.topicHeader.categoryFollow.setFollowTagDrawable(isFollowed, getScreenMode())
        }

        (getBinding() as TopicListingBinding?)?.topicHeader?.followBtn?.let { button ->
            button.setFollowTagDrawable(isFollowed, getScreenMode())
        }
    }

    override fun onCategoryDetailsClick(category: Category) {
        handleAuthorizationAction(action = {
            categoryInfo?.let {
                if (!it.uuid.isNullOrBlank()) {
                    // The header and the list row flip before the subscription update is sent, so
                    // the UI does not wait for a response. Nothing happens if categoryInfo is null
                    // or its uuid is blank.
                    displayFollowStatus(!isFollowed)
                    getNotificationViewModel().setMyFeedContentFlowData(true)
                    categoryListingViewModel.updateSubscriptionData(
                        listOf(
                            MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem(
                                id = it.uuid,
                                uuid = it.uuid,
                                status = !isFollowed,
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
        // Fetching in onCreate and not on view creation means a view rebuilt from the back stack
        // reuses the loaded data. Only swipe refresh passes true.
        categoryListingViewModel.fetch(ListingFetchRequest(getTopicId(), getScreenMode(), false))
    }

    private fun handleInternalWebview(url: String?) {
        if (url != null) {
            setTheme(getScreenModeArgs())
            isWebView = true
            (getBinding() as TopicListingBinding?)?.buttonLoadMore?.visibility = View.GONE

            getListingBinding().swipeRefresh.visibility = View.GONE

            (getBinding() as TopicListingBinding?)?.topicWebView?.webview()?.settings?.let { settings ->
                settings.setBuiltInZoomControls(true)
                // Pinch zoom works, but the on-screen zoom buttons stay hidden.
                settings.setDisplayZoomControls(false)
            }
            (getBinding() as TopicListingBinding?)?.topicWebView?.visibility = View.VISIBLE
            (getBinding() as TopicListingBinding?)?.topicWebView?.loadUrl(url, getScreenModeArgs(), activity)
            (getBinding() as TopicListingBinding?)?.topicWebView?.closeWebview {
                getNavigationViewModel().setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                // Closing the web view pops this fragment itself.
                NavHostFragment.findNavController(this).popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        displayBottomBar()
        // Allows each resume to track the page again from the items already loaded. Tracking is
        // skipped while a login is running.
        isLoaded = false
        val firstTopic = (getPagingAdapter().snapshot().items.filterIsInstance<ListingCategoryDetails>()).firstOrNull()
        val category = firstTopic?.category
        if (category != null && getMainViewModel().loginExecuting.value != true) {
            triggerAnalytics(category)
        }
    }

    private fun openTopicInWebView(url: String) {
        url.takeIf { it.isNotBlank() }?.let { topicUrl ->
            view?.post {
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.categoryListingFragment) {
                    val screenMode = categoryInfo?.screenMode ?: getScreenModeArgs()
                    val directions =
                        CategoryListingFragmentDirections.navigateGenericWebViewFragment(topicUrl, screenMode)

                    if (isFromRouterApi) {
                        navController.navigate(
                            directions.actionId,
                            directions.arguments,
                            navOptions {
                                // Opened from the router, this fragment is removed from the back
                                // stack, so back from the web view does not return to this
                                // listing.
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
        view?.let {
            getMainViewModel().actionTriggered.observe(viewLifecycleOwner) { refresh ->
                if (refresh) {
                    val firstTopic =
                        (getPagingAdapter().snapshot().items.filterIsInstance<ListingCategoryDetails>())
                            .firstOrNull()

                    // The one second wait runs in the view scope and is dropped if the view is
                    // destroyed first. The flag is cleared only after tracking, so the next
                    // trigger is handled again.
                    firstTopic?.category?.let { category ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            delay(1000)
                            triggerAnalytics(category)
                            getMainViewModel().actionTriggered(false)
                        }
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // These collectors stop when the view drops below STARTED and restart on
                    // start. collectLatest cancels a pending submitData when a newer page set
                    // arrives.
                    launch {
                        categoryListingViewModel.categories.collectLatest {
                            getPagingAdapter().submitData(it)
                        }
                    }
                    launch {
                        getPagingAdapter().loadStateFlow.collectLatest { loadStates ->
                            // Show loading state
                            val isLoading = loadStates.refresh is LoadState.Loading
                            // True when the previous emission was a loading refresh and this one
                            // is not, whether it ended in success or error.
                            val requiredRefresh =
                                (loadStates.refresh !is LoadState.Loading) && wasRefresh
                            getListingBinding().swipeRefresh.isRefreshing = isLoading
                            if (isLoading) {
                                hidePageNotFoundFragment()
                            }
                            // Show errors
                            val hasError = loadStates.refresh is LoadState.Error ||
                                    loadStates.append is LoadState.Error

                            // An error on append also shows the not-found page, even when items
                            // are already listed.
                            if (hasError) {
                                showPageNotFoundFragment()
                            }

                            // Hidden only when the refresh finished with at least one item. An
                            // empty success leaves any not-found page showing.
                            if (loadStates.refresh is LoadState.NotLoading && getPagingAdapter().itemCount > 0) {
                                hidePageNotFoundFragment()
                            }

                            if (requiredRefresh) {
                                val firstTopic =
                                    (getPagingAdapter().snapshot().items.filterIsInstance<ListingCategoryDetails>())
                                        .firstOrNull()
                                firstTopic?.let {
                                    setupHeaderContent(it.category, it.textSize)
                                }

                                if (getMainViewModel().loginExecuting.value != true) {
                                    firstTopic?.let { triggerAnalytics(it.category) }

                                    // categoryInfo is replaced only when no login is running.
                                    // Otherwise the value from categoryHeaderFlow stays.
                                    categoryInfo = firstTopic?.category
                                }
                            }
                            // Keeps this emission's loading state for the next one, so
                            // requiredRefresh is true only on the first emission after a refresh
                            // stops loading. The header and analytics then run once per finished
                            // refresh, not on every later load state change.
                            wasRefresh = isLoading
                        }
                    }
                    launch {
                        categoryListingViewModel.categoryHeaderFlow.collectLatest {
                            categoryInfo = it
                            // A null header clears categoryInfo but leaves the header views as
                            // they were.
                            it?.let {
                                setupHeaderContent(it, getMainViewModel().currentTextSize)
                            }
                        }
                    }
                    launch {
                        categoryListingViewModel.textSize.collectLatest {
                            setScreenTitleTextSize(it)
                        }
                    }
                }
            }
            categoryListingViewModel.isCategoryFollowingLiveData.observe(getViewLifecycleOwner()) { result ->
                displayFollowStatus(result)
            }
            categoryListingViewModel.fetchMicroSite.observe(getViewLifecycleOwner()) { (shouldOpen, url) ->
                if (shouldOpen && openedWebViewUrl != url) {
                    openedWebViewUrl = url
                    openTopicInWebView(url)
                }
            }
        }
    }

    private fun setTheme(screenMode: String?) {
        setStatusBarTheme(
            requireActivity(),
            if (screenMode == "dark") StatusBarState.DARK
            else StatusBarState.WHITE
        )
        displayBottomBar()
    }

    fun triggerAnalytics(firstTopic: Category) {
        // Tracks at most once until isLoaded is reset, which happens in onResume and on swipe
        // refresh. Nothing is tracked while the fragment is not visible to the user.
        if (!visibleToUser || isLoaded) return
        val url = firstTopic.url

        // URLs containing "taxonomy" are never tracked and leave isLoaded false, so a later call
        // can still track.
        if (url != null && !url.contains("taxonomy")) {
            isLoaded = true
            val path = url.getPathFromUrl()
            val analyticsManager = getAnalyticsManager()
            firstTopic.let {
                // Categories without a screen mode are tracked as "light".
                val screenMode = it.screenMode ?: "light"
                analyticsManager.trackPage(path, screenMode, it.uuid)
                getMixPanelViewModel().trackMixPanelEvents(
                    PageLoadEvent(
                        entrySource = getNavigationViewModel().entrySource,
                        triggerAction = getNavigationViewModel().triggerAction,
                        category = it.nameEnglish ?: it.name ?: "",
                        screenSource = MixPanelKeys.PageType.CATEGORY_PAGE.type,
                        url = path.addDomain(screenMode)
                    )
                )
                getNavigationViewModel().setPreviousPageType(MixPanelKeys.PageType.CATEGORY_PAGE)
            }
        }
    }

    fun setScreenTitleTextSize(textSize: TextSize?) {
        (getBinding() as TopicListingBinding?)?.let { b ->
            b.topicTitle.setCommonTextScaleToolbar(textSize)
        }
    }

    override val path: String
        get() = categoryInfo?.nameEnglish?.toUrlSlug() ?: ""

    override fun getScreenModeBottomBar(): String {
        return getScreenMode()
    }

    fun setupHeaderContent(category: Category, textSize: TextSize) {
        (getBinding() as TopicListingBinding?)?.headerContent?.doOnPreDraw {
            val headerBinding = (getBinding() as TopicListingBinding?)?.topicHeader
            val isImageVisible = (isNotNullOrEmpty(category.imageUrl))
            // Without a header image, the header is padded by the action bar height so its content
            // sits below the toolbar. In landscape it gets no padding.
            val actionBarHeight = if (isImageVisible) 0 else
                requireContext().getAttrDimension(android.R.attr.actionBarSize)
            if (!requireContext().isLandscape()) {
                headerBinding?.headerLayout?.setPadding(0, actionBarHeight, 0, 0)
            } else {
                headerBinding?.headerLayout?.setPadding(0, 0, 0, 0)
            }
            headerBinding?.apply {
                initView(headerBinding, requireContext(), getScreenMode())

                initData(headerBinding,
                    requireContext(),
                    category.title,
                    category.nameEnglish,
                    category.description,
                    getScreenMode(), textSize, isImageVisible
                )
                categoryFollow.setOnClickListener {
                    onCategoryDetailsClick(category)
                }
                followBtn?.setOnClickListener {
                    onCategoryDetailsClick(category)
                }
                categoryFollow.setFollowTagDrawable(isFollowed, getScreenMode())
                followBtn?.setFollowTagDrawable(isFollowed, getScreenMode())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            (getBinding() as TopicListingBinding?)?.let { hostBinding ->
                val mainTitle = hostBinding.topicTitle

                getListingBinding()
                val imageUrl = categoryInfo?.imageUrl
                if (!imageUrl.isNullOrEmpty()) {
                    updateHasImage(true)
                    hostBinding.headerImage.loadScaleTypeImageWithPlaceHolder(
                        imageUrl,
                        getPlaceholderImage(getScreenMode()),
                        DefaultImageLoadListener()
                    )
                } else {
                    updateHasImage(false)
                    disableCollapseToolbar(getScreenMode())
                }

                mainTitle.text = categoryInfo?.title
                mainTitle.setVisibility(isCollapsingToolbarCollapsed())

                hostBinding.topicHeader.categoryImageBackgroundBlur.visibility =
                        if (!categoryInfo?.imageUrl.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                hostBinding.btnShare.setOnClickListener {
                    setSharing(true)
                    categoryInfo?.url?.let {
                        shareContent(
                            requireActivity(), it.appendBaseUrlInPagePath(), getScreenMode()
                        )
                    }
                }
            }
            // Switch to the category's own screen mode when it differs from the current one
            if (!categoryInfo?.screenMode.isNullOrEmpty()) {
                // Switches only when the category gives a non-empty mode that differs from the
                // current one. The getScreenMode fallback is never reached after the empty check.
                if (categoryInfo?.screenMode != getScreenMode()) {
                    val newTheme = categoryInfo?.screenMode ?: getScreenMode()
                    setScreenMode(newTheme)
                    updateScreenMode(getScreenMode())
                    getThemeViewModel().updateScreenMode(getScreenMode())
                }
            }
        }
        // Posted so the position is restored after the adapter has laid out the submitted items.
        getListingBinding().recyclerView.post {
            getListingBinding().recyclerView.restoreScrollPosition(
                getLayoutManager(),
                getMainViewModel().getScrollPositionForId("CategoryListingFragment_${getTopicId()}".hashCode())
            )
        }
    }

    override fun onStoryItemClick(story: Story) {
        getNavigationViewModel().setTriggerAction(MixPanelKeys.TriggerAction.CATEGORY_PAGE)
        openArticleFragment(story.id, null, categoryInfo?.nameEnglish ?: categoryInfo?.name ?: "")
    }
}
