/*
 * Renders a titled section of CIA video items as a grid inside one article-list row. `init` binds
 * the views and installs the grid layout manager and spacing decoration once per holder. Each call
 * to `displayArticleCiaDataVideoList` creates a new `CiaSynopsisAdapter`, sets the titles, picks a
 * header block from `detailPageSource` and submits the full item list. Video taps reach the shared
 * listener as `onCiaClick` followed by `onItemClick`. `categoryList` is only logged here.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.common.decoration.GridSpacingDecoration
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import unnamed.SynopsisVideoItemBinding

class ArticleCiaDataSynopsisVideoListVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_article_cia_synopsis_more_video
        fun create(parent: ViewGroup, itemClickListener: OnArticleItemClickListener):ArticleVH {
            return ArticleCiaDataSynopsisVideoListVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    private val binding: SynopsisVideoItemBinding

    init {
        // The ids are passed by position, so their order must match the `SynopsisVideoItemBinding`
        // constructor. A missing view throws when the holder is created.
        binding = SynopsisVideoItemBinding(
            view.findRequiredView(R.id.cia_title),
            view.findRequiredView(R.id.cia_title_articale),
            view.findRequiredView(R.id.divider),
            view.findRequiredView(R.id.ll_article),
            view.findRequiredView(R.id.ll_parent),
            view.findRequiredView(R.id.rv_content_cia)
        )
        // The column count and spacing are read from integer resources. The same `numColumns` goes
        // to both the layout manager and the decoration, so the decoration's column math matches
        // the grid's spans.
        val numColumns = resources.getInteger(R.integer.span_count_2)
        val spacing = resources.getInteger(R.integer.grid_spacing_24)




        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, numColumns)
        // This runs only in `init` because `addItemDecoration` appends. Adding the decoration on
        // every bind would stack spacing each time the row is rebound.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(
                numColumns,
                spacing,
                false
            )
        )
    }

    // Looks up a child view that the layout must contain, failing with the missing id's name.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun displayArticleCiaDataVideoList(item: DataCIA, articleItemAttribute: ArticleItemAttribute,categoryList: List<CategoryListResponse>?) {
        // Logs the category count, or the text "null" when `categoryList` is null.
        MLog.e("categorylist",categoryList?.size.toString())
        // A fresh adapter is made per bind; it receives the screen mode but no text size.
        val adapter = CiaSynopsisAdapter(object : CiaSynopsisVH.OnItemClickListener {

            override fun onItemClick(data: ItemCIA) {
                // Handle item click
                onItemClickListener.onCiaClick()
                onItemClickListener.onItemClick(data)
            }


        }, screenMode = articleItemAttribute.screenMode)

        binding.textView.text = item.layoutConfig?.title
        binding.textView.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))

        binding.textArticle.text = item.layoutConfig?.title
        binding.textArticle.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))

        // The sources "news_article" and "entertainment_article" show `llArticle`. Every other
        // value, including null, shows `llParent`, so exactly one header block is visible.
        if ((articleItemAttribute.detailPageSource == "news_article") || (articleItemAttribute.detailPageSource == "entertainment_article")) {
            binding.llParent.visibility = View.GONE
            binding.llArticle.visibility = View.VISIBLE
        } else {
            binding.llParent.visibility = View.VISIBLE
            binding.llArticle.visibility = View.GONE
        }

        binding.recyclerView.adapter = adapter
        // The whole item list is submitted, with no limit on its length.
        adapter.submitList(item.items)
        binding.textView.setCommonTextScaleX4(articleItemAttribute.textSize)
        binding.textArticle.setCommonTextScaleX4(articleItemAttribute.textSize)
    }
}
