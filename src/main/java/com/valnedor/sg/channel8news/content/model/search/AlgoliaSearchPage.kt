/*
 * Generic page of search hits, where every field has a default, so calling it with no arguments
 * gives an empty page.
 */
package com.valnedor.sg.channel8news.content.model.search

data class AlgoliaSearchPage<T : Any>(
    val hits: List<T> = emptyList(),
    val queryId: String? = null,
    val totalHits: Int? = null
)
