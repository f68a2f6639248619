/*
 * Holds one breaking-news item, including an optional schedule window and a disable flag, and
 * yields a font-adjusted copy through FontVariable.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant
import org.threeten.bp.Instant

data class BreakingNews(val uuid: String = "",
                        val info: String? = "",
                        val label: String? = "",
                        val headline: String? = "",
                        val linkStory: String? = "",
                        val changed: Instant? = null,
                        val disableBreakingNews: Boolean? = false,
                        val startSchedule: Instant? = null,
                        val endSchedule: Instant? = null,
                        var textSize: TextSize? = TextSize.MEDIUM) : FontVariable<BreakingNews> {

    /**
     * Builds a new instance with copy, so the receiver keeps its text; only label and headline go
     * through the String extension, while info, linkStory and the mutable textSize carry over as
     * they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant): BreakingNews {
        return copy(
            label = label.applyFontVariant(fontVariant),
            headline = headline.applyFontVariant(fontVariant)
        )
    }
}
