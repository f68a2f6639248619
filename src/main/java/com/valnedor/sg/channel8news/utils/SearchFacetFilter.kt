/*
 * Fixed search filters, each carrying a filter expression; ALL applies none.
 */
package com.valnedor.sg.channel8news.utils

sealed class SearchFacetFilter(
    val filterString: String
) {
    object ALL : SearchFacetFilter(filterString = "")
    object ARTICLES : SearchFacetFilter(filterString = "type:article")
    object MULTIMEDIA : SearchFacetFilter(filterString = "NOT type:article")
}
