/*
 * Models one CA episode as parsed by Gson, with snake_case JSON keys mapped to the export fields,
 * and supports a font-adjusted copy.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CAEpisode(
    val nid: String? = null,
    val title: String? = null,
    @SerializedName("field_english_name_export")
    val fieldEnglishNameExport: String? = null,
    @SerializedName("field_hero_media_export")
    val fieldHeroMediaExport: FieldHeroMediaExport? = null,
    @SerializedName("field_release_date_export")
    val fieldReleaseDateExport: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null
) : FontVariable<CAEpisode> {

    /**
     * Only title passes through the font extension; the hero media, names and release dates are
     * copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): CAEpisode {
        return copy(title = title.applyFontVariant(fontVariant))
    }
}
