/*
 * Holds one gallery image's id, caption text and per-aspect-ratio image URLs as a Serializable
 * value; only id is non-null, and every other field may be null but defaults to an empty string.
 */
package com.valnedor.sg.channel8news.content.model

import java.io.Serializable

data class HeroGalleryModel(
    val id: String = "",
    val name: String? = "",
    val mediaImageUrl: String? = "",
    val thumbnailUrl: String?= "",
    var description: String? = "",
    val image16x9: String? = "",
    val image4x3: String? = "",
    val image2x3: String? = "",
    val image1x1: String? = "",
    val imageOriginal: String? = ""

): Serializable {

}
