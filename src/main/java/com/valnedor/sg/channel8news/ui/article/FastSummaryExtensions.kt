package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.fast.models.ShortForm

/**
 * True when either English or Chinese Fast content exists.
 */
fun ShortForm.hasAnySummaryContent(): Boolean {
    // Either language is enough. Chinese is checked first.
    return hasSummaryForLanguage(SummaryLanguage.CHINESE) || hasSummaryForLanguage(SummaryLanguage.ENGLISH)
}

/**
 * True when a specific language has renderable Fast content.
 */
fun ShortForm.hasSummaryForLanguage(language: SummaryLanguage): Boolean {
    // Chinese maps to isShortEnabled and shortsTldr, English to englishSummaryEnabled and
    // englishShortsTldr. A null flag counts as disabled.
    val enabled = when (language) {
        SummaryLanguage.ENGLISH -> englishSummaryEnabled
        SummaryLanguage.CHINESE -> isShortEnabled
    }
    if (enabled != true) return false

    val content = when (language) {
        SummaryLanguage.ENGLISH -> englishShortsTldr
        SummaryLanguage.CHINESE -> shortsTldr
    }
    return content.hasMeaningfulHtmlContent()
}

/**
 * Returns true only if:
 * the feature for the requested language is enabled
 * AND the requested language's summary is enabled on the article
 * AND the requested language has content
 */
fun ShortForm.hasVisibleSummaryForLanguage(
    language: SummaryLanguage,
    isFastFeatureEnabled: Boolean,
    isEnglishSummaryFeatureEnabled: Boolean
): Boolean {
    // App feature flags are checked first. The article flag and content checks that follow match
    // hasSummaryForLanguage.
    val summaryVisibleForLanguage = when (language) {
        SummaryLanguage.CHINESE -> isFastFeatureEnabled
        SummaryLanguage.ENGLISH -> isEnglishSummaryFeatureEnabled
    }

    if (!summaryVisibleForLanguage) return false

    val enabled = when (language) {
        SummaryLanguage.ENGLISH -> englishSummaryEnabled
        SummaryLanguage.CHINESE -> isShortEnabled
    }

    if (enabled != true) return false

    val content = when (language) {
        SummaryLanguage.ENGLISH -> englishShortsTldr
        SummaryLanguage.CHINESE -> shortsTldr
    }

    return content.hasMeaningfulHtmlContent()
}

/**
 * Convenience overload using ArticleFastItem.
 * Prevents duplicate parameter passing.
 */
fun ArticleFastItem.hasVisibleSummaryForLanguage(
    language: SummaryLanguage
): Boolean {
    // Reads both feature flags from this item.
    return fast.hasVisibleSummaryForLanguage(
        language = language,
        isFastFeatureEnabled = isFastFeatureEnabled,
        isEnglishSummaryFeatureEnabled = isEnglishSummaryFeatureEnabled
    )
}
