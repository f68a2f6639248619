/*
 * Wraps a category tid that is either one Int or a list of Ints, and being sealed, these are the
 * only two shapes it can take.
 */
package com.valnedor.sg.channel8news.content.model.search

sealed class SearchResultCategoryTidResponse {
    data class SearchResultCategoryTid(
        var value: Int? = null
    ) : SearchResultCategoryTidResponse()

    data class SearchResultCategoryTidList(
        var value: List<Int>? = null
    ) : SearchResultCategoryTidResponse()
}
