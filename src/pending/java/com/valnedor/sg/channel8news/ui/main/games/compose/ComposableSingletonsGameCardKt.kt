/*
 * Holds one preview entry that renders GameCard with a hand-built SimpleGame and an empty click
 * callback, stored as the result of passing a number, a composable lambda and false to a.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import com.valnedor.sg.channel8news.content.model.GameImage
import com.valnedor.sg.channel8news.content.model.SimpleGame
import unnamed.ComposerState

/** Preview content for the game card. */
object `ComposableSingletons$GameCardKt` {

    internal val gameCardPreviewLambda: ((ComposerState, Int) -> Unit) =
        a(
            -1386792577,
            @Composable {
                // Arguments follow the SimpleGame constructor order by position; only GameImage
                // uses named arguments, giving both image fields explicit URLs where the other
                // previews use GameImage().
                val game = SimpleGame(
                    "\u6570\u72ec",
                    "simple",
                    "\u6570\u72ec\u6e38\u620f",
                    "\u7ecf\u5178\u6570\u72ec\u6e38\u620f",
                    GameImage(
                        imageUrl = "https://example.com/sudoku.jpg",
                        thumbnailUrl = "https://example.com/sudoku_thumb.jpg"
                    ),
                    "https://example.com/sudoku",
                    ""
                )
                GameCard(game, {})
            },
            false
        )
}
