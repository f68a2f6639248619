/*
 * Article audio fields bound to snake_case JSON keys. Every property defaults to null, so
 * ArticleTts() with no arguments gives an instance whose fields are all null.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName

data class ArticleTts (

        @SerializedName("audio_id")
        val audioId: String? = null,

        @SerializedName("audio_title")
        val audioTitle: String? = null,

        @SerializedName("audio_duration")
        val audioDuration: Long? = null,

        @SerializedName("audio_publish_date")
        val audioPublishDate : String? = null
)
