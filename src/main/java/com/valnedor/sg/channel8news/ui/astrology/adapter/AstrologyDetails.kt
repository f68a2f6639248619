/*
 * Holds one astrology sign's detail record, including its current textSize, and implements
 * FontVariable so callers can get a copy whose display text is restyled for a chosen font variant.
 */
package com.valnedor.sg.channel8news.ui.astrology.adapter

import com.valnedor.sg.channel8news.content.model.FontVariable
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class AstrologyDetails(
    val id: String = "",
    val type: Int = 1,
    val shortTitle: String? = "",
    val icon: String? = "",
    val chineseName: String = "",
    val englishName: String = "",
    val todayPrediction: String? = "",
    val weekPrediction: String? = "",
    val monthPrediction: String? = "",
    val textSize: TextSize = TextSize.SMALL,
    val link: String = "",
    val uuid: String?,
) : FontVariable<AstrologyDetails> {
    /**
     * Only shortTitle, chineseName and the three predictions pass through applyFontVariant;
     * englishName, link, id and textSize are carried over unchanged by copy, and null predictions
     * stay null through the safe calls.
     */
    override fun applyFontVariant(fontVariant: FontVariant) =
        this.copy(
            shortTitle = shortTitle?.applyFontVariant(fontVariant),
            chineseName = chineseName.applyFontVariant(fontVariant),
            todayPrediction = todayPrediction?.applyFontVariant(fontVariant),
            weekPrediction = weekPrediction?.applyFontVariant(fontVariant),
            monthPrediction = monthPrediction?.applyFontVariant(fontVariant),
        )
}
