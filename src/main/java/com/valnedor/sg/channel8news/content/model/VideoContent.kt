/*
 * Holds one video's identifiers, stream URLs in several formats, thumbnail and title, all
 * nullable. Changing the font variant yields a new instance with only the description transformed.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class VideoContent(
        val videoId: String?,
        val brightcoveId: String?,
        val description: String?,
        val duration: String?,
        val videoUrlDash: String?,
        val videoUrlHls: String?,
        val videoUrlMp4: String?,
        val videoUrlMp4Tv: String?,
        val thumbnailUrl: String?,
        val youtubeSyndication: String?,
        val masRefKey: String?,
        val videoHouseId: String?,
        val videoTitle: String?,
        val isVertical: Boolean
) : Content() {
    /**
     * Returns a copy rather than mutating, so every field except description carries over
     * unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Content = copy(description = description.applyFontVariant(fontVariant))
}
