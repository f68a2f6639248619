/*
 * Describes a media close for analytics: the shared MediaEvent fields plus duration, category,
 * content type and house id.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * Not a data class, so two instances compare by identity. isFromArticlePage defaults to true but
 * sits before required parameters, so it can be skipped only with named arguments; the last three
 * flags default to false.
 */
class MediaCloseEvent(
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
        val typeOfContent: String?,
        val houseId: String?,
        override val isFromSectionPage: Boolean = false,
        override val isFromTts: Boolean = false,
        override val isLiveVideo: Boolean = false
) : MediaEvent {
}
