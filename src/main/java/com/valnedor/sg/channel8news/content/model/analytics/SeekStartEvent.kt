/*
 * Carries the details of one media seek-start for analytics: the article, the media item, the
 * playback position and times, and the source flags. It has no logic of its own. Every value goes
 * straight to the SeekEvent constructor, and the overriding properties expose the same values.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * Arguments go to SeekEvent by position in SeekEvent's own order, which puts isFromArticlePage
 * right after currentPosition instead of near the end as here. Most neighbouring parameters are
 * String? or Int?, so a swap on either side would still compile but mislabel fields. Only
 * isFromTts is passed by name.
 */
class SeekStartEvent(override val articleId: String?,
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
                     override val startTime: Int?,
                     override val completeTime: Int?,
                     override val mediaDuration: String?,
                     override val mediaCategory: String?,
                     override val typeOfContent: String?,
                     override val isFromArticlePage: Boolean? = true,
                     override val houseId: String?,
                     override val isFromTts: Boolean = false,
                     override val isLiveVideo: Boolean = false
                    ) : SeekEvent(articleId, articleTitle, articlePublishDate, ciaKeyWords,
                            mediaId, mediaName, mediaPublishDate, mediaSeriesName, mediaTitle,
                            mediaType, mediaReferenceId, mediaUrl, currentPosition,
                            isFromArticlePage, startTime, completeTime, mediaDuration,
                            mediaCategory, typeOfContent, houseId, isFromTts = isFromTts) {

}
