/*
 * Binds an article's standfirst: the brief, shown as HTML text with links, beside a divider tinted
 * with the highlight color. The constructor checks that the divider and description views exist
 * and that the root is a LinearLayout. On each bind, displayArticleStandfirst applies the
 * screen-mode gravity, the text color and the text size.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleStandfirst
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.utils.getGravity
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setHtmlTextWithLink
import unnamed.ItemArticleStandfirstBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class ArticleStandfirstVH(view: View) : ArticleVH(view) {

    private val binding: ItemArticleStandfirstBinding

    init {
        // missingId stays on the divider unless the divider was found and only the description is
        // missing.
        var missingId = R.id.divider_standfirsrt
        val divider = ViewLookup.findChildViewById(R.id.divider_standfirsrt, view)
        var container: LinearLayout? = null
        var description: HtmlTextView? = null
        if (divider != null) {
            // A root that is not a LinearLayout throws ClassCastException here, before the
            // missing-view message is reached.
            container = view as LinearLayout
            description = ViewLookup.findChildViewById(R.id.tv_standfirst, view) as HtmlTextView?
            if (description == null) {
                missingId = R.id.tv_standfirst
            }
        }
        if (divider == null || container == null || description == null) {
            ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        // The root view also serves as the container, whose gravity is set on each bind.
        binding = ItemArticleStandfirstBinding(divider, container, description)
    }

    override fun displayArticleStandfirst(item: ArticleStandfirst) {
        binding.description.setHtmlTextWithLink(item.brief)

        binding.divider.setBackgroundColor(highlightColor)
        // The same gravity goes to both the container and the text, so the block and its lines
        // align the same way for the screen mode.
        val gravity = getGravity(item.articleItemAttribute.screenMode)
        binding.container.gravity = gravity
        binding.description.gravity = gravity

        binding.description.setTextColor(textColor)
        // Text size is applied on every bind, because a recycled holder may have been styled for
        // another size.
        binding.description.setCommonTextScaleX4(item.articleItemAttribute.textSize)
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_standfirst
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            return ArticleStandfirstVH(
                parent.inflate(LAYOUT_ID, false)
            )
        }
    }
}
