/*
 * Base class for game screens that reports analytics for them. It runs the overridable
 * triggerGamesAnalytics hook on every resume. handleGameInteraction reads the date, title and
 * progress from a message posted by an embedded game. It builds names and paths through
 * GameAnalyticsMapper and sends them to trackGamesPage, analyticsManager and mixPanelViewModel,
 * which are inherited from the parent fragment. The UUID helpers try a leveled game's selected
 * level first and fall back to the game's own value, so page tracking reflects the chosen level.
 */
package com.valnedor.sg.channel8news.ui.main.games

import com.valnedor.sg.channel8news.analytics.mixpanel.GameCompletedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.GamePlaypageViewedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameRecency
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.PostMessageData
import com.valnedor.sg.channel8news.ui.main.compose.BaseComposeFragment
import com.valnedor.sg.channel8news.utils.formatAsGameDate
import com.valnedor.sg.channel8news.utils.getAnalyticsSiteName
import com.valnedor.sg.channel8news.utils.formatAsGameTitleDate
import com.valnedor.sg.channel8news.utils.isToday

import unnamed.FragmentGameComposeBinding
import unnamed.GameLifecycleEvent

abstract class BaseGameFragment : BaseComposeFragment<FragmentGameComposeBinding>() {

    /**
     * This hook is empty by default, so a subclass that doesn't override it sends nothing on
     * resume.
     */
    open fun triggerGamesAnalytics() {}

    override fun onResume() {
        super.onResume()
        // Calling the hook here makes it fire each time the fragment resumes, not only when the
        // view is first created.
        triggerGamesAnalytics()
    }

    /**
     * Tracks analytics for the progress messages posted by the embedded game.
     */
    fun handleGameInteraction(
        postMessageData: PostMessageData,
        game: Game,
        entrySource: String,
        gameSeriesIdFallback: String = game.gameSeriesId,
        includeAdobeActions: Boolean = true,
    ) {
        val date = postMessageData.date
        // The date is expected as a numeric string. A missing or non-numeric value gives a null
        // gamePlayDate and an empty gameDateStr.
        val gamePlayDate = date?.toLongOrNull()
        val gameDateStr = gamePlayDate?.formatAsGameDate().orEmpty()
        val gameRecency = if (gamePlayDate.isToday()) GameRecency.TODAY else GameRecency.ARCHIVE
        // A title sent in the message wins. Otherwise one is built from the formatted date and the
        // lowercased game title, e.g. a game titled "Crossword" gives "<date>, crossword".
        val gameTitleForMixPanel =
            postMessageData.title ?: "${gamePlayDate.formatAsGameTitleDate()}, ${game.gameTitle.lowercase()}"

        // Only these two progress values are handled. Any other value, or null, sends no analytics
        // at all.
        when (postMessageData.progress) {
            "puzzleLoaded" -> {
                // The series sent in the message takes priority over the fallback, which defaults
                // to the game's own series id.
                val gameSeries = postMessageData.series ?: gameSeriesIdFallback
                val gameName = GameAnalyticsMapper.resolveGameName(game)
                // When includeAdobeActions is false, only the MixPanel event below is sent. The
                // archive screen calls this method that way.
                if (includeAdobeActions) {
                    // For a leveled game the playing path carries the difficulty level, so each
                    // level gets its own page view.
                    trackGamesPage(
                        path = GameAnalyticsMapper.buildPlayingPathFromCta(game),
                        gameName = gameName,
                        uuid = resolveDetailsUuid(game)
                    )
                    analyticsManager.trackAction(
                        GameAnalyticsMapper.buildStartAction(gameName, screenModeBottomBar.getAnalyticsSiteName()),
                        GameLifecycleEvent(gameName, isGameStart = true)
                    )
                }
                mixPanelViewModel.trackMixPanelEvents(
                    GamePlaypageViewedEvent(
                        entrySource = entrySource,
                        gameSeriesId = gameSeries,
                        gameSeriesName = game.gameTitle.lowercase(),
                        gameDate = gameDateStr,
                        gameTitle = gameTitleForMixPanel,
                        gameRecency = gameRecency.recency
                    )
                )
            }

            "puzzleCompleted" -> {
                val gameName = GameAnalyticsMapper.resolveGameName(game)
                if (includeAdobeActions) {
                    // The completion path is the game-wide CTA path plus a completion segment,
                    // with no level in it.
                    trackGamesPage(
                        path = GameAnalyticsMapper.buildCompletionPathFromCta(game),
                        gameName = gameName,
                        uuid = resolveDetailsUuid(game)
                    )
                    analyticsManager.trackAction(
                        GameAnalyticsMapper.buildCompleteAction(gameName, screenModeBottomBar.getAnalyticsSiteName()),
                        GameLifecycleEvent(gameName, isGameComplete = true)
                    )
                }
                // timeTaken arrives as a string. A missing or non-integer value, e.g. "12.5", is
                // reported as 0.
                val timeTaken = postMessageData.timeTaken?.toIntOrNull() ?: 0
                mixPanelViewModel.trackMixPanelEvents(
                    GameCompletedEvent(
                        gameSeriesName = game.gameTitle.lowercase(),
                        gameTitle = gameTitleForMixPanel,
                        gameRecency = gameRecency.recency,
                        gameDate = gameDateStr,
                        gameTimeSpent = timeTaken
                    )
                )
            }
        }
    }

    /**
     * Lowercases the path and turns a blank UUID into null, so callers can pass unresolved values
     * as they are.
     */
    fun trackGamesPage(path: String, gameName: String? = null, uuid: String? = null) {
        analyticsManager.trackGamePage(
            path = path.lowercase(),
            screenMode = screenModeBottomBar,
            gameName = gameName,
            uuid = if (uuid.isNullOrBlank()) null else uuid
        )
    }

    /**
     * Only the games trigger action maps to game_landing_page. Every other value counts as direct.
     */
    fun mapTriggerToGameEntrySource(triggerAction: String): String {
        return when (triggerAction) {
            MixPanelKeys.TriggerAction.GAMES.triggerAction -> "game_landing_page"
            else -> "direct"
        }
    }

    /**
     * Prefers the selected level's UUID over the game's own; blank values count as missing.
     */
    fun resolveArchiveUuid(game: Game): String? {
        // Example: if the selected level's archive UUID is blank, the game's own UUID is used. If
        // that is blank too, the trailing takeIf returns null.
        return when (game) {
            is LeveledGame -> game.selectedLevel.gamesArchiveUuid.takeIf { it.isNotBlank() }
                ?: game.gamesArchiveUuid

            else -> game.gamesArchiveUuid
        }?.takeIf { it.isNotBlank() }
    }

    /**
     * Same rule as resolveArchiveUuid, applied to the details UUID that handleGameInteraction
     * passes to trackGamesPage.
     */
    fun resolveDetailsUuid(game: Game): String? {
        return when (game) {
            is LeveledGame -> game.selectedLevel.gamesDetailsUuid.takeIf { it.isNotBlank() }
                ?: game.gamesDetailsUuid

            else -> game.gamesDetailsUuid
        }?.takeIf { it.isNotBlank() }
    }
}
