/*
 * Draws one tappable category tile for a short-form menu. The tile holds an icon, loaded from the
 * component's URL or taken from a fallback drawable, and a one-line title. When progress is shown
 * it also holds a read-count pill and a bar along the bottom. FastCategoryItem reads counts, title
 * and icon from a ShortFormMenuComponent and takes every colour from LocalAppColors keyed by the
 * theme string, so it must run inside a composition that provides that local. CategoryItem calls
 * it with the fixed sample from getDummyShortFormComponent.
 */
package com.valnedor.sg.channel8news.ui.fast.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.fast.models.ShortFormMenuComponent
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.compose.LocalAppColors
import com.valnedor.sg.channel8news.ui.util.getStyledTextStyle

/**
 * Renders one tile with fixed arguments: medium text, not selected, colorKey false, the "dark"
 * theme and progress shown. It holds no other logic.
 */
@Composable
fun CategoryItem() {
    FastCategoryItem(
        getDummyShortFormComponent(),
        TextSize.MEDIUM,
        false,
        false,
        "dark",
        true
    )
}

/**
 * Builds the tile as a Box with two layers. A centred Column holds the icon, title and count, and,
 * only when showProgress is true, a 4 dp bar is pinned to the bottom edge. A tap calls onClick
 * with no ripple, because indication is null.
 */
