/*
 * Maps video content to a media-analytics request, returning no request when the media id cannot
 * be read as an integer.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.utils.getSiteFromSourceType
import com.valnedor.sg.channel8news.utils.getSourceType

data class PlayVideoMediaAnalyticsRequest(
    val mediaId: Int,
    val pagePath: String,
    val site: String,
    val articleId: String?,
)

/**
 * "42" gives 42, while null, "" or "4a" give null.
 */
fun PlayVideoContent.mediaIdAsInt(): Int? = mediaId?.let { it.toIntOrNull() }

fun PlayVideoContent.toMediaAnalyticsRequest(
    pagePath: String,
): PlayVideoMediaAnalyticsRequest? {
    val safeMediaId = mediaIdAsInt() ?: return null
    return PlayVideoMediaAnalyticsRequest(
        mediaId = safeMediaId,
        pagePath = pagePath,
        site = screen
            ?.let(::getSourceType)
            ?.let { it.getSiteFromSourceType() }
            ?: "8world",
        articleId = if (fromArticle) articleId else null,
    )
}
