/*
 * Gson reads the object under a game's "game_image" key into this class. Each property is nullable
 * and defaults to null, so missing keys stay null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class GameImage (
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("created")
        val created: String? = null,
        @SerializedName("media_image")
        val mediaImage: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("thumbnail")
        val thumbnail: String? = null
)
