package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.utils.getSourceType

/** An article loaded on its own as a FAST card: its tl;dr is the card's summary. */
fun ArticleResponse.toShortForm(screenMode: String) = ShortForm(
    type = type,
    nid = nid,
    heroImage = heroImage?.imageCollection?.image1x1 ?: heroImage?.imageCollection?.image2x3,
    category = categories?.firstOrNull()?.name,
    title = title,
    shortsHeadline = title,
    shortsTldr = tldr,
    shortsImageUrl = null,
    shortsImageUrl11 = null,
    mediaVideo = null,
    releaseDate = lastUpDated.takeIf { !it.isNullOrBlank() } ?: publishDate,
    isSpecialImage = null,
    isShortEnabled = null,
    uuid = uuid,
    flag = null,
    description = brief,
    contentOrigin = null,
    contentOriginId = null,
    url = link,
    shortFormUrl = null,
    parentUuid = null,
    tickarooBody = null,
    tickarooPublishDate = null,
    liveFlag = null,
    screenMode = screenMode,
    categoryEnglish = categories?.firstOrNull()?.nameEnglish ?: "",
    englishSummaryEnabled = null,
    englishShortsHeadline = null,
    englishShortsTldr = null
)

/** The site segment of an ad unit for a screen mode: news, vibes or soyoung. */
fun getAdScreenMode(screenMode: String): String = screenMode.getSourceType()
