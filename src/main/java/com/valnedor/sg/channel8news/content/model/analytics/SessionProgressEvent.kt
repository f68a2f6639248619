/*
 * Reports a media session's progress, carrying the MediaEvent fields, the current position and the
 * media duration, with no category or content type.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * isFromArticlePage is a non-null Boolean here, while the other session events take Boolean?, so a
 * caller holding a nullable flag must resolve it before building this event.
 */
class SessionProgressEvent(override val articleId: String?,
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
                           override val isFromArticlePage: Boolean = true,
                           override val isFromSectionPage: Boolean = false,
                           override val isFromTts: Boolean = false,
                           override val isLiveVideo: Boolean = false
                           ) : MediaEvent {
}
