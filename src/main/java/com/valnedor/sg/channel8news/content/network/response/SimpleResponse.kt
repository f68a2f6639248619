/*
 * Gson model for a reply carrying only an optional message and integer status.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class SimpleResponse(

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("status")
    val status: Int? = null
)
