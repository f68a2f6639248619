/*
 * Describes a media play for analytics: the shared MediaEvent fields plus duration, category and
 * house id, without a content type.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * Same parameter order and defaults as MediaCloseEvent, minus typeOfContent. isFromArticlePage can
 * be omitted only with named arguments, and as a plain class it compares by identity.
 */
class MediaPlayEvent(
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
        val mediaCategory: String?,
        val houseId: String?,
        override val isFromSectionPage: Boolean = false,
        override val isFromTts: Boolean = false,
        override val isLiveVideo: Boolean = false
) : MediaEvent {

}
