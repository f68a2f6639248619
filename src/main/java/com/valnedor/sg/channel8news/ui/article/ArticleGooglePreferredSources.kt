/*
 * Describes a list row that links to a preferred-sources page, with font resizing turned off for
 * it. Any two such rows count as the same item, whatever their screen modes.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleVH

data class ArticleGooglePreferredSources(
    @ScreenMode val screenMode: String,
    override val articleItemAttribute: ArticleItemAttribute,
) : ArticleItem(articleItemAttribute = articleItemAttribute) {
    override val isFontResizable: Boolean = false
    override val type: Int = R.layout.item_article_google_preferred_sources
    override fun displayIn(viewHolder: ArticleVH) = viewHolder.displayGooglePreferredSources(this)
    override fun sameAs(item: ArticleItem) = item is ArticleGooglePreferredSources

    companion object {
        private const val GOOGLE_PREFERRED_SOURCES_BASE_URL =
            "https://www.google.com/preferences/source?q="

        fun buildUrl(screenMode: String): String {
            // Only the exact strings "dark" and "green" get their own query value; any other mode
            // falls back to the default. For example, "light" builds the base URL followed by the
            // default value.
            val qValue = when (screenMode) {
                "dark" -> "night.site.example"
                "green" -> "fresh.site.example"
                else -> "site.example"
            }
            return "$GOOGLE_PREFERRED_SOURCES_BASE_URL$qValue"
        }
    }
}
