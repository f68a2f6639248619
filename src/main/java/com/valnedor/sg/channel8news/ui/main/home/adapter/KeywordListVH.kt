/*
 * Binds a keyword-list row: a horizontal strip of hot topics above a vertical list of stories that
 * is hidden when there are none. The constructor finds both lists, and the init blocks give them
 * layout managers and a scroll listener. displayKeywordList stores the item, builds the topic
 * adapter once, resubmits both lists, picks backgrounds by screen mode and restores the saved
 * horizontal scroll. The scroll listener and the topic click callback both read the stored item,
 * so they must not fire before the first bind.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.ChildScrollAttribute
import com.valnedor.sg.channel8news.content.model.ScrollAttribute
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.toSpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReport
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.SpecialReportAdapter
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.TopicArticleAdapter
import com.valnedor.sg.channel8news.utils.allowVerticalScrolling
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawable
import com.valnedor.sg.channel8news.utils.inflate
import com.valnedor.sg.channel8news.utils.isDarkMode
import com.valnedor.sg.channel8news.utils.setVisibility
import unnamed.ViewLookup as ChildViewFinder
import unnamed.ItemKeywordListBinding

class KeywordListVH(
    view: View,
    private val onItemClickListener: LandingVH.OnLandingItemClickListener
) : StoryVH(view, onItemClickListener) {

    private val binding: ItemKeywordListBinding

    init {
        // A missing view fails here with the resource name in the message, not later as a null
        // list.
        val groupTags = ChildViewFinder.findChildViewById(R.id.group_tags, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.group_tags)
            )
        val rvTopArticles = ChildViewFinder.findChildViewById(R.id.rv_top_articles, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_top_articles)
            )
        // The root must be a LinearLayout, otherwise this cast throws a ClassCastException.
        binding = ItemKeywordListBinding(view as LinearLayout, groupTags, rvTopArticles)
    }

    private var specialReportAdapter: SpecialReportAdapter? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val articleLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private lateinit var item: KeywordList

    /**
     * This block runs in declaration order, so layoutManager must stay declared above it or it
     * would still be null here.
     */
    init {
        binding.groupTags.layoutManager = layoutManager
        binding.groupTags.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Left offset of the first child, without its left margin and the list's left padding
                val firstChild = recyclerView.getChildAt(0)
                val childLeftView = if (firstChild != null) {
                    val leftMargin = (firstChild.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
                    firstChild.left - leftMargin - recyclerView.paddingLeft
                } else {
                    0
                }
                // Reading item throws UninitializedPropertyAccessException if the strip scrolls
                // before displayKeywordList has run.
                onItemClickListener.onHorizontalScroll(
                    item.componentId,
                    layoutManager.findFirstVisibleItemPosition(),
                    childLeftView
                )
            }
        })
        binding.groupTags.allowVerticalScrolling()
        binding.rvTopArticles.layoutManager = articleLayoutManager
    }

    private val articleAdapter = TopicArticleAdapter(object : TopicArticleAdapter.OnTopicArticleClickListener {
        override fun onClick(story: Story) {
            // The flag is set on the shared Story object itself before it is forwarded.
            story.isKeyWordListStory = true
            onItemClickListener.onItemClick(story)
        }
    })

    override fun displayKeywordList(item: KeywordList) {
        this.item = item
        // The adapter is kept across rebinds. Its callback reads item only at click time, so a
        // position always indexes the latest item's hotTopicList, in the same order as the mapped
        // list submitted below.
        if (specialReportAdapter == null) {
            specialReportAdapter =
                SpecialReportAdapter(object : SpecialReportAdapter.OnSpecialReportClickListener {
                    override fun onClick(story: SpecialReport, position: Int) {
                        onItemClickListener.onItemClick(this@KeywordListVH.item.hotTopicList[position])
                    }
                })
        }

        // The previous listener is removed so that rebinding a recycled holder does not stack
        // listeners that would each report onDisplay.
        layoutChangeListener?.let { itemView.removeOnLayoutChangeListener(it) }
        // This runs on every layout pass while the row is visible, so onDisplay can fire many
        // times for one bind.
        val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (itemView.isViewVisible(bindingAdapterPosition)) {
                onItemClickListener.onDisplay(item)
            }
        }
        layoutChangeListener = listener
        itemView.addOnLayoutChangeListener(listener)

        val screenMode = item.landingItemAttribute.screenMode
        binding.apply {
            // Adapters are attached only on the first bind; later binds just resubmit data.
            if (groupTags.adapter == null) {
                groupTags.adapter = specialReportAdapter
            }

            if (rvTopArticles.adapter == null) {
                rvTopArticles.adapter = articleAdapter
            }

            rvTopArticles.setVisibility(item.stories.isNotEmpty())
            if (screenMode.isDarkMode()) {
                rvTopArticles.setBackgroundResource(R.drawable.bg_black_round_x3)
            } else {
                rvTopArticles.background =
                    context.getAttrDrawable(R.attr.bgBlueBlack13RoundX3)
            }
        }
        // Type is 1 only when screenMode is exactly "light" and 2 for any other value, including
        // null-free values that isDarkMode might not treat as dark.
        specialReportAdapter?.submitList(
            item.hotTopicList.mapIndexed { index, hotTopic ->
                hotTopic.toSpecialReport(
                    type = if (screenMode == "light") {
                        1
                    } else {
                        2
                    },
                    textSize = item.textSize,
                    index = index
                )
            }
        )
        // The row range 0 to itemCount is marked changed, so shown rows are rebound even if their
        // data compares equal.
        specialReportAdapter?.notifyItemRangeChanged(0, specialReportAdapter?.itemCount ?: 0)
        articleAdapter.submitList(item.stories)
        articleAdapter.notifyItemRangeChanged(0, articleAdapter.itemCount)

        val scrollAttribute: ScrollAttribute? = item.landingItemAttribute.scrollAttribute
        // Without a saved scroll attribute, a recycled holder keeps whatever scroll position it
        // last had.
        if (scrollAttribute != null) {
            val attribute: ChildScrollAttribute? = scrollAttribute.childScrollList[item.componentId]
            // A component with no saved entry falls back to position 0 and offset 0. A saved index
            // 3 with left -30 puts item 3 30 px left of the list start.
            val childIndex = attribute?.childIndex ?: 0
            val childLeftView = attribute?.childLeft ?: 0
            layoutManager.scrollToPositionWithOffset(childIndex, childLeftView)
        }

        // Dark mode leaves the root background untouched.
        if (!screenMode.isDarkMode()) {
            binding.root.setBackgroundColor(
                context.getAttrColor(R.attr.specialReportBgColor)
            )
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_keyword_list

        /**
         * The view is inflated without being attached, because the RecyclerView attaches it
         * itself.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH = KeywordListVH(
            view = parent.inflate(LAYOUT_ID, false),
            onItemClickListener = itemClickListener
        )
    }
}
