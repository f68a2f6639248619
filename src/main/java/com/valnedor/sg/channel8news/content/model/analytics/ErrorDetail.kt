/*
 * Gson-mapped error record; each JSON key equals its property name, and every field may be null.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

data class ErrorDetail(
        @SerializedName("requestId")
        val requestId: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("details")
        val details: String?
) {
}
