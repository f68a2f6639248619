/*
 * Reads three episode counts from snake_case JSON keys into nullable integers.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra keys are skipped during parsing, and any count missing from the payload stays null rather
 * than zero.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class EpisodeCounts(
    @JsonProperty("trailers_count")
    val trailersCount: Int?,
    @JsonProperty("full_episodes_count")
    val fullEpisodesCount: Int?,
    @JsonProperty("web_exclusive_count")
    val webExclusiveCount: Int?
)
