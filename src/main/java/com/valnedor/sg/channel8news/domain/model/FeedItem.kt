/*
 * Sets the contract for feed entries and adds derived helpers: a local clock-time string, a web
 * link built from articlePath, and a category lookup by parent.
 */
package com.valnedor.sg.channel8news.domain.model

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

interface FeedItem {
    val nid: Int
    val uuid: String
    val title: String
    val text: String
    val categories: List<SubCategory>
    val isBreaking: Boolean
    val isDeveloping: Boolean
    val cover: Content?
    val lastUpdated: Long
    val publishedTime: Long
    val articleId: String
    val articlePath: String
    val isTextHtml: Boolean
    /**
     * Converts the publishedTime epoch milliseconds to the device's default zone and formats them
     * as 24-hour time, so 0 under UTC gives 00:00.
     */
    val publishedTimeAsString: String
        get() = LocalDateTime.ofInstant(Instant.ofEpochMilli(publishedTime), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))

    val webUrl: String
        get() = "https://www.portal.example$articlePath"

    /**
     * Returns the first category whose parent matches [parentCategory],
     * or the first category when none matches or [parentCategory] is null.
     */
    fun getSubCategoryParentCategory(parentCategory: ParentCategory?): SubCategory {
        // Categories must not be empty. With no match or a null parent this falls back to
        // categories[0], which throws on an empty list.
        return categories.firstOrNull {
            parentCategory != null && it.parentCategory.tid == parentCategory.tid
        } ?: categories[0]
    }
}
