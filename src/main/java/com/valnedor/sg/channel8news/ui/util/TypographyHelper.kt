/*
 * Builds Compose text styles whose size follows a user-chosen text-size level. getStyledTextStyle
 * copies a base style, sets its weight and family, and takes its size from scaledTextSize.
 * scaledTextSize multiplies a base size by a fixed factor for each TextSize level. NotoSans and
 * Roboto map weights to bundled font resources.
 */
package com.valnedor.sg.channel8news.ui.util

import androidx.compose.runtime.Composable
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamily as FontFamilyImpl
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

val NotoSans: FontFamily = FontFamilyImpl(listOf(
    Font(R.font.notosans_sc_regular, FontWeight.Normal),
    Font(R.font.notosans_sc_medium, FontWeight.Medium),
    Font(R.font.notosans_sc_bold, FontWeight.Bold),
    Font(R.font.notosans_sc_light, FontWeight.Light)
))
 /**
  * Roboto lists no Medium face, unlike NotoSans.
  */
 val Roboto: FontFamily = FontFamilyImpl(listOf(
    Font(R.font.roboto_regular, FontWeight.Normal),
    Font(R.font.roboto_bold, FontWeight.Bold),
    Font(R.font.roboto_light, FontWeight.Light)
))
/**
 * fontSize is required; the defaults give an unchanged base style, Normal weight, NotoSans and a
 * factor of 1.0.
 */
@Composable
fun getStyledTextStyle(baseStyle: TextStyle = TextStyle(),
                       fontWeight: FontWeight = FontWeight.Normal,
                       fontFamily: FontFamily = NotoSans,
                       textSize: TextSize = TextSize.MEDIUM,
                       fontSize: TextUnit)
: TextStyle {
     return  baseStyle.copy(
        fontSize = scaledTextSize(fontSize, textSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily
    )
}
// Scales the given text size by the factor of the chosen font size setting.
@Composable
fun scaledTextSize(baseTextSize: TextUnit, textSize: TextSize): TextUnit
{
    // For example, 16.sp at LARGE gives about 17.6.sp, and 20.sp at XSMALL gives about 16.sp.
    return baseTextSize.times(when (textSize) {
        TextSize.XSMALL -> 0.8f
        TextSize.SMALL -> 0.9f
        TextSize.MEDIUM -> 1.0f
        TextSize.LARGE -> 1.1f
        TextSize.XLARGE -> 1.2f
    })
}
