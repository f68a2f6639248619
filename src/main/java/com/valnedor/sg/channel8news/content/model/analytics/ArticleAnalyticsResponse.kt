/*
 * Gson model of the analytics block for an article, grouping Omniture, Comscore, Lotame, Gfk and
 * an ad safety context value. equals, hashCode and toString are written by hand because gfk is an
 * array, which the generated data class versions would compare and print by reference.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.google.gson.annotations.SerializedName

data class ArticleAnalyticsResponse(
    var omniture: Omniture?,
    var comscore: Comscore?,
    var lotame: Lotame?,
    val gfk: Array<Gfk>?,
    @SerializedName("adSafetyContext")
    val adSafetyContext:String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ArticleAnalyticsResponse

        if (omniture != other.omniture) return false
        if (comscore != other.comscore) return false
        if (lotame != other.lotame) return false
        // Two null gfk arrays match, and one null with one non-null does not; otherwise
        // contentEquals compares the elements in order.
        if (gfk != null) {
            if (other.gfk == null) return false
            if (!gfk.contentEquals(other.gfk)) return false
        } else if (other.gfk != null) return false
        if (adSafetyContext != other.adSafetyContext) return false

        return true
    }

    override fun hashCode(): Int {
        var result = omniture?.hashCode() ?: 0
        result = 31 * result + (comscore?.hashCode() ?: 0)
        result = 31 * result + (lotame?.hashCode() ?: 0)
        // contentHashCode keeps hashing consistent with the element-wise equals; each null field
        // adds 0, so an all-null response hashes to 0.
        result = 31 * result + (gfk?.contentHashCode() ?: 0)
        result = 31 * result + (adSafetyContext?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "${ArticleAnalyticsResponse::class.simpleName}(omniture=$omniture, comscore=$comscore, lotame=$lotame, gfk=${gfk?.contentToString()})"
    }
}
