/*
 * Gson reads a game entry from a JSON response into this model, mapping snake_case keys to
 * properties through SerializedName. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves that property null. The image, call-to-action link, archive link
 * and easy, medium and hard levels come from nested JSON objects, each parsed into its own type.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property names do not always follow the keys: "game_landing_uuid" fills gamesLandingUuid.
 * Callers must check gameLevels and each GameLevel for null.
 */
data class Game (
        @SerializedName("game_title")
        val gameTitle: String? = null,
        @SerializedName("game_type")
        val gameType: String? = null,
        @SerializedName("game_heading")
        val gameHeading: String? = null,
        @SerializedName("game_description")
        val gameDescription: String? = null,
        @SerializedName("game_image")
        val gameImage: GameImage? = null,
        @SerializedName("game_iframe")
        val gameIframe: String? = null,
        @SerializedName("game_archive_iframe")
        val gameArchiveIframe: String? = null,
        @SerializedName("game_cta")
        val gameCta: GameCtaResponse? = null,
        @SerializedName("game_archive_link")
        val gameArchiveLink: GameArchiveLinkResponse? = null,
        @SerializedName("game_landing_uuid")
        val gamesLandingUuid: String? = null,
        @SerializedName("game_details_uuid")
        val gamesDetailsUuid: String? = null,
        @SerializedName("game_archive_uuid")
        val gamesArchiveUuid: String? = null,
        @SerializedName("game_series_id")
        val gameSeriesId: String? = null,
        @SerializedName("game_levels")
        val gameLevels: Boolean? = null,
        @SerializedName("game_easy")
        val gameEasy: GameLevel? = null,
        @SerializedName("game_medium")
        val gameMedium: GameLevel? = null,
        @SerializedName("game_hard")
        val gameHard: GameLevel? = null
)
