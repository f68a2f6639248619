/*
 * Gson maps media_items into this serializable list, which is declared empty by default.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import java.io.Serializable

data class HeroGallery(
    @SerializedName("media_items")
    val mediaItemList: List<MediaResponse>? = listOf()
) : Serializable
