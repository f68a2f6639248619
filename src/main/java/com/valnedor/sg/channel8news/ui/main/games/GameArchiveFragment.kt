/*
 * Shows the puzzle archive for one game in a Compose screen and reports archive analytics for it.
 * The game comes from the navigation arguments. initView logs a MixPanel archive view, sets back
 * handling to return to the games overview, and hosts GameArchiveScreen. That screen's callbacks
 * either navigate or pass game messages to handleGameInteraction. Choosing a difficulty reopens
 * this same fragment with the archive difficulty set, replacing the current entry. Page-view
 * tracking runs in triggerGamesAnalytics, which the base class calls on every resume.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.view.View

import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.GameArchiveViewedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameDifficulty
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.withSelectedArchiveDifficulty
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.games.ads.GamesAdDefaults
import com.valnedor.sg.channel8news.ui.main.games.compose.GameArchiveScreen

import dagger.hilt.android.AndroidEntryPoint

import unnamed.FragmentGameComposeBinding

@AndroidEntryPoint
class GameArchiveFragment : Hilt_GameArchiveFragment() {
    private val args: GameArchiveFragmentArgs by navArgs()

    override val pageType: String = MixPanelKeys.PageType.GAME_ARCHIVE.type

    override fun createViewBinding(view: View): FragmentGameComposeBinding {
        return FragmentGameComposeBinding.bind(view)
    }

    override fun isShownBottomBar(): Boolean = false

    override fun initView() {
        val game = args.game

        // The callback is tied to viewLifecycleOwner, so it goes away with the view. System back
        // pops to the games overview and keeps that destination.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.gamesOverviewFragment, false)
        }

        // This event is sent once per view setup, while the page view in triggerGamesAnalytics is
        // sent on every resume.
        mixPanelViewModel.trackMixPanelEvents(
            GameArchiveViewedEvent(
                gameSeriesId = game.gameSeriesId,
                gameSeriesName = game.gameTitle.lowercase(),
            )
        )

        binding?.composeView?.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the Compose view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // onBack behaves like system back. onOpenPuzzleArchive pops this entry
                    // inclusively before pushing the new one, so switching difficulty doesn't
                    // stack archive pages. onPostMessage passes entrySource all_archive with Adobe
                    // actions turned off, so game messages here send only MixPanel events.
                    GameArchiveScreen(
                        game = game,
                        onBack = {
                            this@GameArchiveFragment.findNavController()
                                .popBackStack(R.id.gamesOverviewFragment, false)
                        },
                        onOpenPuzzleArchive = { difficulty ->
                            // Replace the current archive page with the one for the chosen difficulty
                            this@GameArchiveFragment.findNavController()
                                .navigate(
                                    GameArchiveFragmentDirections.actionGameArchiveFragmentSelf(
                                        game = resolveArchiveGame(game, difficulty)
                                    ),
                                    NavOptions.Builder()
                                        .setPopUpTo(R.id.gameArchiveFragment, true)
                                        .setRestoreState(true)
                                        .build()
                                )
                        },
                        onPostMessage = { data ->
                            handleGameInteraction(
                                postMessageData = data,
                                game = game,
                                entrySource = "all_archive",
                                includeAdobeActions = false,
                            )
                        },
                        adBannerConfig = GamesAdDefaults.defaultConfig(game.gameTitle),
                    )
                }
            }
        }
    }

    override fun registerObserver() {}

    /**
     * Uses the archive path and archive UUID rather than the playing path, so each resume reports
     * an archive page view.
     */
    override fun triggerGamesAnalytics() {
        val game = args.game
        trackGamesPage(
            path = GameAnalyticsMapper.buildArchivePath(game),
            gameName = GameAnalyticsMapper.resolveGameName(game),
            uuid = resolveArchiveUuid(game)
        )
    }

    private fun resolveArchiveGame(
        game: Game,
        difficulty: GameDifficulty,
    ): Game {
        // Only leveled games carry a difficulty. A simple game is returned unchanged, so picking a
        // difficulty just reopens the same archive.
        return if (game is LeveledGame) {
            game.withSelectedArchiveDifficulty(difficulty)
        } else {
            game
        }
    }
}
