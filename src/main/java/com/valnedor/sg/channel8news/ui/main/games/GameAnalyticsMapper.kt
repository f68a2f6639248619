/*
 * Turns a game model into the lowercase names, action strings and page paths used for analytics.
 * Paths come from CTA or archive-link URLs through extractPathFromUrl, which returns /games for
 * missing or blank input. For leveled games the selected level's URL is tried first, and the
 * game-wide URL is used when the level's URL only yields that default. The difficulty label from
 * resolveLevel is added to names and playing paths, so a game and its levels are reported apart.
 * The object keeps no state, so its calls can come in any order.
 */
package com.valnedor.sg.channel8news.ui.main.games

import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameLevel
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.utils.getPathFromUrl

internal object GameAnalyticsMapper {

    /**
     * Lowercases the title and strips all whitespace, e.g. "Word Search" becomes "wordsearch".
     */
    fun getGameName(game: Game): String {
        return game.gameTitle.lowercase().replace("\\s".toRegex(), "")
    }

    fun buildPlayingPathFromCta(game: Game): String {
        return when (game) {
            is LeveledGame -> {
                // Returns early with the selected level's own CTA path whenever that path is not
                // the default.
                val selectedLevelPath = resolveSelectedLevelCtaPath(game)
                if (selectedLevelPath != null) {
                    return selectedLevelPath
                }
                val basePath = extractPathFromUrl(game.gameCta.url)
                // When the level name is not already the last segment it is appended, e.g.
                // /games/sudoku with level medium gives /games/sudoku/medium.
                val level = resolveLevel(game)
                when {
                    level.isNullOrBlank() -> basePath
                    // The level is already part of the path
                    basePath.endsWith("/$level") -> basePath
                    else -> joinPath(basePath, level)
                }
            }

            is SimpleGame -> extractPathFromUrl(game.gameCta.url)
        }
    }

    fun buildCompletionPathFromCta(game: Game): String {
        return joinPath(extractPathFromUrl(game.gameCta.url), "completion")
    }

    fun buildGameLevelPagePathFromCta(game: Game): String {
        return extractPathFromUrl(game.gameCta.url)
    }

    fun resolveGameName(game: Game): String {
        val baseGameName = getGameName(game)
        val level = resolveLevel(game)
        // Example: title "Sudoku" with a matched hard level gives "sudoku-hard". A SimpleGame, or
        // a leveled game with no matched level, gives "sudoku".
        return if (level.isNullOrBlank()) baseGameName else "$baseGameName-$level"
    }

    fun buildStartAction(gameName: String, siteName: String): String {
        // The whole string is lowercased, including siteName, e.g.
        // "games_sudoku-easy_start-<site>".
        return "games_${gameName}_start-$siteName".lowercase()
    }

    fun buildCompleteAction(gameName: String, siteName: String): String {
        return "games_${gameName}_complete-$siteName".lowercase()
    }

    fun buildArchivePath(game: Game): String {
        // A level archive link that yields only the default path falls back to the game-wide
        // archive link.
        return when (game) {
            is LeveledGame -> extractPathFromUrl(game.selectedLevel.gameArchiveLink.url)
                .takeIf { it != DEFAULT_GAMES_PATH }
                ?: extractPathFromUrl(game.gameArchiveLink.url)
            is SimpleGame -> extractPathFromUrl(game.gameArchiveLink.url)
        }
    }

    private fun resolveLevel(game: Game): String? {
        if (game !is LeveledGame) return null
        // Levels are checked in the order easy, medium, hard, so when more than one matches, the
        // first one wins.
        return when {
            isMatchedLevel(game, game.gameEasy) -> "easy"
            isMatchedLevel(game, game.gameMedium) -> "medium"
            isMatchedLevel(game, game.gameHard) -> "hard"
            else -> null
        }
    }

    /**
     * A level matches when it shares the game's iframe, is the valid selected level,
     * or shares the selected level's CTA URL.
     */
    private fun isMatchedLevel(game: LeveledGame, level: GameLevel): Boolean {
        val hasSameIframe =
            level.gameIframe.isNotBlank() && game.gameIframe == level.gameIframe
        val isValidSelectedLevel = game.selectedLevel.isValid && game.selectedLevel == level
        // A missing or blank CTA URL on the selected level never counts as a match, for the same
        // reason.
        val hasSameCtaUrl = !game.selectedLevel.gameCta.url.isNullOrBlank() &&
            game.selectedLevel.gameCta.url == level.gameCta.url
        return hasSameIframe || isValidSelectedLevel || hasSameCtaUrl
    }

    private fun resolveSelectedLevelCtaPath(game: Game): String? {
        if (game !is LeveledGame) return null
        return extractPathFromUrl(game.selectedLevel.gameCta.url).takeIf { it != DEFAULT_GAMES_PATH }
    }

    /**
     * Drops blank segments and trims slashes from each segment's ends, so ("/games/sudoku/",
     * "completion") gives "/games/sudoku/completion".
     */
    private fun joinPath(vararg segments: String): String =
        "/" + segments
            .filterNot { it.isBlank() }
            .joinToString("/") { it.trim('/') }

    private fun extractPathFromUrl(url: String?): String {
        if (url.isNullOrBlank()) return DEFAULT_GAMES_PATH
        // The result of getPathFromUrl is cut at the first "?", trimmed and lowercased. A blank
        // result becomes the default path.
        val cleanedPath = url
            .getPathFromUrl()
            .substringBefore("?")
            .trim()
            .lowercase()
            .ifBlank { DEFAULT_GAMES_PATH }
        // Every returned path begins with a slash, so the endsWith and default-path comparisons
        // see paths in one form.
        return ensureStartsWithSlash(cleanedPath)
    }

    private fun ensureStartsWithSlash(path: String): String =
        if (path.startsWith("/")) path else "/$path"

    /**
     * This constant is also the marker that the leveled-game branches compare against to detect a
     * level with no usable URL.
     */
    private const val DEFAULT_GAMES_PATH = "/games"
}
