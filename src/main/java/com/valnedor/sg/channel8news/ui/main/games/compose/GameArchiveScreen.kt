/*
 * Shows a game's puzzle archive in a web view, with a difficulty picker for leveled games and an
 * archive shortcut in the top bar. GameArchiveScreen keeps two pieces of state. The first is the
 * chosen difficulty, which resolveInitialDifficulty seeds and which selects the iframe URL through
 * getArchiveIframe. The second is a puzzle-selected flag that the web page flips through posted
 * messages. That flag hides GameArchiveLevelTabRow and shows the archive button in
 * GameArchiveTopBar, so the page decides which of the two controls is visible.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameDifficulty
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.PostMessageData
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import com.valnedor.sg.channel8news.ui.ads.compose.AdBannerView
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.main.webview.compose.AppWebView
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.isTablet
import kotlin.math.round

/**
 * Main Compose screen for the Game Archive (older puzzles)
 *
 * Features:
 * - Difficulty selector above the web view for leveled games, hidden once a puzzle is selected
 * - Loads archive iframe URL in [AppWebView] (narrowed and centered on tablet landscape)
 * - Handles PICKER_SHOWN/PUZZLE_SELECTED messages to hide/show the archive button in the top bar
 * - Ads banner shown at bottom
 *
 * @param game Game data (`Game` or `LeveledGame`)
 * @param onBack Callback when back button pressed
 * @param onOpenPuzzleArchive Callback when the archive button is pressed, with the current difficulty
 * @param onPostMessage Callback for web post messages
 * @param adBannerConfig Ad banner configuration
 */
@Composable
fun GameArchiveScreen(
    game: Game,
    onBack: () -> Unit,
    onOpenPuzzleArchive: (GameDifficulty) -> Unit,
    onPostMessage: (PostMessageData) -> Unit = { },
    adBannerConfig: AdBannerConfig = AdBannerConfig.DISABLED
) {
    val colors = LocalAppColors.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Tablet landscape narrows the content to 70% of the width, and leftWeight is shared by the
    // tab row and the web view so both stay the same width and centred; for example, 1280dp of
    // width gives 896dp.
    val isTablet = context.isTablet()
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val isTabletLandscape = isTablet && isLandscape
    val leftWeight = if (isTabletLandscape) 0.7f else 1f

    val leveledGame = game as? LeveledGame
    // The initial difficulty is recomputed only when the game instance changes; a game that is not
    // a LeveledGame falls back to EASY, which is never used to build a URL.
    val initialDifficulty = remember(leveledGame) {
        leveledGame?.let { resolveInitialDifficulty(it) } ?: GameDifficulty.EASY
    }
    // Saved state means the user's chosen difficulty survives recreation; initialDifficulty only
    // supplies the value the first time there is nothing saved.
    var currentDifficulty by rememberSaveable { mutableStateOf(initialDifficulty) }

    // The URL is recomputed whenever the difficulty or game changes. For a leveled game set to
    // HARD it is gameHard.gameArchiveIframe. If that level's iframe is null, the let yields null
    // and the game's own gameArchiveIframe is used instead.
    val iframeUrl by remember(currentDifficulty, leveledGame, game) {
        derivedStateOf {
            leveledGame?.let { getArchiveIframe(it, currentDifficulty) } ?: game.gameArchiveIframe
        }
    }
    // This flag is not saved, so after recreation it starts false, showing the tab row again until
    // the page sends PUZZLE_SELECTED.
    var isPuzzleSelected by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            GameArchiveTopBar(
                title = game.gameDisplayTitle,
                showArchiveButton = isPuzzleSelected,
                onBack = onBack,
                onOpenPuzzleArchive = { onOpenPuzzleArchive(currentDifficulty) }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(colors.gamesScreenBgColor)
        ) {
            // The tab row appears only for a leveled game with at least one level, and only while
            // the page is showing its picker rather than a puzzle.
            if (leveledGame != null && leveledGame.hasAnyLevel && !isPuzzleSelected) {
                GameArchiveLevelTabRow(
                    game = leveledGame,
                    isTablet = isTablet,
                    currentLevel = currentDifficulty,
                    onLevelSelected = { newDifficulty ->
                        currentDifficulty = newDifficulty
                    },
                    modifier = Modifier
                        .fillMaxWidth(leftWeight)
                        .align(Alignment.CenterHorizontally)
                        .background(colors.gamesScreenBgColor)
                )
            }

            // weight(1f) gives the web view all the height left between the optional tab row and
            // the ad banner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(colors.gamesScreenBgColor)
            ) {
                BoxWithConstraints(
                    modifier = if (isTabletLandscape) {
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(leftWeight)
                            .align(Alignment.Center)
                    } else {
                        Modifier.fillMaxSize()
                    }
                ) {
                    // Available width in dp, never below 1
                    val containerWidth = remember(maxWidth) {
                        // The width is rounded to whole dp and clamped to at least 1. For example,
                        // 360.4dp gives 360, and an unmeasured 0dp gives 1.
                        round(maxWidth.value).toInt().coerceAtLeast(1)
                    }
                    AppWebView(
                        modifier = Modifier.fillMaxSize(),
                        url = iframeUrl,
                        // A url load only waits for a measured (non-zero) container.
                        containerHeightDp = containerWidth,
                        onMessage = { postMessageData ->
                            if (postMessageData.type == "PICKER_SHOWN") {
                                // PICKER_SHOWN means the page is back at its puzzle list, so the
                                // tab row returns and the archive button is hidden.
                                isPuzzleSelected = false
                            }
                            if (postMessageData.type == "PUZZLE_SELECTED") {
                                // PUZZLE_SELECTED hides the tab row and shows the archive button
                                // in the top bar.
                                isPuzzleSelected = true
                            }
                            onPostMessage(postMessageData)
                        }
                    )
                }
            }

            // The banner is the last child of the column, below the weighted web view area; with
            // the default AdBannerConfig.DISABLED, what it renders is up to AdBannerView.
            AdBannerView(adBannerConfig)
        }
    }
}

