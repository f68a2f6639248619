/*
 * Gson model for the articles before and after the current one.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class NextPreviousResponse (
    @SerializedName("previous")
    val previous: MoreArticle?,
    @SerializedName("next")
    val next: MoreArticle?
) {

    /**
     * One neighbouring article; id and alias have no defaults, so Gson bypasses the constructor
     * and a missing web_view stays null, not false.
     */
    data class MoreArticle (
        @SerializedName("id")
        val id: String?,
        @SerializedName("alias")
        val alias: String?,
        @SerializedName("web_view")
        val isArticleWebView: Boolean? = false
    )
}
