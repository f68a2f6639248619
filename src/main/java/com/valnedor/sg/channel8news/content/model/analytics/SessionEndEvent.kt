/*
 * Describes a media session ending for analytics, pairing the MediaEvent fields with this event's
 * own duration, category and content type.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * isFromArticlePage may be null and defaults to true. isFromSectionPage, isFromTts and isLiveVideo
 * default to false, so callers name them only when they set them.
 */
class SessionEndEvent(override val articleId: String?, override val articleTitle: String?,
                      override val articlePublishDate: String?, override val ciaKeyWords: String?,
                      override val mediaId: String?, override val mediaName: String?,
                      override val mediaPublishDate: String?, override val mediaSeriesName: String?,
                      override val mediaTitle: String?, override val mediaType: String?,
                      override val mediaReferenceId: String?, override val mediaUrl: String?,
                      override val  currentPosition: Int?,
                      val mediaDuration: String?, val mediaCategory: String?,
                      val typeOfContent: String?, override val isFromArticlePage: Boolean? = true,
                      override val isFromSectionPage: Boolean = false,
                      override val isFromTts: Boolean = false,
                      override val isLiveVideo: Boolean = false 
                        ) : MediaEvent