@Composable
fun FastCategoryItem(
    component: ShortFormMenuComponent,
    textSize: TextSize,
    isSelected: Boolean,
    colorKey: Boolean,
    theme: String,
    showProgress: Boolean = false,
    onClick: () -> Unit = {}
) {
    val totalShortForms = component.totalShortForms
    val readCount = component.readCount

    // The theme match is exact and case sensitive: "dark" picks the vibes colour, "green" picks
    // the soYoung colour, and any other string, "light" included, falls back to the news colour.
    val categoryColor = if (theme == "dark") {
        LocalAppColors.current.vibesCategoryColor
    } else if (theme == "green") {
        LocalAppColors.current.soYoungCategoryColor
    } else {
        LocalAppColors.current.newsCategoryColor
    }
    val textColor = LocalAppColors.current.getFastCategorySheetTextColor(theme)
    // The count takes the category colour only when every item is read. For example, 10/10 uses
    // categoryColor while 7/10 uses the progress text colour. A 0/0 count also counts as complete
    // here.
    val countColor = if (readCount == totalShortForms) {
        categoryColor
    } else {
        LocalAppColors.current.getFastCategorySheetProgressTextColor(theme)
    }
    val backgroundColor = if (showProgress) {
        LocalAppColors.current.getFastCategoryTrackerItemBgColor(theme)
    } else {
        LocalAppColors.current.getFastCategorySheetItemBgColor(theme)
    }
    // The guard avoids a 0/0 division, which would give NaN for a float. For example, 3 read of 12
    // gives 0.25, while a total of 0, or a negative total, gives 0.
    val progress = if (totalShortForms > 0) readCount.toFloat() / totalShortForms else 0.0f
    val selectedOnly = isSelected && !colorKey

    // The tile wraps its content height only when progress is shown and the item is not
    // selectedOnly. Otherwise it is a square whose height follows its width, so an 80 dp wide tile
    // is also 80 dp tall.
    val sizeModifier = if (showProgress && !selectedOnly) {
        Modifier.wrapContentHeight()
    } else {
        Modifier.aspectRatio(1.0f, false)
    }

    // The clip comes before the background, so the fill is drawn with the 10 dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(sizeModifier)
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val context = LocalContext.current
            // Category icons are served as SVG, so the loader needs the SVG decoder
            val imageLoader = remember {
                // remember has no keys, so the loader is built once for each tile instance and
                // reused on recomposition.
                ImageLoader.Builder(context)
                    .components { add(SvgDecoder.Factory()) }
                    .crossfade(false)
                    .build()
            }
            var iconUrl = component.iconUrl
            // A null or blank URL becomes null, so it takes the static Icon branch and no image
            // request is made.
            if (iconUrl == null || iconUrl.isBlank()) {
                iconUrl = null
            }
            // When colorKey is true, every size is fixed: a 24 dp icon, a 12 sp title, a 13 dp
            // check and an 11 sp count. Otherwise each size comes from a dimension resource.
            val iconSize = if (colorKey) {
                24.0f.dp
            } else {
                dimensionResource(R.dimen.fast_category_icon_size)
            }
            val iconModifier = Modifier.size(iconSize)
            if (iconUrl == null) {
                Icon(
                    painter = painterResource(R.drawable.ic_nav_placeholder_icn_black),
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = textColor
                )
            } else {
                // The same drawable is shown while loading and when loading fails. The tint also
                // applies to the loaded image, so the SVG is drawn in the single textColor.
                val placeholder = painterResource(R.drawable.ic_nav_placeholder_icn_black)
                AsyncImage(
                    model = iconUrl,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    modifier = iconModifier,
                    placeholder = placeholder,
                    error = placeholder,
                    colorFilter = ColorFilter.tint(textColor)
                )
            }
            Spacer(Modifier.height(4.dp))
            val titleFontSize = if (colorKey) {
                12.sp
            } else {
                // dimensionResource returns a Dp. Taking its raw number as sp turns a 14 dp
                // resource into 14 sp text.
                dimensionResource(R.dimen.fast_category_text_size).value.sp
            }
            // A null title shows as empty text, and a long title is cut to one line with an
            // ellipsis.
            Text(
                text = component.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getStyledTextStyle(
                    fontWeight = FontWeight.W800,
                    textSize = textSize,
                    fontSize = titleFontSize
                )
            )
            if (showProgress) {
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .background(
                            LocalAppColors.current.getFastCategorySheetProgressBarColor(theme),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The check mark and its 2 dp gap appear only when readCount equals
                    // totalShortForms.
                    if (readCount == totalShortForms) {
                        val checkSize = if (colorKey) {
                            13.0f.dp
                        } else {
                            dimensionResource(R.dimen.fast_category_count_icon_size)
                        }
                        Icon(
                            Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(checkSize),
                            tint = categoryColor
                        )
                        Spacer(Modifier.width(2.dp))
                    }
                    val countFontSize = if (colorKey) {
                        11.sp
                    } else {
                        dimensionResource(R.dimen.fast_category_count_text_size).value.sp
                    }
                    // The count is shown as read over total, for example "7/10".
                    Text(
                        text = "$readCount/$totalShortForms",
                        color = countColor,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = getStyledTextStyle(
                            fontWeight = FontWeight.W500,
                            fontSize = countFontSize
                        )
                    )
                }
                Spacer(Modifier.height(4.dp))
            }
        }
        // The bar comes after the Column inside the Box, so it is drawn on top of it at the
        // bottom-left. The track uses the progress bar colour, and the inner fill takes the
        // category colour.
        if (showProgress) {
            // Progress bar along the bottom edge of the item
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(LocalAppColors.current.getFastCategorySheetProgressBarColor(theme))
            ) {
                // The fill width is the progress fraction clamped to the range 0 to 1. For
                // example, 15 read of 10 gives 1.5, which is drawn as a full bar.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress.coerceIn(0.0f, 1.0f))
                        .background(categoryColor)
                )
            }
        }
    }
}

/**
 * Builds a fixed component by position, mostly nulls plus literal strings and two counts of 10.
 * CategoryItem is its only caller here.
 */
fun getDummyShortFormComponent(): ShortFormMenuComponent {
    return ShortFormMenuComponent(null, null, null, "Lifestyle", null, null, null, 10, 10, "https://cdn.example/static/categories_icons/news_nav_finance_icn.svg", "light", null, "LifeStyle")
}
