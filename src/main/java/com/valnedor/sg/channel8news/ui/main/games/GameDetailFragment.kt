/*
 * Shows one game on a Compose screen hosted inside a view-binding layout, using the Game taken
 * from the navigation arguments. initView connects both the system back button and the screen's
 * back callback to popping the back stack. It also connects the archive callback to navigating to
 * the archive screen with the same Game. Game messages go to handleGameInteraction along with an
 * entry source mapped from the navigation view model's trigger. triggerGamesAnalytics derives a
 * playing path, a game name and an ID from that Game and passes them to trackGamesPage.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.games.ads.GamesAdDefaults
import com.valnedor.sg.channel8news.ui.main.games.compose.GameScreen
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentGameComposeBinding

@AndroidEntryPoint
class GameDetailFragment : Hilt_GameDetailFragment() {

    override fun createViewBinding(view: View): FragmentGameComposeBinding {
        return FragmentGameComposeBinding.bind(view)
    }

    override val pageType: String = MixPanelKeys.PageType.GAME_PAGE.type

    private val args by navArgs<GameDetailFragmentArgs>()

    override fun isShownBottomBar(): Boolean = false

    override fun initView() {
        val game = args.game
        // The trigger is read once, when the view is built. The message callback captures that
        // value, so later changes to triggerAction do not reach it.
        val trigger = mapTriggerToGameEntrySource(navigationViewModel.triggerAction)

        // System back leaves the game screen
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed. System back uses the same popBackStack call as the on-screen back.
            NavHostFragment.findNavController(this@GameDetailFragment).popBackStack()
        }
        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which matches
            // the view-scoped back callback rather than the fragment's longer lifetime.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    // A message with no series is handled with an empty string instead of null,
                    // and the ad configuration is chosen by the game's title.
                    GameScreen(
                        game = game,
                        onBack = {
                            NavHostFragment.findNavController(this@GameDetailFragment).popBackStack()
                        },
                        onArchive = {
                            NavHostFragment
                                .findNavController(this@GameDetailFragment)
                                .navigate(
                                    GameDetailFragmentDirections
                                        .actionGameDetailFragmentToGameArchiveFragment(game)
                                )
                        },
                        onMessage = { msg ->
                            handleGameInteraction(msg, game, trigger, msg.series ?: "")
                        },
                        ad = GamesAdDefaults.defaultConfig(game.gameTitle)
                    )
                }
            }
        }
    }

    /**
     * Nothing is observed here; everything shown comes from args.game.
     */
    override fun registerObserver() {}

    override fun triggerGamesAnalytics() {
        val game = args.game
        // Reads the arguments again rather than sharing a value with initView; both read the same
        // Game.
        val playingPath = GameAnalyticsMapper.buildPlayingPathFromCta(game)
        val gameName = GameAnalyticsMapper.resolveGameName(game)
        val uuid = resolveDetailsUuid(game)
        trackGamesPage(playingPath, gameName, uuid)
    }

}
