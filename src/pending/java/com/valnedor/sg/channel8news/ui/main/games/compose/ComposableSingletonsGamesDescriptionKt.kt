/*
 * Holds two preview entries that each render GamesDescription with no arguments; both are stored
 * as the results of passing a number, a composable lambda and false to a, and differ only in that
 * number.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import unnamed.ComposerState

/** Preview content for the games description. */
object `ComposableSingletons$GamesDescriptionKt` {

    internal val gamesDescription414964961Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -414964961,
            @Composable {
                GamesDescription()
            },
            false
        )

    internal val gamesDescription433511093Lambda: ((ComposerState, Int) -> Unit) =
        a(
            433511093,
            @Composable {
                GamesDescription()
            },
            false
        )
}
