/*
 * Shows the signed-in user's paged My Feed in a grid, or a login prompt when signed out. The
 * isLoggedIn observer drives loading: once logged in, it observes subscription data, whose every
 * update restarts collection of MyFeedViewModel's paged data into MyFeedAdapter. It also starts a
 * load-state collector that toggles the list, the no-data view and the follow button. The scroll
 * position is saved under a fixed id on each vertical scroll and restored after recycler setup and
 * after each refresh that yields items. The login prompt switches between phone and tablet
 * constraint sets while it is showing.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.AuthenticatedState
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.decoration.GridItemDecoration
import com.valnedor.sg.channel8news.ui.main.navigation.model.SubscriptionData
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.getMainBackgroundColor
import com.valnedor.sg.channel8news.utils.getSerializableCompat
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isNetworkAvailable
import com.valnedor.sg.channel8news.utils.isTablet
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.LoginListingBinding

/**
 * Fragment for show the content of my feed
 */

@AndroidEntryPoint
open class MyFeedFragment : Hilt_MyFeedFragment<LoginListingBinding>(R.layout.fm_landing) {


    /**
     * Replaced on every setupRecycler call; the scroll listener and restoreScrollPosition read the
     * property, so they act on the current instance.
     */
    lateinit var layoutManager: GridLayoutManager
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Kept so setupRecycler can remove the previous decoration before adding a new one; otherwise
     * spacing would pile up on each configuration change.
     */
    private var gridItemDecoration: GridItemDecoration? = null
    /**
     * Created on first use and reused across configuration changes, then dropped in onDestroyView
     * because it is built from the view binding.
     */
    private var loginPromptConstraintSets: MyFeedLoginPromptConstraintSets? = null
    /**
     * The current feed collection; it is cancelled and replaced on each subscription update, so
     * only one collector submits data to the adapter.
     */
    private var myFeedDataJob: Job? = null
    private val menu: HomeMenu? by lazy {
        arguments?.getSerializableCompat<HomeMenu>(KEY_MENU)
    }

    /**
     * Null when no menu argument was passed; callers then fall back to defaultScreenMode or skip
     * setting the background colour.
     */
    private val screenMode by lazy { menu?.screenMode }
    private val defaultScreenMode = "light"

    override val pageType: String = MixPanelKeys.PageType.MY_FEED.type
    override fun getPath(): String = menu?.uri.orEmpty()

    private val myFeedViewModel: MyFeedViewModel by viewModels()

