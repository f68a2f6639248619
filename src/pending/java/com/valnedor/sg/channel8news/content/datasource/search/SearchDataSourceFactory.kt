/*
 * Builds a fresh SearchDataSource from the stored query, filter and repository on each create
 * call. It posts that instance to searchDataSource before returning it.
 */
package com.valnedor.sg.channel8news.content.datasource.search

import androidx.lifecycle.y_2
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.content.repository.SearchRepository
import com.valnedor.sg.channel8news.utils.SearchFacetFilter
import m1.d_2

class SearchDataSourceFactory(private val queryString: String,
                              private val filter: SearchFacetFilter,
                              private val searchRepository: SearchRepository)
    : d_2.b_2<Int, SearchResult>() {

    val searchDataSource = y_2<SearchDataSource>()
    override fun create(): d_2<Int, SearchResult> {
        val videoDataSource = SearchDataSource(queryString, filter, searchRepository)
        // Posting each new instance lets holders of searchDataSource reach the source most
        // recently created.
        searchDataSource.postValue(videoDataSource)

        return videoDataSource
    }
}
