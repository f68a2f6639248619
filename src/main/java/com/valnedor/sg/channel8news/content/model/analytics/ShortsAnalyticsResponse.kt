/*
 * Gson model of the analytics block for shorts, carrying only Omniture, Lotame and Gfk data, with
 * equality and hashing defined over the contents of the gfk array.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

data class ShortsAnalyticsResponse(
    @SerializedName("omniture")
    val omniture: Omniture?,
    val lotame: Lotame?,
    val gfk: Array<Gfk>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShortsAnalyticsResponse

        if (omniture != other.omniture) return false
        if (lotame != other.lotame) return false
        // gfk matches when both are null or both hold equal elements in the same order.
        if (gfk != null) {
            if (other.gfk == null) return false
            if (!gfk.contentEquals(other.gfk)) return false
        } else if (other.gfk != null) return false

        return true
    }

    /**
     * Uses the same 31-multiplier folding as the other responses, so objects equal by
     * contentEquals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = omniture?.hashCode() ?: 0
        result = 31 * result + (lotame?.hashCode() ?: 0)
        result = 31 * result + (gfk?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShortsAnalyticsResponse(omniture=$omniture, lotame=$lotame, gfk=${gfk?.contentToString()})"
    }
}
