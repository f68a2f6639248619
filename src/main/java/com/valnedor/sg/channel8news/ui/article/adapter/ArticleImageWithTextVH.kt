/*
 * Binds an article row showing one hero image with an optional HTML caption, styled for the item's
 * screen mode and text size. The click listener is set once in init, but it reads
 * articleImageWithText, which only displayArticleImageWithText fills in. A tap on the row passes a
 * one-image ArticleGallery to the article click listener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HeroImage
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.ui.article.ArticleGallery
import com.valnedor.sg.channel8news.ui.article.ArticleImageWithText
import com.valnedor.sg.channel8news.utils.*
import unnamed.ArticleImageWithTextBinding

class ArticleImageWithTextVH(
    view: View,
    onItemClickListener: ArticleVH.OnArticleItemClickListener,
) :
    ArticleVH(view) {
    private val binding: ArticleImageWithTextBinding = ArticleImageWithTextBinding.bind(view)
    /**
     * Stays null until the first display call, so the click handler does nothing for a tap before
     * the row is bound.
     */
    private var articleImageWithText: ArticleImageWithText? = null
    /**
     * Set on every display call together with articleImageWithText, so the click handler never
     * reads it before it is assigned.
     */
    private lateinit var heroImage: HeroImage

    init {

        view.setOnClickListener {
            articleImageWithText?.let {
                // The gallery holds exactly one entry, so the start index 0 paired with it below
                // always points at that image.
                val imageGallery = listOf(ImageContent(heroImage = it.heroImage))
                onItemClickListener.onItemClick(
                    Pair(
                        ArticleGallery(
                            it.article,
                            it.article.title,
                            imageGallery,
                            it.article.heroImage?.description
                                ?: "",
                            it.articleItemAttribute
                        ), 0
                    )
                )
            }
        }
    }

    override fun displayArticleImageWithText(item: ArticleImageWithText) {
        this.articleImageWithText = item
        this.heroImage = item.heroImage
        with(binding) {
            with(ivContent) {
                // The view is hidden when the image URL is null or empty, but the load call still
                // runs and receives a placeholder chosen from the screen mode.
                setVisibility(!heroImage.imageOriginal.isNullOrEmpty())
                loadScaleTypeImageWithPlaceHolderForInlineImages(
                    heroImage.imageOriginal,
                    getPlaceholderImage(item.articleItemAttribute.screenMode)
                )
            }
            with(tvDescription) {
                // A null or empty description hides the caption; otherwise it is shown and parsed
                // as HTML.
                if (heroImage.description.isNullOrEmpty()) {
                    setVisibility(false)
                } else {
                    setVisibility(true)
                    setHtmlText(heroImage.description)
                }
                // Background and text colour both come from the current screen mode, so a rebind
                // in another mode restyles a recycled row.
                setBackgroundColor(
                    getChildViewBackground(
                        item.articleItemAttribute.screenMode
                    )
                )
                setTextColor(
                    this@ArticleImageWithTextVH.context.getWidgetColor(
                        item.articleItemAttribute.screenMode
                    )
                )
                tvDescription.setCommonTextScale(item.articleItemAttribute.textSize)
            }
        }
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.item_article_image_with_text

        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener,
        ): ArticleVH {
            // The layout is inflated without attaching it to the parent, because the list attaches
            // holder views itself.
            return ArticleImageWithTextVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
