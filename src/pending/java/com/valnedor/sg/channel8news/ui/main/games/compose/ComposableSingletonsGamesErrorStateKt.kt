/*
 * Holds two preview entries that each render GamesErrorState with no arguments; both are stored as
 * the results of passing a number, a composable lambda and false to a, and differ only in that
 * number.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import unnamed.ComposerState

/** Preview content for the games error state. */
object `ComposableSingletons$GamesErrorStateKt` {

    internal val gamesErrorState618610485Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -618610485,
            @Composable {
                GamesErrorState()
            },
            false
        )

    internal val gamesErrorState1602423307Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -1602423307,
            @Composable {
                GamesErrorState()
            },
            false
        )
}
