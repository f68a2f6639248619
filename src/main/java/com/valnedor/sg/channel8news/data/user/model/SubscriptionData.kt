/*
 * Reads five nullable EightWorldStruct lists from a subscription payload: two come from snake_case
 * keys through annotations, the rest by property name, and unknown keys are ignored.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubscriptionData(
    val topics: List<EightWorldStruct>?,
    val categories: List<EightWorldStruct>?,
    val correspondents: List<EightWorldStruct>?,
    @JsonProperty("special_reports") val specialReports: List<EightWorldStruct>?,
    @JsonProperty("ca_programs") val caPrograms: List<EightWorldStruct>?
)
