/*
 * Draws a tappable difficulty button that pairs a star icon with a label, and builds sample game
 * objects for previews. GameLevelButton uses a compact phone layout only when the archive flag is
 * set and the device is not a tablet. That one flag then sets the icon size through
 * getIconModifier, and the button's own minimum height, content alignment and text size.
 * getResources maps the difficulty to its label and icon resources. Selection changes only the
 * background and label colours, and a tap goes straight to onClick with no visual press feedback.
 */
package com.valnedor.sg.channel8news.ui.main.games.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.GameDifficulty
import com.valnedor.sg.channel8news.content.model.GameImage
import com.valnedor.sg.channel8news.content.model.GameLevel
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.SimpleGame
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.isTablet

@Composable
fun GameLevelButton(
    gameDifficulty: GameDifficulty,
    modifier: Modifier = Modifier,
    verticalPadding: Dp = 16.dp,
    horizontalPadding: Dp = 16.dp,
    isPhoneArchiveLayout: Boolean = false,
    isSelected: Boolean = false,
    onClick: () -> Unit,
) {
    val isTablet = LocalContext.current.isTablet()
    // Both conditions are needed, so a tablet keeps the large sizing even when
    // isPhoneArchiveLayout is true: true on a tablet still gives the 72 dp minimum height, 20 sp
    // text and the larger icons.
    val isPhoneLayout = isPhoneArchiveLayout && !isTablet
    val colors = LocalAppColors.current
    val resources = getResources(gameDifficulty)
    // This starts from a fresh Modifier, so the caller's modifier styles only the outer Box and
    // never the icon.
    val iModifier = getIconModifier(Modifier, gameDifficulty, isPhoneLayout)
    // Modifier order matters here: clip comes before background so the fill takes the 7 dp rounded
    // shape. clickable comes before padding so the whole padded area responds to taps.
    // defaultMinSize sets only a floor, so taller content can still grow the button.
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = (if (isPhoneLayout) GAME_LEVEL_BUTTON_MIN_HEIGHT_PHONE else GAME_LEVEL_BUTTON_MIN_HEIGHT_TABLET).dp)
            .clip(RoundedCornerShape(GAME_LEVEL_BUTTON_CORNER_RADIUS.dp))
            .background(
                color = if (isSelected) colors.gamesLevelSelectedBtnBgColor
                else colors.gamesLevelBtnBgColor,
            )
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontalPadding, verticalPadding),
        contentAlignment = if (isPhoneLayout) Alignment.Center
        else Alignment.CenterStart,
    ) {
        // SpaceBetween on a full-width row puts the icon at the start edge and the label at the
        // end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The label next to the icon names the level, so the icon has no content description.
            Icon(
                painter = painterResource(id = resources.second),
                contentDescription = null,
                modifier = iModifier,
                tint = Color.Yellow,
            )
            Text(
                text = stringResource(id = resources.first),
                style = getStyledTextStyle(
                    fontWeight = FontWeight.SemiBold,
                    fontSize = if (isPhoneLayout) GAME_LEVEL_BUTTON_TEXT_SIZE_COMPACT
                    else GAME_LEVEL_BUTTON_TEXT_SIZE,
                ),
                color = if (isSelected) colors.gamesLevelSelectedBtnTextColor
                else Color.Black,
            )
        }
    }
}

/**
 * All three previews render the compact phone layout with 10 dp vertical padding, differing only
 * in difficulty.
 */
@Preview
@Composable
private fun PreviewEasyGameLevelButton() {
    GameLevelButton(
        gameDifficulty = GameDifficulty.EASY,
        verticalPadding = 10.dp,
        isPhoneArchiveLayout = true,
        onClick = {},
    )
}

@Preview
@Composable
private fun PreviewMediumGameLevelButton() {
    GameLevelButton(
        gameDifficulty = GameDifficulty.MEDIUM,
        verticalPadding = 10.dp,
        isPhoneArchiveLayout = true,
        onClick = {},
    )
}

