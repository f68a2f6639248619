/*
 * Wraps an existing Article so it can also be used as a Mixable, with the article's uuid as the
 * Mixable id. Every Article property and method forwards to the wrapped instance on each call, so
 * reads always show the wrapped object's current state. The only mutable member, isBookmarked,
 * writes through to that same instance.
 */
package com.valnedor.sg.channel8news.domain.model

data class ArticleMixable(
        val article : Article
) : Mixable(id = article.uuid), Article{
    override val authors: List<Author>
        get() = article.authors
    override val bodyContent: List<Content>
        get() = article.bodyContent
    override val categories: List<SubCategory>
        get() = article.categories
    override val entityId: Int
        get() = article.entityId
    override val lastUpdated: Long
        get() = article.lastUpdated
    override val moderationState: ModerationState
        get() = article.moderationState
    override val nid: Int
        get() = article.nid
    override val path: String
        get() = article.path
    override val publishedTime: Long
        get() = article.publishedTime
    override val shouldShowAds: Boolean
        get() = article.shouldShowAds
    override val shouldShowOutbrainContent: Boolean
        get() = article.shouldShowOutbrainContent
    override val shouldShowWeb: Boolean
        get() = article.shouldShowWeb
    override val source: String
        get() = article.source
    override val sponsor: Sponsor?
        get() = article.sponsor
    override val tags: List<Tag>
        get() = article.tags
    override val title: String
        get() = article.title
    override val uuid: String
        get() = article.uuid

    /**
     * Forwards the nullable parentCategory unchanged, so null handling is left to the wrapped
     * article.
     */
    override fun getSubCategoryByParentCategory(parentCategory: ParentCategory?): SubCategory {
        return article.getSubCategoryByParentCategory(parentCategory)
    }

    override fun getWebUrl(parentCategory: ParentCategory?): String {
        return article.getWebUrl(parentCategory)
    }

    /**
     * Setting this flag changes the wrapped article itself, so any other holder of that same
     * article sees the new value.
     */
    override var isBookmarked: Boolean
        get() = article.isBookmarked
        set(value) {
            article.isBookmarked = value
        }
}
