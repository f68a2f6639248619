/*
 * Shows a horizontally scrolling row of top stories inside the article list and keeps its scroll
 * position across rebinds. The holder builds its binding from the inflated row, then attaches a
 * horizontal LinearLayoutManager and a TopStoryAdapter whose category and story clicks go to the
 * article-level listener. Each call to displayArticleTopStoryList stores the item, derives a row
 * id from its stories, tints the background by screen mode, submits the stories and restores any
 * saved scroll position. While the row scrolls, a scroll listener reports the first visible
 * position and pixel offset to the listener and writes them back into the bound item's attribute,
 * so the next bind can restore them.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.article.ArticleTopStoryList
import com.valnedor.sg.channel8news.ui.article.TopStoryItem
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.ItemArticleTopStoryListBinding

class ArticleTopStoryListVH(view: View, onItemClickListener: ArticleVH.OnArticleItemClickListener) : ArticleVH(view) {
    /**
     * The binding is built by hand. A missing rv_content throws NullPointerException with the
     * resource name, and a root that is not a LinearLayout fails the cast with ClassCastException.
     */
    private val binding: ItemArticleTopStoryListBinding = run {
        val rvContent = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_content))
        // the root view of this layout is a LinearLayout
        view as LinearLayout
        ItemArticleTopStoryListBinding(rvContent)
    }
    /**
     * Both callbacks call the same onItemClick(Any), so the receiver tells categories and stories
     * apart only by the runtime type of data.
     */
    private val adapter: TopStoryAdapter = TopStoryAdapter(object : TopStoryVH.OnItemClickListener{

        override fun onCategoryClick(data: CategoryResponse) {
            onItemClickListener.onItemClick(data)
        }

        override fun onItemClick(data: StoryResponse) {
            onItemClickListener.onItemClick(data)
        }
    })

    /**
     * Stays null until the first bind, and the scroll listener reports nothing while it is null.
     * It comes from the stories' hashCode, so two rows with equal story lists get the same id.
     */
    private var itemId : String? = null

    /**
     * On ACTION_MOVE the parent is asked to stop intercepting touches, so an enclosing scrolling
     * list does not take over a horizontal drag. The method returns false, so the RecyclerView
     * still handles the gesture itself; the other two callbacks have nothing to do.
     */
    private val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

    }

    /**
     * One instance is shared by the RecyclerView, the scroll listener and the restore step,
     * because findFirstVisibleItemPosition and scrollToPositionWithOffset must act on the manager
     * that lays out the row.
     */
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    init {
        with(binding.rvContent) {
            // The this@ qualifier is needed because inside with(rvContent) the names layoutManager
            // and adapter refer to the RecyclerView's own properties.
            layoutManager = this@ArticleTopStoryListVH.layoutManager
            adapter = this@ArticleTopStoryListVH.adapter
            addOnItemTouchListener(mScrollTouchListener)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The offset is the first child's left edge minus its left margin and the
                    // RecyclerView's left padding, or 0 when there is no child. For example, left
                    // -40, margin 8 and padding 16 give -64. A layout pass can also trigger this
                    // callback, including the one after a restore.
                    itemId?.let { id ->
                        val offset = recyclerView.getChildAt(0)?.let { view ->
                            val leftMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                            view.left - leftMargin - recyclerView.paddingLeft
                        } ?: 0

                        onItemClickListener.onHorizontalScroll(
                                id,
                                this@ArticleTopStoryListVH.layoutManager.findFirstVisibleItemPosition(),
                                offset
                        )

                        // The position and offset are written into the bound item's attribute
                        // object, which is where the restore step reads them on the next bind.
                        data?.articleItemAttribute?.let {
                            it.scrollAttribute = ArticleItemAttribute.HorizontalScrollAttribute(
                                    this@ArticleTopStoryListVH.layoutManager.findFirstVisibleItemPosition(),
                                    offset
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Holds the last bound item. It is declared after the init block, but the scroll listener
     * reads it only when the callback runs, after construction has finished.
     */
    private var data : ArticleTopStoryList? = null

    override fun displayArticleTopStoryList(item: ArticleTopStoryList) {
        data = item
        // The id is recomputed on every bind, so a different story list gives the scroll listener
        // a new id to report.
        itemId = item.stories.hashCode().toString()

        with(binding.rvContent) {
            // A screen mode of "dark" picks commonColorBlack1; any other value, including an
            // unknown one, picks colorWhiteBlack.
            setBackgroundColor(this@ArticleTopStoryListVH.context.getAttrColor(if (item.articleItemAttribute.screenMode == "dark") {
                R.attr.commonColorBlack1
            } else {
                R.attr.colorWhiteBlack
            }))
        }

        // The row's screen mode and text size are copied into each TopStoryItem, so every story
        // cell gets the same styling.
        adapter.submitList(item.stories.map {
            TopStoryItem(it, item.articleItemAttribute.screenMode,item.articleItemAttribute.textSize)
        })

        // The list is scrolled only when a scroll attribute exists and its position is below the
        // story count; a null position or offset counts as 0. For example, a saved position 5 with
        // 3 stories is skipped, while position 1 with offset -64 scrolls to the second story
        // shifted 64 px left.
        item.articleItemAttribute.scrollAttribute?.let { attr ->
            if ((attr.scrollPos ?: 0) < item.stories.size) {
                layoutManager.scrollToPositionWithOffset(attr.scrollPos ?: 0, attr.scrollLeft ?: 0)
            }
        }
    }

    companion object {
        /**
         * The layout id also serves as the view-type key in ArticleVH.CREATORS, which maps it to
         * create.
         */
        val LAYOUT_ID = R.layout.item_article_top_story_list
        fun create(parent: ViewGroup, itemClickListener: ArticleVH.OnArticleItemClickListener): ArticleVH {
            return parent.inflate(LAYOUT_ID, false).let {
                ArticleTopStoryListVH(it, itemClickListener)
            }
        }
    }
}
