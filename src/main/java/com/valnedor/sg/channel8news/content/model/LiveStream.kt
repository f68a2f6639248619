/*
 * Holds one live stream entry as nullable text fields plus a mutable text size, and can produce a
 * copy whose title is restyled for a font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class LiveStream(
    val mid: Int,
    val title: String?,
    val countdown: String?,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val backgroundImage: String?,
    val startDate: String?,
    val startTime: String?,
    val endTime: String?,
    val isToday: Boolean?,
    val day: String?,
    val playingNow: Boolean?,
    val link: String?,
    val nid: String?,
    var textSize: TextSize = TextSize.MEDIUM
) : FontVariable<LiveStream> {
    override fun applyFontVariant(fontVariant: FontVariant): LiveStream {
        // copy keeps every other field, including the current textSize, and a null title stays
        // null.
        return copy(
            title = title?.applyFontVariant(fontVariant)
        )
    }
}
