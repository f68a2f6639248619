package com.valnedor.sg.channel8news.content.outbrain

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.fentario.OBSDK.Entities.OBRecommendation

/**
 * Null text fields become empty strings, while the thumbnail URL stays nullable. Every result
 * starts at MEDIUM size in "light" mode.
 */
fun OBRecommendation.toOutbrainContent(): OutbrainContent = BasicOutbrainContent(
    oBRecommendation = this,
    title = content ?: "",
    thumbnailUrl = thumbnail?.url,
    sourceName = sourceName ?: "",
    advertiserName = advertiserName ?: "",
    isPaid = isPaid,
    isVideo = isVideo,
    publishDate = publishDate,
    textSize = TextSize.MEDIUM,
    screenMode = "light"
)
