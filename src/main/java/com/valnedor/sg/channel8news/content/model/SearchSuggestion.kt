/*
 * Search suggestion decoded by kotlinx.serialization; absent keys stay null.
 */
package com.valnedor.sg.channel8news.content.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchSuggestion(
    val objectID: String? = null,
    val query: String? = null,
    val popularity: Int? = null
)
