/*
 * Draws one game as a clickable, flat card with a thumbnail image on top and a bold, centered
 * title below. The image address is the game's media image, or its thumbnail when that string is
 * empty. The image loads asynchronously and shows a wide placeholder while loading and on failure.
 * The title comes from gameDisplayTitle, which uses the heading and falls back to the raw title
 * when the heading is blank. A private composable draws a default SimpleGame inside AppTheme.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

@Composable
fun GameCard(
    game: Game,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The card's fill colour is also used for the 1dp borders of the card and the thumbnail, so
    // those borders match the background instead of showing as a separate outline.
    val bg = LocalAppColors.current.gameCardBgColor
    val shape = RoundedCornerShape(10.dp)
    val displayTitle = game.gameDisplayTitle
    // The card's height follows its width at a ratio of 1 to 0.875, so a 160dp-wide card is 140dp
    // tall. Clipping before the border and the click handler keeps both within the rounded
    // corners.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 1f / 0.875f)
            .clip(shape)
            .border(1.dp, bg, shape)
            .clickable(onClick = onClick),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = bg),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // This 6dp padding insets both the thumbnail and the title from the card's edge.
        Column(
            modifier = Modifier
                .padding(6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Thumbnail (keep aspect ratio responsive)
            val thumbnailShape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            // ifEmpty falls back only on an empty string. A mediaImage made only of spaces is
            // still used as the image address.
            val mediaImage = game.gameImage.mediaImage.ifEmpty { game.gameImage.thumbnail }
            // The thumbnail's height follows its width at 1.7411765, so a 148dp-wide box is 85dp
            // tall. Only the top corners are rounded. The light grey shows wherever the image does
            // not cover the box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 1.7411765f)
                    .clip(thumbnailShape)
                    .background(Color.LightGray)
                    .border(1.dp, bg, thumbnailShape),
                contentAlignment = Alignment.Center
            ) {
                val context = LocalContext.current

                // The loaded image is cropped to fill the box. The placeholder used for loading
                // and for errors is scaled to fit instead, so it is never cut. The crossfade lasts
                // 100 ms.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(mediaImage)
                        .crossfade(100)
                        .build(),
                    contentDescription = game.gameTitle,
                    modifier = Modifier.matchParentSize(),
                    loading = {
                        Image(
                            painter = painterResource(id = R.drawable.placeholder_image_wide),
                            contentDescription = game.gameTitle,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Fit
                        )
                    },
                    error = {
                        Image(
                            painter = painterResource(id = R.drawable.placeholder_image_wide),
                            contentDescription = game.gameTitle,
                            modifier = Modifier.matchParentSize(),
                            contentScale = ContentScale.Fit
                        )
                    },
                    contentScale = ContentScale.Crop
                )
            }

            // Title area
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // The surrounding box fills the height left below the thumbnail, so the title is
                // centered vertically in that space. Text longer than two lines ends with an
                // ellipsis.
                Text(
                    text = displayTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp, vertical = 4.dp),
                    color = LocalAppColors.current.txtColor,
                    style = getStyledTextStyle(fontWeight = FontWeight.Bold, fontSize = 14.sp),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Draws the card for a default SimpleGame with a click handler that does nothing.
 */
@Composable
private fun GameCardPreview() {
    AppTheme {
        GameCard(game = SimpleGame(), onClick = {})
    }
}
