/*
 * Holds one category entry that Gson fills from the JSON keys named in each annotation.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Key name fills chineseName; any missing key leaves its field null.
 */
data class TTSCategory(
        @SerializedName("tid") val tid: String? = null,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("name") val chineseName: String? = null,
        @SerializedName("english_name") val englishName: String? = null,
        @SerializedName("taxonomy_link") val taxonomyLink: String? = null,
        @SerializedName("article_preview") val articlePreview: String? = null,
        @SerializedName("category_icon") val categoryIcon: ImageCollectionResponse? = null
)
