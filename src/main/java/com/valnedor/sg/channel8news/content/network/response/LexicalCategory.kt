/*
 * Gson model for a lexical category object, mapping its id and text.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class LexicalCategory(
	@SerializedName("id")
	val id: String?,
	@SerializedName("text")
	val text: String?
)
