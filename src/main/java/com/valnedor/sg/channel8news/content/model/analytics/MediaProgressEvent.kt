/*
 * Describes playback progress for analytics: the shared MediaEvent fields plus duration and
 * currentPlayHead, with no category or house id.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * currentPlayHead comes after the defaulted flags and has no default, so positional calls must
 * pass every flag. It is a separate Int alongside the inherited currentPosition.
 */
class MediaProgressEvent(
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
        val mediaDuration: String?,
        override val isFromSectionPage: Boolean = false,
        override val isFromTts: Boolean = false,
        override val isLiveVideo: Boolean = false,
        val currentPlayHead: Int?
) : MediaEvent {
}
