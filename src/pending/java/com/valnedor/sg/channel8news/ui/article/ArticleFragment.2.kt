package com.valnedor.sg.channel8news.ui.article

import android.content.Intent
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys.TriggerAction
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.ArticleImageList
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.BreakingNews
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
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.BreakingNewsAdapter
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog
import com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import java.util.Locale

class ArticleFragment : Hilt_ArticleFragment<ArticleBinding>(R.layout.fm_article) {

    companion object {
        private const val KEY_PAGE_ID = "KEY_PAGE_ID"
        private const val KEY_DEFAULT_SCREEN_MODE = "KEY_DEFAULT_SCREEN_MODE"

        fun newInstance(pageId: Int, @ScreenMode defaultScreenMode: String) = ArticleFragment().apply {
            arguments = bundleOf(
                KEY_PAGE_ID to pageId,
                KEY_DEFAULT_SCREEN_MODE to defaultScreenMode
            )
        }
    }

    var activeDictionaryVH: DictionaryVH? = null
    private var currentDictionaryWord: Word? = null

    private val viewModel: ArticleViewModel by viewModels()
    /**
     * Activity-scoped, so the gallery dialog reads the same instance.
     */
    private val gallerySharedViewModel: GallerySharedViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so every page inside it shares one instance.
     */
    private val swipeArticleViewModel: SwipeArticleViewModel by viewModels({ requireParentFragment() })


    var screenMode = arguments?.getString(KEY_DEFAULT_SCREEN_MODE)
        ?: "light"
    private var dialog: GalleryDialog? = null


    private var isGalleryOpen = false
    private var isVideoOpen = false

    var detailPageSource = ""
    private var storyId = ""
    /**
     * Lazy, so arguments are read on first use, after newInstance has set them. requireArguments
     * throws if they are missing.
     */
    private val pageId by lazy { requireArguments().getInt(KEY_PAGE_ID) }
    private var isBookMarked: Boolean = false

    private val categoryList = mutableListOf<CategoryListResponse>()

    private var adsStorePosition: MutableList<Int> = mutableListOf()

    private var fastEntryStoryId: String = ""
    private var summaryTrackedArticleId: String = ""
    /**
     * Holds fast ids whose summary card has already been reported as viewed.
     */
    private val viewedSummaryFastIds: MutableSet<String> = linkedSetOf()

