/*
 * Shows paged search results in a grid with three filter tabs, and sends a tapped result to the
 * screen that fits its kind. initView wires the back handling, the search box and the tab
 * listener, which write the query and the facet filter into searchViewModel; it then calls
 * setupRecycler and setUpObservers. When the network is up, setUpObservers feeds searchResults
 * into the shared adapter and switches the error and empty views from the adapter's load states;
 * each filterState emission also records a page view. setupRecycler runs again on configuration
 * changes to rebuild the grid's span count and spacing.
 */
package com.valnedor.sg.channel8news.ui.search

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.search.AlgoliaHits
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.databinding.FmSearchListingBinding
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.search.adapter.SearchResultsAdapter
import com.valnedor.sg.channel8news.utils.Connections
import com.valnedor.sg.channel8news.utils.GridSpacingItemDecoration
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.SearchFacetFilter
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.isSDKConfigEnabled
import com.valnedor.sg.channel8news.utils.setTypeFace
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The fragment itself keeps only the grid helpers and the selected tab index; the query and the
 * facet filter live in searchViewModel.
 */
@AndroidEntryPoint
class SearchListingFragment :
    Hilt_SearchListingFragment<FmSearchListingBinding>(R.layout.fm_search_listing) {
    override val pageType: String = MixPanelKeys.PageType.SEARCH.type
    private val defaultScreenMode: String = "light"
    /**
     * Scoped to this fragment by viewModels(), so the query and filter survive configuration
     * changes and view recreation.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    /**
     * searchQuery seeds the search box only while searchViewModel's query is still empty; see
     * setupRecycler.
     */
    private val args: SearchListingFragmentArgs by navArgs()
    /**
     * Kept so that setupRecycler can remove the previous decoration before adding a new one; each
     * call would otherwise stack more spacing.
     */
    private var gridSpacingDecoration: GridSpacingItemDecoration? = null
    /**
     * Replaced on every setupRecycler call, so it always matches the current span count.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * 0 is All, 1 is Articles and 2 is Multimedia, as the tab listener maps them; initView
     * reselects it when the view is rebuilt.
     */
    private var selectedTab = 0

    /**
     * Built once per fragment instance and reused across views; setupRecycler attaches it only to
     * a RecyclerView that has none. The callback gets the tapped item and its adapter position and
     * branches on the item's runtime type.
     */
    val adapter = SearchResultsAdapter { clickedVal, pos ->
        when (clickedVal) {
            is SearchResult -> {
                // A result with a null or unknown type does not navigate, but it can still send
                // the analytics hit below.
                clickedVal.type?.let { type ->
                    when (type) {
                        // A null nid ignores the tap; a null dataSource becomes "" and so maps to
                        // the "light" screen mode.
                        RESULT_TYPE_LANDING_PAGE -> clickedVal.nid?.let {
                            callLandingPageApi(
                                it, clickedVal.dataSource ?: ""
                            )
                        }

                        // Authors and bylines open the same author screen, with "" when uuid is
                        // null.
                        RESULT_TYPE_AUTHOR, RESULT_TYPE_BYLINE ->
                            findNavController().navigate(
                                SearchListingFragmentDirections.navigateAuthorFragment(
                                    clickedVal.nid.toString(), clickedVal.uuid ?: ""
                                )
                            )

                        // Articles and videos take the same path: record SEARCH as the trigger
                        // action, then open the article screen tagged with the search content
                        // section.
                        RESULT_TYPE_ARTICLE -> {
                            navigationViewModel.setTriggerAction(
                                MixPanelKeys.TriggerAction.SEARCH
                            )
                            openArticleFragment(
                                clickedVal.nid.toString(),
                                contentSection = MixPanelKeys.ContentSection.SEARCH.label
                            )
                        }

                        RESULT_TYPE_VIDEO -> {
                            navigationViewModel.setTriggerAction(
                                MixPanelKeys.TriggerAction.SEARCH
                            )
                            openArticleFragment(
                                clickedVal.nid.toString(),
                                contentSection = MixPanelKeys.ContentSection.SEARCH.label
                            )
                        }

                        else -> {}
                    }
                }
                // Runs for every SearchResult with an objectID, whatever its type, and only when
                // the ALGOLIA_INSIGHT config is on; a detached fragment has no context, so nothing
                // is sent.
                clickedVal.objectID?.let {
                    context?.let { context ->
                        if (isSDKConfigEnabled(
                                context,
                                SDKConfigType.ALGOLIA_INSIGHT
                            )
                        ) {
                            analyticsManager.sendSearchAnalytics(
                                AlgoliaHits(
                                    it,
                                    clickedVal.title,
                                    pos
                                )
                            )
                        }
                    }
                }
            }

            is Topic ->
                openTopicListingFragment(clickedVal.id, toSearchLandingScreenMode(clickedVal.dataTheme))

            is Category -> openCategoryListingFragment(clickedVal.id, toSearchLandingScreenMode(clickedVal.screenMode))
        }
    }

    /**
     * Gives the path suffix for page tracking: "" stays "", and "mrt" becomes "/mrt".
     */
    private fun addQuery(query: String): String {
        var newQuery = query
        if (query.isNotEmpty()) {
            newQuery = "/$query"
        }
        return newQuery
    }

    /**
     * Fetches a landing page and chooses between a web view and the hot-topic landing screen; the
     * view check comes first because viewLifecycleOwner is only available while a view exists.
     */
    private fun callLandingPageApi(landingPageId: Int, dataSource: String) {
        displayLoading(true)
        if (view != null) {
            with(mainViewModel) {
                // Observing with viewLifecycleOwner stops the callback once the view is destroyed,
                // so navigation never runs on a dead view.
                getLandingPageByIdFromApi(landingPageId).observe(viewLifecycleOwner) { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            displayLoading(false)
                            // A success with null data only hides the loader. A webView value of 1
                            // opens the URL in the generic web view, and any other value opens the
                            // hot-topic landing screen with its id, URL and screen mode in a
                            // bundle.
                            resource.data?.let { landingResponse ->
                                if (landingResponse.webView?.toInt() == 1) {
                                    findNavController().navigate(
                                        SearchListingFragmentDirections.navigateGenericWebViewFragment(
                                            landingResponse.url, toSearchLandingScreenMode(dataSource)
                                        )
                                    )
                                } else {
                                    findNavController().navigate(
                                        R.id.navigateHotTopicLandingPageFragment,
                                        Bundle().apply {
                                            putInt("special_report_id", landingPageId)
                                            putString("key_url", landingResponse.url)
                                            putString("screenMode", toSearchLandingScreenMode(dataSource))
                                        }
                                    )
                                }
                            }
                        }

                        is Resource.Error -> {
                            // The loader is hidden and nothing else is shown; other states such as
                            // loading are ignored.
                            displayLoading(false)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Expects at least three counts, in the order all, articles, multimedia; an empty or null list
     * leaves the labels alone. A count of 12 shows "All (12)", and 0 shows the plain label.
     */
    private fun setTabCounts(tabCountsList: List<Int>?) {
        if (!tabCountsList.isNullOrEmpty()) {
            binding?.tlSearchListing?.let { tabLayout ->
                tabLayout.getTabAt(0)?.let { tab ->
                    tab.text = when (tabCountsList[0] != 0) {
                        true -> resources.getString(R.string.all) + " (" + tabCountsList[0].toString() + ")"
                        else -> resources.getString(R.string.all)
                    }
                }
                tabLayout.getTabAt(1)?.let { tab ->
                    tab.text = when (tabCountsList[1] != 0) {
                        true -> resources.getString(R.string.articles) + " (" + tabCountsList[1].toString() + ")"
                        else -> resources.getString(R.string.articles)
                    }
                }
                tabLayout.getTabAt(2)?.let { tab ->
                    tab.text = when (tabCountsList[2] != 0) {
                        true -> resources.getString(R.string.multimedia) + " (" + tabCountsList[2].toString() + ")"
                        else -> resources.getString(R.string.multimedia)
                    }
                }
            }
        }
    }

    /**
     * The network is checked once, at setup time. When offline, only the error view is shown and
     * no observers are attached, so results appear only after initView runs again.
     */
    private fun setUpObservers() {
        if (view != null) {
            when (Connections.isNetworkAvailable()) {
                true -> {
                    binding?.llError?.visibility = View.GONE
                    binding?.searchResultRv?.visibility = View.VISIBLE
                    // submitData suspends until the next PagingData arrives, so each emission runs
                    // in its own coroutine on the view's scope.
                    searchViewModel.searchResults.observe(viewLifecycleOwner) { pagingData ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            adapter.submitData(pagingData)
                        }
                    }

                    viewLifecycleOwner.lifecycleScope.launch {
                        // collectLatest drops an unfinished pass when a newer load state arrives,
                        // so the views always follow the latest state.
                        adapter.loadStateFlow.collectLatest { loadStates ->
                            val isApiError = loadStates.refresh is LoadState.Error
                            // mediator is null without a RemoteMediator, and then this stays
                            // false.
                            val isDatabaseError = loadStates.mediator?.refresh is LoadState.Error
                            val isLoading = loadStates.refresh is LoadState.Loading

                            if (isApiError || isDatabaseError) {
                                MLog.e("getSearchError", "Error $loadStates")
                            }

                            // Full-screen error only when the refresh failed and nothing is shown
                            val showFullError = isApiError && adapter.snapshot().items.isEmpty()
                            binding?.llError?.setVisibility(showFullError)
                            binding?.searchResultRv?.setVisibility(!showFullError)
                            // The empty view appears only after a refresh that finished with no
                            // errors and no items, such as a query with zero hits; it stays hidden
                            // while loading.
                            binding?.flNoSearchResults?.setVisibility(
                                !isLoading && !isApiError && !isDatabaseError && adapter.snapshot().items.isEmpty()
                            )
                        }
                    }

                    // Fires on tab changes and on the value delivered at observe time. With the
                    // query "mrt", pageName is "/search/mrt", and addDomain turns it into the
                    // tracked page URL.
                    searchViewModel.filterState.observe(viewLifecycleOwner) {
                        val pageName = "/search" + addQuery(binding?.toolbarSearch?.searchView?.query.toString())
                        analyticsManager.trackPage(pageName, screenModeBottomBar)
                        mixPanelViewModel.trackMixPanelEvents(
                            PageLoadEvent(
                                entrySource = navigationViewModel.entrySource,
                                triggerAction = navigationViewModel.triggerAction,
                                pageName = "search",
                                pageType = MixPanelKeys.PageType.SEARCH.type,
                                pageUrl = pageName.addDomain()
                            )
                        )
                    }
                }

                else -> {
                    binding?.llError?.visibility = View.VISIBLE
                    binding?.searchResultRv?.visibility = View.GONE
                }
            }
        }
    }

    private fun setupRecycler() {
        // Both values come from resources, which may differ by configuration;
        // onConfigurationChanged calls this method again for that reason.
        val gridSpanCount = resources.getInteger(R.integer.grid_span_count_2_3)
        val spacing = resources.getDimensionPixelSize(R.dimen.grid_spacing)

        layoutManager = GridLayoutManager(requireContext(), gridSpanCount)
        binding?.searchResultRv?.let { rv ->
            rv.layoutManager = layoutManager

            // Remove existing decorations to avoid duplication
            gridSpacingDecoration?.let { rv.removeItemDecoration(it) }

            gridSpacingDecoration = GridSpacingItemDecoration(gridSpanCount, spacing, true)
            rv.addItemDecoration(gridSpacingDecoration!!)

            // Attach the adapter only once
            if (rv.adapter == null) {
                rv.adapter = adapter
            }

            // The view model's query wins over the nav argument, so a rebuilt view keeps the
            // latest search; passing false means the text is not submitted.
            binding?.toolbarSearch?.searchView?.setQuery(
                searchViewModel.searchFlow.value.ifEmpty { args.searchQuery }, false
            )
        }
    }

    /**
     * Lowercases first, then tests green before dark. "So_Young" gives "green", "Entertainment
     * News" gives "dark", and null or any other value gives "light". A value that matches both
     * lists gives "green".
     */
    @ScreenMode
    private fun toSearchLandingScreenMode(dataTheme: String?): String {
        val value = dataTheme?.lowercase().orEmpty()
        return when {
            value == "green" || value == SO_YOUNG_API_VALUE || "soyoung" in value || "so-young" in value -> "green"
            value == "dark" || value == DARK_MODE_API_VALUE || "entertainment" in value || "vibes" in value -> "dark"
            else -> "light"
        }
    }

    override fun isShownBottomBar(): Boolean = true

    override fun initView() {
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.SEARCH.type)
        // Tied to viewLifecycleOwner, so the callback is removed with the view. It records
        // BACK_ARROW before navigating up; the toolbar back button instead hides the keyboard and
        // records nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
            findNavController().navigateUp()
        }
        binding?.let { binding ->
            val tabLayout = binding.tlSearchListing
            val toolbar = binding.toolbarSearch
            val searchView = toolbar.searchView
            // The tabs start hidden.
            tabLayout.setVisibility(false)

            searchView.maxWidth = android.R.attr.width
            searchView.setTypeFace(ResourcesCompat.getFont(requireContext(), R.font.roboto_regular))

            toolbar.backButton.setOnClickListener { hideKeyboard(); findNavController().navigateUp() }

            // Tapping the search layout sends the current text again, which reruns the search
            // without editing it.
            toolbar.searchLayout.setOnClickListener {
                searchViewModel.updateQuery(searchView.query.toString())
            }

            searchView.apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        // Returning false leaves SearchView's default submit handling in place.
                        searchViewModel.updateQuery(query.orEmpty())
                        hideKeyboard()
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        newText?.let {
                            // Any non-empty text updates the query. Clearing the box does not, so
                            // the last results stay.
                            if (it.isNotEmpty() && (searchViewModel.searchFlow.value.length > 1 || it.isNotEmpty())) {
                                searchViewModel.updateQuery(it)
                            }
                        }
                        return false
                    }

                })
            }

            // Runs after the query listener is set and before a tab is selected.
            setupRecycler()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Remember the selected tab and filter the results by it
                    selectedTab = tab?.position ?: 0
                    // Positions outside 0 to 2 leave the filter unchanged.
                    when (tab?.position) {
                        0 -> searchViewModel.filterState.value = SearchFacetFilter.ALL
                        1 -> searchViewModel.filterState.value = SearchFacetFilter.ARTICLES
                        2 -> searchViewModel.filterState.value = SearchFacetFilter.MULTIMEDIA
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })

            // Reselecting the already-selected first tab fires onTabReselected, which does
            // nothing, so only tabs 1 and 2 write filterState here.
            tabLayout.getTabAt(selectedTab)?.select()
        }
        setUpObservers()
    }

    override fun createViewBinding(view: View): FmSearchListingBinding {
        return FmSearchListingBinding.bind(view)
    }

    /**
     * Called only when the activity handles the configuration change itself; otherwise the view is
     * rebuilt and initView runs again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupRecycler()
    }

    /**
     * The RESULT_TYPE values are compared with SearchResult.type in the click callback.
     */
    companion object {
        const val RESULT_TYPE_ARTICLE = "article"
        const val RESULT_TYPE_AUTHOR = "author"
        const val RESULT_TYPE_VIDEO = "video"
        const val RESULT_TYPE_BYLINE = "byline"
        const val RESULT_TYPE_LANDING_PAGE = "landing_page"

        const val SEARCH_RESULTS_ALL = "overall/"
        const val SEARCH_RESULTS_ARTICLE = "article/"
        const val SEARCH_RESULTS_MULTIMEDIA = "media/"

        /**
         * Compared after lowercasing in toSearchLandingScreenMode, so they match the API's theme
         * values in any letter case.
         */
        private const val SO_YOUNG_API_VALUE = "so_young"
        private const val DARK_MODE_API_VALUE = "dark_mode"
    }
}
