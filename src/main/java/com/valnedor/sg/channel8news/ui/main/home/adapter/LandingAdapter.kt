/*
 * Renders the home feed as a ListAdapter of LandingItem rows. Each row's type selects a holder
 * factory from LandingVH.CREATORS, and binding is handed to the item itself. Holders report
 * clicks, display events and scroll offsets through one shared listener, which routes each payload
 * by runtime type to the typed callbacks of the two outward listeners. Attach, detach and recycle
 * events are passed on to holders that implement the matching lifecycle interfaces.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.model.LiveStream
import com.valnedor.sg.channel8news.content.model.Masthead
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.ShortsVideo
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic

class LandingAdapter(
    private val itemClickListener: OnItemClickListener,
    private val itemDisplayListener: OnItemDisplayListener
) : ListAdapter<LandingItem, LandingVH>(DIFF_CALLBACK) {

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs and
     * the rest are dropped.
     */
    interface OnItemClickListener {
        fun onStoryClick(story: Story) {}
        fun onBreakingNewsClick(breakingNews: BreakingNews) {}
        fun onHotTopicClick(hotTopic: HotTopic) {}
        fun onCategoryClick(category: Category) {}
        fun onTopicClick(topic: Topic) {}
        fun onLiveStreamClick(liveStream: LiveStream) {}
        fun onMastheadClick(masthead: Masthead) {}
        fun onPlayVideoContent(playVideoContent: PlayVideoContent) {}
        fun onCIAClick(itemCIA: ItemCIA) {}
        fun onCIACategoryClick(pair: Pair<*, *>) {}
        fun onHorizontalScroll(componentId: String, childIndex: Int, childLeftView: Int) {}
        fun onUriClick(uri: Uri) {}
        fun onShortsVideoClick(shortsVideo: ShortsVideo) {}
        fun onGridNewsHeaderClick() {}
        fun onGridVibesHeaderClick() {}
        fun onGridSoYoungHeaderClick() {}
        fun onMastheadScriptItemClick(mastheadScriptItem: MastheadScriptItem) {}
        fun onTtsModuleHeaderClick(action: TtsModuleHeaderClickAction) {}
        fun onTtsModuleCategoryClick(action: TtsModuleCategoryClickAction) {}
        fun onWebViewUriClick(uri: String) {}
    }

    interface OnItemDisplayListener {
        fun onKeyWordListDisplay() {}
        fun onTopFeaturedStoryDisplay() {}
    }

    private val landingItemClickListener = object : LandingVH.OnLandingItemClickListener {
        // The first matching branch wins, and a payload of any unlisted type is silently ignored.
        override fun onItemClick(data: Any) {
            when (data) {
                is Story -> itemClickListener.onStoryClick(data)
                is BreakingNews -> itemClickListener.onBreakingNewsClick(data)
                is HotTopic -> itemClickListener.onHotTopicClick(data)
                is Category -> itemClickListener.onCategoryClick(data)
                is Topic -> itemClickListener.onTopicClick(data)
                is LiveStream -> itemClickListener.onLiveStreamClick(data)
                is Masthead -> itemClickListener.onMastheadClick(data)
                is PlayVideoContent -> itemClickListener.onPlayVideoContent(data)
                is ItemCIA -> itemClickListener.onCIAClick(data)
                is Pair<*, *> -> {
                    val first = data.first
                    // A Pair is forwarded only when its first element is a Category:
                    // Pair(category, x) reaches onCIACategoryClick, while Pair("a", x) does
                    // nothing.
                    if (first is Category) {
                        itemClickListener.onCIACategoryClick(data)
                    }
                }
                is Uri -> itemClickListener.onUriClick(data)
                is ShortsVideo -> itemClickListener.onShortsVideoClick(data)
                is GridNewsHeader -> itemClickListener.onGridNewsHeaderClick()
                is GridVibesHeader -> itemClickListener.onGridVibesHeaderClick()
                is GridSoYoungHeader -> itemClickListener.onGridSoYoungHeaderClick()
                is MastheadScriptItem -> itemClickListener.onMastheadScriptItemClick(data)
                is TtsModuleHeaderClickAction -> itemClickListener.onTtsModuleHeaderClick(data)
                is TtsModuleCategoryClickAction -> itemClickListener.onTtsModuleCategoryClick(data)
            }
        }

        override fun onDisplay(data: Any) {
            // Only KeywordList and TopVibesFeatureStory produce a display callback; any other item
            // type is ignored.
            when (data) {
                is KeywordList -> itemDisplayListener.onKeyWordListDisplay()
                is TopVibesFeatureStory -> itemDisplayListener.onTopFeaturedStoryDisplay()
            }
        }

        override fun onHorizontalScroll(componentId: String, childIndex: Int, childLeftView: Int) {
            itemClickListener.onHorizontalScroll(componentId, childIndex, childLeftView)
        }

        override fun onWebViewUriClick(uri: String) {
            itemClickListener.onWebViewUriClick(uri)
        }
    }

    /**
     * The item's type must be a key in LandingVH.CREATORS, or onCreateViewHolder throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onBindViewHolder(holder: LandingVH, position: Int) {
        getItem(position)?.bind(holder)
    }

    /**
     * Every holder receives the same routing listener, so holders never see the outward listeners
     * directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingVH =
        LandingVH.CREATORS[viewType]?.invoke(parent, landingItemClickListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")

    override fun onViewAttachedToWindow(holder: LandingVH) {
        // Each hook calls super first and only acts on holders that implement the matching
        // interface; other holders are unaffected.
        super.onViewAttachedToWindow(holder)
        (holder as? Resumable)?.resume()
    }

    override fun onViewDetachedFromWindow(holder: LandingVH) {
        super.onViewDetachedFromWindow(holder)
        (holder as? Pausable)?.pause()
    }

    override fun onViewRecycled(holder: LandingVH) {
        super.onViewRecycled(holder)
        (holder as? Destroyable)?.destroy()
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<LandingItem> = object : DiffUtil.ItemCallback<LandingItem>() {
            // Identity comes from each subtype's sameAs, while content change uses equals; a row
            // with the same identity but unequal content is rebound in place.
            override fun areItemsTheSame(oldItem: LandingItem, newItem: LandingItem) = oldItem.sameAs(newItem)
            override fun areContentsTheSame(oldItem: LandingItem, newItem: LandingItem) = oldItem == newItem
        }
    }
}
