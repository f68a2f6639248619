/*
 * Gson model of a listing response, where the JSON "results" array fills synopsisList, alongside
 * an optional pager and uuid.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName

data class SynopsisListing(@SerializedName("results") val synopsisList: List<SynopsisObject>? = listOf(),
                           val pager: Pager? = null,
                           @SerializedName("uuid")
                           val uuid: String?
)
