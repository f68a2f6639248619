/*
 * Holds one serializable search hit, made of an object ID, nullable text and its position.
 */
package com.valnedor.sg.channel8news.content.model.search

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaHits(
    val objectID: String,
    val text: String?,
    val position: Int
)
