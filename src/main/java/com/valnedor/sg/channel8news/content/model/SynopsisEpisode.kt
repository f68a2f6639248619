/*
 * Describes an episode read from JSON, with snake_case keys mapped through SerializedName. Every
 * field is nullable and defaults to null, so an episode can lack any part. Hero media can come as
 * an image, a video or a gallery, and there can be a list of sponsors. Only the title changes
 * under a font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.network.response.ArticleResponse
import com.valnedor.sg.channel8news.content.network.response.MediaResponse
import com.valnedor.sg.channel8news.content.network.response.SponsorResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class SynopsisEpisode(
    val nid: String? = null,
    val title: String? = null,
    @SerializedName("field_english_name_export")
    val fieldEnglishNameExport: String? = null,
    @SerializedName("field_hero_media_export")
    val fieldHeroMediaExport: FieldHeroMediaExport? = null,
    @SerializedName("field_release_date_export")
    val fieldReleaseDateExport: String? = null,
    @SerializedName("release_date")
    val releaseDate: String? = null,
    @SerializedName("hero_image")
    val heroImage: MediaResponse? = null,
    @SerializedName("hero_video")
    val heroVideo: ArticleResponse.HeroVideo? = null,
    @SerializedName("hero_gallery")
    val heroGallery: HeroGallery? = null,
    val sponsor: List<SponsorResponse>? = null
) : FontVariable<SynopsisEpisode> {
    /**
     * Returns a copy with only the title restyled, while the hero media, dates and sponsor list
     * keep the same references.
     */
    override fun applyFontVariant(fontVariant: FontVariant): SynopsisEpisode =
        copy(title = title.applyFontVariant(fontVariant))
}
