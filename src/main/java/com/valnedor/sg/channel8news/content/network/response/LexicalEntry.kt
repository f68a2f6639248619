/*
 * Gson model of a lexical entry that nests DerivativeOf and Entry lists and a LexicalCategory; any
 * field is null when the JSON omits it.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class LexicalEntry(
	@SerializedName("derivativeOf")
	val derivativeOf: List<DerivativeOf>?,
	@SerializedName("entries")
	val entries: List<Entry>?,
	@SerializedName("language")
	val language: String?,
	@SerializedName("lexicalCategory")
	val lexicalCategory: LexicalCategory?,
	@SerializedName("text")
	val text: String?
)
