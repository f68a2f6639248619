/*
 * Position values kept apart from SpecialReportsMixablePosition; this set leaves out
 * EIGHT_WORLD_PAGE.
 */
package com.valnedor.sg.channel8news.domain.model

enum class SpecialReportsRowMixablePosition {
    TOP_STORIES_PAGE,
    NEWS_CATEGORY_PAGE,
    ENTERTAINMENT_CATEGORY_PAGE,
    LIFESTYLE_CATEGORY_PAGE
}
