/*
 * Lists an article's attachments with one AttachmentVH per item. Every row uses the screen mode
 * and text size given at construction, and taps go to the article-level listener. These values are
 * fixed vals, so showing a different mode or size needs a new adapter.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

class AttachmentAdapter(
    private val clickListener: ArticleVH.OnArticleItemClickListener,
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize
) : ListAdapter<AttachmentContent, AttachmentVH>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentVH {
        return AttachmentVH.create(parent, clickListener)
    }

    override fun onBindViewHolder(holder: AttachmentVH, position: Int) {
        holder.bind(getItem(position), screenMode, textSize)
    }

    companion object {
        /**
         * Both checks use equals, so an attachment that differs in any field is treated as a
         * removal plus an insertion rather than an update in place. areContentsTheSame is reached
         * only for items that are already equal.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AttachmentContent>() {
            override fun areItemsTheSame(
                oldItem: AttachmentContent,
                newItem: AttachmentContent
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: AttachmentContent,
                newItem: AttachmentContent
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
