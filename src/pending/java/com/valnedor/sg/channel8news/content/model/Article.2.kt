package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.replaceSpecialsWithUnderscore

/**
 * Returns a restyled copy; null fields and lists stay null, while contents is always mapped.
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
 * Only the first category counts; the name is lowercased and trimmed, so null categories give
 * false.
 */
val Article.isSoYoung get() = categories?.firstOrNull()?.nameEnglish?.lowercase()?.trim() == "so young"

fun Article?.toCustomParam(): Map<String, Any?> {
    // A null article yields an empty map instead of failing.
    if (this == null) return emptyMap()
    // "$title" turns a null title into the text "null" before underscores replace specials.
    return mapOf(
        "noAd" to noAd,
        "schedule_date" to scheduleDate,
        "prgads" to prgads,
        "largeads" to largeads,
        "c_id" to replaceSpecialsWithUnderscore(id),
        "c_title" to replaceSpecialsWithUnderscore("$title")
    )
}
