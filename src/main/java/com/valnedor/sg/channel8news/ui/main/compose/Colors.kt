/*
 * Defines the raw colours and builds a light and a dark AppColors palette from them.
 * LocalAppColors makes a palette available to composables, and AppTheme.appColors reads it. Each
 * value is a Compose Color packed as 0xAARRGGBB, so the top byte sets opacity.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

val colorBlack = Color(0xFF000000)
val colorWhite = Color(0xFFFFFFFF)
val colorBlue = Color(0xFF0064EB)
val brightBlue = Color(0xFF4592F8)
val colorPink = Color(0xFFFE5DA7)
val colorGreen = Color(0xFF40AB8D)
val brightGreen = Color(0xFF45B797)
val colorGreyAlpha426 = Color(0x42141414)
val colorGreyAlpha40 = Color(0x80141414)
val colorGrey = Color(0xFF141414)
val optionsBtnColor = Color(0xFF959292)
val colorGrey2 = Color(0xFF969292)
val colorGrey3 = Color(0xFF828282)
val colorGrey10 = Color(0xFFD8D8D8)
val colorGrey4 = Color(0xFF979292)
val colorGrey5 = Color(0xFF555960)
val colorBlack2 = Color(0xFF323232)
val colorBlack3 = Color(0xFF333333)
val colorBlack4 = Color(0xFF25272A)
val colorBlack5 = Color(0xFF171717)
val colorBlack8 = Color(0xFF1E1E1E)
val colorBlack16 = Color(0xFF292929)
val colorRaisinBlack = Color(0xFF222222)
val colorWhite3 = Color(0xFFF3F3F3)
/**
 * The alpha byte 0x80 is 128 of 255, so this white draws at about half opacity.
 */
val colorWhiteAlpha50 = Color(0x80FFFFFF)
val colorBlackAlpha25 = Color(0x40000000)
val colorWhiteAlpha25 = Color(0x40FFFFFF)
val adFailedBgLight = Color(0xFFB7B7B7)
val colorCharcoalGray = Color(0xFF6B6B6F)
val colorNeutralSurfaceDark = Color(0xFF4F5154)
val colorDarkCharcoalColor = Color(0xFF262626)
val colorWhiteAlpha40 = Color(0x66FFFFFF)
val colorLightGray = Color(0xFFD2D2D2)
val colorLightBlue = Color(0xFFE3EEFF)
val colorOffWhite = Color(0xFFF8F8F8)
val colorVeryLightBlue = Color(0xFFE6F0FD)
val colorLightGrayishBlue = Color(0xFFEBF2FC)
val colorGrayishBlue = Color(0xFFA6ADB7)

/**
 * AppColors takes its arguments by position, so each line's role comes from AppColors' parameter
 * order. Moving a line, or adding one in only this palette or only darkColors, silently gives
 * colours to the wrong roles.
 */
val lightColors = AppColors(
    colorWhite,
    colorBlack,
    colorBlue,
    colorPink,
    colorGreen,
    colorGreyAlpha40,
    optionsBtnColor,
    colorGrey2,
    colorWhite,
    colorBlack4,
    colorWhite3,
    colorGrey,
    colorGreyAlpha426,
    colorGrey10,
    colorWhite,
    colorGrey4,
    colorBlackAlpha25,
    colorGrey3,
    adFailedBgLight,
    colorCharcoalGray,
    colorNeutralSurfaceDark,
    colorDarkCharcoalColor,
    colorLightGray,
    colorLightBlue,
    colorOffWhite,
    colorWhite,
    colorVeryLightBlue,
    colorBlue,
    colorWhite
)

val darkColors = AppColors(
    colorBlack8,
    colorWhite,
    brightBlue,
    colorPink,
    brightGreen,
    colorWhite,
    optionsBtnColor,
    colorWhite,
    colorBlack2,
    colorWhite,
    colorRaisinBlack,
    colorWhite,
    colorWhiteAlpha50,
    colorBlack16,
    colorBlack8,
    colorGrey,
    colorWhiteAlpha25,
    colorWhiteAlpha50,
    colorGrey,
    colorCharcoalGray,
    colorNeutralSurfaceDark,
    colorDarkCharcoalColor,
    colorBlack,
    colorBlack2,
    colorBlack,
    colorBlack2,
    colorVeryLightBlue,
    colorGrayishBlue,
    colorBlack
)

/**
 * Composables read lightColors unless an ancestor provides another palette. Because the local is
 * static, providing a new palette recomposes everything under the provider instead of only the
 * composables that read it.
 */
val LocalAppColors = staticCompositionLocalOf { lightColors }
