/*
 * Holds preview entries for GamesOverviewScreen covering each Resource state used here: Loading,
 * Success with lists of two, four and six games, Error and Timeout. One more entry renders
 * GamesDescription inside an item scope. Each entry is stored as the result of passing a number, a
 * composable lambda and false to a. Every screen entry passes an empty callback as the second
 * argument, and every game gets its own default GameImage instance and empty strings for its last
 * two arguments.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a
import com.valnedor.sg.channel8news.content.model.GameImage
import com.valnedor.sg.channel8news.content.model.GamesData
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import unnamed.ComposerState
import unnamed.ItemScope
import unnamed.TriFunction

/** Preview content for the games overview screen. */
object `ComposableSingletons$GamesOverviewScreenKt` {

    /**
     * Unlike the other fields, this is typed as a TriFunction whose first parameter is an
     * ItemScope; the lambda ignores that scope and only draws GamesDescription.
     */
    internal val overview55054826Lambda: TriFunction<ItemScope, ComposerState, Int, Unit> =
        a(
            55054826,
            @Composable { _: ItemScope ->
                GamesDescription()
            },
            false
        )

    internal val overview951924333Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -951924333,
            @Composable {
                // Loading carries no data, so this entry shows the screen before any GamesData
                // exists.
                val loading = Resource.Loading<GamesData>()
                GamesOverviewScreen(loading, {})
            },
            false
        )

    internal val overview1026140244Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -1026140244,
            @Composable {
                val image = GameImage()
                val game = SimpleGame(
                    "\u6570\u72ec", "simple", "\u6570\u72ec\u6e38\u620f",
                    "\u7ecf\u5178\u6570\u72ec\u6e38\u620f", image, "", ""
                )
                val image1 = GameImage()
                // The second entry is a LeveledGame with type "leveled", so this list mixes both
                // game kinds: three SimpleGame values and one LeveledGame.
                val game1 = LeveledGame(
                    "\u62fc\u56fe", "leveled", "\u62fc\u56fe\u6e38\u620f",
                    "\u6709\u8da3\u7684\u62fc\u56fe\u6e38\u620f", image1, "", ""
                )
                val image2 = GameImage()
                val game2 = SimpleGame(
                    "\u626b\u96f7", "simple", "\u626b\u96f7\u6e38\u620f",
                    "\u7ecf\u5178\u626b\u96f7\u6e38\u620f", image2, "", ""
                )
                val image3 = GameImage()
                val list = listOf(
                    game, game1, game2,
                    SimpleGame(
                        "\u4e94\u5b50\u68cb", "simple", "\u4e94\u5b50\u68cb\u6e38\u620f",
                        "\u4f20\u7edf\u4e94\u5b50\u68cb\u6e38\u620f", image3, "", ""
                    )
                )
                // GamesData gets false as its first argument, a games URL, and the list by name;
                // wrapped in Resource.Success, this yields a four-game overview.
                val data = GamesData(false, "https://example.com/games", games = list)
                val success = Resource.Success(data)
                GamesOverviewScreen(success, {})
            },
            false
        )

    internal val overview203418429Lambda: ((ComposerState, Int) -> Unit) =
        a(
            203418429,
            @Composable {
                val image = GameImage()
                val game = SimpleGame(
                    "\u6570\u72ec", "simple", "\u6570\u72ec\u6e38\u620f",
                    "\u7ecf\u5178\u6570\u72ec\u6e38\u620f", image, "", ""
                )
                val image1 = GameImage()
                // The second game reuses the escaped title of the leveled entry in the other
                // lists, but here it is built as a SimpleGame with type "simple", so this two-game
                // list holds only simple games.
                val list = listOf(
                    game,
                    SimpleGame(
                        "\u62fc\u56fe", "simple", "\u62fc\u56fe\u6e38\u620f",
                        "\u6709\u8da3\u7684\u62fc\u56fe\u6e38\u620f", image1, "", ""
                    )
                )
                val data = GamesData(false, "https://example.com/games", games = list)
                val success = Resource.Success(data)
                GamesOverviewScreen(success, {})
            },
            false
        )

    internal val overview2146285818Lambda: ((ComposerState, Int) -> Unit) =
        a(
            2146285818,
            @Composable {
                val image = GameImage()
                val game = SimpleGame(
                    "\u6570\u72ec", "simple", "\u6570\u72ec\u6e38\u620f",
                    "\u7ecf\u5178\u6570\u72ec\u6e38\u620f", image, "", ""
                )
                val image1 = GameImage()
                // As in the four-game entry, index 1 is the only LeveledGame; this list grows to
                // six games, one leveled and five simple.
                val game1 = LeveledGame(
                    "\u62fc\u56fe", "leveled", "\u62fc\u56fe\u6e38\u620f",
                    "\u6709\u8da3\u7684\u62fc\u56fe\u6e38\u620f", image1, "", ""
                )
                val image2 = GameImage()
                val game2 = SimpleGame(
                    "\u626b\u96f7", "simple", "\u626b\u96f7\u6e38\u620f",
                    "\u7ecf\u5178\u626b\u96f7\u6e38\u620f", image2, "", ""
                )
                val image3 = GameImage()
                val game3 = SimpleGame(
                    "\u4e94\u5b50\u68cb", "simple", "\u4e94\u5b50\u68cb\u6e38\u620f",
                    "\u4f20\u7edf\u4e94\u5b50\u68cb\u6e38\u620f", image3, "", ""
                )
                val image4 = GameImage()
                val game4 = SimpleGame(
                    "\u8c61\u68cb", "simple", "\u8c61\u68cb\u6e38\u620f",
                    "\u4e2d\u56fd\u8c61\u68cb\u6e38\u620f", image4, "", ""
                )
                val image5 = GameImage()
                // The sixth game is built inline inside listOf instead of being named, the same
                // pattern as the last entry of the four-game list.
                val list = listOf(
                    game, game1, game2, game3, game4,
                    SimpleGame(
                        "\u8df3\u68cb", "simple", "\u8df3\u68cb\u6e38\u620f",
                        "\u7ecf\u5178\u8df3\u68cb\u6e38\u620f", image5, "", ""
                    )
                )
                val data = GamesData(false, "https://example.com/games", games = list)
                val success = Resource.Success(data)
                GamesOverviewScreen(success, {})
            },
            false
        )

    internal val overview1740018233Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -1740018233,
            @Composable {
                // Error wraps a Throwable whose message is "Network error"; no GamesData is
                // supplied, so the screen receives only the failure.
                val error = Resource.Error<GamesData>(Throwable("Network error"))
                GamesOverviewScreen(error, {})
            },
            false
        )

    internal val overview2091393522Lambda: ((ComposerState, Int) -> Unit) =
        a(
            -2091393522,
            @Composable {
                // Timeout, like Loading, is created without data or cause, which gives a separate
                // preview for the timed-out state.
                val timeout = Resource.Timeout<GamesData>()
                GamesOverviewScreen(timeout, {})
            },
            false
        )
}
