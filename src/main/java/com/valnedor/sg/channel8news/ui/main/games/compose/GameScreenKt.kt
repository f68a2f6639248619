/*
 * Builds a full-screen game page: a top bar with a back action, a centred title and an archive
 * action, then an optional description, the game's web page in a web view (or an error state when
 * its URL is blank), and an ad banner at the bottom. The picker-shown flag lives in GameScreen and
 * is changed only by messages the web page posts. A "PICKER_SHOWN" message hides the description
 * and the archive action, and "PUZZLE_SELECTED" brings them back. Every message is still passed on
 * to the caller's onMessage after the flag is updated. Three previews render the screen with a
 * description, without one, and with AppTheme given true.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.content.model.PostMessageData
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import com.valnedor.sg.channel8news.ui.ads.compose.AdBannerView
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.main.webview.compose.AppWebView
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import kotlin.math.round

// ─── Compose entry point ──────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GameScreen(
    game: Game,
    onBack: () -> Unit,
    onArchive: () -> Unit,
    onMessage: (PostMessageData) -> Unit = {},
    ad: AdBannerConfig = AdBannerConfig.DISABLED
) {
    // The theme colours are read from the composition, so all text and icons follow whichever
    // AppTheme wraps the screen.
    val colors = LocalAppColors.current
    // True while the game shows its puzzle picker
    var isPickerShown by remember { mutableStateOf(false) }
    val gameDisplayTitle = game.gameDisplayTitle

    // The Scaffold's paddingValues are applied to the content column below, so the description and
    // web view start under the top bar rather than behind it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left: back button
                        Row(
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = onBack
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The icon, spacer and label share one clickable Row, so the whole
                            // group is the tap target for onBack, and no ripple shows because
                            // indication is null.
                            Icon(
                                painter = painterResource(R.drawable.top_nav_arrow_left_icn_black),
                                contentDescription = stringResource(R.string.action_back),
                                modifier = Modifier.size(width = 10.dp, height = 19.dp),
                                tint = colors.txtColor
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.game_back_button),
                                color = colors.txtColor,
                                style = getStyledTextStyle(fontSize = 15.sp)
                            )
                        }

                        // Centre: title
                        Text(
                            text = gameDisplayTitle,
                            modifier = Modifier.weight(1f),
                            color = colors.txtColor,
                            textAlign = TextAlign.Center,
                            style = getStyledTextStyle(
                                fontWeight = FontWeight.ExtraBold,
                                fontSize = 18.sp
                            )
                        )

                        // Right: archive action, hidden and disabled while the picker is shown
                        Row(
                            modifier = Modifier
                                .alpha(if (isPickerShown) 0f else 1f)
                                .then(
                                    if (!isPickerShown) {
                                        // When the picker is shown, the clickable modifier is left
                                        // out entirely rather than only faded. An alpha of 0 alone
                                        // would leave an invisible area that still triggers
                                        // onArchive.
                                        Modifier.clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = onArchive
                                        )
                                    } else {
                                        // The empty Modifier keeps the chain unchanged, so the
                                        // padding still applies and the layout does not shift when
                                        // the action hides.
                                        Modifier
                                    }
                                )
                                .padding(end = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The same archive string serves as the icon's content description and
                            // the visible label.
                            Icon(
                                painter = painterResource(R.drawable.game_archieve_icn),
                                contentDescription = stringResource(R.string.game_archive_button),
                                modifier = Modifier.size(20.dp),
                                tint = colors.txtColor
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.game_archive_button),
                                color = colors.txtColor,
                                style = getStyledTextStyle(fontSize = 15.sp)
                            )
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.gamesTopBarBgColor)
            )
        }
    ) { paddingValues ->
        val configuration = LocalConfiguration.current
        // Any device whose smallest width is 600 dp or more counts as a tablet. For example, a
        // phone with a smallest width of 411 dp is not a tablet, even in landscape.
        val isTablet = configuration.smallestScreenWidthDp >= 600
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Only a tablet in landscape narrows the game. For example, a 1280 dp wide content area
        // gives the web view 0.7 × 1280 = 896 dp, centred by the outer Box. A tablet in portrait,
        // or any phone, gets the full width.
        val displayWidthFactor = if (isTablet && isLandscape) 0.7f else 1f

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(colors.gamesScreenBgColor)
        ) {
            // ── Game description ───────────────────────────────────────────────
            if (!isPickerShown) {
                // IntroTextSection draws nothing for an empty string, so an empty description adds
                // no padding here either.
                IntroTextSection(text = game.gameDescription)
            }

            // ── Game WebView ─────────────────────────────────────────────────
            if (!game.gameIframe.isBlank()) {
                // isBlank treats a whitespace-only URL as missing too. weight(1f) gives the game
                // area all the height left after the description and the ad banner.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = true),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // fillMaxWidth runs first and fixes the width at the factor. The later
                    // fillMaxSize then only stretches the height, so maxHeight below is the full
                    // height of the weighted area.
                    BoxWithConstraints(
                        modifier = Modifier
                            .fillMaxWidth(displayWidthFactor)
                            .fillMaxSize()
                    ) {
                        // WebView height in dp, never below 1
                        val desiredHeight = remember(maxHeight) {
                            // maxHeight is in dp and is rounded to a whole number, so 512.6 dp
                            // becomes 513. The remember key means the height is worked out again
                            // only when the available height changes.
                            val height = round(maxHeight.value).toInt()
                            // A very short area such as 0.4 dp rounds to 0, and this branch lifts
                            // it to 1.
                            if (height >= 1) height else 1
                        }

                        // The message handler changes the picker flag before it forwards the
                        // message. The title bar and description then recompose from the page's
                        // own messages. Any other message type leaves the flag alone and is only
                        // forwarded.
                        AppWebView(
                            modifier = Modifier.fillMaxSize(),
                            url = game.gameIframe,
                            containerHeightDp = desiredHeight,
                            onMessage = { postMessageData ->
                                when (postMessageData.type) {
                                    "PICKER_SHOWN" -> isPickerShown = true
                                    "PUZZLE_SELECTED" -> isPickerShown = false
                                }
                                onMessage(postMessageData)
                            }
                        )
                    }
                }
            } else {
                // Error state when no URL available
                GamesErrorState(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = true)
                )
            }

            // ── Ad banner ──────────────────────────────────────────────────────
            AdBannerView(ad)
        }
    }
}

/**
 * Shows the description as centred text, with 16 dp at the sides and bottom and 8 dp on top. Only
 * a truly empty string is skipped; a whitespace-only description still takes up a padded box.
 */