    val adapter = MyFeedAdapter(object : MyFeedAdapter.OnItemClickListener {
        override fun onCategoryClick(category: Category) {
            openCategoryListingFragment(category.id, category.screenMode ?: defaultScreenMode)
        }

        override fun onStoryClick(story: Story) {
            // Set the source of the trigger action as "My Feed"
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.MY_FEED)
            openArticleFragment(story.id, null, MixPanelKeys.ContentSection.MY_FEED.label)
        }

        override fun onTopicClick(topic: Topic) {
            // Any dataTheme containing "entertainment", in any letter case, opens the topic dark:
            // "Entertainment News" gives "dark", while null becomes "" and gives "light".
            val screenMode = when (topic.dataTheme.orEmpty().lowercase(Locale.getDefault())
                .contains("entertainment")
            ) {
                true -> "dark"
                else -> "light"
            }

            openTopicListingFragment(topic.id, screenMode)
        }

    })

    override fun createViewBinding(view: View): LoginListingBinding {
        return LoginListingBinding.bind(view)
    }

    /**
     * Offline, only the error page is toggled and the spinner is left alone. Online, the spinner
     * shows and both the subscription data and the paged feed reload.
     */
    override fun forceTrigger() {
        if (isNetworkAvailable()) {
            binding?.refreshLayout?.isRefreshing = true
            navigationViewModel.fetchSubscriptionData()
            adapter.refresh()
        } else {
            showHideErrorPage()
        }
    }

    override fun initView() {
        showHideErrorPage()
        binding?.apply {
            val message = getString(R.string.login_message)
            loginMessage.text =
                when (requireContext().isTablet()) {
                    // On tablets every space-plus-newline pair is removed, so "a \nb" becomes
                    // "ab"; a newline without a leading space stays.
                    true -> message.replace(" \n", "")
                    else -> message
                }
            setFollowingButton.setOnClickListener(::onPreferenceButtonClick)

            logInButton.setOnClickListener(::onLoginButtonClick)
            refreshLayout.setOnRefreshListener { onRefreshAuthState(this) }
            screenMode?.let {
                containerListing.setBackgroundColor(
                    requireContext().getMainBackgroundColor(it)
                )
            }
            setupRecycler()
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Horizontal-only scroll events are skipped. The first visible position and
                    // its top offset, for example position 4 at -120 px, are saved so the list can
                    // reopen at the same spot.
                    if (dy != 0) {
                        // Get the position of the first visible item and its top offset
                        val position = layoutManager.findFirstVisibleItemPosition()
                        val offset = layoutManager.findViewByPosition(position)?.top ?: 0
                        val attributes = ScrollAttribute(position, offset)
                        // This id must match the one read back in setupRecycler and
                        // observeLoadState.
                        mainViewModel.setScrollPositionForId(
                            1906555386,
                            attributes
                        )
                    }
                }
            }
            contentList.addOnScrollListener(scrollListener!!)
        }
    }


    /**
     * Constraints are reapplied only while signed out with the prompt visible. The recycler is
     * always rebuilt so that spacing follows the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLoggedIn = navigationViewModel.isLoggedIn.value == true
        val isLoginLayoutVisible = binding?.loginLayout?.visibility == View.VISIBLE
        if (binding != null &&
            shouldApplyMyFeedLoginPromptConstraints(isLoggedIn, isLoginLayoutVisible)
        ) {
            applyLoginPromptConstraints(newConfig)
        }
        setupRecycler()
    }

    private fun applyLoginPromptConstraints(configuration: Configuration) {
        val dialogBinding = binding ?: return
        val loginLayout = dialogBinding.loginLayout
        // Only a ConstraintLayout prompt can take constraint sets; a prompt of any other layout
        // type is left as it is.
        if (loginLayout !is ConstraintLayout) return
        val constraintSets = loginPromptConstraintSets ?: MyFeedLoginPromptConstraintSets(
            binding = dialogBinding
        ).also { loginPromptConstraintSets = it }
        val layoutMode = resolveMyFeedLoginPromptLayoutMode(
            isTablet = requireContext().isTablet(),
            orientation = configuration.orientation
        )
        constraintSets.apply(layoutMode)
    }

    /**
     * If binding is already null by this point, only the listener reference is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        val listener = scrollListener ?: return
        binding?.contentList?.removeOnScrollListener(listener)
        scrollListener = null
    }

    override fun onDestroyView() {
        loginPromptConstraintSets = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Subscription data is fetched after 500 ms and analytics fire after 1000 ms. Both jobs
        // live in the lifecycle scope, so they are cancelled if the fragment is destroyed first.
        lifecycle.coroutineScope.launch {
            delay(500)
            navigationViewModel.fetchSubscriptionData()
        }
        lifecycle.coroutineScope.launch {
            delay(1000)
            triggerAnalytics(menu)
        }
    }

    override fun registerObserver() {
        showHideErrorPage()
        navigationViewModel.checkUpdateLoginStatus()

        // This observer is where feed loading starts; see onLoginStatusChanged.
        navigationViewModel.isLoggedIn.observe(viewLifecycleOwner) { isLoggedIn ->
            onLoginStatusChanged(isLoggedIn)
        }
    }

    /**
     * Observes subscription data and listens for changes.
     * Triggers a refresh if applicable and collects paginated myFeed data for display.
     */
    private fun observeFeedData() {
        // Without a view, viewLifecycleOwner would throw, so the method returns early.
        if (view == null || !isAdded) return
        navigationViewModel.myFeedLiveData.observe(viewLifecycleOwner) { data ->
            onSubscriptionDataChanged(data)
        }
    }

    /**
     * Sets up the recycler view with a grid layout and item decoration.
     * Also restores the last saved scroll position.
     */
    private fun setupRecycler() {
        // Two columns on phones and three on tablets. The first spacing argument is x4 in
        // landscape and x2 otherwise, and the second is always x2.
        val spanCount = if (requireContext().isTablet()) SPAN_COUNT_TABLET else SPAN_COUNT
        val landscapeSpacing = if (requireContext().isLandscape()) {
            R.dimen.common_space_x4
        } else {
            R.dimen.common_space_x2
        }
        layoutManager = GridLayoutManager(context, spanCount)

        binding?.contentList?.apply {
            layoutManager = this@MyFeedFragment.layoutManager
            // The old decoration is removed first so repeated setups do not stack spacing.
            gridItemDecoration?.let(::removeItemDecoration)
            gridItemDecoration = GridItemDecoration(
                this@MyFeedFragment.resources.getDimension(landscapeSpacing).toInt(),
                this@MyFeedFragment.resources.getDimension(R.dimen.common_space_x2).toInt()
            )
            addItemDecoration(gridItemDecoration!!)

            adapter = this@MyFeedFragment.adapter

            // Restore the scroll position after setting the layout manager
            val scrollAttributes = mainViewModel.getScrollPositionForId(
                1906555386
            )
            // Posted so the restore runs after this setup has finished attaching the new layout
            // manager and adapter.
            binding?.contentList?.post {
                restoreScrollPosition(scrollAttributes)
            }
        }
    }


    private fun restoreScrollPosition(attribute: ScrollAttribute?) {
        // Both saved values must be present; with nothing saved, the list stays where it is.
        val parentIndex = attribute?.parentIndex ?: return
        val parentTop = attribute.parentTop ?: return
        layoutManager.scrollToPositionWithOffset(
            parentIndex,
            parentTop
        )
    }

    /**
     * Pull-to-refresh reloads only when the auth state is AuthenticatedState; otherwise the
     * spinner started by the gesture is stopped.
     */
    private fun onRefreshAuthState(listingBinding: LoginListingBinding) {
        val isSuccess = authenticationViewModel.authState.value is AuthenticatedState
        if (isSuccess) {
            listingBinding.refreshLayout.isRefreshing = true
            navigationViewModel.fetchSubscriptionData()
            adapter.refresh()
        } else {
            listingBinding.refreshLayout.isRefreshing = false
        }
    }

    /**
     * Looks only at connectivity, not login state, so onLoginStatusChanged may change the list's
     * visibility again afterwards.
     */
    private fun showHideErrorPage() {
        if (!isNetworkAvailable()) {
            binding?.errorLayout?.visibility = View.VISIBLE
            binding?.contentList?.visibility = View.GONE
        } else {
            binding?.errorLayout?.visibility = View.GONE
            binding?.contentList?.visibility = View.VISIBLE
        }
    }


    /**
     * Logged in, it starts feed and load-state observation; logged out, it stops the spinner.
     * Prompt constraints are applied before the prompt is shown, which happens only when logged
     * out. The prompt and the list then swap visibility. The no-data view and follow button follow
     * login status only when the view model answers false for hasAnySubscriptionData; a null
     * answer leaves them untouched.
     */
    private fun onLoginStatusChanged(isLoggedIn: Boolean) {
        when (isLoggedIn) {
            true -> {
                lifecycleScope.launch {
                    observeFeedData()
                    observeLoadState()
                }
            }

            else -> {
                binding?.refreshLayout?.isRefreshing = false
            }
        }

        binding?.apply {
            if (shouldApplyMyFeedLoginPromptConstraints(
                    isAuthenticated = isLoggedIn,
                    promptIsOrWillBeVisible = !isLoggedIn
                )
            ) {
                applyLoginPromptConstraints(resources.configuration)
            }
            loginLayout.setVisibility(!isLoggedIn)
            contentList.setVisibility(isLoggedIn)
            if (navigationViewModel.hasAnySubscriptionData() == false) {
                noDataView.setVisibility(isLoggedIn)
                setFollowingButton.setVisibility(isLoggedIn)
            }
        }
    }

    private fun onSubscriptionDataChanged(data: SubscriptionData?) {
        lifecycleScope.launch {
            // When the notification view model flags new My Feed content, the pager is refreshed;
            // the flag is reset to false either way.
            if (notificationViewModel.myFeedContentLiveData.first()) {
                adapter.refresh()
            }
            notificationViewModel.setMyFeedContentFlowData(false)
        }

        // Collect data from the flow on the main thread
        myFeedDataJob?.cancel()
        // Runs in the view lifecycle's scope, so collection stops when the view is destroyed.
        myFeedDataJob = viewLifecycleOwner.lifecycle.coroutineScope.launch {
            myFeedViewModel.getMyFeedData().collectLatest { myFeedData ->
                adapter.submitData(myFeedData)
            }
        }
    }

    /**
     * Observes the load state of the adapter to handle UI updates.
     * Updates refresh state, error visibility, and shows/hides no-data views.
     * Also restores scroll position after data is loaded.
     */
    private fun observeLoadState() {
        // Also requires the fragment to be visible; if it is not visible when login turns true, no
        // load-state collector is started.
        if (view == null || !isAdded || !isVisible) return
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                val isLoading = loadStates.refresh is LoadState.Loading
                val isLoggedIn = navigationViewModel.isLoggedIn.value == true
                // The spinner follows only the refresh state, not append loads.
                binding?.refreshLayout?.isRefreshing = isLoading
                if (loadStates.refresh is LoadState.Error || loadStates.append is LoadState.Error) {
                    MLog.e("MyFeedError", "Error: $loadStates")
                }
                // With no subscriptions, the list is hidden and the no-data view shows only while
                // logged in; logged out, both stay hidden.
                if (navigationViewModel.hasAnySubscriptionData() == false) {
                    handleVisibility(showList = false, showNoData = isLoggedIn)
                } else {
                    // isMyFeedAvailable(false) first hides the no-data view, then handleVisibility
                    // settles the final state from the snapshot. For example, 12 loaded items show
                    // the list and hide the no-data view, then the saved scroll spot is restored.
                    if (loadStates.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
                        val attributes = mainViewModel.getScrollPositionForId(
                            1906555386
                        )
                        isMyFeedAvailable(false, binding)
                        handleVisibility(
                            showList = adapter.snapshot().isNotEmpty(),
                            showNoData = adapter.snapshot().isEmpty()
                        )
                        binding?.contentList?.post {
                            restoreScrollPosition(attributes)
                        }
                    }

                    // A refresh that returned nothing shows the no-data view and follow button and
                    // hides the list, but only while logged in; logged out, the list stays visible
                    // instead.
                    if (loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0) {
                        val loginStatus = navigationViewModel.isLoggedIn.value == true
                        isMyFeedAvailable(loginStatus, binding)
                    }
                }
            }

        }
    }

    /**
     * Updates visibility of no-data view and following button based on availability.
     */
    private fun isMyFeedAvailable(isMyFeedLoaded: Boolean, binding: LoginListingBinding?) {
        // True shows the no-data view and follow button and hides the list; false does the
        // reverse.
        binding?.apply {
            noDataView.setVisibility(isMyFeedLoaded)
            setFollowingButton.setVisibility(isMyFeedLoaded)
            contentList.setVisibility(!isMyFeedLoaded)
        }
    }

    /**
     * Updates visibility of the no-data view, the following button and the list.
     */
    private fun handleVisibility(showList: Boolean, showNoData: Boolean) {
        // The two flags are independent, so passing false for both hides the list, the no-data
        // view and the follow button alike.
        binding?.apply {
            noDataView.setVisibility(showNoData)
            setFollowingButton.setVisibility(showNoData)
            contentList.setVisibility(showList)
        }
    }

    private fun triggerAnalytics(menu: HomeMenu?) {
        menu?.let {
            // Page tracking runs on the IO dispatcher, while the MixPanel event is sent from the
            // calling thread. With no menu neither is sent, but the previous page type is still
            // set to My Feed.
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                analyticsManager.trackPage(it.uri, screenMode ?: defaultScreenMode, it.uuid)
            }
            // Track MixPanel page load event
            mixPanelViewModel.trackMixPanelEvents(
                PageLoadEvent(
                    entrySource = navigationViewModel.entrySource,
                    triggerAction = navigationViewModel.triggerAction,
                    pageName = it.pageName,
                    pageType = pageType,
                    pageUrl = "/my-feed".addDomain(),
                )
            )
        }
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.MY_FEED.type)
    }

    private fun onLoginButtonClick(view: View) = openLoginFragment(::checkLoginStatus)

    private fun onPreferenceButtonClick(view: View) = openPreferenceSetting()

    private fun checkLoginStatus() = navigationViewModel.checkUpdateLoginStatus()

    companion object {
        const val KEY_MENU = "KEY_MENU"
        const val KEY_FEED_FRAGMENT_TAG = "MyFeedFragment"

        const val SPAN_COUNT = 2
        const val SPAN_COUNT_TABLET = 3

        // The menu travels in the arguments bundle under KEY_MENU, where the lazy menu property
        // reads it back.
        fun newInstance(menu: HomeMenu): MyFeedFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_MENU, menu)
            val fragment = MyFeedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}

/**
 * Every phone gets PHONE regardless of orientation. Tablets split on ORIENTATION_LANDSCAPE, and an
 * undefined orientation counts as portrait.
 */
fun resolveMyFeedLoginPromptLayoutMode(
    isTablet: Boolean,
    orientation: Int
): MyFeedLoginPromptLayoutMode = when {
    !isTablet -> MyFeedLoginPromptLayoutMode.PHONE
    orientation == Configuration.ORIENTATION_LANDSCAPE -> MyFeedLoginPromptLayoutMode.TABLET_LANDSCAPE
    else -> MyFeedLoginPromptLayoutMode.TABLET_PORTRAIT
}

/**
 * True only when signed out and the prompt is or will be visible: (false, true) gives true, while
 * (true, anything) gives false.
 */
fun shouldApplyMyFeedLoginPromptConstraints(
    isAuthenticated: Boolean,
    promptIsOrWillBeVisible: Boolean
): Boolean = !isAuthenticated && promptIsOrWillBeVisible
