/*
 * Holds one search-result value that is either a list of Booleans or a single Boolean, both
 * defaulting to null and mutable.
 */
package com.valnedor.sg.channel8news.content.model.search

sealed class SearchResultGalleryStatusResponse {

    data class SearchResultGalleryStatusList(
        var value: List<Boolean>? = null
    ) : SearchResultGalleryStatusResponse()


    data class SearchResultGalleryStatus(
        var value: Boolean? = null
    ) : SearchResultGalleryStatusResponse()

}
