/*
 * Draws the Games screen's error state: a logo, a title and a description stacked in a centred
 * column over the theme background. Colours come from LocalAppColors, and the logo is picked from
 * the system night-mode flag. Two previews wrap the screen in AppTheme, once light and once dark,
 * at a fixed 360dp height.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors

/**
 * Error state shown on the Games screen.
 *
 * - Logo image swaps between `R.drawable.eight_world_error_logo` and
 *   `R.drawable.eight_world_error_dark_logo` depending on night mode.
 * - Title ← `R.string.error_title`
 * - Description ← `R.string.error_dis`
 */
@Composable
fun GamesErrorState(modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current

    // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so the other mode flags
    // cannot affect the check. The logo therefore follows the system configuration, not the
    // colours supplied by LocalAppColors.
    val isNightMode = (LocalConfiguration.current.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
        android.content.res.Configuration.UI_MODE_NIGHT_YES
    val logoRes = if (isNightMode) R.drawable.eight_world_error_dark_logo
                  else R.drawable.eight_world_error_logo
    // Arrangement.Center centres the children in the height left after the 40dp bottom padding.
    // The group therefore sits 20dp above the true middle.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(colors.bgColor, RectangleShape)
            .padding(bottom = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(logoRes),
            contentDescription = null,
            modifier = Modifier.wrapContentSize()
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.error_title),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = colors.txtColor,
            modifier = Modifier.padding(start = 12.dp, end = 12.dp),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(12.dp))
        // The description uses the same size, weight and colour as the title. Only its side
        // padding differs, at 10dp instead of 12dp.
        Text(
            text = stringResource(R.string.error_dis),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            color = colors.txtColor,
            modifier = Modifier.padding(start = 10.dp, end = 10.dp),
            textAlign = TextAlign.Center
        )
    }
}

@Preview(name = "Error State (Light)", showBackground = true, heightDp = 360)
@Composable
private fun GamesErrorStatePreview() {
    AppTheme {
        // Modifier.height(360.dp) comes before the fillMaxSize inside the composable, so the
        // column fills only those 360dp.
        GamesErrorState(modifier = Modifier.height(360.dp))
    }
}

@Preview(name = "Error State (Dark)", showBackground = true,
    backgroundColor = 0xFF000000, heightDp = 360)
@Composable
private fun GamesErrorStateDarkPreview() {
    // darkTheme = true changes only the AppTheme colours; the logo choice still reads the
    // preview's uiMode.
    AppTheme(darkTheme = true) {
        GamesErrorState(modifier = Modifier.height(360.dp))
    }
}
