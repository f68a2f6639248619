/*
 * Request body holding client credentials, which Jackson writes under the JSON keys client_id and
 * secret_key.
 */
package com.valnedor.sg.channel8news.data.user.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MeRewardsRequest (
    @JsonProperty("client_id")
    val clientId: String ?,
    @JsonProperty("secret_key")
    val secretKey: String ?
)
