/*
 * Holds three preview entries for GameScreen, each stored as the result of passing a number, a
 * composable lambda and false to a. Unlike the other single-game previews, each body builds its
 * own SimpleGame inline with type "simple", a default GameImage and empty callbacks. As a result,
 * the entries differ only in the text and URL they pass.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import com.valnedor.sg.channel8news.content.model.GameImage
import com.valnedor.sg.channel8news.content.model.SimpleGame
import unnamed.ComposerState

/** Preview content for the game screen. */
object `ComposableSingletons$GameScreenKt` {

    internal val gameScreen1299120457Lambda: ((ComposerState, Int) -> Unit) =
        a(
            1299120457,
            @Composable {
                // The first argument is a plain ASCII title while the third and fourth are
                // Unicode-escaped text; the trailing argument is an empty string in all three
                // games.
                val game = SimpleGame(
                    "Sudoku",
                    "simple",
                    "\u6570\u72ec",
                    "\u6d4b\u8bd5\u4f60\u7684\u903b\u8f91\u601d\u7ef4\u80fd\u529b\uff0c\u5b8c\u6210\u4eca\u5929\u7684\u6570\u72ec\u6e38\u620f\uff01",
                    GameImage(),
                    "https://example.com/sudoku",
                    ""
                )
                GameScreen(game, {}, {})
            },
            false
        )

    internal val gameScreen966649365Lambda: ((ComposerState, Int) -> Unit) =
        a(
            966649365,
            @Composable {
                val game = SimpleGame(
                    "Daily Crossword",
                    "simple",
                    "\u6bcf\u65e5\u586b\u5b57\u6e38\u620f",
                    "\u6311\u6218\u4f60\u7684\u8bcd\u6c47\u91cf\uff0c\u5b8c\u6210\u4eca\u5929\u7684\u586b\u5b57\u6e38\u620f\uff01",
                    GameImage(),
                    "https://example.com/crossword",
                    ""
                )
                GameScreen(game, {}, {})
            },
            false
        )

    internal val gameScreen653829902Lambda: ((ComposerState, Int) -> Unit) =
        a(
            653829902,
            @Composable {
                // Unlike the two entries above, this game's fourth argument is an empty string, so
                // the screen is previewed with that field blank.
                val game = SimpleGame(
                    "Minesweeper",
                    "simple",
                    "\u626b\u96f7",
                    "",
                    GameImage(),
                    "https://example.com/minesweeper",
                    ""
                )
                GameScreen(game, {}, {})
            },
            false
        )
}
