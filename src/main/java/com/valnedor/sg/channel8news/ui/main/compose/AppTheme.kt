/*
 * Gives composables theme lookups: the colour set from LocalAppColors, a per-category colour, and
 * a spacing that depends on window width.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppTheme {
    val appColors: AppColors
        @Composable
        get() = LocalAppColors.current

    /**
     * Any category other than "dark" or "green", including an empty string, falls back to
     * newsCategoryColor.
     */
    @Composable
    fun getCategoryColor(category: String): Color = when (category) {
        "dark" -> appColors.vibesCategoryColor
        "green" -> appColors.soYoungCategoryColor
        else -> appColors.newsCategoryColor
    }

    val commonSpace: Dp
        @Composable
        get() =
            if (LocalWindowInfo.current.containerDpSize.width >= 600.dp) {
                Dimens.tablet_common_space
            } else {
                Dimens.phone_common_space
            }
}
