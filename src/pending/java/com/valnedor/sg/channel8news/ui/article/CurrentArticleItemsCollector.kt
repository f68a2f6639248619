/*
 * On every emission, rebuilds the article items from the fragment's current graphical article and
 * submits them.
 */
package com.valnedor.sg.channel8news.ui.article

import kotlinx.coroutines.flow.FlowCollector

class CurrentArticleItemsCollector(
    private val fragment: ArticleFragment,
) : FlowCollector<Boolean> {
    /**
     * The emitted value is ignored. Nothing happens while currentGraphicalArticle is null.
     */
    override suspend fun emit(value: Boolean) {
        fragment.currentGraphicalArticle?.let { graphicalArticle ->
            val list = ArrayList(fragment.toArticleItems(graphicalArticle))
            // The adapter gets yet another new ArrayList, separate from list.
            fragment.adapter.submitList(ArrayList(list))
        }
    }
}
