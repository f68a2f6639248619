/*
 * Binds an article image gallery: an optional title row, a divider, an HTML paragraph, and a grid
 * of at most four images. The constructor resolves the child views and adds the spacing decoration
 * once. displayArticleGallery creates a new GalleryImageAdapter per bind, picks a span count from
 * the image count, and gives the first cell a full row. Image taps reach the outer listener as a
 * Pair of the gallery and the tapped position. When there are more images than can be shown, the
 * adapter is told how many are hidden.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.article.ArticleGallery
import com.valnedor.sg.channel8news.ui.common.customview.HtmlTextView
import com.valnedor.sg.channel8news.ui.common.decoration.GridItemDecoration
import com.valnedor.sg.channel8news.utils.getHighlightColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX3
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility

import unnamed.ViewLookup
import unnamed.GalleryBinding

class ArticleGalleryVH(
    itemView: View,
    private val onItemClickListener: OnArticleItemClickListener
) : ArticleVH(itemView) {

    private val binding: GalleryBinding

    init {
        // Look up the layout's required child views; a missing one fails fast
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        // Kept as a plain View because it is only recoloured.
        val divider = ViewLookup.find(R.id.divider, itemView) ?: missingView(R.id.divider)
        val layoutTitle = ViewLookup.find(R.id.layout_title, itemView) as LinearLayout?
            ?: missingView(R.id.layout_title)
        itemView as LinearLayout
        val rvGallery = ViewLookup.find(R.id.rv_gallery, itemView) as RecyclerView?
            ?: missingView(R.id.rv_gallery)
        val tvDescriptionGallery = ViewLookup.find(R.id.tv_description_gallery, itemView) as HtmlTextView?
            ?: missingView(R.id.tv_description_gallery)
        val tvTitleGallery = ViewLookup.find(R.id.tv_title_gallery, itemView) as TextView?
            ?: missingView(R.id.tv_title_gallery)
        binding = GalleryBinding(divider, layoutTitle, rvGallery, tvDescriptionGallery, tvTitleGallery)

        // Added once per holder. Adding it during a bind would stack another decoration on every
        // rebind.
        binding.rvGallery.addItemDecoration(GridItemDecoration(
            resources.getDimensionPixelOffset(R.dimen.common_space_tiny),
            resources.getDimensionPixelOffset(R.dimen.common_space_tiny)
        ))
    }

    /**
     * Title text colour and divider colour both follow the screen mode.
     */
    private fun setScreenMode(@ScreenMode screenMode: String) {
        binding.tvTitleGallery.setTextColor(context.getWidgetColor(screenMode))
        binding.divider.setBackgroundColor(context.getHighlightColor(screenMode))
    }

    override fun displayArticleGallery(item: ArticleGallery) {
        val imageContents = item.imageContents
        val adapter = GalleryImageAdapter(object : GalleryImageVH.OnGalleryImageClickListener {
            override fun onItemClick(position: Int) {
                onItemClickListener.onItemClick(Pair(item, position))
            }
        }, item.articleItemAttribute.screenMode)
        with(binding) {
            // The title row is hidden for a null or blank title, though the text is still assigned
            // on the next line.
            layoutTitle.setVisibility(!item.title.isNullOrBlank())
            tvTitleGallery.text = item.title
            tvTitleGallery.setCommonTextScaleX4(item.articleItemAttribute.textSize)

            // Each gallery shows its own paragraph.
            tvDescriptionGallery.setHtmlText(item.paragraph, item.articleItemAttribute.screenMode)
            // Removes any background the view carries, leaving only the text colour set below.
            tvDescriptionGallery.background = null
            tvDescriptionGallery.setTextColor(context.getWidgetColor(item.articleItemAttribute.screenMode))
            tvDescriptionGallery.setCommonTextScaleX3(item.articleItemAttribute.textSize)
            setScreenMode(item.articleItemAttribute.screenMode)
            // With no images the grid gets the new, empty adapter and keeps its layout manager.
            rvGallery.adapter = adapter
            if (imageContents.isNotEmpty()) {
                // For 1 image the span count is 1, for 2 to 4 it is the size minus 1, and above 4
                // it is 3. So 3 images give 2 columns (the first full width, then two side by
                // side) and 4 give 3 columns with three below. 2 images give 1 column, so both are
                // stacked at full width.
                val spanCount = if (imageContents.size == 1) {
                    imageContents.size
                } else if (imageContents.size <= DEFAULT_MAX_SHOWN_ITEMS) {
                    imageContents.size - 1
                } else {
                    DEFAULT_MAX_COLUMN
                }
                val layoutManager = GridLayoutManager(context, spanCount)
                // Position 0 spans every column and each other cell spans one, so the lead image
                // always has its own row.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) {
                            spanCount
                        } else {
                            1
                        }
                    }
                }
                rvGallery.adapter = adapter
                rvGallery.layoutManager = layoutManager

                // For 7 images the adapter gets 3, the count beyond the four shown. At four or
                // fewer, no count is set on this new adapter.
                if (imageContents.size > DEFAULT_MAX_SHOWN_ITEMS) {
                    adapter.setRemainCount(imageContents.size - DEFAULT_MAX_SHOWN_ITEMS)
                }
                // Limit images list
                val images = mutableListOf<ImageContent>().apply {
                    imageContents.forEachIndexed { index, image ->
                        if (index < DEFAULT_MAX_SHOWN_ITEMS) {
                            add(image)
                        }
                    }
                }
                adapter.submitList(images)
            }
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_gallery
        const val DEFAULT_MAX_COLUMN = 3
        const val DEFAULT_MAX_SHOWN_ITEMS = 4

        fun create(
            parent: ViewGroup,
            itemClickListener: OnArticleItemClickListener
        ): ArticleVH {
            val view = parent.inflate(LAYOUT_ID, attachToRoot = false)
            return ArticleGalleryVH(view, itemClickListener)
        }
    }
}
