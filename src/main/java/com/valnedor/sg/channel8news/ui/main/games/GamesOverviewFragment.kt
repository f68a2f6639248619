/*
 * Shows the games landing screen as Compose content inside a fragment view. initView logs a
 * landing-viewed event, starts the games fetch and draws the screen from the view model's
 * LiveData. registerObserver watches the same LiveData and keeps a normalized landing path and
 * uuid, which triggerGamesAnalytics reports only while the fragment is visible and resumed.
 * onResume and onPause switch a Compose state that decides whether the ad banner is shown. Taps
 * are routed by game type to either the game screen or the level list.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.valnedor.sg.channel8news.analytics.mixpanel.GameCardClickedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.GamesLandingViewedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.games.ads.GamesAdDefaults
import com.valnedor.sg.channel8news.ui.main.games.compose.GamesOverviewScreen
import com.valnedor.sg.channel8news.utils.getPathFromUrl
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FragmentGameComposeBinding

@AndroidEntryPoint
class GamesOverviewFragment : Hilt_GamesOverviewFragment() {
    override val pageType = MixPanelKeys.PageType.GAMES_OVERVIEW.type

    private val gamesViewModel: GamesViewModel by viewModels()

    private var gamesLandingUuid: String? = null

    /**
     * This default stays in use until a successful result arrives, and normalization also falls
     * back to it.
     */
    private var gamesLandingPath: String = "/games"

    // Compose state so the screen recomposes when visibility changes
    private var isPageVisible by mutableStateOf(false)

    override fun createViewBinding(view: View) = FragmentGameComposeBinding.bind(view)

    override fun isShownBottomBar(): Boolean = true

    override fun registerObserver() {
        // Loading and error results are ignored, so the path and uuid keep their previous values.
        gamesViewModel.gamesLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                val data = result.data
                // Example: if getPathFromUrl yields "games?tab=1", this gives "games" and then
                // "/games". A blank result becomes "/games".
                val normalizedUrl = data.gamesLandingUrl
                    .getPathFromUrl()
                    .substringBefore("?")
                    .trim()
                    .ifBlank { "/games" }
                    .let { if (it.startsWith('/')) it else "/$it" }
                gamesLandingPath = normalizedUrl
                // A blank uuid is stored as null, so the analytics call gets null rather than an
                // empty string.
                gamesLandingUuid = data.gamesLandingUuid.ifBlank { null }
            }
        }
    }

    override fun initView() {
        // Track Games landing page visit
        mixPanelViewModel.trackMixPanelEvents(
            GamesLandingViewedEvent(
                entrySource = mapTriggerToGameEntrySource(navigationViewModel.triggerAction)
            )
        )

        // Trigger games fetch
        gamesViewModel.fetchGames()

        // Setup Compose content
        binding?.composeView?.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it is tied
            // to the fragment's view and not to the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val gamesResult by gamesViewModel.gamesLiveData.observeAsState()
                    // Reading the state inside composition makes this block recompose when
                    // onResume or onPause changes it.
                    val pageVisible = isPageVisible

                    // Before the LiveData has any value, gamesResult is null and the screen shows
                    // the Loading state.
                    GamesOverviewScreen(
                        resource = gamesResult ?: Resource.Loading(),
                        onGameClick = { game -> handleGameClick(game) },
                        adBannerConfig = GamesAdDefaults.defaultConfig("landingpage"),
                        showAd = pageVisible
                    )
                }
            }
        }
    }

    override fun onPause() {
        // Set before super, so the ad is hidden as the fragment starts to pause.
        isPageVisible = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPageVisible = true
    }

    override fun triggerGamesAnalytics() {
        // Calls that arrive while the page is hidden or not resumed send nothing.
        if (isVisible && isResumed) {
            trackGamesPage(path = gamesLandingPath, uuid = gamesLandingUuid)
        }
    }

    /**
     * Only SimpleGame and LeveledGame are matched; any other Game value does nothing.
     */
    private fun handleGameClick(game: Game) {
        when (game) {
            is SimpleGame -> {
                // Track game card click
                mixPanelViewModel.trackMixPanelEvents(
                    GameCardClickedEvent(
                        gameSeriesId = game.gameSeriesId,
                        gameSeriesName = game.gameTitle.lowercase().replace(" ", "")
                    )
                )
                // Set triggerAction for downstream game events
                navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.GAMES)
                NavHostFragment.findNavController(this).navigate(
                    GamesOverviewFragmentDirections.actionGamesOverviewToGame(game)
                )
            }
            is LeveledGame -> {
                // Leveled games log no card click and leave the trigger action unchanged.
                NavHostFragment.findNavController(this).navigate(
                    GamesOverviewFragmentDirections.actionGamesOverviewToGameLevels(game)
                )
            }
        }
    }
}
