/*
 * Binds a landing-page row that shows a grid of top news stories with no feature card. The
 * constructor resolves the single RecyclerView and the init block gives it a grid layout manager.
 * displayTopNewsStories then installs a new adapter on each bind, forwarding category, story and
 * topic clicks to the listener passed to create.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.utils.inflate
import unnamed.ViewLookup as ChildViewFinder
import unnamed.ItemTopNewsListBinding

class TopNewsListVH(view: View, private val onItemClickListener: LandingVH.OnLandingItemClickListener) :
    LandingVH(view) {
    // Resolves the required list view, failing with its resource name when missing
    private val binding: ItemTopNewsListBinding = run {
        // The lookup is cast to a nullable RecyclerView, so a missing view falls to the elvis
        // branch and throws with the resource name of rv_vertical_content.
        val rvVerticalContent = ChildViewFinder.findChildViewById(R.id.rv_vertical_content, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_vertical_content)
            )
        ItemTopNewsListBinding(rvVerticalContent)
    }
    private lateinit var topNewsAdapter: TopNewsAdapter
    /**
     * The span count comes from the grid_span_count_2_3 integer resource, the same one the feature
     * story grid uses.
     */
    private val layoutManager: LinearLayoutManager =
        GridLayoutManager(context, resources.getInteger(R.integer.grid_span_count_2_3))
    override fun displayTopNewsStories(item: TopNewsStoryList) {
        topNewsAdapter =
            TopNewsAdapter(item.landingItemAttribute, object : TopNewsAdapter.OnTopNewsStoryClickListener {
                override fun onCategoryClick(category: Category) {
                    onItemClickListener.onItemClick(category)
                }

                override fun onStoryClick(item: Story) {
                    onItemClickListener.onItemClick(item)
                }

                override fun onTopicClick(topic: Topic) {
                    onItemClickListener.onItemClick(topic)
                }
            })
        // An empty stories list detaches the adapter, leaving the grid blank instead of keeping
        // the previous item's list.
        if (item.stories.isNotEmpty()) {
            binding.recyclerView.adapter = topNewsAdapter
            topNewsAdapter.submitList(item.stories)
        } else {
            binding.recyclerView.adapter = null
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.item_top_news_list
        fun create(parent: ViewGroup, itemClickListener: LandingVH.OnLandingItemClickListener): LandingVH {
            val view = parent.inflate(LAYOUT_ID, false)
            return TopNewsListVH(view, itemClickListener)
        }
    }

    /**
     * Runs after binding and layoutManager are initialised, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        binding.recyclerView.layoutManager = layoutManager
    }
}
