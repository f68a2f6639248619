/*
 * Shows an article as a list of typed items in a RecyclerView and routes clicks from the rows to
 * one host listener. Each item's type picks a holder factory from ArticleVH.CREATORS. Every holder
 * gets the same private listener, which checks the runtime type of the clicked data and calls the
 * matching typed callback. Holders that implement StateSaver have their state restored before each
 * bind and saved after it, in a map keyed by position. The diff callback sends a payload when only
 * a fast item's summary state changes, so only that part is redrawn. Helper methods walk the
 * attached child views to pause, resume, destroy, reload or load ads.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.content.model.Source
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.Sponsor
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.content.network.response.CategoryResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.content.network.response.TopicResponse
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.ui.article.ArticleFastItem
import com.valnedor.sg.channel8news.ui.article.ArticleGallery
import com.valnedor.sg.channel8news.ui.article.ArticleItem
import com.valnedor.sg.channel8news.ui.article.SummaryLanguage
import com.valnedor.sg.channel8news.ui.common.advertisement.AdView
import com.valnedor.sg.channel8news.ui.main.home.adapter.Destroyable
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import com.valnedor.sg.channel8news.ui.main.home.adapter.LoadAds
import com.valnedor.sg.channel8news.ui.main.home.adapter.Pausable
import com.valnedor.sg.channel8news.ui.main.home.adapter.Resumable
import com.valnedor.sg.channel8news.ui.main.home.adapter.StateSaver

/**
 * A ListAdapter, so submitted lists are compared on a background thread with DIFF_CALLBACK, and
 * rows are inserted, removed or rebound from the result.
 */
