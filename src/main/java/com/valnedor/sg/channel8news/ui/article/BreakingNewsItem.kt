/*
 * Pairs breaking news with a text size and a screen mode. sameAs matches items by news uuid alone
 * and ignores the other fields.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class BreakingNewsItem(
    val breakingNews: BreakingNews,
    val textSize: TextSize,
    val screenMode: String,
) {
    fun sameAs(newItem: BreakingNewsItem): Boolean =
        breakingNews.uuid == newItem.breakingNews.uuid
}
