/*
 * Page event for viewing an article; members not overridden here, such as nid, title and
 * publishedTime, are forwarded to the wrapped article.
 */
package com.valnedor.sg.channel8news.domain.model.analytics

import com.valnedor.sg.channel8news.domain.model.Article

class ArticleDetailsPageEvent(override val userData: UserData?,
                              override val analyticsToolsData: AnalyticsToolsData?,
                              override val previousPageName: String?,
                              override val viewedPercentage: ViewedPercentage?,
                              val article: Article):
        DetailsArticlePageEvent, Article by article {

    /**
     * The event id is the article's uuid.
     */
    override val id: String?
        get() = article.uuid

    /**
     * Only the first category is used; no categories gives null.
     */
    override val sectionName: String?
        get() = if (article.categories.isNotEmpty()) article.categories[0].englishName else null

    /**
     * Tags become quoted names joined by ", ", e.g. tags a and b give "'a', 'b'"; null or empty
     * tags give the string "null", not null.
     */
    override val cmsKeywords: String?
        get() = if (!article.tags.isNullOrEmpty()) article.tags?.joinToString{ "'${it.name}'" } else "null"
}
