/*
 * Maps a status flag and two app-specific sections, keyed 8world_app and cna_app, from JSON.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaults allow no-argument construction: status false, fresh WorldApp and CnaApp.
 */
data class InhouseDocument (
    @JsonProperty("status")
    val status: Boolean = false,

    @JsonProperty("8world_app")
    val worldApp: WorldApp? = WorldApp(),

    @JsonProperty("cna_app")
    val cnaApp: CnaApp? = CnaApp()
)
