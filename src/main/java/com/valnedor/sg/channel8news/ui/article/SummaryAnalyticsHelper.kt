/*
 * Builds analytics labels and values for the article summary card. The two action names join a
 * summary language token with a value derived from the screen mode. Tab values and card states map
 * enums and booleans to fixed strings. Article metadata is reduced to an id, a plain-text title
 * and a category. shouldTrackSummaryTabClick decides whether a tab click counts as a language
 * change.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.utils.getSiteFromScreenMode
import org.jsoup.Jsoup

internal fun articleSummaryReadMoreActionName(
    language: SummaryLanguage,
    screenMode: String
): String = "article summary_read more|%s_click-%s".format(
    language.getSummaryLanguageName(),
    screenMode.getSiteFromScreenMode()
)

internal fun articleSummaryTabClickActionName(
    language: SummaryLanguage,
    screenMode: String
): String = "article summary_%s tab_click-%s".format(
    language.getSummaryLanguageName(),
    screenMode.getSiteFromScreenMode()
)

internal fun SummaryLanguage.getSummaryLanguageName(): String = when (this) {
    SummaryLanguage.CHINESE -> ADOBE_LANGUAGE_TOKEN_CHINESE
    SummaryLanguage.ENGLISH -> ADOBE_LANGUAGE_TOKEN_ENGLISH
}

private const val ADOBE_LANGUAGE_TOKEN_CHINESE = "chinese"
private const val ADOBE_LANGUAGE_TOKEN_ENGLISH = "english"
internal fun shouldTrackSummaryTabClick(
    previousLanguage: SummaryLanguage?,
    displayedLanguage: SummaryLanguage?,
    selectedLanguage: SummaryLanguage
): Boolean {
    // The baseline falls back from the previous language to the displayed one and then to the
    // selection. For example, with both null the baseline equals the selection and nothing is
    // tracked, while previous ENGLISH with selected CHINESE returns true.
    val baselineLanguage = previousLanguage ?: displayedLanguage ?: selectedLanguage
    return baselineLanguage != selectedLanguage
}

internal fun SummaryLanguage.toMixPanelTabValue(): String = when (this) {
    SummaryLanguage.CHINESE -> "chinese_summary"
    SummaryLanguage.ENGLISH -> "in_brief"
}

internal fun Boolean.toSummaryCardState(): String {
    return if (this) "expanded" else "collapsed"
}

internal fun Article?.toSummaryMetadata(): SummaryArticleMetadata? {
    if (this == null) return null

    // The title is parsed as HTML so that tags and entities become plain text, and a null title
    // gives an empty string.
    return SummaryArticleMetadata(
        articleId = id,
        articleTitle = Jsoup.parse(title.orEmpty()).text(),
        // Prefer the first category's name, falling back to its English name
        articleCategory = categories
            ?.firstOrNull()
            ?.name
            ?.takeIf { it.isNotBlank() }
            ?: categories
                ?.firstOrNull()
                ?.nameEnglish
                .orEmpty()
    )
}
