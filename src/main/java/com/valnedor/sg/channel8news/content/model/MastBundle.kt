/*
 * Describes one mast bundle entry in which only id, liveStream and socialMedia are required, and
 * supports restyling its title for a font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class MastBundle(
    val id: String,
    val imageUrl: String?,
    val bundle: String?,
    val title: String?,
    val absoluteUrl: String?,
    val apiType: String?,
    val mid: String?,
    val brightcoveId: String?,
    val videoUrl: String?,
    val thumbnailUrl: String?,
    val script: String?,
    val startTime: String?,
    val endTime: String?,
    val liveStream: Boolean,
    val socialMedia: Boolean
) : FontVariable<MastBundle> {

    override fun applyFontVariant(fontVariant: FontVariant): MastBundle {
        // Only title changes: a null title stays null, and every other field carries over.
        return copy(
            title = title?.applyFontVariant(fontVariant)
        )
    }
}
