/*
 * Shows paged search results in a RecyclerView, with every row inflated from one layout and filled
 * by SearchListingViewHolder. The adapter passes each loaded item, its position and the shared
 * click callback to bind. bind sets the category and topic chips, the title, the release time and
 * the text scaling, then the duration tag background and the banner media. The companion diff
 * callback matches rows by objectID. Taps on the row, the category or the topic all go to the same
 * callback with the row position.
 */
package com.valnedor.sg.channel8news.ui.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.search.SearchResult
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopic
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getDurationString
import com.valnedor.sg.channel8news.utils.getFullDateTimeFormat
import com.valnedor.sg.channel8news.utils.getDurationTagBgDrawable
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTiny
import com.valnedor.sg.channel8news.utils.setCommonTextScaleTinyExtra
import com.valnedor.sg.channel8news.utils.setEmphasisResult
import java.util.Locale
import unnamed.VideoBannerItemBinding

/**
 * itemClickListener receives a SearchResult, Category or Topic as Any, so whoever handles it must
 * check the type.
 */
class SearchResultsAdapter(private val itemClickListener: (Any, Int) -> Unit) :
    PagingDataAdapter<SearchResult, SearchResultsAdapter.SearchListingViewHolder>(
        Companion
    ) {

    /**
     * There is only one row layout, and its id doubles as the view type that onCreateViewHolder
     * inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_listing
    }

    override fun onBindViewHolder(holder: SearchListingViewHolder, position: Int) {
        // getItem returns null for a placeholder that has not loaded yet, and such a row is left
        // unbound.
        val item = getItem(position)
        item?.let { holder.bind(it, position, itemClickListener) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchListingViewHolder {
        return SearchListingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    class SearchListingViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The binding is built once per holder and reused on every rebind.
         */
        private val binding = VideoBannerItemBinding.bind(view)

        /**
         * Picks the banner image URL, badge text and badge icon from which of hero image, hero
         * video thumbnail and gallery URL are set. Whenever a thumbnail is present, the badge is
         * the video duration with the video icon. Whenever a hero image is present, it is the
         * image shown. A gallery gives the badge only when there is no thumbnail. With none of the
         * three set, all three parts are null.
         */
        private fun resultOfEmphasis(context: Context, data: SearchResult): Triple<String?, String?, Int?> {
            with(data) {
                val imageID = R.drawable.ic_gallery_small
                val videoID = R.drawable.ic_video_white

                // With only a hero image, the picture is shown with no badge.
                return if (heroImageUrl != null && heroVideoThumbnailUrl == null && getGalleryUrl() == null) {
                    Triple(heroImageUrl, null, null)

                } else if (heroImageUrl == null && heroVideoThumbnailUrl != null && getGalleryUrl() == null) {
                    // With only a thumbnail, the duration goes through toLong and
                    // getDurationString. A null duration leaves the text null but keeps the video
                    // icon.
                    Triple(
                        heroVideoThumbnailUrl,
                        heroVideoDuration?.toLong()?.getDurationString(),
                        videoID
                    )

                } else if (heroImageUrl == null && heroVideoThumbnailUrl == null && getGalleryUrl() != null) {
                    // The gallery count is reduced by one before formatting. A count of 5 passes 4
                    // to the string, while a count of 1, 0 or null gives no badge text.
                    val galleryCount = getGalleryCount()
                    Triple(
                        getGalleryUrl(),
                        galleryCount
                            ?.let { if (galleryCount <= 1) null else it }
                            ?.let { context.getString(R.string.blank, it.minus(1)) }, imageID
                    )
                } else if (heroImageUrl != null && heroVideoThumbnailUrl != null && getGalleryUrl() == null) {
                    // With a hero image and a thumbnail, the hero image is shown but carries the
                    // video badge.
                    Triple(heroImageUrl, heroVideoDuration?.toLong()?.getDurationString(), videoID)

                } else if (heroImageUrl != null && heroVideoThumbnailUrl == null && getGalleryUrl() != null) {
                    // The gallery badge follows the same rule as above, shown over the hero image.
                    val galleryCount = getGalleryCount()
                    Triple(
                        heroImageUrl,
                        galleryCount
                            ?.let { if (galleryCount <= 1) null else it }
                            ?.let { context.getString(R.string.blank, it.minus(1)) }, imageID
                    )

                } else if (heroImageUrl == null && heroVideoThumbnailUrl != null && getGalleryUrl() != null) {
                    Triple(
                        heroVideoThumbnailUrl,
                        heroVideoDuration?.toLong()?.getDurationString(),
                        videoID
                    )
                } else if (heroImageUrl != null && heroVideoThumbnailUrl != null && getGalleryUrl() != null) {
                    // When all three are set, the video badge goes over the hero image and the
                    // gallery is ignored.
                    Triple(heroImageUrl, heroVideoDuration?.toLong()?.getDurationString(), videoID)
                } else {
                    Triple(null, null, null)
                }
            }
        }

        /**
         * Sets the duration tag background to "dark" for data sources containing "entertainment"
         * in any case, and to "light" otherwise, including an empty source.
         */
        private fun videoType(videoBinding: VideoBannerItemBinding, dataSource: String, context: Context){
            when {
                dataSource.lowercase(Locale.getDefault()).contains("entertainment") -> {
                    videoBinding.tvDuration.background = context.getDurationTagBgDrawable("dark")
                }
                else -> {
                    videoBinding.tvDuration.background = context.getDurationTagBgDrawable("light")
                }
            }
        }

        fun bind(data: SearchResult, position: Int, itemClickListener: (Any, Int) -> Unit) {

            // Runs before any other field is read, so every value below sees its effect.
            data.updateByStatus()
            val categoryName = data.getFirstCategory()?.trim()
            val categoryId = data.getFirstCategoryId()
            val topicName = data.getFirstTopic()?.trim()
            val topicId = data.getFirstTopicId()
            val defaultColor = view.context.getAttrColor(R.attr.colorBlue)
            // A null data source becomes empty and so falls into the non-entertainment branches
            // here and in videoType.
            val dataSource = data.dataSource.orEmpty()
            // Entertainment results use the pink accent instead of the theme blue
            val color = if (dataSource.lowercase(Locale.getDefault()).contains("entertainment")) {
                view.context.getColor(R.color.pink)
            } else {
                defaultColor
            }

            // Null ids become empty strings, and the topic carries the data source as its theme.
            binding.groupCategoryTopic.bindGroupCategoryTopic(
                Category(id = categoryId ?: "", name = categoryName),
                Topic(id = topicId ?: "", name = topicName, dataTheme = dataSource),
                color,
                object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        itemClickListener.invoke(category, position)
                    }

                    override fun onTopicClick(topic: Topic) {
                        itemClickListener.invoke(topic, position)
                    }
                }
            )

            binding.tvTitleArticle.setHtmlTextTrimmed(data.title)

            // With no release date the text is set to empty, so a recycled row does not keep the
            // previous row's timestamp.
            binding.tvTimeStamp.text = if(data.fieldReleaseDate == null) ""
            else data.fieldReleaseDate?.getFullDateTimeFormat()

            itemView.setOnClickListener {
                itemClickListener.invoke(data, position)
            }

            // Without a text size, every scaling call below is skipped.
            data.textSize?.let { size ->
                binding.groupCategoryTopic.ivDot.setImageResource(getDotImage(size))
                binding.groupCategoryTopic.tvCategory.setCommonTextScaleTiny(size)
                binding.groupCategoryTopic.tvTopic.setCommonTextScaleTiny(size)
                binding.tvTitleArticle.setCommonTextScale(size)
                binding.tvTimeStamp.setCommonTextScaleTinyExtra(size)
            }

            val context = view.context

            data.textSize?.let {
                binding.tvDuration.setCommonTextScaleTiny(it)
            }

            videoType(binding,dataSource,context)

            // The triple from resultOfEmphasis is the implicit receiver inside apply. The sponsor
            // flag is true only when a first sponsor id exists.
            resultOfEmphasis(context,data)
                .apply {
                    setEmphasisResult(context,
                        data.getFirstSponsorId()?.let { true } ?: false,
                        dataSource,binding.tvDuration,binding.ivBannerImage)
                }
        }
    }

    /**
     * Two results are the same item when their objectIDs match. Their contents count as unchanged
     * when objectID, text size, title and first category all match, so a change only in other
     * fields, such as media URLs or release date, does not rebind the row.
     */
    companion object : DiffUtil.ItemCallback<SearchResult>() {

        override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
            return oldItem.objectID == newItem.objectID
        }

        override fun areContentsTheSame(
            oldItem: SearchResult,
            newItem: SearchResult
        ): Boolean {
            return oldItem.objectID == newItem.objectID
                    && oldItem.textSize == newItem.textSize && oldItem.title == newItem.title
                    && oldItem.getFirstCategory() == newItem.getFirstCategory()
        }
    }
}
