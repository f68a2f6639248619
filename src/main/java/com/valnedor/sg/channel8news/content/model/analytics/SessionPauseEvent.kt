/*
 * Records a paused media session with the same fields as the session end event: the MediaEvent
 * values plus mediaDuration, mediaCategory and typeOfContent, which belong to this class alone.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * The three class-only strings have no defaults, so every caller must supply them, even if only as
 * null. Among the flags, only isFromArticlePage is nullable, and it defaults to true.
 */
class SessionPauseEvent(override val articleId: String?,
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
                        override val isFromSectionPage: Boolean = false,
                        override val isFromTts: Boolean = false,
                        override val isLiveVideo: Boolean = false
                        ) :
    MediaEvent{
}
