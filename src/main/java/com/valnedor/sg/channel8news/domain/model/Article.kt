/*
 * Describes a bookmarkable article and builds its web URL from a category chosen by parent.
 */
package com.valnedor.sg.channel8news.domain.model

interface Article : Bookmarkable {
    val source: String
    val nid: Int
    val tags: List<Tag>
    val authors: List<Author>
    val categories: List<SubCategory>
    override val uuid: String
    override val path: String
    val title: String
    val sponsor: Sponsor?
    val bodyContent: List<Content>
    val shouldShowWeb: Boolean
    val shouldShowAds: Boolean
    val shouldShowOutbrainContent: Boolean
    val moderationState: ModerationState
    val publishedTime: Long
    val lastUpdated: Long
    fun getSubCategoryByParentCategory(parentCategory: ParentCategory?): SubCategory {
        // Takes the first category whose parent tid matches. A null parent or no match yields
        // categories[0], which throws when the list is empty.
        return categories.firstOrNull { subCategory ->
            (parentCategory != null && subCategory.parentCategory.tid == parentCategory.tid)
        } ?: categories[0]
    }

    fun getWebUrl(parentCategory: ParentCategory?): String {
        val subCategory = getSubCategoryByParentCategory(parentCategory)
        // Concatenates the parent path, subcategory path, /article and path with no separators
        // added.
        return "https://www.8world.com${subCategory.parentCategory.path}${subCategory.path}/article${path}"
    }
}
