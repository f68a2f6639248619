/*
 * Shows a fixed list of ShortForm items as tappable story tiles, each with an image, a headline
 * and a category label, all scaled to the given TextSize. onBindViewHolder hands the item at each
 * position to the holder's bind, which sets the image, headline and category label and routes taps
 * to onItemClick with that item.
 */
package com.valnedor.sg.channel8news.ui.fast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.databinding.ItemFastBalloonStoryBinding
import com.valnedor.sg.channel8news.fast.models.ShortForm
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra

class FastBalloonAdapter(
    private val items: List<ShortForm>,
    private val textSize: TextSize,
    private val onItemClick: (ShortForm) -> Unit
) : RecyclerView.Adapter<FastBalloonAdapter.VH>() {

    /**
     * Inner so bind can reach the adapter's textSize and onItemClick without copying them into
     * each holder.
     */
    inner class VH(private val binding: ItemFastBalloonStoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ShortForm?) {
            // A null item returns early, so a recycled holder keeps the image, text and click
            // listener from its previous bind.
            item ?: return
            itemView.setOnClickListener { onItemClick(item) }
            // Takes the first URL that is neither null nor blank, in this order: e.g.
            // shortsImageUrl11 null and shortsImageUrl " " falls through to heroImage; if all
            // three fail, an empty string is passed on.
            val url = listOf(item.shortsImageUrl11, item.shortsImageUrl, item.heroImage).firstOrNull { !it.isNullOrBlank() } ?: ""
            binding.ivIcon.loadScaleTypeImageWithPlaceHolder(
                url,
                R.drawable.placeholder_news_square,
                CenterCrop()
            )

            binding.tvTitle.setHtmlTextTrimmed(item.shortsHeadline)
            binding.tvTitle.setCommonTextScaleTiny(textSize)

            binding.groupCategoryTopic.topic.setCommonTextScaleTinyExtra(textSize)
            // The dot between topic and category is picked by text size so it scales with the
            // surrounding labels.
            binding.groupCategoryTopic.dot.setImageResource(getDotImage(textSize))
            binding.groupCategoryTopic.category.setCommonTextScaleTinyExtra(textSize)
            // Only the description is filled from the item's category, and null is passed for the
            // topic, so the group is built from the category alone.
            val category = Category(description = item.category)
            binding.groupCategoryTopic.bindGroupCategoryTopic(
                category,
                null,
                ContextCompat.getColor(itemView.context, R.color.white),
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                    }

                    override fun onTopicClick(topic: Topic) {
                    }
                },
                false
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the holder's view to the list itself.
        val binding = ItemFastBalloonStoryBinding.inflate(inflater, parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
