/*
 * Shared property set for media analytics events, implemented by the play, progress and close
 * event classes.
 */
package com.valnedor.sg.channel8news.content.model.analytics

interface MediaEvent {
    val articleId: String?
    val articleTitle: String?
    val articlePublishDate: String?
    val ciaKeyWords: String?
    val mediaId: String?
    val mediaName: String?
    val mediaPublishDate: String?
    val mediaSeriesName: String?
    val mediaTitle: String?
    val mediaType: String?
    val mediaReferenceId: String?
    val mediaUrl: String?
    val currentPosition: Int?
    val isFromArticlePage: Boolean?
    val isFromSectionPage: Boolean
    /**
     * These flags are non-null, unlike isFromArticlePage; each implementer defaults them to false.
     */
    val isFromTts: Boolean
    val isLiveVideo: Boolean
}
