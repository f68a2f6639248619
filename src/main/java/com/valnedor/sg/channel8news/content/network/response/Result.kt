/*
 * Holds one parsed result for Gson: a word, its language, type and nested lexical entries.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON yields null.
 */
data class Result(
    @SerializedName("id")
    val id: String?,
    @SerializedName("language")
    val language: String?,
    @SerializedName("lexicalEntries")
    val lexicalEntries: List<LexicalEntry?>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("word")
    val word: String?
)
