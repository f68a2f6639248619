/*
 * Renders the games screen as a top bar with a centred title, a body chosen by the state of a
 * Resource, and an optional ad banner pinned below the body. Data flows from GamesOverviewScreen
 * through the Scaffold into GamesScaffoldContent and then GamesBody, which lays out one GameCard
 * per game. Each card's click calls onGameClick with that card's game. Colours are read once at
 * the top and passed down. The previews cover the success, loading, error and timeout states, a
 * dark theme and a tablet landscape size.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.GameImage
import com.valnedor.sg.channel8news.content.model.GamesData
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.ads.AdBannerConfig
import com.valnedor.sg.channel8news.ui.ads.compose.AdBannerView
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

/**
 * Games screen with scaffold pattern.
 * Uses LazyVerticalGrid to lay out the game cards.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GamesOverviewScreen(
    resource: Resource<GamesData>,
    onGameClick: (Game) -> Unit,
    adBannerConfig: AdBannerConfig = AdBannerConfig.DISABLED,
    showAd: Boolean = true
) {
    // Read once here so both the top bar and the content background take their colours from the
    // same theme values; the content gets its background as a plain parameter.
    val appColors = LocalAppColors.current

    // Scaffold passes innerPadding to the content lambda so the body starts below the top bar
    // instead of drawing underneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The full-width Box with Center alignment is what centres the title
                        // across the bar.
                        Text(
                            text = stringResource(R.string.title_games),
                            color = appColors.txtColor,
                            textAlign = TextAlign.Center,
                            style = getStyledTextStyle(
                                fontWeight = FontWeight.ExtraBold,
                                fontSize = 18.sp
                            )
                        )
                    }
                },
                modifier = Modifier.height(52.dp),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = appColors.gamesTopBarBgColor
                )
            )
        }
    ) { innerPadding ->
        GamesScaffoldContent(
            resource = resource,
            onGameClick = onGameClick,
            showAd = showAd,
            adBannerConfig = adBannerConfig,
            innerPadding = innerPadding,
            gamesScreenBg = appColors.gamesScreenBgColor
        )
    }
}

/**
 * Stacks the body above the ad banner and applies the Scaffold padding.
 */
@Composable
private fun GamesScaffoldContent(
    resource: Resource<GamesData>,
    onGameClick: (Game) -> Unit,
    showAd: Boolean,
    adBannerConfig: AdBannerConfig,
    innerPadding: PaddingValues,
    gamesScreenBg: Color
) {
    // Padding comes before background, so the background fills only the area inside the padding
    // and leaves the top bar region alone.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .background(gamesScreenBg)
    ) {
        // weight(1f) gives the body all the height the banner leaves free, which keeps the banner
        // at the bottom; with no banner, the body fills the whole column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            GamesBody(
                resource = resource,
                onGameClick = onGameClick
            )
        }
        // Only showAd decides whether the banner is composed at all; adBannerConfig is passed
        // through unchanged.
        if (showAd) {
            AdBannerView(config = adBannerConfig)
        }
    }
}

/**
 * Picks the UI for the resource state: a grid for Success, one shared error view for Error and
 * Timeout, and the loading view for any other state.
 */
@Composable
private fun GamesBody(
    resource: Resource<GamesData>,
    onGameClick: (Game) -> Unit
) {
    when (resource) {
        is Resource.Success -> {
            val games = resource.data.games
            val configuration = LocalConfiguration.current
            // smallestScreenWidthDp does not change with rotation, so a phone held in landscape
            // stays at two columns and full width.
            val isTablet = configuration.smallestScreenWidthDp >= 600
            val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            // Example: a 600dp-smallest-width device in landscape at 1024dp wide gets 3 columns
            // inside a grid 0.7 × 1024 ≈ 717dp wide. In any other case the grid has 2 columns at
            // full width.
            val columnCount = if (isTablet && isLandscape) 3 else 2
            // Narrow the grid on large landscape screens.
            val gridFraction = if (isTablet && isLandscape) 0.7f else 1f

            // TopCenter centres the narrowed grid horizontally; at gridFraction 1 it changes
            // nothing.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                // On a 360dp phone, each of the two columns is (360 − 2×16 padding − 12 spacing) /
                // 2 = 158dp wide.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columnCount),
                    modifier = Modifier.fillMaxWidth(gridFraction),
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Header spans all columns
                    item(span = { GridItemSpan(columnCount) }) {
                        // The span must equal columnCount so the description takes a full row of
                        // its own above the cards.
                        GamesDescription()
                    }
                    // Items are keyed only by position. An empty games list shows just the header.
                    items(count = games.size) { index ->
                        val game = games[index]
                        // The click lambda captures this index's game, so each card reports its
                        // own game.
                        GameCard(
                            game = game,
                            onClick = { onGameClick(game) }
                        )
                    }
                }
            }
        }
        is Resource.Error, is Resource.Timeout -> GamesErrorState()
        else -> GamesLoadingState()
    }
}

