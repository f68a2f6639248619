/*
 * Models a content block made of a title and a list of reference cards, either of which may be
 * null.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class ReferenceCardArticleListContent(
    val title: String?,
    val articleList: List<ReferenceCardContent>?
) : Content() {
    override fun applyFontVariant(fontVariant: FontVariant): Content {
        // The title is not called with a safe call, so its applyFontVariant extension must accept
        // null. A null list stays null; otherwise each card is restyled in order.
        return copy(title = title.applyFontVariant(fontVariant),
            articleList = articleList?.map { it.applyFontVariant(fontVariant) })
    }
}
