/*
 * Holds per-entry display settings such as text size, spacing, colours, screen mode and page
 * source; textSize and scrollAttribute are mutable and can change after creation.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.content.model.enumclass.DetailPageSource
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class ArticleItemAttribute(
    var textSize: TextSize = TextSize.MEDIUM,
    val verticalSpacing: Int? = null,
    val backgroundColor: Int? = null,
    @ScreenMode val screenMode: String = "light",
    @DetailPageSource val detailPageSource: String = "news_article",
    val horizontalSpacing: Int? = null,
    var scrollAttribute: HorizontalScrollAttribute? = null
) {

    /**
     * Any mode other than "dark", including the default "light", counts as news.
     */
    fun isNews() = this.screenMode != "dark"

    data class HorizontalScrollAttribute(
        val scrollPos: Int? = null,
        val scrollLeft: Int? = null
    )
}
