/*
 * Fetches the games payload with a single GET and returns the parsed body.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.network.response.GamesResponse

import retrofit2.http.GET

interface GamesService {
    @GET("v1/games")
    suspend fun getGames(): GamesResponse
}
