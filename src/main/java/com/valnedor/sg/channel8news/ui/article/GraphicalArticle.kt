/*
 * Bundles an Article with the text size, language code and font variant to show it with; the
 * variant defaults to SIMPLIFIED.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class GraphicalArticle(
    val article: Article,
    val textSize: TextSize,
    val languageCode: String,
    val fontVariant: FontVariant = FontVariant.SIMPLIFIED
)
