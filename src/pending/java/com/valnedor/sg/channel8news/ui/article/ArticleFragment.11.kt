package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.content.model.VideoContent

/**
 * Copies a VideoContent into a HeroVideoModel field by field. A field added to either type must be
 * mapped here by hand.
 */
private fun VideoContent.toHeroVideo(): HeroVideoModel {
    return HeroVideoModel(
        videoId = videoId,
        brightcoveId = brightcoveId,
        description = description,
        duration = duration,
        thumbnailUrl = thumbnailUrl,
        videoUrlDash = videoUrlDash,
        videoUrlMp4Tv = videoUrlMp4Tv,
        videoUrlMp4 = videoUrlMp4,
        videoUrlHls = videoUrlHls,
        youtubeSyndication = youtubeSyndication,
        masRefKey = masRefKey,
        videoHouseId = videoHouseId,
        videoTitle = videoTitle,
        videoType = videoId,
        isVertical = isVertical
    )
}
