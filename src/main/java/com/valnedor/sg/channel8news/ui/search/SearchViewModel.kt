/*
 * Drives the search screen. The query text, together with the text size and font variant flows,
 * feeds a paging pipeline whose results are exposed as LiveData, while suggestion loading and a
 * header visibility flag are handled on their own. Callers push new queries through updateQuery,
 * which restarts paging, and request suggestions through fetchSearchSuggestions.
 */
package com.valnedor.sg.channel8news.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.search.SearchPagingSource
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.content.repository.SearchRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.utils.SearchFacetFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    textSizeRepository: TextSizeRepository,
    private val algoliaRepository: AlgoliaRepository,
    fontVariantRepository: FontVariantRepository,
) : BaseViewModel() {

    // UI state for the filter the user selected
    var filterState = MutableLiveData<SearchFacetFilter>(SearchFacetFilter.ALL)

    /**
     * This starts as true, and fetchSearchSuggestions sets it to the inverse of switchIndex.
     */
    val headerVisibilityLiveData = MutableLiveData(true)

    // Holds the current query string
    private val _searchFlow = MutableStateFlow("")
    /**
     * A read-only view of the query, so only updateQuery can change it.
     */
    val searchFlow: StateFlow<String> = _searchFlow


    // Combine query, text size and font variant to create paged search results flow
    val searchResults = combine(
        searchFlow,
        textSizeRepository.textSizeFlow,
        fontVariantRepository.fontVariantFlow
    ) { query, textSize, fontVariant ->
        Pager(
            config = PagingConfig(pageSize = 20, initialLoadSize = 80),
            pagingSourceFactory = {
                SearchPagingSource(query, SearchFacetFilter.ALL, searchRepository, textSize,algoliaRepository,fontVariant)
            }
        ).flow
    }
        .flatMapLatest { it }
        .cachedIn(viewModelScope)
        .asLiveData() // Convert the paged results flow to LiveData


    // Fetch search suggestions from search repository
    val searchSuggestions get() = searchRepository.getSearchSuggestions().asLiveData()

    /**
     * The header flag is set synchronously before the repository load is started through launch,
     * so the UI updates even while suggestions are still loading.
     */
    fun fetchSearchSuggestions(queryString: String, switchIndex: Boolean) {
        // For example, switchIndex true hides the header and false shows it.
        headerVisibilityLiveData.value = !switchIndex
        launch {
            searchRepository.loadSearchSuggestions(queryString, switchIndex)
        }
    }

    fun updateQuery(queryString: String) {
        // An unchanged query is dropped, so retyping the same text does not rebuild the Pager.
        // Each distinct query makes combine build a new Pager, and flatMapLatest abandons the
        // previous page flow, so paging restarts with an initial load of 80 items followed by
        // pages of 20.
        if (queryString != _searchFlow.value) {
            viewModelScope.launch {
                _searchFlow.emit(queryString)
            }
        }
    }
}
