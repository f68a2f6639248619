/*
 * Rebuilds each kind of media with the same fields but false in the flag position; the Content
 * dispatcher picks the kind, and a gallery rebuilds each of its images.
 */
package com.valnedor.sg.channel8news.domain.model

// The same media shown as not expired (a bookmarked article keeps its media).

fun ImageContent.getExpireIgnored() = ImageContent(imageDerivatives, attribution, false)

/**
 * Video kinds other than these three come back unchanged, flag included.
 */
fun VideoContent.getExpireIgnored(): VideoContent = when (this) {
    is OoyalaContent -> OoyalaContent(imageDerivatives, defaultThumbnail, attribution, false, videoId, mediaId, duration, videoMp4Url)
    is YoutubeContent -> YoutubeContent(imageDerivatives, defaultThumbnail, attribution, false, videoUrl)
    is VimeoContent -> VimeoContent(imageDerivatives, defaultThumbnail, attribution, false, videoUrl)
    else -> this
}

/**
 * Only the images are rebuilt; the gallery's other fields and imagesIds pass through unchanged.
 */
fun GalleryContent.getExpireIgnored() = GalleryContent(nid, uuid, title, images.map { it.getExpireIgnored() }, imagesIds)

/**
 * Each branch smart-casts this, so the call resolves to the more specific overload instead of
 * recursing.
 */
fun Content.getExpireIgnored(): Content = when (this) {
    is ImageContent -> getExpireIgnored()
    is VideoContent -> getExpireIgnored()
    is GalleryContent -> getExpireIgnored()
    else -> this
}
