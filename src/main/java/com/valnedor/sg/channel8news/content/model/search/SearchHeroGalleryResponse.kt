/*
 * Models a hero gallery value that holds either one string or a list of strings, and the sealed
 * parent lets a when over both subclasses be exhaustive.
 */
package com.valnedor.sg.channel8news.content.model.search

sealed class SearchHeroGalleryResponse {
    data class SearchHeroGalleryString(
        var value: String? = null
    ) : SearchHeroGalleryResponse()

    data class SearchHeroGalleryList(
        var value: List<String>? = null
    ) : SearchHeroGalleryResponse()
}
