/*
 * Carries operation, provider and schema strings read by Gson; each is nullable, so missing keys
 * stay null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("operation") val operation: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("schema") val schema: String?
)
