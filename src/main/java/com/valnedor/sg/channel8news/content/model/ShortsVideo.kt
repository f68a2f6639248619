/*
 * Holds one short video's text, image and link fields as a Serializable value; textSize is the
 * only mutable field and starts at MEDIUM, while the last four fields default to null.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import java.io.Serializable

data class ShortsVideo(
    val id: String,
    val title: String?,
    val englishName: String?,
    val description: String?,
    val releaseDate: String?,
    val source: String?,
    val nid: String?,
    val image: HeroImage?,
    val relatedLandingPageId: String? = null,
    val heroVideoThumbnailUrl: String? = null,
    var textSize: TextSize = TextSize.MEDIUM,
    val videoUrl: String? = null,
    val shareUrl: String? = null
) : Serializable
