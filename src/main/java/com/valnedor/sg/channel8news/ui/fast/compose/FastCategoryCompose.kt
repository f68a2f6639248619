/*
 * Builds a bottom sheet of categories with Jetpack Compose. FastCategorySheet draws a dimmed
 * backdrop, a card anchored to the bottom and a close button, and hosts any column content in a
 * slot. CategoriesSheetContent fills that slot with a header, a four-column grid of categories and
 * an optional mode-switch footer. A tint string chooses between dark and light drawables and
 * colours throughout. User actions go out through callbacks: a category click passes its uuid and
 * title, and the switch passes a mode string.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.compose.colorBlack2
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.isTablet

@Composable
fun FastCategorySheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    tint: String,
    content: @Composable ColumnScope.() -> Unit
) {
    // Visibility is owned by the caller, and this early return emits nothing when it is false, so
    // no locals are read and nothing is remembered.
    if (!isVisible) return

    val context = LocalContext.current
    val isTablet = context.isTablet()
    val isLandscape = context.isLandscape()
    // Only the exact string "dark" counts as dark; every other value, including an empty or
    // misspelled one, takes the light drawables and colours.
    val isDark = tint == "dark"

    val closeButton = if (isDark) {
        R.drawable.ic_close_button_dark
    } else {
        R.drawable.ic_close_button
    }

    val backgroundColor = if (isDark) {
        colorBlack2
    } else {
        LocalAppColors.current.fastCategorySheetBgColor
    }

    // Portrait tablets get a fixed-width sheet, everything else spans the full width
    val sheetModifier = if (isTablet && !isLandscape) {
        Modifier.width(464.dp)
    } else {
        Modifier.fillMaxWidth()
    }

    // Dimmed scrim; tapping it dismisses the sheet
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.13f))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The empty, ripple-less clickable consumes taps that land on the sheet, so they never
        // reach the backdrop's onDismiss. The 40dp top padding leaves room for the close button,
        // which is pulled 20dp upward. The bottom navigation-bar inset keeps the card above the
        // system bar.
        Box(
            modifier = Modifier
                .padding(top = 40.dp)
                .wrapContentHeight()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {}
                )
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
        ) {
            // Only the top corners are rounded, because the card sits flush against the bottom
            // edge.
            Card(
                modifier = sheetModifier,
                shape = RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp),
                colors = CardDefaults.cardColors(containerColor = backgroundColor),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // padding() with no arguments adds zero padding, so the slot content sets its own
                // spacing.
                Column(
                    modifier = Modifier
                        .background(backgroundColor)
                        .padding()
                ) {
                    content()
                }
            }
            // The button is declared after the Card, so it draws on top of it. With TopEnd
            // alignment and the -20dp offset, it straddles the card's top edge.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(y = (-20).dp)
                    .padding(end = 8.dp)
            ) {
                Image(
                    painter = painterResource(closeButton),
                    contentDescription = "Close"
                )
            }
        }
    }
}

@Composable
fun CategoriesSheetContent(
    title: String,
    categories: List<ShortFormMenuComponent>,
    tint: String,
    textSize: TextSize,
    isSwitchEnabled: Boolean,
    isSwitchAvailable: Boolean,
    onCategoryClick: (String, String) -> Unit,
    onSwitchClick: (String) -> Unit = {}
) {
    // The footer switch shows only when both flags are true; a feature that is enabled but
    // unavailable hides it.
    val showSwitch = isSwitchEnabled && isSwitchAvailable
    // Emits header, grid, gap and footer in that order into the ColumnScope that FastCategorySheet
    // provides.
    CategoryHeader(title, textSize, tint)
    CategoryGrid(categories, textSize, tint, onCategoryClick)
    Spacer(modifier = Modifier.height(40.dp))
    CategorySheetFooter(tint, showSwitch, onSwitchClick)
}

@Composable
fun CategoryHeader(
    title: String,
    textSize: TextSize,
    tint: String
) {
    // The colour comes from the app colour set for the given tint, and the header icon and title
    // share it.
    val textColor = LocalAppColors.current.getFastCategorySheetTextColor(tint)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_fast_category_header_icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = textColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = title,
                color = textColor,
                style = getStyledTextStyle(
                    fontWeight = FontWeight.Bold,
                    textSize = textSize,
                    fontSize = 18.sp
                )
            )
        }
    }
}

@Composable
fun CategoryGrid(
    categories: List<ShortFormMenuComponent>,
    textSize: TextSize,
    tint: String,
    onCategoryClick: (String, String) -> Unit
) {
    // A fixed four columns are used whatever the screen width. For example, 12 categories lay out
    // as 3 rows of 4, with 8dp gaps between cells and rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items are addressed by index. Context, tablet and landscape state are read inside each
        // item and passed to FastCategoryItem.
        items(categories.size) { index ->
            val component = categories[index]
            val context = LocalContext.current
            val isTablet = context.isTablet()
            val isLandscape = context.isLandscape()
            FastCategoryItem(component, textSize, isTablet, isLandscape, tint) {
                // A null uuid or title becomes "", so the callback never receives null. Callers
                // must treat an empty string as missing.
                onCategoryClick(component.uuid ?: "", component.title ?: "")
            }
        }
    }
}

@Composable
fun CategorySheetFooter(
    tint: String,
    showSwitch: Boolean,
    onSwitchClick: (String) -> Unit = {}
) {
    // When the switch is hidden, only the trailing 20dp spacer is emitted, so the sheet's bottom
    // margin stays the same either way.
    if (showSwitch) {
        val context = LocalContext.current
        val isDark = tint == "dark"

        // Icon and target mode of the switch depend on the current theme
        val pair = if (isDark) {
            Pair(
                if (context.isTablet()) {
                    R.drawable.ic_category_sheet_ai_blue_tablet
                } else {
                    R.drawable.ic_category_sheet_ai_blue_phone
                },
                "news"
            )
        } else {
            Pair(
                if (context.isTablet()) {
                    R.drawable.ic_category_sheet_ai_pink_tablet
                } else {
                    R.drawable.ic_category_sheet_ai_pink_phone
                },
                "vibes"
            )
        }
        val icon = pair.first
        val mode = pair.second

        // The label depends only on the mode: "vibes" selects switch_to_news and "news" selects
        // switch_to_vibes. It is used solely as the image's content description.
        val text = if (mode == "vibes") {
            stringResource(R.string.switch_to_news)
        } else {
            stringResource(R.string.switch_to_vibes)
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The switch is just an image with a ripple-less clickable. Tapping it calls
            // onSwitchClick with the same mode string that chose the icon.
            Image(
                painter = painterResource(icon),
                contentDescription = text,
                modifier = Modifier
                    .wrapContentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onSwitchClick(mode)
                    }
            )
        }
    }
    // This spacer sits outside the if, so it is always added.
    Spacer(modifier = Modifier.height(20.dp))
}

@Preview(showBackground = true)
@Composable
fun PreviewFinalSheet() {
    // The preview fills the grid with 12 dummy components, giving three full rows. It uses the
    // dark tint with both switch flags true, so the blue footer image is rendered.
    val items = ArrayList<ShortFormMenuComponent>(12)
    for (i in 0 until 12) {
        items.add(getDummyShortFormComponent())
    }

    FastCategorySheet(
        isVisible = true,
        onDismiss = {},
        tint = "dark"
    ) {
        CategoriesSheetContent(
            title = "AI \u5feb\u62a5\u5206\u7c7b",
            categories = items,
            tint = "dark",
            textSize = TextSize.MEDIUM,
            isSwitchEnabled = true,
            isSwitchAvailable = true,
            onCategoryClick = { _: String, _: String -> },
            onSwitchClick = {}
        )
    }
}
