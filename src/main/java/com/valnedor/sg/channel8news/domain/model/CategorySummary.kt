package com.valnedor.sg.channel8news.domain.model

/**
 * [CategorySummary] gives simplified or summarized details of a particular category.
 */
interface CategorySummary {
    /**
     * Both names are kept side by side; neither is derived from the other.
     */
    val chineseName: String
    val englishName: String
    val path: String
}
