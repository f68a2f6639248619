package com.valnedor.sg.channel8news.ui.main.games

import androidx.lifecycle.asLiveData
import com.valnedor.sg.channel8news.content.repository.GamesRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

class GamesViewModel @Inject constructor(
    private val gamesRepository: GamesRepository
) : BaseViewModel() {

    /**
     * Holds a count from the start, so the first observer of gamesLiveData triggers one getGames()
     * load.
     */
    private val gamesTrigger = MutableStateFlow(0)

    /**
     * flatMapLatest cancels any earlier getGames() collection when gamesTrigger emits again.
     */
    val gamesLiveData = gamesTrigger.flatMapLatest {
        gamesRepository.getGames()
    }.asLiveData()

    fun fetchGames() {
        gamesTrigger.value = gamesTrigger.value + 1
    }
}
