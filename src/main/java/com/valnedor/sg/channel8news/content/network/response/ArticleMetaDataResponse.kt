/*
 * Article metadata parsed from JSON: link, type and id bind by property name, while web_view and
 * data-theme bind through @SerializedName.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class ArticleMetaDataResponse (

        @SerializedName("web_view") val webView: String?,
        val link: String?,
        val type: String?,
        val id: String?,
        @SerializedName("data-theme") val dataTheme: String?

        )