    private val adapter = ArticleAdapter(object : ArticleAdapter.OnItemClickListener {
        override fun onProgramClick(pl: ProgramListItem) {
            navigationViewModel.setTriggerAction(TriggerAction.ARTICLE_PROGRAM)
            pl.nid?.also { id ->
                findParentSwipeArticleFragment().openArticleFragment(id)
            }
        }

        override fun onVideoPlayButtonCLicked(playVideoContent: PlayVideoContent) {
            isVideoOpen = true
            mainViewModel.onVideoPlayed()
            mixPanelViewModel.setIsFromVideoPlayer(true)
            val direction = SwipeArticleFragmentDirections.openPlayVideo(playVideoContent)

            // Navigation goes through the parent swipe fragment's controller rather than this
            // page's.
            findParentSwipeArticleFragment().findNavController()
                .navigate(direction)

            reloadArticleEmbeddedWebViews()
        }

        override fun onSourceClick(source: Source) {
            val direction =
                SwipeArticleFragmentDirections.navigateSourceListingFragment(
                    sourceId = source.id.toInt()
                )
            findParentSwipeArticleFragment().findNavController().navigate(direction)
        }

        override fun onAttachmentClick(file: AttachmentContent) {
            val intent = Intent(Intent.ACTION_VIEW, file.fileUrl?.toUri())
            startActivity(intent)
        }

        override fun onAudioClick(audioContent: AudioContent) {
            mainViewModel.onAudioInterrupt()
        }

        override fun onNewsLetterSendButtonClick(newsletter: NewsletterSubscriptionData) {
            subscribeNewsLetter(newsletter)
        }

        override fun onAuthorClick(author: Author) {
            val direction =
                SwipeArticleFragmentDirections.navigateAuthorFragment(
                    author.id,
                    author.uuid
                )
            findParentSwipeArticleFragment().findNavController().navigate(direction)

        }

        override fun onHorizontalScroll(itemId: String, scrollPos: Int, scrollLeft: Int) {
            // Keeps the horizontal offset per item id, so the row can be put back where it was.
            viewModel.setScrollPosition(
                itemId,
                ArticleItemAttribute.HorizontalScrollAttribute(
                    scrollPos,
                    scrollLeft
                )
            )
        }

        override fun onGalleryImageClick(
            article: Article,
            imageContents: List<ImageContent>,
            position: Int
        ) {

            val articleGalleryImages = ArticleImageList(
                articleId = article.id,
                articleTitle = article.title,
                articlePublishedDate = article.publishedDate,
                articleKeywords = article.ciaKeywords
            )

            // Data is handed over before the dialog is created and shown, so it is there when the
            // dialog reads it.
            gallerySharedViewModel.setData(articleGalleryImages, imageContents)

            dialog = GalleryDialog.newInstance(
                position,
                article.screenMode ?: "light",
                isBookMarked,
                article.absoluteUrl.orEmpty(),
                article.textToSpeech
            )
            isGalleryOpen = true
            dialog?.show(childFragmentManager, null)
        }

        override fun onSponsorClick(sponsor: Sponsor) {
            sponsor.url?.also { url -> openDefaultBrowser(url) }
        }

        override fun onCategoryClick(category: Category, categoryURl: String?) {
            // A site segment followed by a "vodcasts" or "videos" segment marks a video category
            var isVideoCategory = false
            val parts = categoryURl?.split("/")
            if (!parts.isNullOrEmpty()) {
                for ((index, url) in parts.withIndex()) {
                    if (url.lowercase(Locale.getDefault()).contains("news-portal.example")) {
                        // Skips a site segment in last place, which has no following segment.
                        if ((index + 1) < parts.size) {
                            val nextPart = parts[index + 1]
                            if (nextPart.lowercase(Locale.getDefault()).contains("vodcasts") || nextPart.lowercase(Locale.getDefault())
                                    .contains("videos")
                            ) {
                                isVideoCategory = true
                            }
                        }
                    }
                }
            }

            val newsItem = VidSection(
                id = "2424563",
                name = "News",
            )
            val entertainmentItem = VidSection(
                id = "1298968424",
                name = "Entertainment",
            )
            // Matches only if the compared string resources are themselves lowercase.
            val localisedCategory = category.name?.lowercase()

            val section =
                when (localisedCategory) {
                    getString(R.string.category_news_bite), getString(R.string.category_news_bite_english), getString(
                        R.string.category_news_bulletin
                    ), getString(R.string.category_news_bulletin_english) -> newsItem
                    getString(R.string.category_entertainment), getString(R.string.category_entertainment_english),
                    getString(R.string.category_lifestyle), getString(R.string.category_lifestyle_english)
                    -> entertainmentItem
                    else -> null
                }

            // Both conditions are needed: a known section alone, or a video URL alone, falls back
            // to the category listing.
            if (section != null && isVideoCategory) {
                findParentSwipeArticleFragment().openTopicVideoListingFragment(
                    section,
                    category.name
                )
            } else {
                findParentSwipeArticleFragment().openCategoryListingFragment(
                    category.id,
                    category.screenMode
                )
            }
        }

        override fun onCiaClick(triggerAction: TriggerAction) {
            navigationViewModel.setTriggerAction(triggerAction)
        }

        override fun onReferenceCardClicked(referenceCardContent: ReferenceCardContent) {
            navigationViewModel.setTriggerAction(TriggerAction.REFERENCE_CARD)
            referenceCardContent.id?.also { id ->
                findParentSwipeArticleFragment().openArticleFragment(id)
            }
        }

        override fun onCIAClick(cia: ItemCIA) {
            viewModel.callCiaClickTrackerApi(cia.clickTrackerUrl)

            cia.contentId?.also { id ->
                findParentSwipeArticleFragment().openArticleFragment(id, cia)
            }
        }

        override fun onStoryClick(story: StoryResponse) {
            navigationViewModel.setTriggerAction(TriggerAction.ARTICLE_STORY)

            // An empty id opens nothing. The Story overload below has no such check.
            if (story.id.isNotEmpty()) {
                findParentSwipeArticleFragment().openArticleFragment(story.id)
            }
        }

        override fun onDramaClick(drama: SourceObject) {
            findParentSwipeArticleFragment().openDramaLandingFragment(drama.tid)
        }

        override fun onDictionaryClick(word: Word) {
            currentDictionaryWord = word
            // Loading is shown before the lookup starts.
            showDictionaryDefinitionLoading()
            viewModel.onDictionaryClick(word)
        }

        override fun onTopicClick(topic: Topic) {
            // The topic's own theme, lowercased, wins; the fragment's mode is used only when it is
            // null.
            findParentSwipeArticleFragment().openTopicListingFragment(
                topic.id,
                topic.dataTheme?.lowercase() ?: screenMode
            )
        }

        // Only one dictionary holder stays active. The previous one is cleared first, so selecting
        // the same holder again clears it before it is stored again.
        override fun onDictionarySelect(dictionaryVH: DictionaryVH) {
            val activeVH = activeDictionaryVH
            activeVH?.also {
                it.clearDictionary()
            }
            activeDictionaryVH = dictionaryVH
        }

        override fun onStoryClick(story: Story) {
            navigationViewModel.setTriggerAction(TriggerAction.ARTICLE_STORY)
            findParentSwipeArticleFragment().openArticleFragment(story.id)
        }

        override fun onFastSummaryCardDisplayed(
            fastNid: String?,
            selectedLanguage: SummaryLanguage,
            isExpanded: Boolean
        ) {
            val articleId = fastNid.orEmpty()
            // A null or blank id is dropped before it reaches the set, so it is never tracked and
            // never takes a slot.
            if (articleId.isBlank()) return

            // add() returns false for an id already present, so the viewed event fires once per
            // fast id for the life of this fragment.
            if (!viewedSummaryFastIds.add(articleId)) return
            trackSummaryCardViewed(selectedLanguage, isExpanded)
        }

        override fun onFastSummaryStateChanged(
            fastNid: String?,
            selectedLanguage: SummaryLanguage,
            isExpanded: Boolean
        ) {
            // Tracking runs first, then the view model state is updated, then the card is
            // refreshed from it.
            trackSummaryInteraction(fastNid, selectedLanguage, isExpanded)
            viewModel.updateFastSummaryState(selectedLanguage, isExpanded)
            updateFastSummaryCardState(fastNid)
        }


        override fun onMelsadexClick(sugg: MelsadexContent) {
            val layoutManager = binding?.rv?.layoutManager as? LinearLayoutManager
            val newsItemIndex = layoutManager?.findFirstVisibleItemPosition() ?: -1

            val firstView= layoutManager?.findViewByPosition(newsItemIndex)
            val offset =firstView?.top

            navigationViewModel.setTriggerAction(TriggerAction.OUT_BRAIN)
            findParentSwipeArticleFragment().openMelsadexContent(sugg)

        }
    })


