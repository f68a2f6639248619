/*
 * Holds three shared text sizes for Compose text, at 13, 16 and 18 sp.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TextSizes {
  val common_textSize: TextUnit = (13).sp

  val common_textSize_x2: TextUnit = (16).sp

  val common_textSize_x3: TextUnit = (18).sp
}
