/*
 * Binds the header block of an article page onto one list item: title, sponsor badge, category and
 * topic chips, authors, source and the published and updated dates. The companion inflates the
 * layout, the init block resolves the child views once into a binding object, and
 * displayArticleDetails rewrites them on each bind. Most sections set their visibility both ways,
 * so a recycled holder does not keep state from an earlier article. Clicks on sponsor, category,
 * topic, author and source all go to the one listener passed in. A layout listener on the updated
 * date, kept in a field between binds, stacks the two date rows when that date gets cut off.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.text.Html
import android.text.Layout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.article.ArticleDetails
import com.valnedor.sg.channel8news.ui.common.adapter.OnGroupCategoryTopicListener
import com.valnedor.sg.channel8news.ui.common.adapter.bindGroupCategoryTopicShowAll
import com.valnedor.sg.channel8news.ui.common.adapter.bindTextSize
import com.valnedor.sg.channel8news.utils.getDotImage
import com.valnedor.sg.channel8news.utils.getGravity
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX5
import com.valnedor.sg.channel8news.utils.setTint
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ArticleDetailsBinding
import unnamed.GroupCategoryTopicBinding

/**
 * The holder for the article details row, built through create in the companion.
 */
class ArticleDetailsVH(
    itemView: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener,
) : ArticleVH(itemView) {
    /**
     * Filled once in init, so a missing view fails when the holder is built rather than later
     * during a bind.
     */
    private val binding: ArticleDetailsBinding
    /**
     * Holds the listener added by the last bind so the next bind can remove it; without this, each
     * rebind of a recycled view would stack another listener on the same TextView.
     */
    private var updatedDateLayoutListener: View.OnLayoutChangeListener? = null

    init {
        // The root must be a LinearLayout or the cast throws. Each lookup throws with the resource
        // name if the inflated layout lacks that id.
        binding = ArticleDetailsBinding(
            root = itemView as LinearLayout,
            groupAuthors = itemView.findRequiredView(R.id.group_authors),
            groupCategoryTopic = GroupCategoryTopicBinding.bind(itemView.findRequiredView(R.id.group_category_topic)),
            layoutAuthor = itemView.findRequiredView(R.id.layout_author),
            layoutDateTime = itemView.findRequiredView(R.id.layout_date_time),
            layoutPublishedDate = itemView.findRequiredView(R.id.layout_pubished_date),
            layoutSource = itemView.findRequiredView(R.id.layout_source),
            layoutUpdatedDate = itemView.findRequiredView(R.id.layout_updated_date),
            sponsorDetail = itemView.findRequiredView<ConstraintLayout>(R.id.sponsor_detail).let {
                // Sponsor children are looked up inside the sponsor container, not the whole item,
                // so their ids only need to exist within that block.
                ArticleDetailsBinding.SponsorDetail(
                    root = it,
                    sponsorImage = it.findRequiredView(R.id.sponsor_image),
                    sponsorLabel = it.findRequiredView(R.id.sponsor_label),
                    startBlock = it.findRequiredView(R.id.start_block)
                )
            },
            tvLabelAuthor = itemView.findRequiredView(R.id.tv_label_author),
            tvLabelPublishedDate = itemView.findRequiredView(R.id.tv_label_published_date),
            tvLabelSource = itemView.findRequiredView(R.id.tv_label_source),
            tvLabelUpdatedDate = itemView.findRequiredView(R.id.tv_label_updated_date),
            tvPublishedDate = itemView.findRequiredView(R.id.tv_published_date),
            tvSource = itemView.findRequiredView(R.id.tv_source),
            tvTitle = itemView.findRequiredView(R.id.tv_title),
            tvUpdatedDate = itemView.findRequiredView(R.id.tv_updated_date),
        )
    }

    // Looks up a view of the layout and fails with its resource name when it is missing
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    /**
     * The cast needs layoutPublishedDate to sit directly in a LinearLayout. Vertical drops the end
     * margin because the rows are stacked, while horizontal restores a common_space_x5 gap between
     * published and updated dates.
     */
    private fun setOrientationLayoutDate(isVertical: Boolean) {
        if (isVertical) {
            binding.layoutDateTime.orientation = LinearLayout.VERTICAL
            binding.layoutPublishedDate.layoutParams =
                (binding.layoutPublishedDate.layoutParams as LinearLayout.LayoutParams).apply {
                    marginEnd = 0
                }
        } else {
            binding.layoutDateTime.orientation = LinearLayout.HORIZONTAL
            binding.layoutPublishedDate.layoutParams =
                (binding.layoutPublishedDate.layoutParams as LinearLayout.LayoutParams).apply {
                    marginEnd =
                        resources.getDimensionPixelOffset(R.dimen.common_space_x5)
                }
        }
    }

    /**
     * The colour comes from textColor, not from screenMode. The screen mode only picks the gravity
     * for the root, title and date row.
     */
    private fun setTextColorByScreenMode(@ScreenMode screenMode: String) {
        binding.tvTitle.setTextColor(textColor)
        binding.tvLabelAuthor.setTextColor(textColor)
        binding.tvLabelSource.setTextColor(textColor)
        binding.tvSource.setTextColor(textColor)
        binding.tvLabelPublishedDate.setTextColor(textColor)
        binding.tvPublishedDate.setTextColor(textColor)
        binding.tvLabelUpdatedDate.setTextColor(textColor)
        binding.tvUpdatedDate.setTextColor(textColor)
        //bind gravity
        binding.root.gravity = getGravity(screenMode)
        binding.tvTitle.gravity = getGravity(screenMode)
        binding.layoutDateTime.gravity = getGravity(screenMode)
        //Sponsor
        binding.sponsorDetail.sponsorLabel.setTextColor(textColor)
    }

    /**
     * Each call sets visibility for every section, so the order of binds across recycled holders
     * does not leak state. Date orientation is the exception: it is only reset when both dates
     * show.
     */
    override fun displayArticleDetails(item: ArticleDetails) {
        val articleDetails = item.article
        val screenMode = item.articleItemAttribute.screenMode

        setTextColorByScreenMode(screenMode)
        // Update sponsor
        val sponsor = articleDetails.sponsor?.firstOrNull()
        if (sponsor != null) {
            binding.sponsorDetail.root.visibility = View.VISIBLE
            // Fresh params are built on each bind and replace the old ones, so the gravity from a
            // previous bind is never carried over.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only the exact string "dark" centres the badge and hides the start block. Any other
            // mode right-aligns it with the block shown.
            if (screenMode == "dark") {
                binding.sponsorDetail.startBlock.visibility = View.GONE
                params.gravity = Gravity.CENTER
                binding.sponsorDetail.root.layoutParams = params
            } else {
                binding.sponsorDetail.startBlock.visibility = View.VISIBLE
                params.gravity = Gravity.END
                binding.sponsorDetail.root.layoutParams = params
            }
            binding.sponsorDetail.sponsorImage.loadScaleTypeImageWithPlaceHolder(sponsor.imageUrl)
            // The listener captures this bind's sponsor, so a rebind replaces it with the new one.
            binding.sponsorDetail.root.setOnClickListener { onItemClickListener.onItemClick(sponsor) }
        } else {
            binding.sponsorDetail.root.visibility = View.GONE
        }
        // Update  category topic
        if (item.articleItemAttribute.detailPageSource != "drama_episode") {
            binding.groupCategoryTopic.root.visibility = View.VISIBLE
            val topics = listOfNotNull(item.article.primaryTopic)
            binding.groupCategoryTopic.container.apply {
                val layoutParams = binding.groupCategoryTopic.container.layoutParams as ConstraintLayout.LayoutParams
                // A bias of 0.5 centres the chip row in dark mode, and 0 pins it to the start
                // otherwise.
                layoutParams.horizontalBias = if (screenMode == "dark") 0.5f else 0f
                this.layoutParams = layoutParams
            }
            binding.groupCategoryTopic.bindGroupCategoryTopicShowAll(
                categories = item.article.categories,
                topics = topics,
                color = context.getHighlightColor(screenMode),
                onGroupCategoryTopicListener = object : OnGroupCategoryTopicListener {
                    override fun onCategoryClick(category: Category) {
                        onItemClickListener.onItemClick(category)
                    }

                    override fun onTopicClick(topic: Topic) {
                        onItemClickListener.onItemClick(topic)
                    }
                }
            )
        } else {
            binding.groupCategoryTopic.root.visibility = View.GONE
        }
        //Update title
        val title = articleDetails.title?.run {
            // The HTML is parsed and then split on newlines with empty lines dropped. For example,
            // "<p>A</p><p>B</p>" parses to "A\n\nB\n\n" and ends as "A\nB". Splitting turns the
            // result into plain strings, so spans from the markup are not kept.
            return@run Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).split("\n")
                .filter { it.isNotEmpty() }.joinToString("\n")
        }
        binding.tvTitle.setHtmlText(title)
        //Update authors
        val authors = articleDetails.authors
        // Clears the authors of the previous article before adding this one's, since the holder
        // may be recycled.
        binding.groupAuthors.removeAllViews()
        binding.layoutAuthor.setVisibility(!authors.isNullOrEmpty())
        if (!authors.isNullOrEmpty()) {
            authors.forEach { author ->
                val authorView = ArticleAuthorView(context).apply {
                    this.setOnClickListener {
                        onItemClickListener.onItemClick(author)
                    }
                    setData(author, item.languageCode, screenMode)
                }
                binding.groupAuthors.addView(authorView)
            }
        }
        //Update source
        articleDetails.source.also { source ->
            if (source != null) {
                binding.layoutSource.visibility = View.VISIBLE
                // A source with a null or empty name keeps its row visible but hides both label
                // and name. Its click listener is still set.
                val isLabelSourceVisible = source.name.isNullOrEmpty().not()
                binding.tvLabelSource.setVisibility(isLabelSourceVisible)
                binding.tvSource.setVisibility(isLabelSourceVisible)
                if (isLabelSourceVisible) {
                    binding.tvSource.text = source.name
                }
                binding.tvSource.setOnClickListener {
                    onItemClickListener.onItemClick(source)
                }
            } else {
                binding.layoutSource.visibility = View.GONE
            }
        }
        //Update publish date
        articleDetails.publishedDate.also { publishDate ->
            binding.layoutPublishedDate.setVisibility(!publishDate.isNullOrEmpty())
            // The text is left unchanged when the date is missing, since the row is hidden anyway.
            if (!publishDate.isNullOrEmpty()) binding.tvPublishedDate.text = publishDate
        }
        //Update updated date
        articleDetails.lastUpdatedDate.also { lastUpdated ->
            if (lastUpdated != null) {
                binding.tvUpdatedDate.text = lastUpdated
                // An empty string hides the row, just as null does.
                binding.layoutUpdatedDate.setVisibility(lastUpdated.isNotEmpty())
            } else {
                binding.layoutUpdatedDate.setVisibility(false)
            }
        }
        // Drops the previous bind's listener before deciding whether this bind needs one.
        updatedDateLayoutListener?.let { binding.tvUpdatedDate.removeOnLayoutChangeListener(it) }
        updatedDateLayoutListener = null
        // The date rows start side by side each time both dates show. The listener below may then
        // stack them.
        if (binding.layoutPublishedDate.visibility == View.VISIBLE && binding.layoutUpdatedDate.visibility == View.VISIBLE) {
            setOrientationLayoutDate(false)

            // ellipsize at end of line into split row publish and update
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val layout: Layout? = binding.tvUpdatedDate.layout
                if (layout != null) {
                    val lastLine = layout.lineCount - 1
                    // A layout with no lines gives -1 here and is skipped.
                    if (lastLine >= 0) {
                        val ellipsisCount = layout.getEllipsisCount(lastLine)
                        // A positive count means characters were elided from the last line. For
                        // example, a date that no longer fits beside the published date makes the
                        // rows stack vertically.
                        if (ellipsisCount > 0) {
                            setOrientationLayoutDate(true)
                        }
                    }
                }
            }
            updatedDateLayoutListener = listener
            binding.tvUpdatedDate.addOnLayoutChangeListener(listener)
        }
        // One text size value scales the title, chips, author, source and date sections together.
        val textSize = item.articleItemAttribute.textSize
        binding.tvTitle.setCommonTextScaleX5(textSize)
        binding.groupCategoryTopic.bindTextSize(textSize)
        binding.layoutAuthor.setCommonTextScale(textSize)
        binding.layoutSource.setCommonTextScale(textSize)
        binding.layoutDateTime.setCommonTextScale(textSize)

        // The dot between category and topic picks an image sized for the text size and is tinted
        // with the same highlight colour as the chips.
        binding.groupCategoryTopic.dot.apply {
            setImageResource(getDotImage(textSize))
            setTint(context.getHighlightColor(screenMode))
        }
    }

    companion object {
        /**
         * The single layout every ArticleDetailsVH is inflated from. Its view ids must match the
         * lookups in init.
         */
        val LAYOUT_ID = R.layout.item_article_details
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            val itemView = parent.inflate(LAYOUT_ID, false)
            return ArticleDetailsVH(itemView, itemClickListener)
        }
    }
}
