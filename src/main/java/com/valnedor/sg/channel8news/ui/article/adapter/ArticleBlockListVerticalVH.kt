/*
 * Shows a titled block of stories, categories or topics as a vertical list inside one article row.
 * The binding is assembled from seven required child views when the holder is created, and init
 * fixes the nested list's layout manager. Each bind builds a fresh `BlockListItemAdapter`, fills
 * both title views, picks one of two containers by page source, colours the dividers and submits
 * the items. Clicks from the nested list all go to the one article-level listener.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.ComponentDetailsResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.content.network.response.TopicResponse
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.utils.getDividerColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import unnamed.BlockListViewBinding
import unnamed.ViewLookup

class ArticleBlockListVerticalVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    /**
     * Views are looked up in a fixed order, and `id` is reassigned before each lookup, so the
     * exception at the end reports the first view that was not found. The chain returns only when
     * all seven exist.
     */
    private val binding: BlockListViewBinding = run {
        var id = R.id.divider
        val divider = ViewLookup.findChildViewById(R.id.divider, view)
        if (divider != null) {
            id = R.id.h_list_title
            val hListTitle = ViewLookup.findChildViewById(R.id.h_list_title, view) as TextView?
            if (hListTitle != null) {
                id = R.id.ll_article
                val llArticle = ViewLookup.findChildViewById(R.id.ll_article, view) as LinearLayout?
                if (llArticle != null) {
                    id = R.id.ll_parent
                    val llParent = ViewLookup.findChildViewById(R.id.ll_parent, view) as LinearLayout?
                    if (llParent != null) {
                        id = R.id.rv_content
                        val rvContent = ViewLookup.findChildViewById(R.id.rv_content, view) as RecyclerView?
                        if (rvContent != null) {
                            id = R.id.seprator
                            val separator = ViewLookup.findChildViewById(R.id.seprator, view)
                            if (separator != null) {
                                id = R.id.v_list_title
                                val vListTitle = ViewLookup.findChildViewById(R.id.v_list_title, view) as TextView?
                                if (vListTitle != null) {
                                    return@run BlockListViewBinding(
                                        divider, separator, llArticle, llParent, hListTitle, vListTitle, rvContent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    init {
        binding.rvContent.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
    }

    override fun displayArticleBlockListVertical(item: ComponentDetailsResponse, articleItemAttribute: ArticleItemAttribute) = with(binding) {
        // Each of the three nested callbacks passes its own object straight to `onItemClick` on
        // the article listener, so stories, categories and topics all arrive through one method
        // name.
        val adapter = BlockListItemAdapter(object : BlockListItemVH.OnItemClickListener{
            override fun onItemClick(data: StoryResponse) {
                onItemClickListener.onItemClick(data)
            }

            override fun onCategoryClick(data: CategoryResponse) {
                onItemClickListener.onItemClick(data)
            }

            override fun onTopicClick(data: TopicResponse) {
                onItemClickListener.onItemClick(data)
            }

        }, articleItemAttribute.screenMode, articleItemAttribute.textSize)

        // Both titles receive the same text and colour because which one is on screen depends on
        // the container chosen below.
        binding.hListTitle.text = item.title
        binding.hListTitle.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))
        binding.vListTitle.text = item.title
        binding.vListTitle.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))
        // Only two page sources, news_article and entertainment_article, show `llArticle` and hide
        // `llParent`; any other value, including null, shows `llParent`. Both branches set both
        // visibilities, so a recycled row never keeps the previous item's choice.
        if (articleItemAttribute.detailPageSource == "news_article" || articleItemAttribute.detailPageSource == "entertainment_article") {
            llParent.visibility = View.GONE
            llArticle.visibility = View.VISIBLE
        } else {
            llParent.visibility = View.VISIBLE
            llArticle.visibility = View.GONE
        }
        separator.setBackgroundColor(context.getDividerColor(articleItemAttribute.screenMode))
        divider.setBackgroundColor(context.getDividerColor(articleItemAttribute.screenMode))


        rvContent.adapter = adapter
        // A null data list is submitted as empty, so the nested list gets an empty list rather
        // than null.
        adapter.submitList(item.data.orEmpty())

        // Text scaling is applied to both titles after their text is set, whether or not each is
        // visible.
        binding.hListTitle.setCommonTextScaleX4(articleItemAttribute.textSize)
        binding.vListTitle.setCommonTextScaleX4(articleItemAttribute.textSize)
    }

    companion object {
        val LAYOUT_ID = R.layout.block_list_view
        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            return ArticleBlockListVerticalVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
