/*
 * Shows a list of HTML strings as link-enabled TextViews, and every row uses the screen mode and
 * text size fixed when the adapter is built. Both are vals, so changing either one needs a new
 * adapter.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

class TextWithLinkAdapter(
    @ScreenMode private val screenMode: String,
    private val textSize: TextSize,
) : ListAdapter<String, TextWithLinkVH>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: TextWithLinkVH, position: Int) {
        holder.bind(getItem(position), screenMode, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextWithLinkVH =
        TextWithLinkVH.create(parent)


    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // Each string is its own identity, so an edited string counts as a removal plus an
            // insertion, and equal strings count as the same item.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }
}
