/*
 * Renders a breaking-news entry in a landing list row and passes row taps to the supplied
 * listener. A tap does nothing until displayBreakingNewsStory has run, because the click handler
 * reads the stored breakingNews, which is null before the first bind. create inflates the layout
 * without attaching it to the parent and wires the listener into the new holder.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.databinding.ItemStoryBreakingNewsBinding
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2

class BreakingNewsStoryVH(
    view: View,
    onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(view) {

    /**
     * Null until the first bind; taps before then are ignored.
     */
    private var breakingNews: BreakingNews? = null
    private val binding = ItemStoryBreakingNewsBinding.bind(view)

    init {
        itemView.setOnClickListener { breakingNews?.let { onItemClickListener.onItemClick(it) } }
    }

    override fun displayBreakingNewsStory(item: BreakingNewsStory) {
        breakingNews = item.breakingNews

        with(itemView.context) {
            // Landscape centres the content both horizontally and vertically; otherwise only
            // vertical centring is set.
            val gravity = if (isLandscape()) Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            else Gravity.CENTER_VERTICAL
            binding.root.gravity = gravity

            val headlineTV = binding.headline
            headlineTV.setHtmlTextTrimmed(item.breakingNews.headline)
            // With no text size on the model, the headline keeps the scale it already has, which
            // may come from an earlier bind of this row.
            item.breakingNews.textSize?.let { headlineTV.setCommonTextScaleX2(it) }

            val labelTV = binding.label
            labelTV.text = item.breakingNews.label
            item.breakingNews.textSize?.let { labelTV.setCommonTextScaleX2(it) }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_story_breaking_news

        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH =
            BreakingNewsStoryVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
    }
}
