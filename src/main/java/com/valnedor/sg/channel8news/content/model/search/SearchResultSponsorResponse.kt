/*
 * Holds one search-result value as either a list of Ints or a single Int; each wrapper defaults to
 * null.
 */
package com.valnedor.sg.channel8news.content.model.search

sealed class SearchResultSponsorResponse {

    data class SearchResultSponsorList(
        var value: List<Int>? = null
    ) : SearchResultSponsorResponse()

    data class SearchResultSponsor(
        var value: Int? = null
    ) : SearchResultSponsorResponse()

}
