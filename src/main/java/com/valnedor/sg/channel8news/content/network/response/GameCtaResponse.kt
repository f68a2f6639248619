/*
 * Gson fills url and text from JSON keys with those same names.
 */
package com.valnedor.sg.channel8news.content.network.response

data class GameCtaResponse(
        val url: String?,
        val text: String?
)
