/*
 * Gson model of an author record, where the JSON body maps to summary and title or name to
 * chineseName, with the alternate keys accepted on read.
 */
package com.valnedor.sg.channel8news.content.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults. When writing, Gson uses each primary name, such as nid.
 */
data class AuthorResponse(


    @SerializedName(value = "nid", alternate = ["id"])
    val nid: String = "",
    @SerializedName(value = "uuid")
    val uuid: String = "",
    @SerializedName(value = "type")
    val type: String? = "",
    @SerializedName(value = "image")
    val image: MediaResponse? = null,
    @SerializedName(value = "body")
    val summary: String? = "",
    @SerializedName(value = "title", alternate = ["name"])
    val chineseName: String? = "",
    @SerializedName(value = "englishName", alternate = ["english_name"])
    val englishName: String? = "",
    @SerializedName(value = "link")
    val link: String? = "",
    @SerializedName(value = "photo_thumb")
    val photoThumb: String? = ""

) : Serializable
