package com.valnedor.sg.channel8news.content.model.search

/**
 * Category data comes as either a single string or a string list, and each wrapper's mutable value
 * starts as null until it is set.
 */
sealed class SearchResultCategoriesResponse {
    data class SearchResultCategoryString(
        var value: String? = null
    ) : SearchResultCategoriesResponse()

    data class SearchResultCategoryList(
        var value: List<String>? = null
    ) : SearchResultCategoriesResponse()
}
