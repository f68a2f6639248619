/*
 * Wraps a ShortForm, its summary language, expansion state and feature flags as one article row
 * that ArticleVH.displayFast renders.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleFastItem(
    val fast: ShortForm,
    val selectedLanguage: SummaryLanguage,
    val isExpanded: Boolean,
    override val articleItemAttribute: ArticleItemAttribute,
    val isFastFeatureEnabled: Boolean = false,
    val isEnglishSummaryFeatureEnabled: Boolean = false,
) : ArticleItem() {
    override val type = R.layout.item_article_fast

    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayFast(this)

    /**
     * Only the nid is compared, so a copy with a different language or expansion state still
     * counts as the same item, while the data class equals tells such copies apart.
     */
    override fun sameAs(item: ArticleItem): Boolean =
        item is ArticleFastItem &&
        item.fast.nid == fast.nid
}
