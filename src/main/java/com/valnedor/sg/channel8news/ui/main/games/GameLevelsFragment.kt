/*
 * Shows the level picker for one game, with Compose content hosted in the fragment's view binding.
 * The Game comes from the navigation arguments and is used in three ways: it builds the analytics
 * page path and uuid, it feeds the screen, and copies of it are made for onward navigation. System
 * back and the on-screen back action share the same pop logic. Archive and level taps each
 * navigate with a Game copy carrying the chosen level's iframe fields; level taps also log a
 * Mixpanel card click and set the trigger action first.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valnedor.sg.channel8news.analytics.mixpanel.GameCardClickedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.GameDifficulty
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.games.ads.GamesAdDefaults
import com.valnedor.sg.channel8news.ui.main.games.compose.GameLevelsScreen
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.NavHostController as NavBackStackControl
import unnamed.FragmentGameComposeBinding

@AndroidEntryPoint
class GameLevelsFragment : Hilt_GameLevelsFragment() {

    /**
     * navArgs reads the fragment's arguments lazily on first access, so args can only be used
     * after the arguments are attached.
     */
    private val args: GameLevelsFragmentArgs by navArgs()

    override val pageType: String = ""

    override fun createViewBinding(view: View): FragmentGameComposeBinding = FragmentGameComposeBinding.bind(view)

    override fun isShownBottomBar(): Boolean = false

    override fun triggerGamesAnalytics() {
        trackGamesPage(
            path = GameAnalyticsMapper.buildGameLevelPagePathFromCta(args.game),
            uuid = args.game.gamesDetailsUuid.ifBlank { null },
        )
    }

    override fun initView() {
        val game = args.game

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // While the view exists, it replaces the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val controller = findNavController()
            // NavBackStackControl is an import alias for NavHostController. Such controllers are
            // popped through New Relic's NavigationController.popBackStack; any other controller
            // pops directly.
            if (controller is NavBackStackControl) {
                NavigationController.popBackStack(controller)
            } else {
                controller.popBackStack()
            }
        }

        binding?.composeView?.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // For onLevelSelect, the game sent to the game destination is a copy whose
                    // gameIframe, gameArchiveIframe and selectedLevel come from the tapped level.
                    // The Mixpanel event and the GAMES trigger action are recorded before
                    // navigating.
                    GameLevelsScreen(
                        game = game,
                        onBack = {
                            val controller = findNavController()
                            if (controller is NavBackStackControl) {
                                // The on-screen back action repeats the system back logic, so both
                                // routes leave the same way.
                                NavigationController.popBackStack(controller)
                            } else {
                                controller.popBackStack()
                            }
                        },
                        onArchive = {
                            val levelWithArchive =
                                game.getValidLevels().firstOrNull { it.second.gameArchiveIframe.isNotEmpty() }?.second
                            val navGame = when {
                                // The first valid level with a non-empty archive iframe wins. Its
                                // iframe and archive iframe replace the game's own, and it becomes
                                // selectedLevel, just as a level tap does.
                                levelWithArchive != null ->
                                    game.copy(
                                        gameIframe = levelWithArchive.gameIframe,
                                        gameArchiveIframe = levelWithArchive.gameArchiveIframe,
                                        selectedLevel = levelWithArchive,
                                    )
                                // With no such level, the game's own archive iframe is used as is.
                                // If that is empty too, navGame is null and the tap does nothing.
                                game.gameArchiveIframe.isNotEmpty() -> game
                                else -> null
                            }
                            navGame?.let {
                                findNavController().navigate(
                                    GameLevelsFragmentDirections
                                        .actionGameLevelsToGameArchive(it)
                                )
                            }
                        },
                        onLevelSelect = { difficulty, level ->
                            val diffLabel = when (difficulty) {
                                // The label forms the end of the event's series name. For example,
                                // gameTitle "Word Hunt" with MEDIUM is lowercased with spaces
                                // removed, giving "wordhunt-medium".
                                GameDifficulty.EASY -> "easy"
                                GameDifficulty.MEDIUM -> "medium"
                                GameDifficulty.HARD -> "hard"
                            }
                            mixPanelViewModel.trackMixPanelEvents(
                                mixpanelEvent = GameCardClickedEvent(
                                    gameSeriesId = game.gameSeriesId,
                                    gameSeriesName = "${game.gameTitle.lowercase().replace(" ", "")}-$diffLabel",
                                )
                            )
                            navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.GAMES)
                            val navGame = game.copy(
                                gameIframe = level.gameIframe,
                                gameArchiveIframe = level.gameArchiveIframe,
                                selectedLevel = level,
                            )
                            findNavController().navigate(
                                GameLevelsFragmentDirections.actionGameLevelsToGame(navGame)
                            )
                        },
                        config = GamesAdDefaults.defaultConfig(game.gameTitle),
                    )
                }
            }
        }
    }
}
