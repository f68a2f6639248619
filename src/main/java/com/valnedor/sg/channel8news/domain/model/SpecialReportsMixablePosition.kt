/*
 * Position values that a SpecialReportsMixable carries; there is one for each page kind.
 */
package com.valnedor.sg.channel8news.domain.model

enum class SpecialReportsMixablePosition {
    TOP_STORIES_PAGE,
    EIGHT_WORLD_PAGE,
    NEWS_CATEGORY_PAGE,
    ENTERTAINMENT_CATEGORY_PAGE,
    LIFESTYLE_CATEGORY_PAGE
}