class ArticleAdapter(
    val itemClickListener: OnItemClickListener
) : ListAdapter<ArticleItem, ArticleVH>(DIFF_CALLBACK) {
    /**
     * Most callbacks have empty default bodies, so a host overrides only the ones it needs;
     * onProgramClick and onHorizontalScroll have no default and must be implemented.
     */
    interface OnItemClickListener {
        fun onAuthorClick(author: Author) {}
        fun onSponsorClick(sponsor: Sponsor) {}
        fun onSourceClick(source: Source) {}
        fun onGalleryImageClick(article: Article, imageContents: List<ImageContent>, position: Int) {}
        fun onCategoryClick(category: Category, categoryURl: String?) {}
        fun onTopicClick(topic: Topic) {}
        fun onStoryClick(story: Story) {}
        fun onStoryClick(story: StoryResponse) {}
        fun onAttachmentClick(file: AttachmentContent) {}
        fun onNewsLetterSendButtonClick(newsletter: NewsletterSubscriptionData) {}
        fun onCIAClick(cia: ItemCIA) {}
        /**
         * Called with no argument, the trigger action is CIA_WIDGET.
         */
        fun onCiaClick(triggerAction: MixPanelKeys.TriggerAction = MixPanelKeys.TriggerAction.CIA_WIDGET) {}
        fun onReferenceCardClicked(referenceCardContent: ReferenceCardContent) {}
        fun onVideoPlayButtonCLicked(playVideoContent: PlayVideoContent){}
        fun onProgramClick(episode: ProgramListItem)
        fun onMelsadexClick(sugg: MelsadexContent){}
        fun onAudioClick(audioContent: AudioContent){}
        fun onDramaClick(drama: SourceObject) {}
        fun onDictionaryClick(word: Word) {}
        fun onDictionarySelect(dictionaryVH: DictionaryVH) {}
        fun onHorizontalScroll(itemId: String, scrollPos: Int, scrollLeft: Int)
        fun onFastSummaryCardDisplayed(fastNid: String?, selectedLanguage: SummaryLanguage, isExpanded: Boolean) {}
        fun onFastSummaryStateChanged(fastNid: String?, selectedLanguage: SummaryLanguage, isExpanded: Boolean) {}
    }

    /**
     * Only affects attaching: when false, a LoadAds holder that scrolls into view does not load
     * ads, though loadAdsAllViewHolder still does.
     */
    var isResumeView: Boolean = false

    /**
     * Created once and given to every holder in onCreateViewHolder, so holders report an untyped
     * value and never see the host listener directly.
     */
    private val articleItemClickListener = object : ArticleVH.OnArticleItemClickListener {
        override fun onItemClick(data: Any) {
            // The first matching branch wins, so a Category inside a Pair takes the Pair branch
            // and a bare Category passes a null URL. TopicResponse and CategoryResponse are turned
            // into model objects first; screenMode is "dark" only when dataTheme equals "dark",
            // and any other value, null included, gives "light". Data of any unlisted type is
            // dropped.
            when (data) {
                is Sponsor -> itemClickListener.onSponsorClick(data)
                is Author -> itemClickListener.onAuthorClick(data)
                is Source -> itemClickListener.onSourceClick(data)
                is Pair<*, *> -> {
                    // The first element decides the meaning of the second: for a gallery it is the
                    // image index, for a category it is the URL.
                    val first = data.first
                    val second = data.second
                    if (first is ArticleGallery) {
                        // The index is read through its text form, so Int 3 or the string "3" both
                        // give 3, and a non-numeric value throws NumberFormatException. A Pair
                        // whose first element is neither type does nothing.
                        itemClickListener.onGalleryImageClick(
                            first.article,
                            first.imageContents,
                            second.toString().toInt()
                        )
                    } else if (first is Category) {
                        // as? gives null when the second element is not a String, so the category
                        // is still opened, without a URL.
                        itemClickListener.onCategoryClick(first, second as? String)
                    }
                }
                is Topic -> itemClickListener.onTopicClick(data)
                is Story -> itemClickListener.onStoryClick(data)
                is AttachmentContent -> itemClickListener.onAttachmentClick(data)
                is NewsletterSubscriptionData -> itemClickListener.onNewsLetterSendButtonClick(data)
                is Category -> itemClickListener.onCategoryClick(data, null)
                is ItemCIA -> itemClickListener.onCIAClick(data)
                is ReferenceCardContent -> itemClickListener.onReferenceCardClicked(data)
                is PlayVideoContent -> itemClickListener.onVideoPlayButtonCLicked(data)
                is ProgramListItem -> itemClickListener.onProgramClick(data)
                is SourceObject -> itemClickListener.onDramaClick(data)
                is StoryResponse -> itemClickListener.onStoryClick(data)
                is TopicResponse -> itemClickListener.onTopicClick(Topic(data.id,data.uuid,data.name))
                is CategoryResponse -> itemClickListener.onCategoryClick(Category(data.id,data.uuid,name = data.name,screenMode = if (data.dataTheme != "dark") "light" else "dark"),null)
                is MelsadexContent -> itemClickListener.onMelsadexClick(data)
                is AudioContent -> itemClickListener.onAudioClick(data)
                is Word -> itemClickListener.onDictionaryClick(data)
                is DictionaryVH -> itemClickListener.onDictionarySelect(data)
                else -> {}
            }
        }

        // This and the overrides below pass their arguments on unchanged.
        override fun onCiaClick(triggerAction: MixPanelKeys.TriggerAction) {
            itemClickListener.onCiaClick(triggerAction)
        }

        override fun onHorizontalScroll(itemId: String, scrollPos: Int, scrollLeft: Int) {
            itemClickListener.onHorizontalScroll(itemId, scrollPos, scrollLeft)
        }
        override fun onFastSummaryCardDisplayed(fastNid: String?, selectedLanguage: SummaryLanguage, isExpanded: Boolean) {
            itemClickListener.onFastSummaryCardDisplayed(fastNid, selectedLanguage, isExpanded)
        }

        override fun onFastSummaryStateChanged(fastNid: String?, selectedLanguage: SummaryLanguage, isExpanded: Boolean) {
            itemClickListener.onFastSummaryStateChanged(fastNid, selectedLanguage, isExpanded)
        }
    }

    /**
     * The !! turns a null item into a NullPointerException instead of returning null.
     */
    fun getItemAt(index: Int) = getItem(index)!!

    /**
     * The item's own type number is also the key used in onCreateViewHolder, so every type an item
     * can report needs an entry in ArticleVH.CREATORS.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type
    }

    /**
     * A view type with no creator, or a creator that returns null, throws instead of handing back
     * a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleVH {
        return ArticleVH.CREATORS[viewType]?.invoke(
            parent, articleItemClickListener
        ) ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    // Saved ad views, keyed by adapter position
    private val itemStateSaver = mutableMapOf<Int, Map<Int, AdView>>()
    /**
     * Restore comes before bind and save after it, so the holder starts from what was last saved
     * at this position and the map then holds its state after this bind.
     */
    override fun onBindViewHolder(holder: ArticleVH, position: Int) {
        val isStateSaver = holder is StateSaver
        if (isStateSaver) {
            (itemStateSaver[position])?.let {
                (holder as StateSaver).restoreState(it)
            }
        }
        val item = getItem(position)
        // A null item is not bound, but its holder still goes through the restore and save steps.
        item?.bind(holder)
        if (isStateSaver) {
            itemStateSaver[position] = (holder as StateSaver).saveState()
        }
    }

    /**
     * The payload path runs only for FAST_SUMMARY_STATE_CHANGED. Any other payload, or an empty
     * list, reaches the base method, which does a full bind through the two-argument overload.
     */
    override fun onBindViewHolder(
        holder: ArticleVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // DiffUtil may merge several payloads into one list, so contains checks every entry.
        if (payloads.contains(FAST_SUMMARY_STATE_CHANGED)) {
            val isStateSaver = holder is StateSaver
            if (isStateSaver) {
                (itemStateSaver[position])?.let {
                    (holder as StateSaver).restoreState(it)
                }
            }
            val item = getItem(position)
            // A fast item gets only its summary section updated. Any other item at this position
            // gets a full bind.
            if (item is ArticleFastItem) {
                holder.updateFastSummary(item)
            } else{
                item?.bind(holder)
            }
            if (isStateSaver) {
                itemStateSaver[position] = (holder as StateSaver).saveState()
            }
            // Returning here skips the full bind the base method would do.
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Resumes any Resumable holder as it appears. Ads load on attach only when isResumeView is
     * true.
     */
    override fun onViewAttachedToWindow(holder: ArticleVH) {
        super.onViewAttachedToWindow(holder)
        (holder as? Resumable)?.resume()
        if (holder is LoadAds && isResumeView) {
            holder.loadAds()
        }
    }

    /**
     * Pauses any Pausable holder that scrolls off screen or is removed.
     */
    override fun onViewDetachedFromWindow(holder: ArticleVH) {
        super.onViewDetachedFromWindow(holder)
        (holder as? Pausable)?.pause()
    }

    /**
     * Releases per-holder resources (Melsadex view, dictionary, podcast progress tracking) before the
     * holder is reused for another item.
     */
    override fun onViewRecycled(holder: ArticleVH) {
        super.onViewRecycled(holder)
        if (holder is MelsadexSuggestionVH) {
            holder.releaseMelsadexView()
        }

        if (holder is DictionaryVH) {
            holder.clearDictionary()
        }

        if (holder is ArticlePodcastVH) {
            holder.stopProgressTracking()
        }

    }

    /**
     * Holders that are not Destroyable are passed over.
     */
    fun onDestroyView(holder: ArticleVH) {
        (holder as? Destroyable)?.destroy()
    }

    /**
     * childCount covers only the views laid out now, so holders in the recycled pool are not
     * reached by this or the other walk methods.
     */
    fun destroyAllViewHolder(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child: View? = recyclerView.getChildAt(i)
            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(child)
                if (viewHolder != null) {
                    // A child belonging to another adapter fails the ArticleVH check and is
                    // skipped.
                    if (viewHolder is ArticleVH && viewHolder is Destroyable) {
                        onDestroyView(viewHolder)
                    }
                }
            }
        }
    }

    /**
     * Reloads the embed and paragraph holders on screen and leaves all others as they are.
     */
    fun reloadWebView(recyclerView: RecyclerView){
        for (i in 0 until recyclerView.childCount) {
            val child: View? = recyclerView.getChildAt(i)
            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(child)
                if (viewHolder != null) {
                    if (viewHolder is ArticleEmbedVH) {
                        viewHolder.reload()
                    }
                    if (viewHolder is ArticleParagraphVH) {
                        viewHolder.reload()
                    }
                }
            }
        }
    }

    /**
     * Goes through onDestroyView, so a podcast holder is destroyed only if it also implements
     * Destroyable.
     */
    fun destroyPodcastsVH(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child: View? = recyclerView.getChildAt(i)
            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(child)
                if (viewHolder != null) {
                    if (viewHolder is ArticlePodcastVH) {
                        onDestroyView(viewHolder)
                    }
                }
            }
        }
    }

    /**
     * Pauses every visible holder that is Pausable, the same step a detach performs.
     */
    fun pauseAllViewHolder(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child: View? = recyclerView.getChildAt(i)
            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(child)
                if (viewHolder != null) {
                    if (viewHolder is ArticleVH && viewHolder is Pausable) {
                        viewHolder.pause()
                    }
                }
            }
        }
    }

    /**
     * The counterpart of pauseAllViewHolder; the ad loading done on attach is not repeated here.
     */
    fun resumeAllViewHolder(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val child: View? = recyclerView.getChildAt(i)
            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(child)
                if (viewHolder != null) {
                    if (viewHolder is ArticleVH && viewHolder is Resumable) {
                        viewHolder.resume()
                    }
                }
            }
        }
    }

    /**
     * Loads ads for every visible LoadAds holder and does not check isResumeView.
     */
    fun loadAdsAllViewHolder(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            var child: View? = recyclerView.getChildAt(i)
            if (child != null) {
                val viewHolder: RecyclerView.ViewHolder? = recyclerView.getChildViewHolder(child)
                if (viewHolder != null) {
                    if (viewHolder is LoadAds) {
                        viewHolder.loadAds()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Returned by getChangePayload and matched by value in the payload path of
         * onBindViewHolder.
         */
        const val FAST_SUMMARY_STATE_CHANGED = "FAST_SUMMARY_STATE_CHANGED"
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ArticleItem>() {
            // sameAs decides whether two items are the same row. If it says no, the row is removed
            // and inserted again rather than rebound.
            override fun areItemsTheSame(oldItem: ArticleItem, newItem: ArticleItem): Boolean {
                return oldItem.sameAs(newItem)
            }

            // Rows found to be the same are rebound only when this equality check fails.
            override fun areContentsTheSame(oldItem: ArticleItem, newItem: ArticleItem): Boolean {
                return oldItem.equals(newItem)
            }

            // A payload is sent only when nothing but the summary language or expansion changed
            override fun getChangePayload(oldItem: ArticleItem, newItem: ArticleItem): Any? {
                // DiffUtil asks for a payload only for rows that are the same but whose contents
                // differ. Both items must be fast items with the same identity.
                if (oldItem is ArticleFastItem && newItem is ArticleFastItem && oldItem.sameAs(newItem)) {
                    // Copying the old item with the new item's language and expansion makes the
                    // two equal only when every other field already matches. For example, old (EN,
                    // collapsed) and new (EN, expanded) with the same text match, but a changed
                    // headline makes the copy differ.
                    val sameOtherwise = oldItem
                        .copy(
                            selectedLanguage = newItem.selectedLanguage,
                            isExpanded = newItem.isExpanded
                        ) == newItem
                    // Requires that at least one of the two summary fields actually changed, so
                    // the payload is never sent for a change in anything else.
                    val differentExpandedState = oldItem.isExpanded != newItem.isExpanded
                            || oldItem.selectedLanguage != newItem.selectedLanguage
                    if (sameOtherwise && differentExpandedState) {
                        return FAST_SUMMARY_STATE_CHANGED
                    }
                }
                // Null sends no payload, so the row is rebound in full.
                return null
            }
        }
    }
}
