/*
 * Unwraps the EightWorld key of a JSON object into EightWorldData and ignores any other keys.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EightWorldWrapper(
        @JsonProperty("EightWorld") val eightWorldData: EightWorldData?
)
