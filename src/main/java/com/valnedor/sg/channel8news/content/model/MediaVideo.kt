/*
 * Holds one video record that Gson fills from JSON, with each property bound to its snake_case key
 * through @SerializedName. Every property is nullable with a null default, so any key missing from
 * the payload leaves its property null.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

/**
 * Playback sources come as four separate optional strings (HLS, MP4, TV MP4, DASH), and a
 * thumbnail may arrive as plain URL strings or as a nested MediaVideoThumbnail. The portrait flag
 * is kept as a String, so callers must read its text themselves.
 */
data class MediaVideo(
        @SerializedName("video_title") val videoTitle: String? = null,
        @SerializedName("video_house_id") val videoHouseId : String? = null,
        @SerializedName("master_reference_key") val masterReferenceKey : String? = null,
        @SerializedName("media_id") val mediaId: String? = null,
        @SerializedName("video_id") val videoId: String? = null,
        @SerializedName("duration") val duration: String? = null,
        @SerializedName("account_id") val accountId: String? = null,
        @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
        @SerializedName("video_thumbnail_url") val videoThumbnailUrl: String? = null,
        @SerializedName("video_thumbnail") val videoThumbnail: MediaVideoThumbnail? = null,
        @SerializedName("is_portrait_video") val isVertical : String? = null,
        @SerializedName("embed_video_id") val embedVideoId: String? = null,
        @SerializedName("embed_video_link") val embedVideoLink: String? = null,
        @SerializedName("video_url_hls") val videoUrlHls : String? = null,
        @SerializedName("video_url_mp4") val videoUrlMp4 : String? = null,
        @SerializedName("video_url_mp4_tv") val videoUrlMp4Tv : String? = null,
        @SerializedName("video_url_dash") val videoUrlDash : String? = null
)
