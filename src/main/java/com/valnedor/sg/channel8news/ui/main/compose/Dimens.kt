/*
 * Spacing values that AppTheme.commonSpace chooses between by window width.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import androidx.compose.ui.unit.dp

object Dimens {
    val phone_common_space = 4.dp
    val tablet_common_space = 8.dp
}
