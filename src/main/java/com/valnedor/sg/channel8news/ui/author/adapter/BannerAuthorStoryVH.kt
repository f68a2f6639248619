/*
 * Displays one AuthorBannerStory in the straight banner layout and turns taps into calls on the
 * shared OnAuthorItemClickListener. Each bind stores the story, labels its data source as news or
 * entertainment, wires category and topic taps, sets title, date and duration styling, applies the
 * emphasis result and scales text to the story's text size. The card click reads the stored story,
 * so it forwards whatever was bound last.
 */
package com.valnedor.sg.channel8news.ui.author.adapter

import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getDateTextColor
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.resultOfEmphasis
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import unnamed.ItemStoryBannerStraightBinding

class BannerAuthorStoryVH(val view: View, private val onItemClickListener: AuthorVH.OnAuthorItemClickListener) : AuthorVH(view) {
    companion object {
        val LAYOUT_ID = R.layout.item_story_banner_straight

        fun create(parent: ViewGroup, itemClickListener: AuthorVH.OnAuthorItemClickListener): AuthorVH {
            return BannerAuthorStoryVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    private val binding = ItemStoryBannerStraightBinding.bind(view)
    /**
     * Null until the first bind; a tap before then forwards nothing.
     */
    private var story: Story? = null

    init {
        itemView.setOnClickListener(::onCardClick)
    }

    private fun onCardClick(view: View): Unit = with(this) {
        story?.also { onItemClickListener.onItemClick(it) }
    }

    override fun displayAuthorBannerStory(item: AuthorBannerStory): Unit = with(this) {
        item.story.let { story ->
            val screenMode = item.screenMode
            // This writes dataSource on the Story object the item holds, not on a copy, so any
            // other holder of that instance sees the label too.
            this.story = story.apply {
                dataSource = "news"
            }

            var tagColor = context.getAttrColor(R.attr.colorBlue)
            // Entertainment stories switch the tag color from the theme's blue attribute to pink
            // and relabel the data source, so a topic tapped from them carries "entertainment" as
            // its theme.
            if (story.isEntertainment()) {
                tagColor = view.context.getColor(R.color.pink)
                story.dataSource = "entertainment"
            }
            binding.groupCategoryTopic.bindGroupCategoryTopic(
                category = story.category,
                topic = story.primaryTopic,
                color = tagColor,
                onGroupCategoryTopicListener = object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        // The theme is read at tap time from the story captured by this bind, and
                        // the Topic object itself is changed before it is passed on.
                        if (!story.dataSource.isNullOrEmpty()) {
                            topic.dataTheme = story.dataSource
                        }
                        onItemClickListener.onItemClick(topic)
                    }
                }
            )

            binding.tvTitle.setHtmlTextTrimmed(story.title)
            binding.tvCreatedDate.text = story.releaseDate
            // The duration tag background depends only on whether the story is entertainment, not
            // on screenMode: entertainment gets the dark drawable, every other story the light
            // one.
            when {
                story.isEntertainment() -> {
                    binding.tvDuration.background = context.getDurationTagBgDrawable("dark")
                }
                else -> {
                    binding.tvDuration.background = context.getDurationTagBgDrawable("light")
                }
            }
            binding.tvTitle.setTextColor(context.getWidgetColor(screenMode))
            binding.tvCreatedDate.setTextColor(context.getDateTextColor(screenMode))

            // A story counts as sponsored when it has non-empty sponsorData or any sponsor object;
            // the result then styles tvDuration and ivBanner for the given screen mode.
            story.resultOfEmphasis(view.context).setEmphasisResult(
                context = context,
                isSponsoredContent = !story.sponsorData.isNullOrEmpty() || story.sponsor != null,
                screenMode = screenMode,
                tvDuration = binding.tvDuration,
                ivBanner = binding.ivBanner
            )
            // These text views and the dot image are sized from story.textSize on every bind, so a
            // recycled holder does not keep the previous story's sizing for them.
            binding.tvDuration.setCommonTextScaleTiny(story.textSize)
            binding.groupCategoryTopic.group01.setCommonTextScaleTiny(story.textSize)
            binding.groupCategoryTopic.group03.setCommonTextScaleTiny(story.textSize)
            binding.groupCategoryTopic.iv01.setImageResource(getDotImage(story.textSize))
            binding.tvTitle.setCommonTextScale(story.textSize)
            binding.tvCreatedDate.setCommonTextScaleTinyExtra(story.textSize)
        }
    }
}
