/*
 * Holds three preview entries for GameLevelsScreen, each stored as the result of passing a number,
 * a composable lambda and false to a. All three bodies are identical: each fetches a game from
 * previewLeveledGame and passes three empty callbacks, the last one ignoring its two parameters,
 * so no interaction in the preview has an effect.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import com.valnedor.sg.channel8news.content.model.LeveledGame
import unnamed.ComposerState

/** Preview content for the game levels screen. */
object `ComposableSingletons$GameLevelsScreenKt` {

    internal val levelsScreen81578773Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -81578773,
            @Composable {
                val game: LeveledGame = previewLeveledGame()
                GameLevelsScreen(game, {}, {}, { _, _ -> })
            },
            false
        )

    internal val levelsScreen695737589Lambda: ((ComposerState, Int) -> Unit) =
        a(
            695737589,
            @Composable {
                val game: LeveledGame = previewLeveledGame()
                GameLevelsScreen(game, {}, {}, { _, _ -> })
            },
            false
        )

    internal val levelsScreen1140654282Lambda: ((ComposerState, Int) -> Unit) =
        a(
            1140654282,
            @Composable {
                val game: LeveledGame = previewLeveledGame()
                GameLevelsScreen(game, {}, {}, { _, _ -> })
            },
            false
        )
}
