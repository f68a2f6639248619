/*
 * Exposes the games fetch as a cold flow. It emits Loading with empty GamesData, then either
 * Success with the mapped response or Error with empty data.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.mapper.toGamesData
import com.valnedor.sg.channel8news.content.model.GamesData
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.GamesService

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.flow

@Singleton
class GamesRepository @Inject constructor(private val gamesService: GamesService) {

    fun getGames() = flow {
        emit(Resource.Loading(GamesData()))
        try {
            val apiResponse = gamesService.getGames()
            // A null response gives empty GamesData, not an error.
            val gamesData = apiResponse?.toGamesData() ?: GamesData()
            emit(Resource.Success(gamesData))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(Resource.Error(e, GamesData()))
        }
    }

}
