/*
 * Helpers that build real-time TTS category items, fold raw source names into a fixed set of keys,
 * and pick one preview title per source.
 */
package com.valnedor.sg.channel8news.content.model

fun createRealtimeTtsCategory(source: String, articlePreview: String?): TtsCategoryItem {
    val normalizedSource = source.normalizedTtsSource()
    // tid is left empty. The normalized source serves as both the English name and the category.
    return TtsCategoryItem(
        tid = "",
        englishName = normalizedSource,
        category = normalizedSource,
        articlePreview = articlePreview,
        isRealTime = true
    )
}

/**
 * Matching is exact and case-sensitive, so "Vibes" or "" both become "news".
 */
fun String.normalizedTtsSource(): String = when (this) {
    "vibes" -> "vibes"
    "soyoung" -> "soyoung"
    else -> "news"
}

/** Maps each source type to the first non-blank title of an item whose category matches that source. */
fun List<TtsPlaylistItem>.toRealtimeCategoryPreviewMap(): Map<String, String> {
    // Keys are the raw sourceType values, not normalized ones, so "News" and "news" end up as
    // separate entries; an empty list gives an empty map.
    val previews = mutableMapOf<String, String>()

    fun String?.normalizePreview(): String? =
        this?.takeIf { it.isNotBlank() }

    forEach { item ->
        val preview = item.title.normalizePreview()

        if (preview != null) {

            if (item.categoryEnglish.equals(item.sourceType, ignoreCase = true)) {
                // putIfAbsent keeps the first title found, and later matches for the same source
                // are ignored.
                previews.putIfAbsent(item.sourceType, preview)
            }
        }
    }

    return previews
}