@Composable
fun IntroTextSection(text: String) {
    val colors = LocalAppColors.current

    if (text.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = colors.txtColor,
                textAlign = TextAlign.Center,
                style = getStyledTextStyle(fontSize = 16.sp)
            )
        }
    }
}

// ─── Previews ─────────────────────────────────────────────────────────────────

@Preview(showBackground = true)
@Composable
private fun GameScreenDarkPreview() {
    // This preview passes true to AppTheme, while the other two previews use its default.
    AppTheme(true) {
        // Only the required arguments are given, so onMessage does nothing and the ad uses
        // AdBannerConfig.DISABLED.
        GameScreen(
            game = SimpleGame(
                gameDescription = "Solve today's puzzle.",
                gameIframe = "https://games.example/puzzle"
            ),
            onBack = {},
            onArchive = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GameScreenEmptyDescriptionPreview() {
    // With an empty description, IntroTextSection renders nothing, and the web view sits directly
    // under the top bar.
    AppTheme {
        GameScreen(
            game = SimpleGame(
                gameDescription = "",
                gameIframe = "https://games.example/puzzle"
            ),
            onBack = {},
            onArchive = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun GameScreenLightPreview() {
    AppTheme {
        // Same game as the dark preview, but under the default AppTheme, so the two themes can be
        // compared side by side.
        GameScreen(
            game = SimpleGame(
                gameDescription = "Solve today's puzzle.",
                gameIframe = "https://games.example/puzzle"
            ),
            onBack = {},
            onArchive = {}
        )
    }
}
