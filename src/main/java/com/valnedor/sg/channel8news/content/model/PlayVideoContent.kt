package com.valnedor.sg.channel8news.content.model

import java.io.Serializable

/**
 * Serializable, so every field value must also be serializable: noShowAd and noAd are typed Any?,
 * and a non-serializable value there makes writing the object throw NotSerializableException. Only
 * brightCoveId and articleId are required. The flags after them default to false and the times to
 * null, so callers pass only what applies.
 */
data class PlayVideoContent(val brightCoveId: String,
                            val videoThumbnailUrl: String?,
                            val duration: String?,
                            val mediaId: String?,
                            val videoTitle: String?,
                            val videoUrlMp4: String?,
                            val noShowAd: Any?,
                            val noAd: Any?,
                            val nameEnglish: String?,
                            val articleId: String,
                            val articleTitle: String?,
                            val articleType: String?,
                            val articlePublishedDate: String?,
                            val articleCiaKeywords: String?,
                            val videoMasRefKey: String?,
                            val videoHouseId: String?,
                            val screen: String?,
                            val liveStream: Boolean = false,
                            val startTime: String? = null,
                            val endTime: String? = null,
                            val fromArticle: Boolean = false,
                            val fromLiveStream: Boolean = false,
                            val fromLanding: Boolean = false,
                            val isVertical: Boolean = false,
                            val isHeroVideo: Boolean = false,
                            val isFromAllArticle: Boolean = false,
                            val isAudio: Boolean = false): Serializable

// liveStream: check video from live tv or not
// startTime, endTime (optional): start and end time of a live stream
// fromArticle (optional): determine whether the video is opened from article
// fromLiveStream (optional): to determine if the video is from live stream or not.
// fromLanding (optional): determine whether the video is opened from a landing page
// isVertical to check if the video is vertical
// isHeroVideo, isFromAllArticle, isAudio: set by the landing hero and masthead video holders