@Preview
@Composable
private fun PreviewHardGameLevelButton() {
    GameLevelButton(
        gameDifficulty = GameDifficulty.HARD,
        verticalPadding = 10.dp,
        isPhoneArchiveLayout = true,
        onClick = {},
    )
}

/**
 * Each compact size scales by about 1.25 for the larger layout: easy goes from 16 to 20 dp square,
 * medium from 38×16 to 47×20, and hard from 38×31 to 47×39. The when has no else branch, so a new
 * GameDifficulty value would need a case here.
 */
private fun getIconModifier(
    modifier: Modifier,
    gameDifficulty: GameDifficulty,
    isPhoneArchiveLayout: Boolean
): Modifier {
    return when (gameDifficulty) {
        GameDifficulty.EASY -> {
            if (isPhoneArchiveLayout) modifier.size(16.dp)
            else {
                modifier.size(20.dp)
            }
        }

        GameDifficulty.MEDIUM -> {
            if (isPhoneArchiveLayout) modifier.size(width = 38.dp, height = 16.dp)
            else {
                modifier.size(width = 47.dp, height = 20.dp)
            }
        }

        GameDifficulty.HARD -> {
            if (isPhoneArchiveLayout) modifier.size(width = 38.dp, height = 31.dp)
            else {
                modifier.size(width = 47.dp, height = 39.dp)
            }
        }
    }
}

// First: label string resource, second: star icon drawable resource.
private fun getResources(difficulty: GameDifficulty): Pair<Int, Int> {
    // Callers read first for the Text and second for the Icon, so swapping the pair order would
    // hand a string id to painterResource.
    return when (difficulty) {
        GameDifficulty.EASY -> Pair(R.string.game_level_easy, R.drawable.ic_game_1star)
        GameDifficulty.MEDIUM -> Pair(R.string.game_level_medium, R.drawable.ic_game_2star)
        GameDifficulty.HARD -> Pair(R.string.game_level_hard, R.drawable.ic_game_3star)
    }
}

private val GAME_LEVEL_BUTTON_TEXT_SIZE = 20.sp
private val GAME_LEVEL_BUTTON_TEXT_SIZE_COMPACT = 16.sp
/**
 * These plain floats are turned into dp where they are used.
 */
private const val GAME_LEVEL_BUTTON_MIN_HEIGHT_TABLET = 72f
private const val GAME_LEVEL_BUTTON_MIN_HEIGHT_PHONE = 54f
private const val GAME_LEVEL_BUTTON_CORNER_RADIUS = 7f

/**
 * Builds sample data for previews: a leveled game whose easy, medium and hard levels each carry a
 * current and an archive frame address, with a default GameImage.
 */
fun previewLeveledGame(): LeveledGame = LeveledGame(
    gameTitle = "扫雷",
    gameType = "leveled",
    gameHeading = "每日扫雷",
    gameDescription = "挑战自己，每天玩我们的数独游戏。选择三种 难度等级。",
    gameImage = GameImage(),
    "",
    "",
    gameEasy = GameLevel(
        gameIframe = "https://example.com/minesweeper-easy",
        gameArchiveIframe = "https://example.com/minesweeper-easy-archive",
    ),
    gameMedium = GameLevel(
        gameIframe = "https://example.com/minesweeper-medium",
        gameArchiveIframe = "https://example.com/minesweeper-medium-archive",
    ),
    gameHard = GameLevel(
        gameIframe = "https://example.com/minesweeper-hard",
        gameArchiveIframe = "https://example.com/minesweeper-hard-archive",
    ),
)

/**
 * The simple variant holds one current and one archive frame address directly, and leaves the
 * heading and description empty.
 */
fun previewSimpleGame(): SimpleGame = SimpleGame(
    gameTitle = "扫雷",
    gameType = "simple",
    gameHeading = "",
    gameDescription = "",
    gameImage = GameImage(),
    gameIframe = "https://example.com/minesweeper",
    gameArchiveIframe = "https://example.com/minesweeper-archive",
)
