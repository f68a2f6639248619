/*
 * Gson model of one synopsis entry, with several fields mapped from differently named JSON keys.
 * It can return a copy with its text restyled for a font variant, and it can wrap itself with a
 * uuid as a SynopsisObjectWithDetails.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class SynopsisObject(
        val name: String,
        val tid: String,
        @SerializedName("english_name")
        val englishName: String? = null,
        @SerializedName("image")
        val synopsisItemImage: SynopsisItemImage? = null,
        val description: String,
        @SerializedName("field_release_date_export")
        val fieldReleaseDateExport: String? = null,
        @SerializedName("data-Theme")
        val dataTheme: String? = null,
        val nid: String? = null,
        var episodeList: List<SynopsisEpisode>? = null
) : FontVariable<SynopsisObject> {
    /**
     * Restyles name and description with the String extension and hands the image and each episode
     * to their own applyFontVariant. A null image or episode list stays null, and the remaining
     * fields are copied as they are.
     */
    override fun applyFontVariant(fontVariant: FontVariant): SynopsisObject = copy(
            name = name.applyFontVariant(fontVariant),
            synopsisItemImage = synopsisItemImage?.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant),
            episodeList = episodeList?.map { it.applyFontVariant(fontVariant) }
    )

    /**
     * Pairs this object with a uuid, which may be null.
     */
    fun toSynopsisListingWithDetails(uuid: String?) = SynopsisObjectWithDetails(this, uuid)

}
