/*
 * Holds four preview entries for GameArchiveScreen, each stored once in this object as the result
 * of passing a number, a composable lambda and false to a. Two entries render a game from
 * previewSimpleGame and two render one from previewLeveledGame; both callbacks are empty, so taps
 * in the preview do nothing.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import unnamed.ComposerState

/** Preview content for the game archive screen. */
object `ComposableSingletons$GameArchiveScreenKt` {

    /**
     * Same body as simpleArchiveLambda; the two differ only in the number passed to a.
     */
    internal val simpleArchiveAltLambda: ((ComposerState, Int) -> Unit) =
        a(
            -1963524167,
            @Composable {
                val game: SimpleGame = previewSimpleGame()
                GameArchiveScreen(game, {}, {})
            },
            false
        )

    internal val leveledArchiveLambda: ((ComposerState, Int) -> Unit) =
        a(
            -86928070,
            @Composable {
                // The game is fetched again on every run of the lambda instead of being kept in
                // the object.
                val game: LeveledGame = previewLeveledGame()
                GameArchiveScreen(game, {}, {})
            },
            false
        )

    internal val simpleArchiveLambda: ((ComposerState, Int) -> Unit) =
        a(
            409191011,
            @Composable {
                val game: SimpleGame = previewSimpleGame()
                GameArchiveScreen(game, {}, {})
            },
            false
        )

    internal val leveledArchiveAltLambda: ((ComposerState, Int) -> Unit) =
        a(
            1174777700,
            @Composable {
                val game: LeveledGame = previewLeveledGame()
                GameArchiveScreen(game, {}, {})
            },
            false
        )
}
