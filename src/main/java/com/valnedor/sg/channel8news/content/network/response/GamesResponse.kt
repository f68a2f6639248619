/*
 * Top-level games payload: shared globals plus a game list, each null when its key is absent.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class GamesResponse(
    @SerializedName("globals")
    val globals: Globals?,
    @SerializedName("games")
    val games: List<Game>?   )
