/*
 * Holds one article as deserialized from JSON, plus extensions that derive new values from it. A
 * font variant is applied by copying the article with its text-bearing fields transformed, so the
 * original instance is left as it was. A "so young" flag is read from the first category, and a
 * flat parameter map is built from the four loosely typed fields plus a sanitized id and title.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.replaceSpecialsWithUnderscore

/**
 * Gson reads the "schedule_date" JSON key into scheduleDate; other fields use their property
 * names. noAd, scheduleDate, prgads and largeads are typed Any? so they take whatever JSON type
 * arrives.
 */
data class Article(
    val id: String,
    val title: String? = "",
    val type: String? = "",
    val absoluteUrl: String? = "",
    val publishedDate: String? = "",
    val lastUpdatedDate: String? = "",
    var heroImage: HeroImage? = null,
    var heroVideo: HeroVideoModel? = null,
    val brief: String? = "",
    val categories: List<Category>? = emptyList(),
    val topics: List<Topic>? = emptyList(),
    val source: Source? = null,
    val authors: List<Author>? = emptyList(),
    val ciaKeywords: String? = null,
    val contents: List<Content> = emptyList(),
    var sponsor: List<Sponsor>? = emptyList<Sponsor>(),
    @ScreenMode
    val screenMode: String?,
    val videoCategories: List<String>? = emptyList(),
    val programCategories: List<String>? = emptyList(),
    val primaryTopic: Topic? = null,
    var heroGalleryModel: List<HeroImage>? = null,
    val noAd: Any? = "",
    @SerializedName("schedule_date")
    val scheduleDate: Any? = "",
    val prgads: Any? = "",
    val largeads: Any? = "",
    val uuid: String?,
    val textToSpeech : TextToSpeech? = null,
    val fast: ShortForm? = null,
)

/**
 * Fields not named here, such as id, sponsor, heroVideo and fast, are copied unchanged, and null
 * lists stay null. textToSpeech only stores the variant rather than transforming text.
 */
fun Article.applyFontVariant(fontVariant: FontVariant) =
    copy(
        title = title?.applyFontVariant(fontVariant),
        brief = brief?.applyFontVariant(fontVariant),
        heroImage = heroImage?.applyFontVariant(fontVariant),
        categories = categories?.map { it.applyFontVariant(fontVariant) },
        topics = topics?.map { it.applyFontVariant(fontVariant) },
        source = source?.applyFontVariant(fontVariant),
        authors = authors?.map { it.applyFontVariant(fontVariant) },
        contents = contents.map { content -> content.applyFontVariant(fontVariant) },
        primaryTopic = primaryTopic?.applyFontVariant(fontVariant),
        videoCategories = videoCategories?.map { category -> category.applyFontVariant(fontVariant) },
        programCategories = programCategories?.map { category -> category.applyFontVariant(fontVariant) },
        textToSpeech = textToSpeech?.copy(fontVariant = fontVariant),
        heroGalleryModel = heroGalleryModel?.map { it.applyFontVariant(fontVariant) }
    )

/**
 * Only the first category counts. Trimming and lowercasing make " So Young " match, while a null
 * or empty list or a null name gives false.
 */
val Article.isSoYoung get() = categories?.firstOrNull()?.nameEnglish?.lowercase()?.trim() == "so young"

/**
 * A null receiver yields an empty map. Because title is interpolated, a null title is sanitized as
 * the text "null".
 */
fun Article?.toCustomParam(): Map<String, Any?> {
    if (this == null) return emptyMap()
    return mapOf(
        "noAd" to noAd,
        "schedule_date" to scheduleDate,
        "prgads" to prgads,
        "largeads" to largeads,
        "c_id" to replaceSpecialsWithUnderscore(id),
        "c_title" to replaceSpecialsWithUnderscore("$title")
    )
}
