/*
 * Values shared across the games payload, such as the sponsor flag and landing URL; every field is
 * nullable.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class Globals(
    @SerializedName("sponsor")
    val sponsor: Boolean?,
    @SerializedName("games_landing_url")
    val gamesLandingUrl: String?,
    @SerializedName("game_landing_uuid")
    val gamesLandingUuid: String? = null
)
