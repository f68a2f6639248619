/*
 * Gson model of the text-to-speech analytics block, which holds just an optional Omniture object.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

data class TtsAnalyticsResponse(
    @SerializedName("omniture")
    val omniture: Omniture?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is check also rejects null; two instances are equal exactly when their omniture
        // values are equal.
        if (other !is TtsAnalyticsResponse) {
            return false
        }
        if (omniture != other.omniture) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return omniture?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TtsAnalyticsResponse(omniture=$omniture)"
    }
}
