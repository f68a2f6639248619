/*
 * Binds an article's hero image with an optional HTML caption, and turns a tap on the whole row
 * into a request to open a one-image gallery. Each bind stores the current ArticleHeroImage in
 * articleHeroImage. The click handler, set once in the constructor, reads that field at tap time,
 * so it acts on the item bound last. The click is reported as a Pair of an ArticleGallery and
 * index 0, the same shape ArticleGalleryVH uses for its image taps.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.utils.setHtmlText
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.ui.article.ArticleGallery
import com.valnedor.sg.channel8news.ui.article.ArticleHeroImage
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.utils.getPlaceholderImage
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.loadScaleTypeImageWithPlaceHolder
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ViewLookup
import unnamed.HeroImageBinding

class ArticleHeroImageVH(
    itemView: View,
    onItemClickListener: OnArticleItemClickListener
) : ArticleVH(itemView) {

    private val binding: HeroImageBinding

    /**
     * Null until the first bind; a tap before then does nothing.
     */
    private var articleHeroImage: ArticleHeroImage? = null
    private lateinit var heroImage: HeroImage
    init {
        // Look up the layout's required child views; a missing one fails fast
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        val ivContent = ViewLookup.find(R.id.iv_content, itemView) as ImageView?
            ?: missingView(R.id.iv_content)
        val tvDescription = ViewLookup.find(R.id.tv_description, itemView) as HtmlTextView?
            ?: missingView(R.id.tv_description)
        binding = HeroImageBinding(itemView as ConstraintLayout, ivContent, tvDescription)

        with(binding) {
            // The holder itself is passed instead of the item, so a recycled holder needs no new
            // listener.
            itemView.setOnClickListener { onHeroImageClick(this@ArticleHeroImageVH, onItemClickListener, it) }
        }
    }

    override fun displayArticleHeroImage(item: ArticleHeroImage) {
        articleHeroImage = item
        heroImage = item.heroImage
        with(binding) {
            // Visibility tests only imageOriginal. The URL below is the first non-null of
            // mediaImageUrl, image16x9 and imageOriginal, in that order.
            ivContent.setVisibility(heroImage.imageOriginal.isNullOrEmpty().not())
            ivContent.loadScaleTypeImageWithPlaceHolder(
                url = heroImage.mediaImageUrl ?: heroImage.image16x9 ?: heroImage.imageOriginal,
                placeholder = getPlaceholderImage(item.articleItemAttribute.screenMode)
            )
            // The caption is hidden for a null or empty description, but the background, colour
            // and text scale below are still applied.
            if (!heroImage.description.isNullOrEmpty()) {
                tvDescription.setVisibility(true)
                tvDescription.setHtmlText(heroImage.description)
            } else {
                tvDescription.setVisibility(false)
            }
            tvDescription.setBackgroundColor(
                getChildViewBackground(item.articleItemAttribute.screenMode)
            )
            tvDescription.setTextColor(
                context.getWidgetColor(item.articleItemAttribute.screenMode)
            )
            tvDescription.setCommonTextScale(item.articleItemAttribute.textSize)
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_detail_hero_image

        fun create(
            parent: ViewGroup,
            itemClickListener: OnArticleItemClickListener
        ): ArticleVH {
            val view = parent.inflate(LAYOUT_ID, attachToRoot = false)
            return ArticleHeroImageVH(view, itemClickListener)
        }

        /**
         * Builds the gallery from the bound item's article and title, with a single ImageContent
         * wrapping the hero image. The paragraph comes from item.article.heroImage, not
         * item.heroImage, and is an empty string when that is absent. Index 0 points at that
         * single image.
         */
        private fun onHeroImageClick(
            vh: ArticleHeroImageVH,
            listener: OnArticleItemClickListener,
            view: View
        ) {
            val item = vh.articleHeroImage
            if (item != null) {
                val article = ArticleGallery(
                    article = item.article,
                    title = item.article.title,
                    imageContents = listOf(ImageContent(item.heroImage)),
                    paragraph = item.article.heroImage?.description.orEmpty(),
                    articleItemAttribute = item.articleItemAttribute
                )
                listener.onItemClick(Pair(article, 0))
            }
        }
    }
}
