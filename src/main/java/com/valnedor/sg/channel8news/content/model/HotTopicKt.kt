package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport

/**
 * Null iconUrl, title and apiType are passed on as empty strings.
 */
fun HotTopic.toSpecialReport(specialReportSize: Int, textSize: TextSize, rank: Int) = SpecialReport(
    specialReportSize,
    iconUrl ?: "",
    title ?: "",
    apiType ?: "",
    uuid,
    -1,
    screenTheme.name,
    textSize = textSize,
    articlePosition = rank
)
