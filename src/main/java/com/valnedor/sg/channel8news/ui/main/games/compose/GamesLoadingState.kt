package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors

/**
 * Full-screen loading indicator shown on the Games screen.
 *
 * The indicator is centred vertically + horizontally inside a [Box]
 * that fills the available space.
 */
@Composable
fun GamesLoadingState(modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // The caller's modifier comes before fillMaxSize, so a fixed size passed in wins over the
    // fill. No background is set, so whatever lies behind shows through, unlike the error state.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Tinted to match the surface text colour so it reads on both themes.
        CircularProgressIndicator(color = colors.txtColor)
    }
}

@Preview(name = "Loading (Light)", showBackground = true, heightDp = 360)
@Composable
private fun GamesLoadingStatePreview() {
    // Height is fixed to match heightDp so the centred indicator lands mid-frame.
    AppTheme { GamesLoadingState(modifier = Modifier.height(360.dp)) }
}

@Preview(name = "Loading (Dark)", showBackground = true,
    backgroundColor = 0xFF000000, heightDp = 360)
@Composable
private fun GamesLoadingStateDarkPreview() {
    AppTheme(darkTheme = true) { GamesLoadingState(modifier = Modifier.height(360.dp)) }
}
