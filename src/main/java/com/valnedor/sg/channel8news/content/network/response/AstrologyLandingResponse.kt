/*
 * Gson maps one astrology landing JSON object onto AstrologyLandingResponse, a flat record of term
 * fields keyed by tid, plus an optional AstrologyImage of the same shape the detail response uses.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class AstrologyLandingResponse(
    @SerializedName("term_name")
    val termName: String? = "",
    @SerializedName("tid")
    val tid: String = "",
    @SerializedName("term_uuid")
    val termUUID: String? = "",
    @SerializedName("image")
    val image: AstrologyImage? = null,
    @SerializedName("related_content_id")
    val relatedContentId: String? = "",
    @SerializedName("parent_term")
    val parentTerm: String? = "",
    @SerializedName("parent_uuid")
    val parentUUID: String? = "",
    @SerializedName("term_link")
    val termLink: String? = ""
)
