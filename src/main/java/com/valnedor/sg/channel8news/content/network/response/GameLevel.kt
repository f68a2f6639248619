/*
 * Holds a game's embed and link fields read by Gson from JSON; every field is nullable, so an
 * absent key gives null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName fixes the JSON key, so renaming a property leaves parsing unchanged.
 */
data class GameLevel(
    @SerializedName("game_iframe")
    val gameIframe: String?,
    @SerializedName("game_archive_iframe")
    val gameArchiveIframe: String?,
    @SerializedName("game_cta")
    val gameCta: GameCtaResponse? = null,
    @SerializedName("game_archive_link")
    val gameArchiveLink: GameArchiveLinkResponse? = null,
    @SerializedName("game_landing_uuid")
    val gamesLandingUuid: String? = null,
    @SerializedName("game_details_uuid")
    val gamesDetailsUuid: String? = null,
    @SerializedName("game_archive_uuid")
    val gamesArchiveUuid: String? = null
)
