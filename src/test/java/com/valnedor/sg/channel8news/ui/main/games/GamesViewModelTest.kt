/*
 * Builds GamesViewModel on a GamesRepository made by its generated factory, around the games
 * service that NetworkModule builds from api's CMS Retrofit. The test records every gamesLiveData
 * value and drains the main looper until a Success or an Error arrives or 20 seconds pass. It then
 * checks that the first value was Loading and the last a Success whose data parses into one
 * SimpleGame and one LeveledGame.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Looper
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.content.repository.GamesRepository_Factory
import com.valnedor.sg.channel8news.di.module.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The games tab's list: GamesViewModel through GamesRepository and the games API (stand-in). */
@RunWith(RobolectricTestRunner::class)
class GamesViewModelTest {
    @Test
    fun gamesLoadFromTheApiAsSimpleAndLeveledGames() = ApiStandIn().use { api ->
        api.put(
            "v1/games",
            """{"globals": {"sponsor": true, "games_landing_url": "/games"},
               "games": [
                 {"game_title": "Word", "game_iframe": "https://g.example/w?set=abc&x=1"},
                 {"game_title": "Sudoku", "game_levels": true,
                  "game_easy": {"game_iframe": "https://g.example/s-easy"},
                  "game_hard": {"game_iframe": "https://g.example/s-hard"}}]}"""
        )
        val viewModel = GamesViewModel(
            GamesRepository_Factory.newInstance(NetworkModule.providesGamesService(api.cmsRetrofit()))
        )
        val states = mutableListOf<Any?>()
        // observeForever needs no lifecycle owner, so each value is recorded as soon as it is set.
        viewModel.gamesLiveData.observeForever { states += it }
        val deadline = System.currentTimeMillis() + 20_000
        // Stops on the first Success or Error; if the deadline passes first, the cast of the last
        // state below fails.
        while (states.none { it is Resource.Success<*> || it is Resource.Error<*> } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        assertTrue(states.first() is Resource.Loading<*>)
        // Casting last() requires the final value to be a Success, so an Error fails the test
        // here.
        val games = (states.last() as Resource.Success<*>).data as com.valnedor.sg.channel8news.content.model.GamesData
        assertTrue(games.sponsor)
        // games keeps the JSON order: Word first, Sudoku second.
        val word = games.games[0] as SimpleGame
        // A missing series id is taken from the iframe's set parameter.
        assertEquals("abc", word.gameSeriesId)
        val sudoku = games.games[1] as LeveledGame
        // Only the levels with an iframe count; the missing medium one is left out.
        assertEquals(2, sudoku.getValidLevels().size)
    }
}
