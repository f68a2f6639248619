package com.valnedor.sg.channel8news.utils

import com.valnedor.sg.channel8news.content.model.Category

/**
 * The categories part of an in-article ad unit path: the English (else local) names, lowercased
 * and joined by "/", e.g. "news/singapore"; "na" when there are none.
 */
fun List<Category>?.toCategoryString(): String =
    this?.mapNotNull { (it.nameEnglish ?: it.name)?.trim()?.lowercase()?.takeIf(String::isNotEmpty) }
        ?.joinToString("/")
        ?.ifEmpty { null }
        ?: "na"
