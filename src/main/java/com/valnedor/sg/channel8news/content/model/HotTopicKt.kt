/*
 * Maps a HotTopic onto a SpecialReport.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport

/**
 * Null iconUrl, title and apiType become empty strings, -1 fills the sixth argument, and
 * screenTheme is passed by its enum name.
 */
fun HotTopic.toSpecialReport(type: Int, textSize: TextSize, index: Int) = SpecialReport(
    type,
    iconUrl ?: "",
    title ?: "",
    apiType ?: "",
    uuid,
    -1,
    screenTheme.name,
    textSize = textSize,
    articlePosition = index
)
