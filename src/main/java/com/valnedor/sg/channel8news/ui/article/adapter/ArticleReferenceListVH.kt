/*
 * Shows a titled, horizontally scrolling row of reference cards inside an article list and keeps
 * that row's scroll position across rebinds. The constructor checks the layout for the card list
 * and label views, then wires a ReferenceCardAdapter whose card clicks go to the article click
 * listener. displayArticleReferenceList fills the label and cards and restores a saved position.
 * Every later scroll goes through handleReferenceCardScroll, which reports the first visible card
 * and its pixel offset to the listener and writes them into the bound item's scroll attribute, so
 * the next bind can restore them.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.article.ArticleReferenceList
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import unnamed.ReferenceListBinding
import unnamed.ViewBindingErrors
import unnamed.ViewLookup

class ArticleReferenceListVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener,
) : ArticleVH(view) {

    private val binding: ReferenceListBinding

    private val adapter: ReferenceCardAdapter
    /**
     * Keeps parent views from taking over drags that start on the cards, so a drag scrolls this
     * row and not the enclosing list.
     */
    private val mScrollTouchListener: RecyclerView.OnItemTouchListener
    private val layoutManager: LinearLayoutManager

    /**
     * Key that scroll positions are reported under; it stays null until the first bind, and no
     * scroll is reported before then.
     */
    private var itemId: String? = null
    /**
     * Set on each bind so the first scroll callback after it, which the bind's own
     * scrollToPositionWithOffset can cause, is not reported as a user scroll.
     */
    private var isInit = false
    /**
     * The item last bound; its articleItemAttribute receives the latest scroll position.
     */
    private var data: ArticleReferenceList? = null

    private var title: String? = null

    init {
        // missingId names the first required view not yet found: rv_content if the list is
        // missing, otherwise tv_label.
        var missingId = R.id.rv_content
        val rvContent = ViewLookup.findChildViewById(R.id.rv_content, view) as RecyclerView?
        var label: TextView? = null
        if (rvContent != null) {
            missingId = R.id.tv_label
            label = ViewLookup.findChildViewById(R.id.tv_label, view) as TextView?
        }
        if (rvContent == null || label == null) {
            // Reports the missing ID and then throws, so a holder is never built with a null
            // binding.
            ViewBindingErrors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            throw NullPointerException()
        }
        // the root view of this layout must be a LinearLayout
        view as LinearLayout
        binding = ReferenceListBinding(label, rvContent)

        val referenceCardClickListener = object : ReferenceCardVH.OnItemClickListener {
            override fun onItemClick(data: ReferenceCardContent) {
                onItemClickListener.onItemClick(data)
            }
        }

        adapter = ReferenceCardAdapter(referenceCardClickListener)

        // Returning false leaves every event to the RecyclerView's own handling; only ACTION_MOVE
        // asks the parent to stop intercepting.
        mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        }

        layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false
        )

        rvContent.apply {
            layoutManager = this@ArticleReferenceListVH.layoutManager
            adapter = this@ArticleReferenceListVH.adapter
            addOnItemTouchListener(mScrollTouchListener)
            // Every scroll, including one caused by a bind, reaches handleReferenceCardScroll.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    handleReferenceCardScroll(recyclerView)
                }
            })
        }
    }

    override fun displayArticleReferenceList(item: ArticleReferenceList) {
        data = item

        // Equal stories lists give the same ID. A null list hashes to 0 through Kotlin's
        // Any?.hashCode, which gives the ID "0".
        itemId = item.stories.hashCode().toString()
        title = item.title
        // mark the first RecyclerView scroll event to be init
        isInit = true

        // A null or empty title clears the label, so a recycled holder never shows another item's
        // title.
        if (!item.title.isNullOrEmpty()) {
            binding.label.apply {
                text = item.title
                setTextColor(textColor)
                setCommonTextScaleX4(item.articleItemAttribute.textSize)
            }
        } else {
            binding.label.text = null
        }

        // Each story is paired with the item's screen mode and text size.
        adapter.submitList(
            item.stories?.map {
                ReferenceCardAdapter.ReferenceCardItem(
                    it,
                    item.articleItemAttribute.screenMode,
                    item.articleItemAttribute.textSize
                )
            }
        )
        // A saved position is restored only if it lies inside the list. For example, scrollPos 3
        // with 5 stories puts card 3 at offset scrollLeft, while scrollPos 5 with 5 stories
        // scrolls nothing. With no saved attribute the row resets to the start.
        item.articleItemAttribute.scrollAttribute?.let { scrollAttribute ->
            if ((scrollAttribute.scrollPos
                    ?: 0) < (item.stories?.size ?: 0)
            ) {
                layoutManager.scrollToPositionWithOffset(
                    scrollAttribute.scrollPos ?: 0,
                    scrollAttribute.scrollLeft ?: 0
                )
            }
        } ?: layoutManager.scrollToPositionWithOffset(0, 0)

    }

    internal fun handleReferenceCardScroll(recyclerView: RecyclerView) {
        val id = itemId
        if (isInit) {
            isInit = false
            return
        }
        if (id != null) {
            // getChildAt(0) is the first attached card. For example, with paddingLeft 16,
            // leftMargin 8 and first.left -16, the offset is -16 - 8 - 16 = -40, so the card sits
            // 40px before the padded start.
            val first = recyclerView.getChildAt(0)
            var offset = 0
            if (first != null) {
                val params = (first.layoutParams as? ViewGroup.MarginLayoutParams)
                val marginStart = params?.leftMargin ?: 0
                offset = first.left - marginStart - recyclerView.paddingLeft
            }
            // The listener and the stored attribute receive the same position and offset.
            onItemClickListener.onHorizontalScroll(
                id,
                layoutManager.findFirstVisibleItemPosition(),
                offset
            )
            // Writing into the bound item lets a later rebind of the same item object restore this
            // position in displayArticleReferenceList.
            data?.articleItemAttribute?.scrollAttribute = ArticleItemAttribute
                .HorizontalScrollAttribute(
                    scrollPos = layoutManager.findFirstVisibleItemPosition(),
                    scrollLeft = offset
                )
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_article_reference_card_list
        /**
         * Inflates LAYOUT_ID under parent and passes the listener on for both card clicks and
         * scroll reports.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: ArticleVH.OnArticleItemClickListener
        ): ArticleVH {
            return ArticleReferenceListVH(
                parent.inflate(LAYOUT_ID, false),
                itemClickListener
            )
        }
    }
}
