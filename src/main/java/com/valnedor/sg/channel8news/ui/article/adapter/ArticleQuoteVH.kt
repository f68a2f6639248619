/*
 * Shows a pull quote with an optional source line. The view is bound by hand in init, with each
 * child found by id. displayArticleQuote then fills the texts, hides the source when it is absent,
 * colours the quote icon and scales both texts from the item's text size.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.ui.article.ArticleQuote
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ArticleQuoteBinding
import unnamed.ViewLookup

class ArticleQuoteVH(view: View) : ArticleVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_article_quote

        /**
         * create does not use itemClickListener; the holder receives only the inflated view.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return ArticleQuoteVH(view)
        }
    }

    private val binding: ArticleQuoteBinding

    /**
     * Each required child is looked up by id, and a missing one throws a NullPointerException
     * naming that id's resource. A root that is not a ConstraintLayout fails the cast below with a
     * ClassCastException.
     */
    init {
        val quoteIcon = ViewLookup.findChildViewById(R.id.iv_quote, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_quote)
            )
        val quoteText = ViewLookup.findChildViewById(R.id.tv_quote, view) as HtmlTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_quote)
            )
        val sourceText = ViewLookup.findChildViewById(R.id.tv_source, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_source)
            )
        view as ConstraintLayout
        binding = ArticleQuoteBinding(quoteIcon, quoteText, sourceText)
    }

    override fun displayArticleQuote(item: ArticleQuote) {
        with(binding) {
            val source = item.quoteContent.source
            sourceText.setVisibility(!source.isNullOrEmpty())

            // The line is built as "- ", then the source, then a space; a source of "the ministry"
            // shows "- the ministry ".
            sourceText.text = buildString {
                append("- ")
                append(source)
                append(" ")
            }
            sourceText.setTextColor(textColor)
            quoteText.setTextColor(textColor)
            quoteText.setHtmlText(item.quoteContent.quote)

            // SRC_IN keeps the icon's shape and fills it entirely with highlightColor.
            quoteIcon.setColorFilter(
                highlightColor, PorterDuff.Mode.SRC_IN
            )

            // The quote uses the X4 helper and the source the X2 helper, both driven by the same
            // textSize.
            quoteText.setCommonTextScaleX4(item.articleItemAttribute.textSize)
            sourceText.setCommonTextScaleX2(item.articleItemAttribute.textSize)
        }
    }
}
