/*
 * Holds a media stop analytics event as an immutable MediaEvent, adding duration, category,
 * content type and house id to the shared article and media fields.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * houseId has no default but follows the defaulted isFromArticlePage, so positional callers must
 * also pass isFromArticlePage or name houseId.
 */
class MediaStopEvent(
    override val articleId: String?,
    override val articleTitle: String?,
    override val articlePublishDate: String?,
    override val ciaKeyWords: String?,
    override val mediaId: String?,
    override val mediaName: String?,
    override val mediaPublishDate: String?,
    override val mediaSeriesName: String?,
    override val mediaTitle: String?,
    override val mediaType: String?,
    override val mediaReferenceId: String?,
    override val mediaUrl: String?,
    override val currentPosition: Int?,
    val mediaDuration: String?,
    val mediaCategory: String?,
    val typeOfContent: String?,
    override val isFromArticlePage: Boolean? = true,
    val houseId: String?,
    override val isFromSectionPage: Boolean = false,
    override val isFromTts: Boolean = false,
    override val isLiveVideo: Boolean = false
    ): MediaEvent