// ---------------------------------------------------------------------------
// Previews
// ---------------------------------------------------------------------------

private val previewGames = listOf(
    SimpleGame(gameTitle = "Travelogue",     gameSeriesId = "get7233911", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
    SimpleGame(gameTitle = "Redemption",     gameSeriesId = "get1234567", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
    SimpleGame(gameTitle = "FOOT UP",        gameSeriesId = "get7233931", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
    SimpleGame(gameTitle = "Amigo",          gameSeriesId = "get7233947", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
    SimpleGame(gameTitle = "Fish Good Day",  gameSeriesId = "get1234567", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
    SimpleGame(gameTitle = "Blitzgo",        gameSeriesId = "get7235226", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
    SimpleGame(gameTitle = "Challenge",      gameSeriesId = "get7233943", gameImage = GameImage(mediaImage = "https://media.example/sites/default/files/2025-02/new_tabs.png")),
)

/**
 * Phone-sized success preview using the sample list; each preview wraps the screen in AppTheme,
 * since the screen reads its colours through LocalAppColors.
 */
@Preview(name = "Success - Light (Phone)", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun GamesOverviewScreenSuccessPreview() {
    AppTheme {
        GamesOverviewScreen(
            resource = Resource.Success(GamesData(games = previewGames)),
            onGameClick = {}
        )
    }
}

/**
 * Loading is not Success, Error or Timeout, so it reaches the else branch and shows the loading
 * view.
 */
@Preview(name = "Loading (Phone)", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun GamesOverviewScreenLoadingPreview() {
    AppTheme {
        GamesOverviewScreen(
            resource = Resource.Loading(),
            onGameClick = {}
        )
    }
}

/**
 * The exception and response code only select the Error branch; GamesErrorState is given none of
 * these details.
 */
@Preview(name = "Error (Phone)", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun GamesOverviewScreenErrorPreview() {
    AppTheme {
        GamesOverviewScreen(
            resource = Resource.Error(RuntimeException("Internal Server Error"), responseCode = 500),
            onGameClick = {}
        )
    }
}

/**
 * Timeout falls into the same branch as Error, so this preview should look the same as the error
 * preview.
 */
@Preview(name = "Timeout (Phone)", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun GamesOverviewScreenTimeoutPreview() {
    AppTheme {
        GamesOverviewScreen(
            resource = Resource.Timeout(),
            onGameClick = {}
        )
    }
}

/**
 * The same success content with darkTheme = true, to check the colours from LocalAppColors in the
 * dark palette.
 */
@Preview(name = "Success - Dark (Phone)", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun GamesOverviewScreenDarkPreview() {
    AppTheme(darkTheme = true) {
        GamesOverviewScreen(
            resource = Resource.Success(GamesData(games = previewGames)),
            onGameClick = {}
        )
    }
}

/**
 * Landscape tablet-sized preview for the isTablet and isLandscape branch in GamesBody, with its
 * three columns and narrowed grid.
 */
@Preview(name = "Success (Tablet Landscape)", widthDp = 1024, heightDp = 600, showBackground = true)
@Composable
private fun GamesOverviewScreenTabletLandscapePreview() {
    AppTheme {
        GamesOverviewScreen(
            resource = Resource.Success(GamesData(games = previewGames)),
            onGameClick = {}
        )
    }
}
