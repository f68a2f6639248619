/*
 * Holds a media view analytics event as an immutable MediaEvent, adding a category and a screen
 * mode to the shared article and media fields.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * screenMode is the only non-null field without a default, so every caller must supply it.
 */
class MediaViewEvent(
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
    override val isFromArticlePage: Boolean? = true,
    val mediaCategory: String?,
    override val isFromSectionPage: Boolean = false,
    override val isFromTts: Boolean = false,
    override val isLiveVideo: Boolean = false,
    val screenMode: String,
    ): MediaEvent
