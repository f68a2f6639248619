/*
 * Describes a special report and builds display text and a web address from its fields. getWebUrl
 * goes through the subcategory lookup. When no category matches, that lookup falls back to
 * categories[0], so an empty categories list throws. A null parentCategory never matches a tid, so
 * the lookup returns the first category.
 */
package com.valnedor.sg.channel8news.domain.model

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

interface SpecialReport : Followable {
    val nid: Int
    override val uuid: String
    val title: String
    val description: String
    val isDescriptionHtml: Boolean
    override val path: String
    val publishedTime: Long
    val lastUpdated: Long
    val cover: ImageContent
    val shouldShowAds: Boolean
    val shouldShowWeb: Boolean
    val categories: List<SubCategory>

    // Falls back to the first category when none belongs to the given parent
    fun getSubCategoryByParentCategory(parentCategory: ParentCategory?): SubCategory =
            categories.firstOrNull { it.parentCategory.tid == parentCategory?.tid } ?: categories[0]

    val noticeBoards: List<NoticeBoard>
    val tags: List<Tag>
    val specialReportSections: List<SpecialReportSection>
    /**
     * Formats publishedTime (epoch milliseconds) in the device time zone and default locale, then
     * lowercases the AM/PM marker, so 9:05PM becomes 9:05pm.
     */
    val publishedTimeAsString: String
        get() {
            val formattedDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(publishedTime), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("dd MMM yyyy, h:mma"))
            return formattedDateTime
                    .replace("AM", "am")
                    .replace("PM", "pm")
        }

    fun getWebUrl(parentCategory: ParentCategory?): String {
        val subCategory = getSubCategoryByParentCategory(parentCategory)
        // Joins parent path, subcategory path, /specialreport and report path; for example /news,
        // /sg and /x give .../news/sg/specialreport/x.
        return "https://www.news-site.example${subCategory.parentCategory.path}${subCategory.path}/specialreport${path}"
    }
}
