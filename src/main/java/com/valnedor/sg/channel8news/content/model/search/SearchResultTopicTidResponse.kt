/*
 * Holds one search-result value as either a list of Ints or a single Int; both wrappers default to
 * null.
 */
package com.valnedor.sg.channel8news.content.model.search

sealed class SearchResultTopicTidResponse {

    data class SearchResultTopicTidList(
        var value: List<Int>? = null
    ) : SearchResultTopicTidResponse()


    data class SearchResultTopicTid(
        var value: Int? = null
    ) : SearchResultTopicTidResponse()

}
