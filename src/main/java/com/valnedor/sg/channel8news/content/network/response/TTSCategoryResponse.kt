/*
 * Wraps the category list Gson reads from the JSON key result.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class TTSCategoryResponse(
        @SerializedName("result") val result: List<TTSCategory>? = null
)