/**
 * The title is centred across the full bar width, while the back and archive rows are overlaid at
 * the start and end of the same Box, so the title stays centred regardless of the buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GameArchiveTopBar(
    title: String,
    showArchiveButton: Boolean,
    onBack: () -> Unit,
    onOpenPuzzleArchive: () -> Unit
) {
    val colors = LocalAppColors.current
    // Remembered interaction sources keep the same instance across recompositions for the
    // ripple-free clickables below.
    val backInteractionSource = remember { MutableInteractionSource() }
    val archiveInteractionSource = remember { MutableInteractionSource() }

    TopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = colors.txtColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = getStyledTextStyle(fontWeight = FontWeight.Bold, fontSize = 18.sp)
                )

                // clickable comes before padding, so the 16dp end padding is part of the tappable
                // area and enlarges the back target.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable(
                            interactionSource = backInteractionSource,
                            indication = null,
                            onClick = onBack
                        )
                        .padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.top_nav_arrow_left_icn_black),
                        contentDescription = stringResource(R.string.action_back),
                        modifier = Modifier.size(10.dp, 19.dp),
                        tint = colors.txtColor
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = stringResource(R.string.game_back_button),
                        color = colors.txtColor,
                        style = getStyledTextStyle(fontSize = 15.sp)
                    )
                }

                // The lambda passed in reads currentDifficulty at click time, so the archive
                // callback gets the difficulty chosen most recently.
                if (showArchiveButton) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable(
                                interactionSource = archiveInteractionSource,
                                indication = null,
                                onClick = onOpenPuzzleArchive
                            )
                            .padding(end = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.game_archieve_icn),
                            contentDescription = stringResource(R.string.game_archive_button),
                            modifier = Modifier.size(20.dp),
                            tint = colors.txtColor
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(R.string.game_archive_button),
                            color = colors.txtColor,
                            style = getStyledTextStyle(fontSize = 15.sp)
                        )
                    }
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.gamesTopBarBgColor)
    )
}

/**
 * Tablets use fixed 162dp buttons spread with SpaceBetween. Phones give each button an equal
 * weighted share with 16dp gaps. Each button's selected state is derived from currentLevel, and
 * selection is reported upward without being stored here.
 */
