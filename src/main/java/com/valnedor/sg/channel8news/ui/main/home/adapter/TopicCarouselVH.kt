/*
 * Holds one topic carousel row. Construction finds its label and nested RecyclerView, then
 * attaches a horizontal TopicCardAdapter to it. displayTopicCarousel sets the label and passes the
 * topics, with the item's text size, to that adapter. Card taps come back through the two private
 * handlers, which turn them into Topic or Story objects for the shared click listener.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.TopicArticle
import com.valnedor.sg.channel8news.content.model.TopicWithArticles
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ItemTopicCarouselBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup as ViewBindingLookup

class TopicCarouselVH(
    itemView: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : LandingVH(itemView) {

    private val binding: ItemTopicCarouselBinding

    init {
        // Look up the carousel's child views; a missing one fails with its resource name
        var missingId = R.id.dividerTv
        var rvTopicCards: RecyclerView? = null
        var tvTopicsLabel: TextView? = null
        if ((ViewBindingLookup.findChildViewById(R.id.dividerTv, itemView) as TextView?) != null) {
            missingId = R.id.labelRl
            if ((ViewBindingLookup.findChildViewById(R.id.labelRl, itemView) as ConstraintLayout?) != null) {
                missingId = R.id.rvTopicCards
                rvTopicCards = ViewBindingLookup.findChildViewById(R.id.rvTopicCards, itemView) as RecyclerView?
                if (rvTopicCards != null) {
                    missingId = R.id.tvTopicsLabel
                    tvTopicsLabel = ViewBindingLookup.findChildViewById(R.id.tvTopicsLabel, itemView) as TextView?
                }
            }
        }
        // If rvTopicCards is missing, tvTopicsLabel is never looked up and stays null, so this one
        // check covers both. fail never returns, so both views can be treated as non-null below.
        if (rvTopicCards == null || tvTopicsLabel == null) {
            ViewBindingErrors.fail("Missing required view with ID: " + itemView.resources.getResourceName(missingId))
        }
        // Only checks that the root is a LinearLayout; the cast throws otherwise.
        itemView as LinearLayout
        binding = ItemTopicCarouselBinding(tvTopicsLabel, rvTopicCards)
    }

    /**
     * Initializers run in declaration order, so binding is already set here, and this adapter
     * exists before the init block below attaches it.
     */
    private val topicCardAdapter = TopicCardAdapter(
        onTopicImageClick = ::onTopicCardClick,
        onArticleClick = ::onTopicArticleClick
    )

    init {
        binding.rvTopicCards.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = topicCardAdapter
            allowVerticalScrolling()
        }
    }

    override fun displayTopicCarousel(item: TopicCarouselItem) {
        // The label text is still set when the label is hidden.
        binding.tvTopicsLabel.setVisibility(item.labelDisplay)

        binding.tvTopicsLabel.apply {
            text = item.label.orEmpty()
            setCommonTextScaleX3(item.textSize)
        }

        // The adapter belongs to this holder, so when the holder is reused for another carousel,
        // the new topics are diffed against the previous carousel's list.
        topicCardAdapter.submitList(item.topics, item.textSize)

    }

    private fun onTopicCardClick(topic: TopicWithArticles) {
        // A topic with a blank ID is not clickable. Its title fills both name and nameEnglish.
        if (topic.topicId.isBlank()) return

        onItemClickListener.onItemClick(
            Topic(
                id = topic.topicId,
                name = topic.topicTitle,
                nameEnglish = topic.topicTitle,
                url = topic.topicUrl
            )
        )
    }

    private fun onTopicArticleClick(article: TopicArticle) {
        // Taps on articles without an nid are ignored; after this check, nid is known to be
        // non-null.
        if (article.nid.isNullOrBlank()) return
        onItemClickListener.onItemClick(
            Story(
                id = article.nid,
                title = article.title,
                absoluteUrl = article.absoluteUrl,
                releaseDate = article.releaseDate
            )
        )
    }

    companion object {
        val LAYOUT_ID = R.layout.item_topic_carousel

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingVH.OnLandingItemClickListener
        ): LandingVH {
            // Inflates the carousel layout for the parent without attaching it; RecyclerView adds
            // the holder's view to the parent itself.
            return TopicCarouselVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
