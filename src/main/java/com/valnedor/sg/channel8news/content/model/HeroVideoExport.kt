/*
 * Holds one hero video's description, duration, thumbnail and playback URLs in several stream
 * formats, mapped to JSON through Gson.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so an object missing any key still loads;
 * SerializedName maps snake_case keys such as video_url_hls to the camelCase properties.
 */
data class HeroVideoExport(

    @SerializedName("brightcove_id")
    val brightcoveId: String? = null,

    val description: String? = null,

    val duration: Long? = null,

    @SerializedName("thumbnail_url")
    val thumbnailURL: String? = null,

    @SerializedName("video_url_dash")
    val videoURLDash: String? = null,

    @SerializedName("video_url_hls")
    val videoURLHls: String? = null,

    @SerializedName("video_url_mp4")
    val videoURLMp4: String? = null,

    @SerializedName("video_url_mp4_tv")
    val videoURLMp4Tv: String? = null,

    @SerializedName("youtube_syndication")
    val youtubeSyndication: String? = null
)
