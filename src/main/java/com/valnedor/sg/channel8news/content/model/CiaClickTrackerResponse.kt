/*
 * Gson reads the JSON success field into this non-null Boolean flag.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class CiaClickTrackerResponse(
    @SerializedName("success")
    val success: Boolean
)
