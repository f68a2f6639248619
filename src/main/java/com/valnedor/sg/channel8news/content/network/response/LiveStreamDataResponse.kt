/*
 * Gson model splitting the payload into the livestreams and liveblogs lists, either null when
 * absent.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveStreamDataResponse(
    @SerializedName("livestreams")
    val liveStreamList: List<LiveStreamItemResponse>?,
    @SerializedName("liveblogs")
    val liveBlogList: List<LiveBlogResponse>?
)