    private val relatedList = mutableListOf<ArticleItem>()
    /**
     * Both reuse the main adapter's listener, so related and top-story items route clicks the same
     * way. The main adapter must be declared above these lines, or the listener is not yet set.
     */
    private val relatedAdapter = ArticleAdapter(adapter.itemClickListener)
    private val topStoryAdapter = ArticleAdapter(adapter.itemClickListener)

    private val breakingNewsAdapter: BreakingNewsAdapter =
        BreakingNewsAdapter(object : BreakingNewsAdapter.OnItemClickListener {
            override fun onBreakingNewsClick(breakingNews: BreakingNews) {
                // Links to the article already shown are ignored, and a null linkStory opens
                // nothing.
                if (breakingNews.linkStory != articleData?.id) {
                    breakingNews.linkStory?.also {
                        navigationViewModel.setTriggerAction(TriggerAction.BREAKING_NEWS)
                        findParentSwipeArticleFragment().openArticleFragment(it)
                    }
                }

            }

        })

    /**
     * Runs after the three adapters above are built, so it must stay below them.
     * PREVENT_WHEN_EMPTY makes RecyclerView hold back saved scroll state until an adapter has
     * items, so a restored position is not lost while content is still loading.
     */
    init {
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        relatedAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        topStoryAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Breaking news comes first, so its items sit above the article items in the list.
     */
    private var concatAdapter: ConcatAdapter? = ConcatAdapter(breakingNewsAdapter, adapter)

    var articleData: Article? = null

    private val screenModeObserve = Observer<Pair<*, *>> {
        onPairObservedScreenMode(it)
    }

    private var isTabletLandscape = true

    private val textSizeObserve = Observer<Pair<*, *>> {
        onPairObservedTextSize(it)
    }

    private val breakingNewsObserve = Observer<Pair<*, *>> {
        onPairObservedBreakingNews(it)
    }

    private val pageLiveDataObserve = Observer<Pair<*, *>> {
        onPairObservedPageLiveData(it)
    }


}
