/*
 * Models a parsed path translation reply: whether the path resolved, whether it is the home path,
 * the matched entity and its JSON:API routing details. The nested classes mirror the nested JSON
 * objects, and every field except isHomePath may be null.
 */
package com.valnedor.sg.channel8news.content.model.pathtranslation

import com.google.gson.annotations.SerializedName

data class PathTranslationResponse(
    val resolved : String?,
    val isHomePath : Boolean,
    val entity : Entity?,
    val label : String?,
    val jsonapi: Jsonapi?,
    val meta : Meta?
){
    data class Entity(
        val canonical : String?,
        val type : String?,
        val bundle : String?,
        val id: String?,
        val uuid: String?,
        val source : String?
    )

    data class Jsonapi(
        val individual : String?,
        val resourceName : String?,
        val pathPrefix: String?,
        val basePath : String?,
        val entryPoint: String?
    )

    data class Meta(
        val deprecated: Deprecated?){
        data class Deprecated(
            @SerializedName("jsonapi.pathPrefix")
            val jsonapiPathPrefix: String?
        )
    }
}
