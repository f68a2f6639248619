/*
 * Gson wrapper whose data key holds the live stream payload.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveStreamDataListResponse(
    @SerializedName("data")
    val data: LiveStreamDataResponse
)
