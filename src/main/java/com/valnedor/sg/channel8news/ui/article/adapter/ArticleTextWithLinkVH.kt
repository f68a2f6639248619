/*
 * Shows a label with a link icon above a vertical list of an article's links. The constructor
 * checks for the label (iv_icon) and the link list (rcv_links), requires a LinearLayout root, and
 * gives the list a vertical layout manager once. Each bind builds a new TextWithLinkAdapter for
 * the item's screen mode and text size, submits the links, and then styles the label and its
 * leading icon.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleTextWithLink
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import unnamed.ItemArticleTextWithLinkBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class ArticleTextWithLinkVH(view: View) : ArticleVH(view) {

    private val binding: ItemArticleTextWithLinkBinding

    init {
        var missingId = R.id.iv_icon
        // iv_icon is read as a TextView; the icon is drawn as its compound drawable.
        val label = ViewLookup.findChildViewById(R.id.iv_icon, view) as TextView?
        var links: RecyclerView? = null
        if (label != null) {
            missingId = R.id.rcv_links
            links = ViewLookup.findChildViewById(R.id.rcv_links, view) as RecyclerView?
        }
        if (label == null || links == null) {
            ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        // the root view of this layout must be a LinearLayout
        view as LinearLayout
        binding = ItemArticleTextWithLinkBinding(label, links)
        // The layout manager is set once here and is kept across binds; only the adapter changes
        // per item.
        links.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun displayArticleTextWithLink(item: ArticleTextWithLink) {
        // The screen mode and text size are constructor arguments, so each bind needs a new
        // adapter to carry the current item's styling.
        val adapter = TextWithLinkAdapter(
            item.articleItemAttribute.screenMode,
            item.articleItemAttribute.textSize
        )
        binding.links.adapter = adapter
        adapter.submitList(item.links)

        binding.label.apply {
            setCommonTextScaleX3(item.articleItemAttribute.textSize)
            setTextColor(textColor)
        }

        // Only the exact string "light" selects ic_link; any other mode, null included, uses
        // ic_link_white.
        val iconId = when (item.articleItemAttribute.screenMode) {
            "light" -> R.drawable.ic_link
            else -> R.drawable.ic_link_white
        }
        // The icon goes on the left side at its intrinsic size, and the other three sides are
        // cleared.
        binding.label.setCompoundDrawablesWithIntrinsicBounds(
            context.getDrawableCompat(iconId),
            null,
            null,
            null
        )
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_text_with_link
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            return ArticleTextWithLinkVH(
                parent.inflate(LAYOUT_ID, false)
            )
        }
    }
}
