/*
 * Gson model of a headword plus sense strings; the list and each entry may be null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class EnglishTranslation(
    @SerializedName("headword") val headword: String?,
    @SerializedName("senses") val senses: List<String?>?
)
