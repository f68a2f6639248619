/*
 * Carries a program's meta block, which ProgramDocument reads through its meta property;
 * episodeCounts is null when the block omits it.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProgramMeta(
    @JsonProperty("episode_counts")
    val episodeCounts: EpisodeCounts?
)
