/*
 * A view holder that shows only the thumbnail of an ItemCIA and reports row taps. bind stores the
 * item and loads its image with a placeholder chosen from the screen mode. The tap handler
 * installed at creation reads that stored item.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.loadScaleTypeImage
import unnamed.ArticleItemSynopisCiaVideoBinding

internal class CiaSynopsisVH(
    itemView: View,
    private val onItemClickListener: OnItemClickListener
) : BaseVH(itemView) {

    /**
     * Reads story when tapped, so a tap on a row that was never bound does nothing.
     */
    private val binding = ArticleItemSynopisCiaVideoBinding.bind(itemView).apply {
        root.setOnClickListener {
            story?.let {
                onItemClickListener.onItemClick(it)
            }
        }
    }

    private var story: ItemCIA? = null

    interface OnItemClickListener {
        fun onItemClick(data: ItemCIA)
    }

    /**
     * Sets story before loading the image, so a tap during loading reports the new item.
     */
    fun bind(item: ItemCIA, screenMode: String) {
        story = item
        binding.apply {
            ivContent.loadScaleTypeImage(
                item.thumbnail,
                getPlaceholderImage(screenMode)
            )
        }
    }
}
