/*
 * Jackson reads a list of placement names and a boolean status into this holder.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonProperty

data class WorldApp(
    @JsonProperty("placements")
    val placements: List<String>? = emptyList(),

    @JsonProperty("status")
    val status: Boolean = false

)
