package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Responses for Special Report content.
 */
data class SpecialReportResponse(
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("uri") val uri: String? = null,
        @SerializedName("data-theme") val dataTheme: String? = null,
        @SerializedName("iconUrl") val icon: String? = null,
        @SerializedName("apiType") val apiType: String? = null,
        @SerializedName("ID") val specialReportId: Int? = null,
        @SerializedName("weight") val weight: Int? = null
)
