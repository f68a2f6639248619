/*
 * Holds a media seek analytics event as a MediaEvent, with start and complete times plus duration,
 * category, content type and house id. It is open so that subclasses can extend it.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * The extra fields are declared open so that a subclass such as SeekCompleteEvent can override
 * them with its own constructor properties.
 */
open class SeekEvent(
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
    open val startTime: Int?,
    open val completeTime: Int?,
    open val mediaDuration: String?,
    open val mediaCategory: String?,
    open val typeOfContent: String?,
    open val houseId: String?,
    override val isFromSectionPage: Boolean = false,
    override val isFromTts: Boolean = false,
    override val isLiveVideo: Boolean = false
    ):  MediaEvent
