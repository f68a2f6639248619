/*
 * Displays an article's attached files as a vertical list nested inside one row of the article
 * list. `create` inflates the row, and the init block gives the nested list its layout manager
 * once per holder. Each `displayArticleAttachments` call then builds a new `AttachmentAdapter`
 * from the item's screen mode and text size and submits the files to it.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.ArticleAttachments
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.ItemArticleAttachmentsBinding

class ArticleAttachmentsVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {
    // The inflated root of this layout is the list itself.
    private val binding: ItemArticleAttachmentsBinding = ItemArticleAttachmentsBinding(view as RecyclerView)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * A new adapter is built on every bind because screen mode and text size go into its
     * constructor, so a recycled row picks up the current item's settings.
     */
    override fun displayArticleAttachments(item: ArticleAttachments) {
        val adapter = AttachmentAdapter(
            onItemClickListener, item.articleItemAttribute.screenMode,
            item.articleItemAttribute.textSize,
        )
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.files)
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_attachments
        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            return ArticleAttachmentsVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
