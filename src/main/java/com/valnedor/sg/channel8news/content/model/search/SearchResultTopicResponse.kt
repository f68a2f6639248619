/*
 * Holds one search-result value as either a list of Strings or one String, so a `when` over both
 * subclasses is exhaustive.
 */
package com.valnedor.sg.channel8news.content.model.search

sealed class SearchResultTopicResponse {

    data class SearchResultTopicList(
        var value: List<String>? = null
    ) : SearchResultTopicResponse()


    data class SearchResultTopicString(
        var value: String? = null
    ) : SearchResultTopicResponse()

}
