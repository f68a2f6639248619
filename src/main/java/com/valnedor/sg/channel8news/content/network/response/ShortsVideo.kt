/*
 * Holds one short-video entry that Gson decodes from a JSON object. Each property is bound to its
 * snake_case key through @SerializedName, with a nested VideoThumbnailResponse for the thumbnail
 * object and separate MP4 and HLS URL strings.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key yields null. Duration and start and end times stay
 * raw strings, and isPortraitVideo is a String while status is a Boolean.
 */
data class ShortsVideo(
    @SerializedName("media_id") val mediaId: String?,
    @SerializedName("video_id") val videoId: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("account_id") val accountId: String?,
    @SerializedName("player") val player: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("show_background_image") val showBackgroundImage: Boolean?,
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: Boolean?,
    @SerializedName("created") val created: String?,
    @SerializedName("video_house_id") val videoHouseId: String?,
    @SerializedName("video_title") val videoTitle: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("video_url_mp4") val videoUrlMp4: String?,
    @SerializedName("video_thumbnail_url") val videoThumbnailUrl: String?,
    @SerializedName("is_portrait_video") val isPortraitVideo: String?,
    @SerializedName("video_thumbnail") val videoThumbnail: VideoThumbnailResponse?,
    @SerializedName("video_url_hls") val videoUrlHls: String?
)
