/*
 * Turns a list of ReferenceCardItem values into ReferenceCardVH rows, and all holders share the
 * one click listener given to the adapter. Each item bundles the story with the screen mode and
 * text size it is drawn with, and DIFF_UTIL lets ListAdapter rebind only the rows that changed.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.utils.inflate

class ReferenceCardAdapter(
    private val itemClickListener: ReferenceCardVH.OnItemClickListener
) : ListAdapter<ReferenceCardAdapter.ReferenceCardItem, ReferenceCardVH>(DIFF_UTIL) {

    override fun onBindViewHolder(holder: ReferenceCardVH, position: Int) {
        getItem(position).let {
            holder.bind(it.story, it.screenMode, it.textSize)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReferenceCardVH(
        parent.inflate(R.layout.item_article_reference_card), itemClickListener
    )

    data class ReferenceCardItem(
        val story: ReferenceCardContent,
        @ScreenMode val screenMode: String,
        val textSize: TextSize
    )

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<ReferenceCardItem>() {
            // Rows match by story id, so a new title or image for the same id is treated as an
            // update, not as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ReferenceCardItem, newItem: ReferenceCardItem) =
                oldItem.story.id == newItem.story.id

            // Data-class equality compares the story, screenMode and textSize, so a change to the
            // screen mode or text size marks every row as changed.
            override fun areContentsTheSame(
                oldItem: ReferenceCardItem,
                newItem: ReferenceCardItem
            ) = (oldItem == newItem)
        }
    }
}
