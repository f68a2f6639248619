/*
 * Binds one breaking-news row: headline and label text, their scaled size, colours for the item's
 * screen mode, and a tap handler. Gravity is chosen from the orientation on each bind, and holders
 * are built through create, which inflates item_story_breaking_news.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.article.BreakingNewsItem
import com.valnedor.sg.channel8news.ui.splash.BaseVH
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.BreakingNewsBinding

class BreakingNewsVH(val view: View, val clickListener: BreakingNewsAdapter.OnItemClickListener) : BaseVH(view) {

    private val binding = BreakingNewsBinding.bind(view)

    fun bind(breakingNewsItem: BreakingNewsItem) {
        // Landscape centres the content both ways; portrait only centres it vertically.
        val gravity = if (binding.root.context.isLandscape()) {
            Gravity.CENTER
        } else {
            Gravity.CENTER_VERTICAL
        }

        binding.root.apply {
            this.gravity = gravity
            setVisibility(true)
        }

        binding.apply {
            tvHeadline.setHtmlText(breakingNewsItem.breakingNews.headline)
            tvLabel.text = breakingNewsItem.breakingNews.label

            tvHeadline.setCommonTextScaleX2(breakingNewsItem.textSize)
            tvLabel.setCommonTextScaleX2(breakingNewsItem.textSize)

            // Set on every bind so the lambda captures the item now shown, not one bound before
            // recycling.
            root.setOnClickListener { onBreakingNewsClicked(breakingNewsItem) }
            // The headline takes the widget colour and the label the highlight colour of the same
            // screen mode.
            tvHeadline.setTextColor(root.context.getWidgetColor(breakingNewsItem.screenMode))
            tvLabel.setTextColor(root.context.getHighlightColor(breakingNewsItem.screenMode))
        }
    }

    private fun onBreakingNewsClicked(breakingNewsItem: BreakingNewsItem) {
        // The listener hears only about items whose breakingNews has a linkStory; otherwise the
        // tap does nothing. The whole breakingNews object is passed on, not the link.
        breakingNewsItem.breakingNews.linkStory?.let {
            clickListener.onBreakingNewsClick(breakingNewsItem.breakingNews)
        }
    }

    companion object {
        fun create(parent: ViewGroup, clickListener: BreakingNewsAdapter.OnItemClickListener): BreakingNewsVH {
            val view = parent.inflate(R.layout.item_story_breaking_news, false)
            return BreakingNewsVH(view, clickListener)
        }
    }

}
