/*
 * Content contract for video: thumbnails, a default thumbnail, attribution and an expiry flag.
 */
package com.valnedor.sg.channel8news.domain.model

interface VideoContent : Content {
    val imageDerivatives: ImageDerivatives
    val defaultThumbnail: String
    val attribution: Attribution
    val isExpired: Boolean
}
