/*
 * Converts nullable network game responses into non-null domain game models: missing strings
 * become empty strings, the missing image id becomes 0 and missing flags become false. toGamesData
 * is the entry point. It reads the global settings and maps each game through toGame. toGame picks
 * LeveledGame or SimpleGame from the gameLevels flag and fills the shared fields with the same
 * image, CTA and archive-link helpers. Leveled games also convert their easy, medium and hard
 * levels through toGameLevel.
 */
package com.valnedor.sg.channel8news.content.mapper

import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameArchiveLink
import com.valnedor.sg.channel8news.content.model.GameCta
import com.valnedor.sg.channel8news.content.model.GameImage
import com.valnedor.sg.channel8news.content.model.GamesData
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.content.network.response.GameArchiveLinkResponse
import com.valnedor.sg.channel8news.content.network.response.GameCtaResponse
import com.valnedor.sg.channel8news.content.network.response.GameLevel
import com.valnedor.sg.channel8news.content.network.response.GamesResponse
import com.valnedor.sg.channel8news.utils.extractGameSeriesId

/**
 * Called on a possibly null image. A null receiver yields an image with id 0 and every text field
 * empty, so callers never need to handle null.
 */
fun com.valnedor.sg.channel8news.content.network.response.GameImage?.toGameImage(): GameImage =
    GameImage(
        id = this?.id ?: 0,
        created = this?.created ?: "",
        mediaImage = this?.mediaImage ?: "",
        name = this?.name ?: "",
        thumbnail = this?.thumbnail ?: "",
    )

/**
 * A null CTA becomes one with an empty url and text.
 */
private fun GameCtaResponse?.toGameCta(): GameCta =
    GameCta(
        url = this?.url ?: "",
        text = this?.text ?: "",
    )

/**
 * Uses the same empty defaults as the CTA helper, applied to the archive link.
 */
private fun GameArchiveLinkResponse?.toGameArchiveLink(): GameArchiveLink =
    GameArchiveLink(
        url = this?.url ?: "",
        text = this?.text ?: "",
    )

/**
 * The receiver is non-null; toGame itself supplies a default GameLevel when a level is absent.
 */
fun GameLevel.toGameLevel(): com.valnedor.sg.channel8news.content.model.GameLevel =
    com.valnedor.sg.channel8news.content.model.GameLevel(
        gameIframe = this.gameIframe ?: "",
        gameArchiveIframe = this.gameArchiveIframe ?: "",
        gameCta = this.gameCta.toGameCta(),
        gameArchiveLink = this.gameArchiveLink.toGameArchiveLink(),
        gamesLandingUuid = this.gamesLandingUuid ?: "",
        gamesDetailsUuid = this.gamesDetailsUuid ?: "",
        gamesArchiveUuid = this.gamesArchiveUuid ?: "",
    )

fun com.valnedor.sg.channel8news.content.network.response.Game.toGame(): Game {
    // A missing gameLevels flag counts as false, so such a game maps as SimpleGame.
    val isLeveled = this.gameLevels ?: false
    // A non-blank gameSeriesId wins. A blank or null one falls back to the ID extracted from
    // gameIframe, and if that is null too the result is an empty string. For example, gameSeriesId
    // "  " with a null gameIframe gives "".
    val seriesId =
        this.gameSeriesId?.takeIf { it.isNotBlank() }
            ?: this.gameIframe?.extractGameSeriesId()
            ?: ""

    if (isLeveled) {
        // Carries the same fields as SimpleGame plus three difficulty levels. Any absent level
        // becomes a default GameLevel() instead of null.
        return LeveledGame(
            gameTitle = this.gameTitle ?: "",
            gameType = this.gameType ?: "",
            gameHeading = this.gameHeading ?: "",
            gameDescription = this.gameDescription ?: "",
            gameImage = this.gameImage.toGameImage(),
            gameIframe = this.gameIframe ?: "",
            gameArchiveIframe = this.gameArchiveIframe ?: "",
            gameCta = this.gameCta.toGameCta(),
            gameArchiveLink = this.gameArchiveLink.toGameArchiveLink(),
            gamesLandingUuid = this.gamesLandingUuid ?: "",
            gamesDetailsUuid = this.gamesDetailsUuid ?: "",
            gamesArchiveUuid = this.gamesArchiveUuid ?: "",
            gameSeriesId = seriesId,
            gameEasy = this.gameEasy?.toGameLevel() ?: com.valnedor.sg.channel8news.content.model.GameLevel(),
            gameMedium = this.gameMedium?.toGameLevel() ?: com.valnedor.sg.channel8news.content.model.GameLevel(),
            gameHard = this.gameHard?.toGameLevel() ?: com.valnedor.sg.channel8news.content.model.GameLevel(),
        )
    } else {
        // Non-leveled games drop any gameEasy, gameMedium and gameHard data present in the
        // response.
        return SimpleGame(
            gameTitle = this.gameTitle ?: "",
            gameType = this.gameType ?: "",
            gameHeading = this.gameHeading ?: "",
            gameDescription = this.gameDescription ?: "",
            gameImage = this.gameImage.toGameImage(),
            gameIframe = this.gameIframe ?: "",
            gameArchiveIframe = this.gameArchiveIframe ?: "",
            gameSeriesId = seriesId,
            gameCta = this.gameCta.toGameCta(),
            gameArchiveLink = this.gameArchiveLink.toGameArchiveLink(),
            gamesLandingUuid = this.gamesLandingUuid ?: "",
            gamesDetailsUuid = this.gamesDetailsUuid ?: "",
            gamesArchiveUuid = this.gamesArchiveUuid ?: "",
        )
    }
}

/**
 * A null globals block gives sponsor false and an empty landing URL and UUID. A null games list
 * gives an empty list.
 */
fun GamesResponse.toGamesData() =
    GamesData(
        sponsor = this.globals?.sponsor ?: false,
        gamesLandingUrl = this.globals?.gamesLandingUrl ?: "",
        gamesLandingUuid = this.globals?.gamesLandingUuid ?: "",
        games =
            this.games?.map {
                // Games keep their response order and are classified one by one, so leveled and
                // simple games can be mixed in the same list.
                it.toGame()
            } ?: emptyList(),
    )
