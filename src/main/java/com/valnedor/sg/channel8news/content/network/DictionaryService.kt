/*
 * Looks up a word's definition with a POST that carries the word only as a path segment.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.network.response.DictionaryResponse

import retrofit2.http.POST
import retrofit2.http.Path

interface DictionaryService {
    @POST("v1/oxford-definition/{word}")
    suspend fun getDefinition(@Path("word") word: String): DictionaryResponse
}
