/*
 * Renders one article-list entry that shows a titled section of at most five CIA video items in a
 * nested, vertically stacked RecyclerView. `create` inflates the layout, and `init` binds the
 * child views and sets the layout manager once per holder. Each call to
 * `displayArticleCiaDataVideoList` builds a fresh `CiaMoreVideoAdapter`, sets the titles and
 * colours, shows one of two header blocks and submits the trimmed list. Video clicks reach the
 * shared `OnArticleItemClickListener` as `onCiaClick` and then `onItemClick`. Category clicks are
 * looked up by name in `categoryList` and forwarded as a `Category`/URL pair.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.utils.getDividerColor
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import unnamed.MoreVideoItemBinding

class ArticleCiaDataMoreVideoListVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
): ArticleVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_article_ciadata_more_video
        fun create(parent: ViewGroup, itemClickListener: OnArticleItemClickListener): ArticleVH {
            return ArticleCiaDataMoreVideoListVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    private val binding: MoreVideoItemBinding

    init {
        // The ids are passed by position, so their order must match the parameter order of the
        // `MoreVideoItemBinding` constructor. Any id missing from the layout throws here, when the
        // holder is built.
        binding = MoreVideoItemBinding(view.findRequiredView(R.id.divider),
            view.findRequiredView(R.id.seprator),
            view.findRequiredView(R.id.ll_article),
            view.findRequiredView(R.id.ll_parent),
            view.findRequiredView(R.id.cia_title),
            view.findRequiredView(R.id.cia_title_articale),
            view.findRequiredView(R.id.rv_content_cia))

        // Vertical and not reversed, so the video items stack top to bottom inside this row.
        val horizontalLayoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = horizontalLayoutManager
    }

    // Looks up a child view that the layout must contain, failing with the missing id's name.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun displayArticleCiaDataVideoList(item: DataCIA, articleItemAttribute: ArticleItemAttribute,categoryList: List<CategoryListResponse>?) {



        // A new adapter is made on every bind, replacing the previous one. Its listener captures
        // this bind's `articleItemAttribute` and `categoryList`.
        val adapter = CiaMoreVideoAdapter(object : CiaMoreVideoVH.OnItemClickListener {

            // `onCiaClick` always fires before `onItemClick`, so the listener sees that order for
            // every video tap.
            override fun onItemClick(data: ItemCIA) {
                // Handle item click
                onItemClickListener.onCiaClick()
                onItemClickListener.onItemClick(data)
            }

            override fun onCategoryClick(data: String, categoryURl: String?) {


                // A null `categoryList` makes category taps do nothing. The match is an exact,
                // case-sensitive name comparison, and the loop does not stop at the first hit, so
                // two entries both named "X" send two events. Each event carries a `Category`
                // built from the match's `tid` and the current screen mode, paired with the tapped
                // URL, which may be null.
                categoryList?.let {
                    for (x in categoryList) {
                        if (x!!.name.compareTo(data) == 0) {
                            onItemClickListener.onItemClick(
                                Pair(
                                    Category(x.tid, screenMode = articleItemAttribute.screenMode), categoryURl
                                )
                            )
                        }
                    }
                }

            }


        }, screenMode = articleItemAttribute.screenMode, textSize = articleItemAttribute.textSize)

        // Both header text views get the same title. A null `layoutConfig` or title leaves them
        // showing empty text.
        binding.textView.text = item.layoutConfig?.title
        binding.textView.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))



        binding.textArticle.text = item.layoutConfig?.title
        binding.textArticle.setTextColor(context.getWidgetColor(articleItemAttribute.screenMode))

        // Only the exact string "dark" selects the dark header; any other value, including null,
        // falls to the light branch. In both branches exactly one of `llParent` and `llArticle` is
        // visible.
        val isDarkMode =
            if (articleItemAttribute.screenMode == "dark") true else false
        if (isDarkMode) {
            binding.llParent.visibility = View.VISIBLE
            binding.llArticle.visibility = View.GONE
        } else {
            binding.llParent.visibility = View.GONE
            binding.llArticle.visibility = View.VISIBLE
        }
        // `seprator` and `divider` both take the divider colour for the current screen mode.
        binding.seprator.setBackgroundColor(
            context.getDividerColor(
                articleItemAttribute.screenMode
            )
        )
        binding.divider.setBackgroundColor(
            context.getDividerColor(
                articleItemAttribute.screenMode
            )
        )




        binding.recyclerView.adapter = adapter




        // Caps the list at the first five items. For example, 8 items show items 1–5 and 3 items
        // show all 3. A null list is passed on unchanged.
        var list = item.items

        list?.let {
            if (list.size > 5) {
                list = list.take(5)
            }
        }

        adapter.submitList(list)
        // Text scaling is applied after the text is set, to both header views.
        binding.textView.setCommonTextScaleX4(articleItemAttribute.textSize)
        binding.textArticle.setCommonTextScaleX4(articleItemAttribute.textSize)
    }
}
