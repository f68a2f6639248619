/*
 * Renders a titled, horizontally scrolling carousel of CIA video items that can report and restore
 * its scroll position. A touch listener keeps ancestor views from taking over drags inside the
 * carousel. A scroll listener reports the first visible position and its pixel offset to the
 * shared `OnArticleItemClickListener`, keyed by `itemId`. Each call to
 * `displayArticleCiaDataVideoList` sets `itemId`, builds a new `CiaVideoAdapter` in fixed dark
 * styling and restores a saved position from `scrollAttribute` when it fits the list. Scroll
 * reports start only after the first bind, because `itemId` is null until then.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.DataCIA
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.ui.article.ArticleItemAttribute
import com.valnedor.sg.channel8news.ui.synopsis.adapter.setHtmlTextTrimmed
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import unnamed.ListLayoutBinding

class ArticleCiaDataVideoListVH(
    view: View,
    private val onItemClickListener: ArticleVH.OnArticleItemClickListener
) : ArticleVH(view) {

    companion object {
        val LAYOUT_ID = R.layout.item_article_ciadata_video
        fun create(parent: ViewGroup, itemClickListener: OnArticleItemClickListener):ArticleVH {
            return ArticleCiaDataVideoListVH(parent.inflate(LAYOUT_ID, false), itemClickListener)
        }
    }

    private val binding: ListLayoutBinding

    /**
     * Kept as a field because both the scroll listener and the restore step in bind need
     * `LinearLayoutManager` methods.
     */
    private val layoutManager: LinearLayoutManager

    /**
     * Null until the first bind, which sets it from `item.hashCode()`. The key therefore follows
     * whatever `hashCode` the `DataCIA` model defines.
     */
    private var itemId : String? = null

    /**
     * On every move event, asks the RecyclerView's parent not to intercept; Android passes this
     * request on up the ancestor chain. A vertically scrolling container therefore does not take
     * over a drag that starts here.
     */
    private val mScrollTouchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            // Returning false leaves the gesture with the RecyclerView, so it still scrolls
            // normally.
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

        override fun onTouchEvent(rv: RecyclerView, motionEvent: MotionEvent) = Unit
    }

    init {
        // The root view is cast to `LinearLayout`, so any other root type throws
        // `ClassCastException` when the holder is built.
        binding = ListLayoutBinding(view.findRequiredView(R.id.cia_title),
            view as LinearLayout,
            view.findRequiredView(R.id.rv_content_cia))
        layoutManager =  LinearLayoutManager(itemView.context,
            RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addOnItemTouchListener(mScrollTouchListener)

        // Reports the first visible position and its left offset so the scroll can be restored later.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (itemId != null) {
                    // The offset is the first child's left edge minus its left margin minus the
                    // RecyclerView's left padding. For example, left −36, margin 8 and padding 16
                    // give −60. With no child the offset is 0.
                    onItemClickListener.onHorizontalScroll(itemId!!,
                        layoutManager.findFirstVisibleItemPosition(),
                        rv.getChildAt(0)?.left?.minus((rv.getChildAt(0)?.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?:0)?.minus(rv.paddingLeft) ?: 0
                )
                 }
            }
        })
    }

    // Looks up a child view that the layout must contain, failing with the missing id's name.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun displayArticleCiaDataVideoList(item: DataCIA, articleItemAttribute: ArticleItemAttribute,categoryList: List<CategoryListResponse>?) {
        // Set before the adapter and the restore step, so scroll events raised from here on carry
        // this item's key.
        itemId = item.hashCode().toString()
        MLog.e("categorylist", categoryList?.size.toString())
        // Items always use "dark" styling, whatever `articleItemAttribute.screenMode` says; only
        // the text size follows the attribute.
        val adapter = CiaVideoAdapter(object : CiaVideoVH.OnItemClickListener {

            override fun onItemClick(data: ItemCIA) {
                // Handle item click
                onItemClickListener.onCiaClick()
                onItemClickListener.onItemClick(data)
            }


        }, screenMode = "dark", textSize = articleItemAttribute.textSize)

        // The title goes through `setHtmlTextTrimmed` and always takes the dark widget colour.
        binding.textView.setHtmlTextTrimmed(item.layoutConfig?.title)
        binding.textView.setTextColor(context.getWidgetColor("dark"))


        // The container background is the only part that follows the screen mode: `pink` for
        // "dark", `text_light_mode` for everything else.
        if (articleItemAttribute.screenMode == "dark") {
            binding.container.setBackgroundColor(context.getColorCompat(R.color.pink))
        } else {
            binding.container.setBackgroundColor(context.getColorCompat(R.color.text_light_mode))
        }

        binding.recyclerView.adapter = adapter
        adapter.submitList(item.items)
        binding.textView.setCommonTextScaleX4(articleItemAttribute.textSize)

        val scrollAttribute = articleItemAttribute.scrollAttribute
        // Restores only when a `scrollAttribute` exists and its position is inside the list. A
        // null position counts as 0 and a null list as size 0, so an empty list never restores.
        // For example, position 3 with 5 items restores, but position 5 with 5 items does not. A
        // null `scrollLeft` becomes offset 0.
        if(scrollAttribute != null && (scrollAttribute.scrollPos?:0) <  (item.items?.size?:0)) {
            layoutManager
                .scrollToPositionWithOffset(
                    scrollAttribute.scrollPos?:0,
                    scrollAttribute.scrollLeft?:0
                )
        }
    }
}
