/*
 * Renders the level-picking screen for one leveled game: a top bar with back and archive actions
 * around the game title, a scrollable body with the description, a hero image and one button per
 * valid level, and an ad banner pinned at the bottom. GameLevelsScreen holds no state of its own;
 * it reads theme colors and the device configuration and passes every user action out through its
 * callbacks, so navigation is up to the caller. The device configuration decides the layout:
 * landscape tablets get a narrow centered image with the buttons in a row, and every other device
 * gets a full-width image with the buttons stacked. The three private composables at the end
 * render the screen with preview data in dark and light themes.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.GameDifficulty
import com.valnedor.sg.channel8news.content.model.GameLevel
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import com.valnedor.sg.channel8news.ui.ads.compose.AdBannerView
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

/**
 * The game, the three callbacks and the ad config all come in as parameters, and each level button
 * reports its difficulty and level through onLevelSelect. Callers that omit config pass
 * AdBannerConfig.DISABLED straight to AdBannerView in the bottom bar. The opt-in is required
 * because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameLevelsScreen(
    game: LeveledGame,
    onBack: () -> Unit,
    onArchive: () -> Unit,
    onLevelSelect: (GameDifficulty, GameLevel) -> Unit,
    config: AdBannerConfig = AdBannerConfig.DISABLED
) {

    // Colors come from the composition local, so the screen follows whatever palette the
    // surrounding AppTheme provides, as the dark and light previews show.
    val colors = LocalAppColors.current

    // Read once and reused as the centered bar title and as the content description of the image
    // and both of its placeholders.
    val gameDisplayTitle = game.gameDisplayTitle

    // The Scaffold hands the space taken by the top and bottom bars to the content lambda as
    // padding, and the Column applies it so that scrolled content is not drawn beneath either bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Back action
                        Row(
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onBack
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The enclosing Row makes the icon and label one tap target.
                            // indication null turns off the ripple, and the remembered interaction
                            // source stays the same across recompositions.
                            Icon(
                                painter = painterResource(R.drawable.top_nav_arrow_left_icn_black),
                                contentDescription = stringResource(R.string.action_back),
                                modifier = Modifier.size(10.dp, 19.dp),
                                tint = colors.txtColor
                            )

                            Spacer(modifier = Modifier.width(8.dp))

                            Text(
                                text = stringResource(R.string.game_back_button),
                                style = getStyledTextStyle(
                                    fontSize = 15.sp
                                ),
                                color = colors.txtColor
                            )
                        }

                        // weight(1f) gives the title all the width left after the back and archive
                        // groups, so it is centered in that leftover span rather than across the
                        // whole bar, and maxLines 1 keeps a long title to a single line.
                        Text(
                            text = gameDisplayTitle,
                            modifier = Modifier.weight(1f),
                            color = colors.txtColor,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = getStyledTextStyle(
                                fontWeight = FontWeight.Bold,
                                fontSize = 18.sp
                            )
                        )

                        // Archive action
                        Row(
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onArchive
                                )
                                .padding(end = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The archive group mirrors the back group as one tap target with no
                            // ripple, and its 8 dp end padding keeps it off the bar's edge. The
                            // label string doubles as the icon's content description.
                            Icon(
                                painter = painterResource(R.drawable.game_archieve_icn),
                                contentDescription = stringResource(R.string.game_archive_button),
                                modifier = Modifier.size(20.dp),
                                tint = colors.txtColor
                            )

                            Spacer(modifier = Modifier.width(4.dp))

                            Text(
                                text = stringResource(R.string.game_archive_button),
                                style = getStyledTextStyle(
                                    fontSize = 15.sp
                                ),
                                color = colors.txtColor
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.gamesTopBarBgColor
                )
            )
        },
        bottomBar = {
            // ── Bottom ad strip ────────────────────────────
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.gamesScreenBgColor)
            ) {
                // The banner sits in a full-width box painted with the screen background, so the
                // strip matches the body behind it.
                AdBannerView(config = config)
            }
        },
        containerColor = colors.gamesScreenBgColor
    ) { padding ->

        // ── Scrollable content ─────────────────────────────────────
        val configuration = LocalConfiguration.current
        // smallestScreenWidthDp does not change with rotation. A 411 by 891 dp phone gives 411 and
        // never counts as a tablet, while an 800 by 1280 dp tablet gives 800 in either
        // orientation.
        val isTablet = configuration.smallestScreenWidthDp >= 600
        val isLandscape =
            configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The layout switches only when both conditions hold, so a tablet in portrait gets the
        // same stacked layout as a phone.
        val isTabletLandscape = isTablet && isLandscape

        // Modifier order matters here: padding applies the bar insets first, background then fills
        // the padded area, and verticalScroll lets the whole body scroll when it is taller than
        // the space between the bars.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .background(colors.gamesScreenBgColor)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            IntroTextSection(game.gameDescription)

            // Falls back to the thumbnail URL whenever the media image value is empty.
            val gameMediaImage = game.gameImage.mediaImage.ifEmpty { game.gameImage.thumbnail }

            val imageContainerModifier = if (isTabletLandscape) {
                // For example, in a 1280 dp wide landscape layout the image box takes 0.3 of the
                // width, which is 384 dp, and the column centers it.
                Modifier.fillMaxWidth(0.3f)
            } else {
                // On phones and portrait tablets the image spans the width less 28 dp on each
                // side, so a 411 dp wide phone gets a 355 dp wide image.
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
            }

            Box(
                modifier = imageContainerModifier.padding(top = 8.dp, bottom = 32.dp),
                contentAlignment = Alignment.Center
            ) {
                // aspectRatio derives the height from the width as width / 1.7411765, so the 355
                // dp phone image is about 204 dp tall. The same placeholder drawable fills the
                // clipped box while the image loads and if loading fails, cropped to fill.
                // ContentScale.Fit keeps the whole loaded image visible inside the box.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(gameMediaImage)
                        .crossfade(100)
                        .build(),
                    contentDescription = gameDisplayTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.7411765f)
                        .clip(RoundedCornerShape(10.dp)),
                    loading = {
                        Image(
                            painter = painterResource(R.drawable.placeholder_image_wide),
                            contentDescription = gameDisplayTitle,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Crop
                        )
                    },
                    error = {
                        Image(
                            painter = painterResource(R.drawable.placeholder_image_wide),
                            contentDescription = gameDisplayTitle,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Crop
                        )
                    },
                    contentScale = ContentScale.Fit
                )
            }

            // Tablets in landscape lay the level buttons out in a row
            if (isTabletLandscape) {
                // Buttons are a fixed 134 dp wide with 32 dp between them and are centered as a
                // group, so three levels need 3 × 134 + 2 × 32 = 466 dp of width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each entry from getValidLevels is destructured into a difficulty and a
                    // level. The click lambda captures both, so onLevelSelect receives the pair
                    // for the button that was tapped.
                    game.getValidLevels().forEach { (difficulty, level) ->

                        GameLevelButton(
                            gameDifficulty = difficulty,
                            modifier = Modifier
                                .width(134.dp)
                                .padding(bottom = 16.dp),
                            onClick = { onLevelSelect(difficulty, level) }
                        )
                    }
                }
            } else {
                // In the stacked layout each button gets its own line of the column, is centered
                // by the column's alignment and has 16 dp of space beneath it.
                game.getValidLevels().forEach { (difficulty, level) ->

                    GameLevelButton(
                        gameDifficulty = difficulty,
                        modifier = Modifier
                            .width(134.dp)
                            .padding(bottom = 16.dp),
                        onClick = { onLevelSelect(difficulty, level) }
                    )
                }
            }
        }
    }
}

/**
 * Renders the screen inside AppTheme with darkTheme set, using preview data and callbacks that do
 * nothing.
 */
@Composable
private fun GameLevelsScreenDarkPreview() {
    AppTheme(darkTheme = true) {
        GameLevelsScreen(
            game = previewLeveledGame(),
            onBack = {},
            onArchive = {},
            onLevelSelect = { _, _ -> }
        )
    }
}

/**
 * Same call without darkTheme set, so it shows whichever palette AppTheme uses by default.
 */
@Composable
private fun GameLevelsScreenLightPreview() {
    AppTheme {
        GameLevelsScreen(
            game = previewLeveledGame(),
            onBack = {},
            onArchive = {},
            onLevelSelect = { _, _ -> }
        )
    }
}

/**
 * Makes the same call as the light preview. The screen reads its layout switch from
 * LocalConfiguration, so the row layout appears only when the preview host supplies a landscape
 * configuration with a smallest width of at least 600 dp.
 */
@Composable
private fun GameLevelsScreenTabletLandscapePreview() {
    AppTheme {
        GameLevelsScreen(
            game = previewLeveledGame(),
            onBack = {},
            onArchive = {},
            onLevelSelect = { _, _ -> }
        )
    }
}
