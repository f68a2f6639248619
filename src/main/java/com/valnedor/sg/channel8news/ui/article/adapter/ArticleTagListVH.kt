/*
 * Lays out an article's topics as clickable tags in a wrapping flexbox, led by a label view. On a
 * bind with topics, the section is shown, the flexbox is cleared, one label from
 * item_article_tag_label is added, and then one tag follows for each named topic. An empty topic
 * list hides the whole section. A tag click passes its topic to the article click listener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleTagList
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import unnamed.FlexLayoutTagsBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class ArticleTagListVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener,
) : ArticleVH(view) {

    private val binding: FlexLayoutTagsBinding

    init {
        // tags_flex is the only child view this holder requires; the root itself must be a
        // LinearLayout.
        val flexboxLayout = ViewLookup.findChildViewById(R.id.tags_flex, view) as FlexboxLayout?
        if (flexboxLayout == null) {
            ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.tags_flex))
            throw NullPointerException()
        }
        binding = FlexLayoutTagsBinding(view as LinearLayout, flexboxLayout)
    }

    override fun displayArticleTagList(item: ArticleTagList) {

        val textSize = item.articleItemAttribute.textSize

        if (item.topics.isNotEmpty()) {
            binding.linearLayout.visibility = View.VISIBLE
            // Recycled holders keep the views from the previous bind, so without this clear the
            // tags would pile up.
            binding.flexboxLayout.removeAllViews()
            // Inflating with the flexbox as parent but attachToRoot false gives the view the
            // flexbox's layout params, and the view is then added explicitly.
            val trendingLayout = LayoutInflater.from(itemView.context)
                .inflate(
                    R.layout.item_article_tag_label,
                    binding.flexboxLayout,
                    false
                ) as TextView
            // Only the label takes textColor; the tags keep the colors from their layout.
            trendingLayout.setTextColor(textColor)
            trendingLayout.setCommonTextScale(textSize)
            binding.flexboxLayout.addView(trendingLayout)
            for (topic in item.topics) {
                // Topics with a null or empty name are skipped. If every name is empty, the
                // section still shows with only the label.
                if (!topic.name.isNullOrEmpty()) {
                    val tagLayout = LayoutInflater.from(itemView.context)
                        .inflate(
                            R.layout.item_article_tag,
                            binding.flexboxLayout,
                            false
                        ) as TextView
                    tagLayout.setHtmlTextTrimmed(topic.name)
                    // Each listener captures its own topic from the loop.
                    tagLayout.setOnClickListener { onItemClickListener.onItemClick(topic) }
                    tagLayout.setCommonTextScale(textSize)
                    binding.flexboxLayout.addView(tagLayout)

                }
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden section takes no space.
            binding.linearLayout.visibility = View.GONE
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_tags
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            return ArticleTagListVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }
}
