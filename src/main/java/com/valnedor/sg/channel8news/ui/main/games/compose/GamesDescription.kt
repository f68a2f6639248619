/*
 * Shows the centred introductory text for the games section in the theme's text colour, with a
 * light and a dark preview.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

@Composable
fun GamesDescription(modifier: Modifier = Modifier) {
    // Padding comes after fillMaxWidth, so the 16 dp side insets narrow the text inside the full
    // width. The 24 sp line height is 1.5 times the 16 sp font.
    Text(
        text = stringResource(id = R.string.games_description),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 12.dp),
        color = LocalAppColors.current.txtColor,
        style = getStyledTextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 16.sp,
        ),
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
    )
}

@Preview
@Composable
private fun GamesDescriptionPreview() {
    AppTheme {
        GamesDescription()
    }
}

@Preview
@Composable
private fun GamesDescriptionDarkPreview() {
    // This preview differs from the first only in darkTheme = true, which shows the text colour
    // under the dark theme.
    AppTheme(darkTheme = true) {
        GamesDescription()
    }
}
