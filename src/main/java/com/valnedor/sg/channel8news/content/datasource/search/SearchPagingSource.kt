/*
 * Pages search results for one query and facet filter, keyed by zero-based page numbers. Each load
 * asks SearchRepository for one page and prepares every hit for display with the font variant and
 * text size given at construction. Any exception becomes a load error. Key 0 also reports the
 * response's query id to AlgoliaRepository.
 */
package com.valnedor.sg.channel8news.content.datasource.search

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.repository.AlgoliaRepository
import com.valnedor.sg.channel8news.content.repository.SearchRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.SearchFacetFilter

class SearchPagingSource(
    private val queryString: String,
    private val filter: SearchFacetFilter,
    private val searchRepo: SearchRepository,
    private val textSize: TextSize,
    private val algoliaRepository: AlgoliaRepository,
    private val fontVariant: FontVariant
) : PagingSource<Int, SearchResult>() {

    /**
     * Sent as the page size on every load, not only the first; the size the paging library
     * requests is never used.
     */
    private var initialLoadSize = 20

    /**
     * Each hit is rebuilt for fontVariant, then the returned object gets the text size and variant
     * set before it is kept.
     */
    private fun getList(hits: List<SearchResult>): List<SearchResult> {
        return hits.map {
            val result = it.applyFontVariant(fontVariant)
            result.updateTextSize(textSize)
            result.updateVariant(fontVariant)
            result
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SearchResult>): Int? {
        var refreshKey: Int? = null

        // With no anchor there is no refresh key, so load restarts at page 0; e.g. an anchor in
        // the page whose prevKey is 2 gives 3.
        state.anchorPosition?.let {
            // the key after the closest page's previous key, else the one before its next key
            refreshKey = state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)

        }

        return refreshKey


    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResult> {
        val currentPage = params.key ?: 0
        return try {
            searchRepo.getSearchResults(queryString, currentPage, initialLoadSize, filter).let {
                val result = it
                // The end is found only by an empty response, so one extra request follows the
                // last full page; e.g. page 4 with no hits gives nextKey null.
                val nextKey = if (result.hits.isEmpty()) null else currentPage.inc()
                val prevKey = if (currentPage != 0) currentPage.minus(1) else null

                val results = getList(result.hits)
                // Only key 0 reports the query id; a refresh that resumes at a later page does
                // not.
                if (currentPage == 0) algoliaRepository.notifyQueryId(result.queryId)
                LoadResult.Page(
                    data = results,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
