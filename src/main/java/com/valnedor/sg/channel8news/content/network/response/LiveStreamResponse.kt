/*
 * Holds one live stream entry as Gson reads it from JSON, with each property bound to its
 * snake_case key through SerializedName. Every field except mid is nullable, so keys absent from
 * the JSON decode to null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * mid is a non-null Int and the class has no no-arg constructor, so a JSON body without mid leaves
 * it at 0 rather than null.
 */
data class LiveStreamResponse(
    @SerializedName("mid") val mid: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("countdown") val countdown: String?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("background_image") val backgroundImage: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("start_time") val startTime: String?,
    @SerializedName("end_time") val endTime: String?,
    @SerializedName("is_today") val isToday: Int?,
    @SerializedName("day") val day: String?,
    @SerializedName("playing_now") val playingNow: Boolean?,
    @SerializedName("link") val link: String?,
    @SerializedName("nid") val nid: String?
)
