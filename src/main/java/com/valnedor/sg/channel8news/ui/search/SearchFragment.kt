/*
 * Runs a search screen where typing in the toolbar's SearchView asks SearchViewModel for
 * suggestions. Submitting text, tapping the search box container or picking a suggestion each goes
 * through searchAndGoToSearchListing, which trims the query and navigates to the listing. initView
 * wires the listeners, sets up the RecyclerView with the adapter, and then calls initData to show
 * loading and reset the box to empty. registerObserver feeds each suggestion list into the
 * adapter, clears loading, and toggles the header and no-results views.
 */
package com.valnedor.sg.channel8news.ui.search

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.PageLoadEvent
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.ui.search.adapter.SearchSuggestionAdapter
import com.valnedor.sg.channel8news.utils.addDomain
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.setStatusBarTheme
import com.valnedor.sg.channel8news.utils.setTypeFace
import com.valnedor.sg.channel8news.utils.setVisibility
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FmSearchBinding
import unnamed.ActionFactory
import unnamed.ToolbarSearchBinding
import unnamed.ViewLookup as ViewBindingUtils

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FmSearchBinding>(R.layout.fm_search) {
    private val searchViewModel: SearchViewModel by viewModels()

    /**
     * A suggestion whose query is null is ignored; any other takes the same trim-and-navigate path
     * as typed text.
     */
    private val searchSuggestionAdapter =
        SearchSuggestionAdapter { modelSearch ->
            modelSearch.query?.let { query ->
                searchAndGoToSearchListing(query)
            }
        }

    override val pageType: String = MixPanelKeys.PageType.SEARCH.type

    private fun initData() {
        // Loading stays visible until the suggestion observer receives a list and calls
        // displayLoading(false).
        displayLoading(true)
        binding?.let {
            val searchView = it.toolbarSearch.searchView as SearchView
            // This clears the box; a submit is requested, but blank text never reaches navigation.
            searchView.setQuery("", true)
        }
    }

    private fun searchAndGoToSearchListing(query: String) {
        // Trimming happens before the blank check, so "  news " navigates with "news" and "   "
        // does nothing.
        val toSearch = query.trim()
        if (toSearch.isBlank()) return
        hideKeyboard()
        mainNavController.navigate(ActionFactory.navigateSearchListingFragment(toSearch))
    }

    // Binds the layout's views, failing if a required one is missing
    override fun createViewBinding(view: View): FmSearchBinding {
        // missingId is moved to each view just before that view is looked up, so a null lookup
        // throws with that exact view's name. clMainSearch and searchSuggestionParent are only
        // checked for presence and are not kept in the binding.
        var missingId = R.id.clMainSearch
        if (ViewBindingUtils.findChildViewById(R.id.clMainSearch, view) as ConstraintLayout? != null) {
            missingId = R.id.rvSearchSuggestions
            val rvSearchSuggestions = ViewBindingUtils.findChildViewById(R.id.rvSearchSuggestions, view) as RecyclerView?
            if (rvSearchSuggestions != null) {
                missingId = R.id.searchSuggestionParent
                if (ViewBindingUtils.findChildViewById(R.id.searchSuggestionParent, view) as ConstraintLayout? != null) {
                    missingId = R.id.toolbarSearch
                    val toolbarView = ViewBindingUtils.findChildViewById(R.id.toolbarSearch, view)
                    if (toolbarView != null) {
                        // The toolbar is an included layout, so it gets its own
                        // ToolbarSearchBinding.
                        val toolbarSearch = ToolbarSearchBinding.bind(toolbarView)
                        missingId = R.id.tvHeader
                        val tvHeader = ViewBindingUtils.findChildViewById(R.id.tvHeader, view) as TextView?
                        if (tvHeader != null) {
                            missingId = R.id.tvNoSearchResults
                            val tvNoSearchResults = ViewBindingUtils.findChildViewById(R.id.tvNoSearchResults, view) as TextView?
                            if (tvNoSearchResults != null) {
                                return FmSearchBinding(rvSearchSuggestions, toolbarSearch, tvHeader, tvNoSearchResults)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView() {
        // This callback is tied to viewLifecycleOwner, so it goes away with the view. It records
        // BACK_ARROW as the trigger before navigating up; the toolbar's back button below
        // navigates up without recording it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
            NavigationController.navigateUp(NavHostFragment.findNavController(this@SearchFragment))
        }

        binding?.let {
            val recyclerView = it.rvSearchSuggestions
            val toolbarRoot = it.toolbarSearch
            val searchView = toolbarRoot.searchView as SearchView
            searchView.maxWidth = android.R.attr.width
            searchView.setTypeFace(ResourcesCompat.getFont(requireContext(), R.font.roboto_regular))

            val backButton = toolbarRoot.btnBack
            backButton.setOnClickListener {
                hideKeyboard()
                NavigationController.navigateUp(NavHostFragment.findNavController(this))
            }

            val container = toolbarRoot.llSearch as LinearLayout
            // Tapping the container searches with whatever text the SearchView currently holds;
            // blank text is dropped here and again in searchAndGoToSearchListing.
            container.setOnClickListener {
                val query = searchView.query.toString()
                if (query.isBlank() && searchView.query.toString().length <= 0) return@setOnClickListener
                searchAndGoToSearchListing(query)
            }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = searchSuggestionAdapter

            // Set the query text listener
            searchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // Returning false leaves SearchView's default submit handling in place, even
                    // after navigation has been started.
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        if (query == null || query.isBlank() || query.length <= 0) return false
                        searchAndGoToSearchListing(query)
                        return false // Return true if the query is handled
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Blank input still requests suggestions, with an empty query and false,
                        // while real text passes true. The text is not trimmed here, so " abc" is
                        // sent as typed.
                        if (newText == null || newText.isBlank() || newText.length == 0 || newText == "") {
                            searchViewModel.fetchSearchSuggestions("", false)
                            return false
                        }
                        searchViewModel.fetchSearchSuggestions(newText, true)
                        return false // Return true if the text change is handled
                    }
                },
            )
        }

        initData()
    }

    override fun registerObserver() {
        // Each list fills the adapter and shows tvNoSearchResults only when empty. toMutableList
        // hands the adapter a new list instance, so a result equal to the last one is still
        // submitted.
        searchViewModel.searchSuggestions.observe(viewLifecycleOwner) { suggestions ->
            binding?.let { setVisibility(it.tvNoSearchResults, suggestions.isEmpty()) }
            searchSuggestionAdapter.submitList(suggestions.toMutableList())
            displayLoading(false)
        }
        searchViewModel.headerVisibilityLiveData.observe(viewLifecycleOwner) { headerVisibilityValue ->
            binding?.let { setVisibility(it.tvHeader, headerVisibilityValue) }
        }
        analyticsManager.trackPage("/search", screenModeBottomBar)

        // The entry source and trigger action are read for this page event before the previous
        // page type is overwritten with SEARCH.
        val navigationEntrySource = navigationViewModel.entrySource
        mixPanelViewModel.trackMixPanelEvents(
            PageLoadEvent(
                triggerAction = navigationViewModel.triggerAction,
                entrySource = navigationEntrySource,
                pageName = "search",
                pageType = MixPanelKeys.PageType.SEARCH.type,
                pageUrl = "/search".addDomain(),
            ),
        )
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.SEARCH.type)
    }

    override fun onResume() {
        super.onResume()
        // The white status bar is applied on every resume, so it is set again when the user
        // returns to this screen.
        requireActivity().setStatusBarTheme(StatusBarState.WHITE)
    }

    override fun isShownBottomBar(): Boolean {
        return true
    }
}
