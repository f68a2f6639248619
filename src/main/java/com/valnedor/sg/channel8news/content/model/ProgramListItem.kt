/*
 * Holds one programme episode entry whose fields may all be null, with the hero image read from
 * the JSON key episode_hero_image. Restyling returns a new copy and leaves this one unchanged.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ProgramListItem(
        val nid: String? = null,
        val episodeTitle: String? = null,
        val programTid: String? = null,
        val episodeNo: String? = null,
        @SerializedName("episode_hero_image")
        val heroImage: EpisodeImage? = null
) : FontVariable<ProgramListItem> {
    /**
     * Only the title and hero image go through the variant, and a null one stays null; nid,
     * programTid and episodeNo are copied as they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant): ProgramListItem {
        return copy(
                episodeTitle = episodeTitle?.applyFontVariant(fontVariant),
                heroImage = heroImage?.applyFontVariant(fontVariant))
    }
}
