/*
 * Gson model of a dictionary lookup in which every field is nullable; englishTranslation defaults
 * to null only when built in Kotlin without it.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class DictionaryResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("english_translation") val englishTranslation: EnglishTranslation? = null,
    @SerializedName("metadata") val metadata: Metadata?,
    @SerializedName("results") val results: List<Result>?,
    @SerializedName("word") val word: String?
)
