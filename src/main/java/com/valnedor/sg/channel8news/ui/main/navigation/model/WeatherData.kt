/*
 * Carries weather icon strings, a data text and a mutable text size defaulting to MEDIUM.
 */
package com.valnedor.sg.channel8news.ui.main.navigation.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class WeatherData(
    val icon: List<String>? = emptyList(),
    val data: String = "",
    var textSize: TextSize = TextSize.MEDIUM,
)
