/*
 * Displays a mixed list of LandingItem rows on the CA detail screen, using each item's type as the
 * view type and LandingVH.CREATORS to build the matching holder. Clicks from every holder go
 * through one internal listener, which dispatches on the runtime class of the clicked object to
 * the host's OnItemClickListener. The adapter also marks MicroSiteTabComponentStory rows as sticky
 * headers, and it pauses or resumes holders as they leave or enter the window. List diffing is
 * handled by ListAdapter using DIFF_CALLBACK.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingVH
import com.valnedor.sg.channel8news.ui.main.home.adapter.MicroSiteTabComponentStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable

class CaDetailsAdapter(
  private val itemClickListener: OnItemClickListener
) : ListAdapter<LandingItem, LandingVH>(DIFF_CALLBACK), StickyHeaders {

  /**
   * The same instance is handed to every holder that is created.
   */
  private val landingItemClickListener = object : LandingVH.OnLandingItemClickListener {
    override fun onItemClick(data: Any) {
      // The first matching branch wins, and data of any class not listed here is dropped without
      // any callback.
      when (data) {
        is Story -> itemClickListener.onStoryClick(data)
        is BreakingNews -> itemClickListener.onBreakingNewsClick(data)
        is HotTopic -> itemClickListener.onHotTopicClick(data)
        is Category -> itemClickListener.onCategoryClick(data)
        is Topic -> itemClickListener.onTopicClick(data)
        is ComponentMicrositeTabResponse.TabItem -> itemClickListener.onTabSelected(data)
        is TextView -> itemClickListener.onUpdateFollow(data)
      }
    }

    override fun onHorizontalScroll(componentId: String, childIndex: Int, childLeftView: Int) {
      itemClickListener.onHorizontalScroll(componentId, childIndex, childLeftView)
    }

    // Display events are ignored.
    override fun onDisplay(data: Any) {}
  }

  override fun getItemViewType(position: Int): Int {
    // The item's type must be a key in LandingVH.CREATORS, otherwise onCreateViewHolder throws.
    return getItem(position).type
  }

  override fun isStickyHeader(position: Int): Boolean {
    // A position past the end of currentList returns false instead of throwing.
    return if (position < currentList.size)
      currentList[position] is MicroSiteTabComponentStory else false
  }

  override fun onBindViewHolder(holder: LandingVH, position: Int) {
    getItem(position)?.bind(holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingVH {
    // If no creator is registered for viewType, this throws IllegalArgumentException.
    val creator = LandingVH.CREATORS[viewType]
    return (creator?.invoke(parent, landingItemClickListener))
      ?: throw IllegalArgumentException("Invalid view type: $viewType")
  }

  /**
   * Only holders that implement Resumable react when they are attached.
   */
  override fun onViewAttachedToWindow(holder: LandingVH) {
    super.onViewAttachedToWindow(holder)
    (holder as? Resumable)?.resume()
  }

  /**
   * Only holders that implement Pausable react when they are detached, which pairs with the resume
   * on attach.
   */
  override fun onViewDetachedFromWindow(holder: LandingVH) {
    super.onViewDetachedFromWindow(holder)
    (holder as? Pausable)?.pause()
  }

  /**
   * Every method has an empty default body, so an implementer overrides only the events it needs.
   */
  interface OnItemClickListener {
    fun onStoryClick(story: Story) {}
    fun onHorizontalScroll(componentId: String, childIndex: Int, childLeftView: Int) {}
    fun onBreakingNewsClick(breakingNews: BreakingNews) {}
    fun onHotTopicClick(hotTopic: HotTopic) {}
    fun onCategoryClick(category: Category) {}
    fun onTopicClick(topic: Topic) {}
    fun onUpdateFollow(view: TextView) {}
    fun onTabSelected(item: ComponentMicrositeTabResponse.TabItem) {}
  }

  companion object {
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LandingItem>() {
      override fun areItemsTheSame(
        oldItem: LandingItem,
        newItem: LandingItem
      ): Boolean = oldItem.sameAs(newItem)

      override fun areContentsTheSame(
        oldItem: LandingItem,
        newItem: LandingItem
      ): Boolean = oldItem == newItem
    }
  }

}
