/*
 * Holds two preview entries that each render GamesLoadingState with no arguments; both are stored
 * as the results of passing a number, a composable lambda and false to a, and differ only in that
 * number.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import unnamed.ComposerState

/** Preview content for the games loading state. */
object `ComposableSingletons$GamesLoadingStateKt` {

    internal val gamesLoadingState2003874867Lambda: ((ComposerState, Int) -> Unit) =
        a(
            2003874867,
            @Composable {
                GamesLoadingState()
            },
            false
        )

    internal val gamesLoadingState105550627Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -105550627,
            @Composable {
                GamesLoadingState()
            },
            false
        )
}
