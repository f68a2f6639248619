package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for a tts article
 */
data class TtsArticle(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("article_type")
        val articleType: String? = null,
        @SerializedName("article_tts")
        val articleTts: ArticleTts? = null
)
