/*
 * Renders the fast tracker page: a header row with a back button and a centred title, a
 * four-column grid of short-form categories, and a faded status message pinned to the bottom. The
 * message is picked on each composition from the read counts of the current category and of the
 * whole list. Taps go back to the caller through onClose and onCategoryClick. Colours come from
 * LocalAppColors keyed by themeMode, and text styles scale with textSizeTypo.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.compose.AppTheme
import com.valnedor.sg.channel8news.ui.main.compose.CircularIconButton
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

@Composable
fun FastTrackerPage(
    currentCategoryItem: ShortFormMenuComponent,
    categoryItems: List<ShortFormMenuComponent>,
    onClose: () -> Unit,
    onCategoryClick: (String, String) -> Unit,
    textSizeTypo: TextSize,
    isRTL: Boolean,
    isMajority: Boolean,
    themeMode: String,
    modifier: Modifier = Modifier
) {
    val dims = AppTheme.commonSpace
    // Branches are tested in order, so the completed message wins when every category is read. The
    // isNotEmpty guard is needed because all() returns true on an empty list. Example: with three
    // categories where the current one is at index 0 with 5 of 5 read and the others are
    // unfinished, the second branch gives the continue message. The same state with the current
    // item at index 2, the last one, falls through to pending.
    val message = when {
        categoryItems.isNotEmpty() && categoryItems.all { it.readCount == it.totalShortForms } -> {
            R.string.fast_tracker_completed_message // 全部完成
        }
        // indexOf relies on equals and returns -1 when the item is not found. For an empty list,
        // size - 1 is also -1, so this branch is skipped there.
        currentCategoryItem.readCount == currentCategoryItem.totalShortForms && categoryItems.indexOf(currentCategoryItem) != categoryItems.size - 1 -> {
            R.string.fast_tracker_continue_reading_message // 需要继续阅读下一个类别
        }
        else -> {
            R.string.fast_tracker_pending_message // 需要阅读更多类别
        }
    }

    Box(
        modifier = modifier
            .background(LocalAppColors.current.getFastTrackerPageBgColor(themeMode))
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dims * 2f, top = dims * 6f, end = dims * 3f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularIconButton(
                    icon = R.drawable.ic_back_black,
                    tint = Color.LightGray,
                    backgroundColor = LocalAppColors.current.getFastTrackerPageBackBtnBgColor(themeMode),
                    size = 0.8f,
                    onClick = onClose
                )
                // weight(1f) gives the title all the width left between the back button and the
                // trailing spacer.
                Text(
                    text = stringResource(id = R.string.txt_header_fast_tracker),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.getFastTrackerHeaderTextColor(themeMode),
                    textAlign = TextAlign.Center,
                    style = getStyledTextStyle(
                        fontWeight = FontWeight.ExtraBold,
                        textSize = textSizeTypo,
                        fontSize = 18.sp
                    )
                )
                // Balances the back button so the header stays centred
                Spacer(modifier = Modifier.width(40.dp))
            }

            Spacer(modifier = Modifier.height(20.dp))

            // 列表区域 - 使用 FastCategoryItem
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Every cell gets the same text size, theme and flags, with isRTL passed as
                // isSelected and isMajority as colorKey. Progress display is always requested.
                items(categoryItems.size) { index ->
                    val categoryItem = categoryItems[index]
                    // A null uuid or title is sent to onCategoryClick as an empty string.
                    FastCategoryItem(
                        component = categoryItem,
                        textSize = textSizeTypo,
                        isSelected = isRTL,
                        colorKey = isMajority,
                        theme = themeMode,
                        showProgress = true,
                        onClick = {
                            onCategoryClick(categoryItem.uuid ?: "", categoryItem.title ?: "")
                        }
                    )
                }
            }
        }

        // Declared after the Column, this text draws over the grid at the bottom centre of the
        // Box. Its bottom padding is 70.dp when isMajority is true and 100.dp otherwise, and alpha
        // halves its opacity.
        Text(
            text = stringResource(id = message),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = if (isMajority) 70.dp else 100.dp)
                .alpha(0.5f),
            color = LocalAppColors.current.getFastTrackerHeaderTextColor(themeMode),
            textAlign = TextAlign.Center,
            style = getStyledTextStyle(
                fontWeight = FontWeight.Medium,
                textSize = textSizeTypo,
                fontSize = 18.sp
            )
        )
    }
}

@Preview
@Composable
fun PreviewFastTrackerPage() {
    val dummyItem = getDummyShortFormComponent()
    // Twelve items fill three full rows of the four-column grid. The current item is built by a
    // separate call.
    val dummyList = List(12) { getDummyShortFormComponent() }
    FastTrackerPage(
        currentCategoryItem = dummyItem,
        categoryItems = dummyList,
        onClose = {},
        onCategoryClick = { _, _ -> },
        textSizeTypo = TextSize.MEDIUM,
        isRTL = false,
        isMajority = false,
        themeMode = "dark"
    )
}
