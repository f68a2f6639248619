/*
 * Supplies query suggestions from an Algolia index to the search content provider, returning up to
 * five suggestions with highlight results.
 */
package com.valnedor.sg.channel8news.ui.search

import com.algolia.instantsearch.helpers.QuerySuggestionsContentProvider
import com.algolia.instantsearch.helpers.Searcher
import com.algolia.search.saas.Index

class QSContentProvider : QuerySuggestionsContentProvider() {
    override fun initIndex(): Index {
        // Each initIndex call builds a new Searcher and keeps only its index.
        val searcher = Searcher.create("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY", "eight_world_qs_ezrqv5hx", "suggestions")
        return searcher.index
    }
    override fun getLimit(): Int = 5

    override fun shouldReturnHighlightResult(): Boolean = true
}
