/*
 * Shows a "you may also like" video list from CIA data inside one article row, capped at five
 * items. Creation assembles seven required views and sets a vertical layout manager. Each bind
 * builds a `CiaAlsoLikeVideoAdapter` whose callbacks report to the article listener, sets or hides
 * the title from the layout config, shows the dark or light container by screen mode, colours the
 * dividers and submits the items. The category list passed to the bind is used only to turn a
 * clicked category name into a Category.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.utils.getDividerColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import unnamed.CiaListViewBinding
import unnamed.ViewLookup

class ArticleCiaDataAlsoLikeVideoListVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    /**
     * Each lookup reassigns `id` first, so the exception names the first missing view.
     * `ll_article` is kept as `lightLayout` and `ll_parent` as `darkLayout`, and the screen mode
     * branch below relies on that pairing.
     */
    private val binding: CiaListViewBinding = run {
        var id = R.id.cia_title
        val ciaTitle = ViewLookup.findChildViewById(R.id.cia_title, view) as TextView?
        if (ciaTitle != null) {
            id = R.id.cia_title_synopsys
            val ciaTitleSynopsys = ViewLookup.findChildViewById(R.id.cia_title_synopsys, view) as TextView?
            if (ciaTitleSynopsys != null) {
                id = R.id.devider_2
                val devider2 = ViewLookup.findChildViewById(R.id.devider_2, view)
                if (devider2 != null) {
                    id = R.id.divider
                    val divider = ViewLookup.findChildViewById(R.id.divider, view)
                    if (divider != null) {
                        id = R.id.ll_article
                        val lightLayout = ViewLookup.findChildViewById(R.id.ll_article, view) as LinearLayout?
                        if (lightLayout != null) {
                            id = R.id.ll_parent
                            val darkLayout = ViewLookup.findChildViewById(R.id.ll_parent, view) as LinearLayout?
                            if (darkLayout != null) {
                                id = R.id.rv_content_cia
                                val rvContentCia = ViewLookup.findChildViewById(R.id.rv_content_cia, view) as RecyclerView?
                                if (rvContentCia != null) {
                                    return@run CiaListViewBinding(
                                        devider2, divider, lightLayout, darkLayout, ciaTitle, ciaTitleSynopsys, rvContentCia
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
        binding.rvContentCia.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
    }

    override fun displayArticleCiaDataVideoList(item: DataCIA,
                                                articleItemAttribute: ArticleItemAttribute,
                                                categoryList: List<CategoryListResponse>?) = with(binding) {
        val adapter = CiaAlsoLikeVideoAdapter(object : CiaAlsoLikeVideoVH.OnItemClickListener{
            // The also-like trigger is reported through `onCiaClick` before the clicked item
            // itself is forwarded, so the listener receives the source first.
            override fun onItemClick(data: ItemCIA) {
                onItemClickListener.onCiaClick(MixPanelKeys.TriggerAction.YOU_MAY_ALSO_LIKE)
                onItemClickListener.onItemClick(data )

            }

            override fun onCategoryClick(data: String, categoryURl: String?) {
                // Category names must match exactly. Every matching entry emits its own Pair of a
                // Category, built from its `tid` and the screen mode, and the clicked URL.
                // Duplicate names therefore give several calls, and a null list or no match gives
                // none.
                categoryList?.let {
                    it.forEach { item ->
                        if (item.name.compareTo(data) == 0) {
                            val category = Category(
                                id = item.tid,
                                screenMode = articleItemAttribute.screenMode,
                            )
                            onItemClickListener.onItemClick(Pair(category, categoryURl))
                        }
                    }
                }
            }
        }, articleItemAttribute.screenMode, articleItemAttribute.textSize)

        val layoutConfig = item.layoutConfig
        // Both branches set visibility because rows are recycled: a config brings back a title and
        // divider that an earlier bind may have hidden. The synopsis view receives the same title
        // text.
        if (layoutConfig != null) {
            ciaTitle.text = layoutConfig.title
            ciaTitle.visibility = View.VISIBLE
            divider.visibility = View.VISIBLE
            ciaTitle.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))
            binding.ciaTitleSynopsys.setText(layoutConfig.title)
            binding.ciaTitleSynopsys.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))
        } else {
            ciaTitle.text = ""
            ciaTitle.visibility = View.GONE
            divider.visibility = View.GONE
        }
        val screenMode = articleItemAttribute.screenMode
        // Only the exact string dark selects `darkLayout`; any other mode, including null, shows
        // `lightLayout`.
        val dark = screenMode.equals("dark")
        if (dark) {
            binding.darkLayout.visibility = View.VISIBLE
            binding.lightLayout.visibility = View.GONE
        } else {
            binding.darkLayout.visibility = View.GONE
            binding.lightLayout.visibility = View.VISIBLE
        }

        devider2.setBackgroundColor(context.getDividerColor(articleItemAttribute.screenMode))
        divider.setBackgroundColor(context.getDividerColor(articleItemAttribute.screenMode))


        // The adapter is attached before the list is submitted, so this bind's adapter, not a
        // previous one, receives the items.
        rvContentCia.adapter = adapter

        var itemCiaList = item.items
        // At most five items are kept. Eight items become the first five, three stay as they are,
        // and null passes through unchanged.
        itemCiaList = if (itemCiaList != null && itemCiaList.size > 5) {
            itemCiaList.take(5)
        } else {
            itemCiaList
        }
        adapter.submitList(itemCiaList)
        binding.ciaTitle.setCommonTextScaleX4(articleItemAttribute.textSize)
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_ciadata_like_video
        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            return ArticleCiaDataAlsoLikeVideoListVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }
}