@Composable
private fun GameArchiveLevelTabRow(
    game: LeveledGame,
    isTablet: Boolean,
    currentLevel: GameDifficulty,
    onLevelSelected: (GameDifficulty) -> Unit,
    modifier: Modifier = Modifier
) {
    val horizontalPadding = if (isTablet) 32.dp else 16.dp
    Row(
        modifier = modifier.padding(
            start = horizontalPadding,
            top = 16.dp,
            end = horizontalPadding,
            bottom = 16.dp
        ),
        horizontalArrangement = Arrangement.Center
    ) {
        val buttonModifier = if (isTablet) Modifier.width(162.dp) else Modifier.weight(1f)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (isTablet) Arrangement.SpaceBetween else Arrangement.spacedBy(16.dp)
        ) {
            // One button is shown per entry from getValidLevels, in the order that method returns;
            // only the difficulty (first) of each pair is used.
            game.getValidLevels().forEach { level ->
                GameLevelButton(
                    gameDifficulty = level.first,
                    modifier = buttonModifier,
                    verticalPadding = if (isTablet) 16.dp else 10.dp,
                    horizontalPadding = if (isTablet) 32.dp else 10.dp,
                    isPhoneArchiveLayout = true,
                    isSelected = level.first == currentLevel,
                    onClick = { onLevelSelected(level.first) }
                )
            }
        }
    }
}

/**
 * When selectedLevel is valid, it is matched by equality against the three level objects. For
 * example, if it equals gameMedium the result is MEDIUM. When there is no match, or the level is
 * not valid, the first valid level is used, and EASY is used when there are none.
 */
private fun resolveInitialDifficulty(game: LeveledGame): GameDifficulty {
    return if (game.selectedLevel.isValid) {
        when (game.selectedLevel) {
            game.gameEasy -> GameDifficulty.EASY
            game.gameMedium -> GameDifficulty.MEDIUM
            game.gameHard -> GameDifficulty.HARD
            else -> game.getValidLevels().firstOrNull()?.first ?: GameDifficulty.EASY
        }
    } else {
        game.getValidLevels().firstOrNull()?.first ?: GameDifficulty.EASY
    }
}

/**
 * This returns the archive iframe of the level object for the given difficulty; a null result
 * makes the caller fall back to the game's own archive iframe.
 */
private fun getArchiveIframe(game: LeveledGame, level: GameDifficulty): String? {
    return when (level) {
        GameDifficulty.EASY -> game.gameEasy.gameArchiveIframe
        GameDifficulty.MEDIUM -> game.gameMedium.gameArchiveIframe
        GameDifficulty.HARD -> game.gameHard.gameArchiveIframe
    }
}

/**
 * Four previews cover dark and light themes for a leveled game and a simple game, each with no-op
 * back and archive callbacks and the default ad configuration.
 */
@Preview(name = "D | Leveled Game")
@Composable
private fun LeveledGameArchiveScreenDarkPreview() {
    AppTheme(darkTheme = true) {
        // A leveled game shows the difficulty tab row above the web view.
        GameArchiveScreen(previewLeveledGame(), {}, {})
    }
}

@Preview(name = "Leveled Game")
@Composable
private fun LeveledGameArchiveScreenPreview() {
    AppTheme {
        GameArchiveScreen(previewLeveledGame(), {}, {})
    }
}

@Preview(name = "D | Simple Game")
@Composable
private fun SimpleGameArchiveScreenDarkPreview() {
    AppTheme(darkTheme = true) {
        // A simple game has no tab row and loads game.gameArchiveIframe directly.
        GameArchiveScreen(previewSimpleGame(), {}, {})
    }
}

@Preview(name = "Simple Game")
@Composable
private fun SimpleGameArchiveScreenPreview() {
    AppTheme {
        GameArchiveScreen(previewSimpleGame(), {}, {})
    }
}
