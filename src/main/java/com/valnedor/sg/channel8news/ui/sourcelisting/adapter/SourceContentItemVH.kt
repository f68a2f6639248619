/*
 * Row for one content entry in the source listing. It binds the title, publish time, and category
 * and topic chips. It also binds a banner whose image, overlay text and badge icon depend on which
 * hero media the content carries. A tap on the row reports the content itself, and chip taps
 * report the category or topic, all through the listener the adapter supplies.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.mapper.toCategory
import com.valnedor.sg.channel8news.content.mapper.toTopic
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.SourceContent
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.sourcelisting.SourceContentItem
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.formatDateFormatTSynopsis
import com.valnedor.sg.channel8news.utils.getDurationString
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import unnamed.VideoBannerItemBinding

class SourceContentItemVH(
        view: View,
        private val clickListener: SourceListingVH.OnSourceListingItemClickListener
) : SourceListingVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_search_listing

        fun create(parent: ViewGroup, itemClickListener: SourceListingVH.OnSourceListingItemClickListener): SourceListingVH {
            return SourceContentItemVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    /**
     * Binds to the already inflated row view once, at construction.
     */
    private val binding = VideoBannerItemBinding.bind(view)

    /**
     * Returns banner image URL, overlay text and badge icon. A hero image, when present, always
     * supplies the picture; otherwise the video thumbnail is used, then the first gallery item. A
     * video, when present, supplies the duration text and video icon even over a gallery. For
     * example, image plus gallery gives the image, a gallery count and the gallery icon. Video
     * plus gallery gives the thumbnail, the duration and the video icon.
     */
    private fun resultOfEmphasis(
            context: Context,
            content: SourceContent
    ): Triple<String?, String?, Int?> {

        return when {
            content.heroImage != null && content.heroVideo == null && content.heroGallery == null -> {
                Triple(content.heroImage?.mediaImage, null, null)
            }

            content.heroImage == null && content.heroVideo != null && content.heroGallery == null -> {
                Triple(
                        content.heroVideo?.thumbnailURL,
                        content.heroVideo?.duration?.getDurationString(),
                        R.drawable.ic_video_white)
            }

            content.heroImage == null && content.heroVideo == null && content.heroGallery != null -> {
                // The overlay counts gallery items beyond the first: a list of 4 formats
                // R.string.blank with 3, and a list of 0 or 1 gives no text. A null list also
                // gives null.
                val length = content.heroGallery?.mediaItemList?.size
                Triple(
                        content.heroGallery?.mediaItemList?.firstOrNull()?.mediaImage,
                        length?.let { if (it <= 1) null else context.getString(R.string.blank, it - 1) },
                        R.drawable.ic_gallery_small)
            }

            content.heroImage != null && content.heroVideo != null && content.heroGallery == null -> {
                Triple(
                        content.heroImage?.mediaImage,
                        content.heroVideo?.duration?.getDurationString(),
                        R.drawable.ic_video_white)

            }
            content.heroImage != null && content.heroVideo == null && content.heroGallery != null -> {
                val gallerySize = content.heroGallery?.mediaItemList?.size
                Triple(
                        content.heroImage?.mediaImage,
                        gallerySize?.let { if (it <= 1) null else context.getString(R.string.blank, it - 1) },
                        R.drawable.ic_gallery_small
                )
            }
            content.heroImage == null && content.heroVideo != null && content.heroGallery != null -> {
                Triple(
                        content.heroVideo?.thumbnailURL,
                        content.heroVideo?.duration?.getDurationString(),
                        R.drawable.ic_video_white
                )
            }
            content.heroImage != null && content.heroVideo != null && content.heroGallery != null -> {
                Triple(
                        content.heroImage?.mediaImage,
                        content.heroVideo?.duration?.getDurationString(),
                        R.drawable.ic_video_white
                )
            }
            else -> {
                // No hero media at all, so all three values are null.
                Triple(null, null, null)
            }
        }
    }

    override fun displaySourceContentItem(item: SourceContentItem) {
        val model = item.sourceContentItem
        // Only the first category and topic are shown, and either may be null.
        val displayedCategory = model.firstCategory?.toCategory()
        val displayedTopic = model.firstTopic?.toTopic()
        // Chips are pink for entertainment content and blue otherwise. Chip taps are forwarded
        // with the Category or Topic as payload, which the adapter routes to its category and
        // topic callbacks.
        binding.groupCategoryTopic.bindGroupCategoryTopic(
                category = displayedCategory,
                topic = displayedTopic,
                color = if (model.isEntertainment) binding.rootView.context.getColor(R.color.pink)
                else binding.rootView.context.getColor(R.color.blue),
                onGroupCategoryTopicListener = object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        clickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        clickListener.onItemClick(topic)
                    }
                }
        )
        binding.tvTitleArticle.setHtmlTextTrimmed(model.title)
        // A missing publish date sets empty text, so a recycled row does not keep the previous
        // item's time.
        binding.tvTimeStamp.text = model.publishDate?.formatDateFormatTSynopsis()
                ?: ""

        // Set on every bind so that a recycled row reports its current content.
        itemView.setOnClickListener {
            clickListener.onItemClick(model)
        }

        // Content counts as sponsored only when sponsor is non-null and non-empty. The first
        // category's dataTheme is passed as the screen mode, or null when there is no category.
        resultOfEmphasis(binding.rootView.context, model).setEmphasisResult(
                context = context,
                isSponsoredContent = model.sponsor?.isNotEmpty() ?: false,
                screenMode = model.firstCategory?.dataTheme,
                tvDuration = binding.tvDuration,
                ivBanner = binding.ivBannerImage
        )
    }
}
