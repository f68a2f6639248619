/*
 * Reads the live_streams array of a reminder payload into EightWorldStruct items and ignores every
 * other key.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReminderData(
    @JsonProperty("live_streams") val liveStreams: List<EightWorldStruct>?,
)
