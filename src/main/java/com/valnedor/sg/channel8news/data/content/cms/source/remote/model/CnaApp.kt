package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "cna_app" block of the in-house settings, beside WorldApp's "8world_app" of the same shape.
 */
data class CnaApp(
    @JsonProperty("placements")
    val placements: List<String>? = emptyList(),

    @JsonProperty("status")
    val status: Boolean = false
)
