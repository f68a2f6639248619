/*
 * Lists vibes stories as cards, each with an image, a title and a white category/topic row.
 * ListAdapter diffs submitted story lists with DIFF_CALLBACK and creates a TopVibesVH for each
 * card shown. Each holder binds its story and routes story, category and topic clicks to the
 * OnTopVibesStoryClickListener given to the constructor.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.bumptech.glide.load.resource.bitmap.CenterInside as DefaultImageLoadListener
import unnamed.ItemTopVibesStoryBinding

class TopVibesAdapter(
    var landingItemAttribute: LandingItemAttribute,
    private val onTopVibesClickListener: OnTopVibesStoryClickListener
) :
    ListAdapter<Story, TopVibesAdapter.TopVibesVH>(DIFF_CALLBACK) {
    /**
     * Only one view type exists, and it is the layout id itself, which onCreateViewHolder then
     * inflates directly.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_top_vibes_story
    }

    override fun onBindViewHolder(holder: TopVibesVH, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inflates with attachToRoot set to false, since RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopVibesVH {
        return TopVibesVH(
            LayoutInflater.from(parent.context).inflate(viewType, parent, false),
            onTopVibesClickListener
        )
    }

    /**
     * Implemented by the caller to handle taps on a whole story card, its category label or its
     * topic label.
     */
    interface OnTopVibesStoryClickListener {
        fun onCategoryClick(category: Category)
        fun onStoryClick(item: Story)
        fun onTopicClick(topic: Topic)
    }

    class TopVibesVH(view: View, private val onTopVibesStoryClickListener: OnTopVibesStoryClickListener) :
        RecyclerView.ViewHolder(view) {
        private val binding = ItemTopVibesStoryBinding.bind(view)
        private val context: Context = itemView.context

        /**
         * Called on each bind, so the click listener and group callbacks are replaced each time
         * and refer to the story currently shown.
         */
        fun bind(story: Story) {
            itemView.setOnClickListener { onTopVibesStoryClickListener.onStoryClick(story) }
            // The placeholder is fixed to the dark variant here rather than taken from a screen
            // mode.
            binding.image.loadScaleTypeImageWithPlaceHolder(
                story.imageUrlForLandingPage,
                getPlaceholderImage("dark"), DefaultImageLoadListener()
            )
            binding.title.setHtmlTextTrimmed(story.title)
            binding.title.setCommonTextScale(story.textSize)
            binding.groupCategoryTopic.categoryText.setCommonTextScaleTiny(story.textSize)
            binding.groupCategoryTopic.dotImage.setImageResource(getDotImage(story.textSize))
            binding.groupCategoryTopic.topicText.setCommonTextScaleTiny(story.textSize)
            // The category and topic labels are drawn in white, and both taps pass through
            // unchanged to the adapter's listener.
            binding.groupCategoryTopic.bindGroupCategoryTopic(
                story.category,
                story.primaryTopic,
                context.getColor(R.color.white),
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onTopVibesStoryClickListener.onCategoryClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        onTopVibesStoryClickListener.onTopicClick(topic)
                    }
                },
                false
            )
        }
    }

    companion object {
        /**
         * Items are matched by id and then compared with equals: a story that keeps its id but
         * gets a new title counts as the same item with new contents, so its card is rebound in
         * place instead of being removed and reinserted.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                override fun areContentsTheSame(
                    oldItem: Story,
                    newItem: Story
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }
}
