/*
 * Describes the start of a media session as a MediaEvent, adding duration, category, content type,
 * house id, playlist and TTS-init flags and source type to the shared media fields.
 */
package com.valnedor.sg.channel8news.content.model.analytics

/**
 * Only the Boolean flags have defaults, so houseId and sourceType must always be passed; callers
 * need named arguments to skip the defaulted flags placed between them.
 */
class SessionStartEvent(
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
    val mediaDuration: String?,
    val mediaCategory: String?,
    val typeOfContent: String?,
    override val isFromArticlePage: Boolean = true,
    val houseId: String?,
    override val isFromSectionPage: Boolean = false,
    override val isFromTts: Boolean = false,
    val isPlaylist: Boolean = false,
    val isPlaylistFirst: Boolean = false,
    val containsTtsPlayInit: Boolean = false,
    val sourceType: String?,
    override val isLiveVideo: Boolean = false,
) : MediaEvent
