/*
 * Holds the fields reported when a media session completes: article details, media identity, the
 * playback position reached, the duration, and flags for where playback started.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * mediaDuration is a property of this class, not of MediaEvent, and unlike the end and pause
 * events there is no category or content type. Since this is a plain class, two instances are
 * equal only when they are the same object.
 */
class SessionCompleteEvent(override val articleId: String?,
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
                           override val isFromArticlePage: Boolean? = true,
                           override val isFromSectionPage: Boolean = false,
                           override val isFromTts: Boolean = false,
                           override val isLiveVideo: Boolean = false
                     ) :
    MediaEvent {
}
