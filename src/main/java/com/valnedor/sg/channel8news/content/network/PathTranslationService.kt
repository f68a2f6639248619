package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.model.pathtranslation.PathTranslationResponse

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Resolves a site path to its entity (decoupled-router style).
 */
interface PathTranslationService {

    @GET("router/translate-path?_format=json")
    suspend fun getPathTranslation(@Query("path") path: String): PathTranslationResponse?
}
