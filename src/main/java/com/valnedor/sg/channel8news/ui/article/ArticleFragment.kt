/*
 * Shows one news article page inside a swipe screen, either as a native list of content items or
 * as a full web view. A page update from the shared swipe view model starts a details fetch; the
 * loaded article becomes list items (top ad, details, hero media, paragraphs with ad slots,
 * summary card, tags). Block-list, component, episode, CIA and Melsadex requests then enrich it
 * asynchronously, mostly by adding to the related list. Three ArticleAdapter instances share one
 * click listener: in portrait they are stacked in a ConcatAdapter, and in landscape the related
 * and top-story lists move to side rails. Observers on the shared view model are attached in
 * onResume and removed in onPause, and the web view, players, text-to-speech, dictionary sheet and
 * newsletter watcher are released in onDestroyView.
 */
package com.valnedor.sg.channel8news.ui.article

import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.HttpAuthHandler
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleReadEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryCardCollapsedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryCardExpandedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryCardViewedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryTabClickedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.DefaultMixpanelEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys.TriggerAction
import com.valnedor.sg.channel8news.content.melsadex.MelsadexContent
import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.content.model.ArticleImageList
import com.valnedor.sg.channel8news.content.model.AttachmentContent
import com.valnedor.sg.channel8news.content.model.AudioContent
import com.valnedor.sg.channel8news.content.model.Author
import com.valnedor.sg.channel8news.content.model.BlockListItem
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.content.model.CIADataVideoListContent
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.Content
import com.valnedor.sg.channel8news.content.model.Dictionary
import com.valnedor.sg.channel8news.content.model.EmbedContent
import com.valnedor.sg.channel8news.content.model.FileContent
import com.valnedor.sg.channel8news.content.model.GalleryContent
import com.valnedor.sg.channel8news.content.model.HeroVideoModel
import com.valnedor.sg.channel8news.content.model.ImageContent
import com.valnedor.sg.channel8news.content.model.ItemCIA
import com.valnedor.sg.channel8news.content.model.LinkContent
import com.valnedor.sg.channel8news.content.model.NewsletterSubscriptionData
import com.valnedor.sg.channel8news.content.model.ParagraphContent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.content.model.PodcastContent
import com.valnedor.sg.channel8news.content.model.ProgramListItem
import com.valnedor.sg.channel8news.content.model.QuoteContent
import com.valnedor.sg.channel8news.content.model.ReferenceCardArticleListContent
import com.valnedor.sg.channel8news.content.model.ReferenceCardContent
import com.valnedor.sg.channel8news.content.model.Source
import com.valnedor.sg.channel8news.content.model.SourceListing
import com.valnedor.sg.channel8news.content.model.SourceObject
import com.valnedor.sg.channel8news.content.model.Sponsor
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.TLDRContent
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.model.VideoContent
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.model.isSoYoung
import com.valnedor.sg.channel8news.content.model.toCustomParam
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.CategoryListResponse
import com.valnedor.sg.channel8news.content.network.response.NewsletterSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.StoryResponse
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.BreakingNewsAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.DefinitionAdapter
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog
import com.valnedor.sg.channel8news.ui.gallery.GallerySharedViewModel
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.PlayerManager
import com.valnedor.sg.channel8news.utils.SafeWebViewClient
import com.valnedor.sg.channel8news.utils.SharedPreferenceUtils
import com.valnedor.sg.channel8news.utils.WebViewAuthPolicy
import com.valnedor.sg.channel8news.utils.extractBaseUrl
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat
import com.valnedor.sg.channel8news.utils.getHomeBackgroundColor
import com.valnedor.sg.channel8news.utils.getUserAgent
import com.valnedor.sg.channel8news.utils.getWidgetColor
import com.valnedor.sg.channel8news.utils.hideKeyboard
import com.valnedor.sg.channel8news.utils.isLandscape
import com.valnedor.sg.channel8news.utils.releaseAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.setCommonTextScale
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX2
import com.valnedor.sg.channel8news.utils.setCommonTextScaleX4
import com.valnedor.sg.channel8news.utils.setVisibility
import com.valnedor.sg.channel8news.utils.showAuthDialog
import com.valnedor.sg.channel8news.utils.verifyEmail
import com.valnedor.sg.channel8news.utils.wordCount
import com.valnedor.sg.channel8news.widget.ActionMenuBalloon
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.nodes.Element
import unnamed.ArticleBinding
import unnamed.ArticleSummaryEvent
import unnamed.ArticleNewsletterBinding
import unnamed.DictionaryBottomSheetBinding
import unnamed.DictionaryEvent
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener as RecyclerTouchListener
import unnamed.ViewFinder
import unnamed.normalized
import unnamed.parseHtml

/**
 * Hilt injects this fragment. Members used here without a declaration, such as mainViewModel,
 * navigationViewModel, bookmarkViewModel, fastViewModel, mixPanelViewModel, analyticsManager and
 * binding, are inherited from the base class, and the binding itself is built by
 * createViewBinding.
 */
@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment<ArticleBinding>(R.layout.fm_article) {

    /**
     * View holder whose word is currently selected. onDictionarySelect calls clearDictionary on
     * the previous one before storing the new one, and the dictionary sheet's close button clears
     * it as well.
     */
    private var activeDictionaryVH: DictionaryVH? = null

    /**
     * Word last tapped, kept so that a failed definition lookup can still show the word and speak
     * it.
     */
    private var currentDictionaryWord: Word? = null

    /**
     * Fragment-scoped view model holding the article resource, scroll and list states,
     * fast-summary state and dictionary results; registerObserver also adds it as an observer of
     * the view lifecycle.
     */
    internal val viewModel: ArticleViewModel by viewModels()

    /**
     * Activity-scoped, so the gallery dialog, a separate fragment, sees the images that
     * onGalleryImageClick stores here before the dialog is created.
     */
    private val gallerySharedViewModel: GallerySharedViewModel by activityViewModels()

    /**
     * Scoped to the swipe screen (the page's grandparent), so every page inside it shares one instance.
     */
    private val swipeArticleViewModel: SwipeArticleViewModel by viewModels({ swipeArticleViewModelDelegate(this) })

    /**
     * Current theme mode; the code compares it with "light", "dark" and "green". initView reads it
     * from the arguments again, and onArticleLoaded replaces it with the article's own mode,
     * falling back to "light".
     */
    var screenMode = arguments?.getString(KEY_DEFAULT_SCREEN_MODE)
        ?: "light"

    /**
     * Gallery dialog last opened; onBookmarkStateChanged updates its bookmark icon while it
     * exists.
     */
    internal var dialog: GalleryDialog? = null

    /**
     * True from opening the gallery until its dismiss result or the next onResume. While true,
     * onPause only pauses players instead of destroying podcast view holders, and onResume skips
     * the article analytics.
     */
    private var isGalleryOpen = false

    /**
     * Set when a video player screen is opened from the article, so the following onPause pauses
     * players instead of tearing down podcast view holders.
     */
    private var isVideoOpen = false

    /**
     * Page kind derived in getDetailsPageSource, such as "news_article" or "drama_episode". It
     * selects the CIA widget ids and the block-list branch, decides whether breaking news shows,
     * and is copied into item attributes.
     */
    var detailPageSource = ""

    /**
     * Id of the article this page last loaded, set by onArticleLoaded and empty until then. It
     * keys the block-list and CIA requests and is compared with fastEntryStoryId.
     */
    private var storyId = ""

    /**
     * Position of this page in the swipe screen, read lazily from required arguments, so a
     * fragment built without newInstance throws on first use. Page updates whose first element
     * differs belong to another page.
     */
    private val pageId by lazy { requireArguments().getInt(KEY_PAGE_ID) }

    internal var isBookMarked: Boolean = false

    /**
     * Categories parsed from the cached JSON by getAllCategoryList and handed by reference to CIA
     * video-list items; getAllCategoryList appends to it.
     */
    internal val categoryList = mutableListOf<CategoryListResponse>()

    /**
     * Paragraph counts that already received an ad slot. Counts carry over between paragraph
     * chunks and can repeat after an image or video block, so this keeps one count from getting a
     * second slot.
     */
    private var adsStorePosition: MutableList<Int> = mutableListOf()

    /**
     * Story id the swipe screen was opened with, read from its arguments and empty when absent.
     * Together with hideFastSummaryForInitialArticle it hides the summary card only on that entry
     * article.
     */
    private var fastEntryStoryId: String = ""

    /**
     * Article id for which viewedSummaryFastIds is valid; getDetailsPageSource clears the set when
     * a different article loads.
     */
    private var summaryTrackedArticleId: String = ""

    /**
     * Fast ids whose summary card view was already tracked for the current article, so the viewed
     * event fires once per id; it keeps insertion order.
     */
    private val viewedSummaryFastIds: MutableSet<String> = linkedSetOf()

    /**
     * Main content adapter. Its click listener is reused by relatedAdapter and topStoryAdapter, so
     * each callback below serves all three lists. Most navigation goes through the nearest
     * SwipeArticleFragment ancestor and does nothing when there is none.
     */
    private val adapter = ArticleAdapter(object : ArticleAdapter.OnItemClickListener {
        // The trigger action is recorded first; program items without nid then open nothing,
        // others open as another article in the swipe screen.
        override fun onProgramClick(pl: ProgramListItem) {
            navigationViewModel.setTriggerAction(TriggerAction.ARTICLE_PROGRAM)
            pl.nid?.also { id ->
                findParentSwipeArticleFragment()?.openArticleFragment(id)
            }
        }

        // The open flag makes onPause keep players paused rather than destroyed while the player
        // screen covers this page, and the view-model flag marks the following analytics as coming
        // from the video player.
        override fun onVideoPlayButtonCLicked(playVideoContent: PlayVideoContent) {
            isVideoOpen = true
            mainViewModel.onVideoPlayed()
            mixPanelViewModel.setIsFromVideoPlayer(true)
            val direction = SwipeArticleFragmentDirections.openPlayVideo(playVideoContent)

            // Navigation uses the swipe parent's controller, so nothing opens when no such
            // ancestor exists.
            findParentSwipeArticleFragment()?.findNavController()
                ?.navigate(direction)

            // After navigating, embedded web views in the content list are reloaded through the
            // adapter.
            reloadArticleEmbeddedWebViews()
        }

        override fun onSourceClick(source: Source) {
            // The source id is parsed with toInt, so a value that is not a decimal integer throws
            // NumberFormatException here.
            val direction =
                SwipeArticleFragmentDirections.navigateSourceListingFragment(
                    tid = source.id.toInt()
                )
            findParentSwipeArticleFragment()?.findNavController()?.navigate(direction)
        }

        override fun onAttachmentClick(file: AttachmentContent) {
            // With a null fileUrl the intent carries no data; any failure to start an activity is
            // caught and only logged.
            val intent = Intent(Intent.ACTION_VIEW, file.fileUrl?.toUri())
            try {
                startActivity(intent)
            } catch (e: Exception) {
                MLog.e("IntentException")
            }
        }

        override fun onAudioClick(audioContent: AudioContent) {
            // Only tells the main view model that article audio started; nothing else happens in
            // this callback.
            mainViewModel.onAudioInterrupt()
        }

        override fun onNewsLetterSendButtonClick(newsletter: NewsletterSubscriptionData) {
            // Delegates to subscribeNewsLetter, which shows the loader and observes the request
            // result.
            subscribeNewsLetter(newsletter)
        }

        override fun onAuthorClick(author: Author) {
            val direction =
                SwipeArticleFragmentDirections.navigateAuthorFragment(
                    author.id,
                    author.uuid
                )
            findParentSwipeArticleFragment()?.findNavController()?.navigate(direction)

        }

        override fun onHorizontalScroll(itemId: String, scrollPos: Int, scrollLeft: Int) {
            // Stores the carousel offset under the item id, so rebuilt reference and CIA lists can
            // get it back through getScrollPosition in toArticleItems.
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

            // Only the metadata the gallery needs is copied here; the images go into the shared
            // view model alongside it.
            val articleGalleryImages = ArticleImageList(
                id = article.id,
                title = article.title,
                publishedDate = article.publishedDate,
                ciaKeywords = article.ciaKeywords
            )

            // The shared view model is filled before the dialog is created and shown.
            gallerySharedViewModel.setData(articleGalleryImages, imageContents)

            // Starting position, theme (light when the article has none), bookmark state, URL and
            // TTS data are passed as arguments; showing it on childFragmentManager matches where
            // initView registers the bookmark and dismiss result listeners.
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

        // Opens a topic video listing only when the category URL marks a video section and the
        // category name maps to one of two fixed sections; every other case opens the normal
        // category listing.
        override fun onCategoryClick(category: Category, categoryURl: String?) {
            // A site segment followed by a "vodcasts" or "videos" segment marks a video category
            var isVideoCategory = false
            // Example: a URL whose slash-separated segments contain the site host segment followed
            // by a segment containing "videos" or "vodcasts" sets the flag; a null or empty URL
            // leaves it false.
            val parts = categoryURl?.split("/")
            if (!parts.isNullOrEmpty()) {
                for ((index, url) in parts.withIndex()) {
                    if (url.lowercase(Locale.getDefault()).contains("news-portal.example")) {
                        // The bounds check keeps a host segment in last position from reading past
                        // the end of the list.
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

            // Fixed section ids and types for the video listing; they matter only when
            // isVideoCategory is true.
            val newsItem = VidSection(
                categoryId = "2424563",
                categoryType = "News",
            )
            val entertainmentItem = VidSection(
                categoryId = "1298968424",
                categoryType = "Entertainment",
            )
            // Only the category name is lowercased, so the string resources it is matched against
            // must themselves be lowercase for a branch to hit; a null name matches no branch and
            // gives null.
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

            // Both conditions are needed: a video URL with an unmapped name, or a mapped name
            // without a video URL, goes to the category listing using the category's theme or else
            // this page's.
            if (section != null && isVideoCategory) {
                findParentSwipeArticleFragment()?.openTopicVideoListingFragment(
                    section,
                    category.name
                )
            } else {
                findParentSwipeArticleFragment()?.openCategoryListingFragment(
                    category.id,
                    category.screenMode ?: screenMode
                )
            }
        }

        override fun onCiaClick(triggerAction: TriggerAction) {
            // Only the trigger action is recorded in this callback.
            navigationViewModel.setTriggerAction(triggerAction)
        }

        override fun onReferenceCardClicked(referenceCardContent: ReferenceCardContent) {
            // The trigger action is recorded even when the card has no id and nothing opens.
            navigationViewModel.setTriggerAction(TriggerAction.REFERENCE_CARD)
            referenceCardContent.id?.also { id ->
                findParentSwipeArticleFragment()?.openArticleFragment(id)
            }
        }

        override fun onCIAClick(cia: ItemCIA) {
            // The click tracker call goes out before navigation, and the CIA item is passed along
            // with its content id; items without contentId are only tracked.
            viewModel.callCiaClickTrackerApi(cia.clickTrackerUrl)

            cia.contentId?.also { id ->
                findParentSwipeArticleFragment()?.openArticleFragment(id, cia)
            }
        }

        override fun onStoryClick(story: StoryResponse) {
            // Story responses with an empty id are ignored after recording the trigger action; the
            // Story overload further down opens without that check.
            navigationViewModel.setTriggerAction(TriggerAction.ARTICLE_STORY)

            if (story.id.isNotEmpty()) {
                findParentSwipeArticleFragment()?.openArticleFragment(story.id)
            }
        }

        override fun onDramaClick(drama: SourceObject) {
            // Drama landing pages are opened by the item's tid through the swipe parent.
            findParentSwipeArticleFragment()?.openDramaLandingFragment(drama.tid)
        }

        override fun onDictionaryClick(word: Word) {
            // The loading sheet is shown before the request because onDictionaryResult only acts
            // while a sheet is showing.
            currentDictionaryWord = word
            showDictionaryDefinitionLoading()
            viewModel.onDictionaryClick(word)
        }

        override fun onTopicClick(topic: Topic) {
            // Topic listings use the topic's theme lowercased, falling back to this page's mode.
            findParentSwipeArticleFragment()?.openTopicListingFragment(
                topic.id,
                topic.dataTheme?.lowercase() ?: screenMode
            )
        }

        override fun onDictionarySelect(dictionaryVH: DictionaryVH) {
            // clearDictionary is called on the stored holder, even when it is the same one being
            // selected, before the new holder is stored.
            val activeVH = activeDictionaryVH
            activeVH?.also {
                it.clearDictionary()
            }
            activeDictionaryVH = dictionaryVH
        }

        override fun onStoryClick(story: Story) {
            navigationViewModel.setTriggerAction(TriggerAction.ARTICLE_STORY)
            findParentSwipeArticleFragment()?.openArticleFragment(story.id)
        }

        override fun onFastSummaryCardDisplayed(
            fastNid: String?,
            selectedLanguage: SummaryLanguage,
            isExpanded: Boolean
        ) {
            // Blank ids are ignored, and add returns false for an id already tracked for this
            // article, so the viewed event is sent at most once per fast id.
            val articleId = fastNid.orEmpty()
            if (articleId.isBlank()) return

            if (!viewedSummaryFastIds.add(articleId)) return
            trackSummaryCardViewed(selectedLanguage, isExpanded)
        }

        override fun onFastSummaryStateChanged(
            fastNid: String?,
            selectedLanguage: SummaryLanguage,
            isExpanded: Boolean
        ) {
            // Tracking runs first so it can compare with the card's old state still in the
            // adapter; the view model is then updated and the list resubmitted with that new
            // state.
            trackSummaryInteraction(fastNid, selectedLanguage, isExpanded)
            viewModel.updateFastSummaryState(selectedLanguage, isExpanded)
            updateFastSummaryCardState(fastNid)
        }


        override fun onMelsadexClick(sugg: MelsadexContent) {
            val layoutManager = binding?.rvContent?.layoutManager as? LinearLayoutManager
            val newsItemIndex = layoutManager?.findFirstVisibleItemPosition() ?: -1

            val firstView= layoutManager?.findViewByPosition(newsItemIndex)
            val offset =firstView?.top

            // Records the suggestion trigger action and opens the suggestion through the swipe
            // parent.
            navigationViewModel.setTriggerAction(TriggerAction.OUT_BRAIN)
            findParentSwipeArticleFragment()?.openMelsadexContent(sugg)

        }
    })

    /**
     * Related items accumulated by the episode, component, CIA and Melsadex steps, several of
     * which add to it asynchronously; updateRelatedPosition resubmits it after a configuration
     * change.
     */
    private val relatedList = mutableListOf<ArticleItem>()

    /**
     * Related and top-story adapters reuse the main adapter's listener, so clicks behave the same
     * in whichever list an item shows.
     */
    private val relatedAdapter = ArticleAdapter(adapter.itemClickListener)

    private val topStoryAdapter = ArticleAdapter(adapter.itemClickListener)

    private val breakingNewsAdapter: BreakingNewsAdapter =
        BreakingNewsAdapter(object : BreakingNewsAdapter.OnItemClickListener {
            override fun onBreakingNewsClick(breakingNews: BreakingNews) {
                // Breaking news that links to the article already on screen is ignored, as is an
                // item with no linked story.
                if (breakingNews.linkStory != articleData?.id) {
                    breakingNews.linkStory?.also {
                        navigationViewModel.setTriggerAction(TriggerAction.BREAKING_NEWS)
                        findParentSwipeArticleFragment()?.openArticleFragment(it)
                    }
                }

            }

        })

    init {
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back a saved scroll state until the adapter
        // has items, so restoration waits for the asynchronously submitted lists.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        relatedAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        topStoryAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Starts with breaking news then content. In portrait setupAdapters inserts top stories at
     * index 0 and appends related; in landscape it takes both out again.
     */
    private var concatAdapter: ConcatAdapter = ConcatAdapter(breakingNewsAdapter, adapter)

    /**
     * Article currently shown, set by toArticleItems and configureWebView; used for analytics, TTS
     * data and to ignore breaking news about this same article.
     */
    var articleData: Article? = null

    private val screenModeObserve = Observer<String> {
        // Repaints the page background whenever the shared theme mode changes.
        binding?.root?.setBackgroundColor(requireContext().getHomeBackgroundColor(it))
    }

    /**
     * Result of isLandscape from the last setupAdapters call; when true the related and top-story
     * lists live in their own side rails instead of the concat adapter.
     */
    private var isTabletLandscape = true

    /**
     * These observers are registered with observeForever in onResume, so they are not tied to a
     * lifecycle and must be removed in onPause.
     */
    private val textSizeObserve = Observer<TextSize> {
        textSizeObserve(this, it)
    }

    private val breakingNewsObserve = Observer<BreakingNews?> {
        // Breaking news from the swipe screen is passed to this page's view model, which feeds
        // onBreakingNewsChanged.
        viewModel.setBreakingNews(it)
    }

    private val pageLiveDataObserve = Observer<Triple<Int, String, Pair<Boolean, String>>> {
        // Page updates carry the page id, the article id and a pair whose first value is the
        // web-view flag.
        onPageLiveDataChanged(it)
    }



    override val pageType: String = MixPanelKeys.PageType.ARTICLE_PAGE.type

    private var gestureDetector: GestureDetector? = null

    private var contentTouchListener: RecyclerTouchListener? = null

    /**
     * True while a saved scroll position is being restored after the view was recreated. Until
     * onResume finishes, it suppresses ad loading, podcast reloading and resubmitting an unchanged
     * breaking news item, so the restored layout is not disturbed.
     */
    private var restoringScroll = false

    /**
     * Set once an article is loaded for this page; a recreated view of a loaded page restores
     * scroll, and the preferred-sources collector waits for it.
     */
    private var isLoaded = false

    /**
     * Taken from the page update; selects the web view path instead of the native list for
     * loading, teardown, analytics and breaking news.
     */
    private var isWebView = false

    private var showAds = false

    /**
     * Incremented once per paragraph block that is processed before the block limit; setAdType can
     * overwrite it.
     */
    private var adType = 0

    private var dictionaryInvoked = false

    private var hideFastSummaryForInitialArticle = false

    /**
     * Both counters are fields, so they keep counting across every paragraph chunk and ad slot
     * positions follow the article as a whole.
     */
    var totalBlock = 0

    /**
     * Counts blocks other than img and video, including those past the block limit.
     */
    var countPara = 0

    /**
     * Created on first use and shared with podcast items; released in onDestroyView on the native
     * path.
     */
    val playerManager: PlayerManager by lazy { PlayerManager() }

    var currentGraphicalArticle: GraphicalArticle? = null

    /**
     * Listener for the dictionary sheet that is showing; replaced each time a definition or an
     * error is displayed.
     */
    var currentDialogTtsListener: TtsUtteranceListener? = null

    /**
     * Created in onViewCreated, stopped and shut down in onDestroyView; it is null before creation
     * and after teardown, so every use goes through a null-safe call.
     */
    private var ttsEngine: TextToSpeech? = null

    /**
     * Sheet binding and dialog are cleared by the sheet's dismiss listener and in onDestroyView.
     */
    private var dictionaryBottomSheetBinding: DictionaryBottomSheetBinding? = null

    private var dictionaryBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Kept so the watcher can be removed before a new one is added and when the view is destroyed.
     */
    private var emailTextWatcher: TextWatcher? = null

    /**
     * Last newsletter state; onResume displays it again so the footer matches it after returning.
     */
    private var articleNewsletter: ArticleNewsletter? = null

    /**
     * True once the newsletter listeners and initial texts are set for the current view; reset in
     * onDestroyView so a new view gets bound again.
     */
    private var isNewsletterViewBound: Boolean = false

    /**
     * Set when the web view's render process is gone; getActiveArticleWebView then returns null so
     * pause, resume and destroy skip that web view.
     */
    private var isArticleWebViewReleased = false

    /**
     * Size last applied to the lists; textSizeObserve compares against it and skips a repeated
     * size.
     */
    private var lastAppliedTextSize: TextSize? = null

    /**
     * Runs in order: insets handling and adapter setup need the binding, the swipe parent's
     * arguments give the fast-summary entry flags, then scroll restore, background, fragment
     * result listeners and the touch listener follow.
     */
    override fun initView() {
        handleKeyboardVisibility()
        setupAdapters()
        // When no SwipeArticleFragment ancestor exists the entry flag stays false and the entry id
        // empty.
        findParentSwipeArticleFragment()?.arguments?.let { bundle ->
            hideFastSummaryForInitialArticle = SwipeArticleFragmentArgs.fromBundle(bundle).hideFastSummaryForInitialArticle
            fastEntryStoryId = bundle.getString("KEY_STORY_ID") ?: ""
        }

        // Only a recreated view of an already loaded page restores scroll, and a stored zero means
        // nothing to restore. The stored value is reset to zero at once so a later recreation does
        // not reuse it, and restoringScroll stays true until onResume ends.
        if (isLoaded) {
            val savedScrollY = viewModel.getScrollContainerScrollY().takeIf { it > 0 }
            if (savedScrollY != null) {
                viewModel.setScrollContainerScrollY(0)
                restoringScroll = true
                binding?.scrollContainer?.let { scrollView ->
                    scrollView.addOnLayoutChangeListener(
                        ScrollOnLayoutChangeListener(scrollView, savedScrollY, this)
                    )
                }
            }
        }

        binding?.let {
            // The literal equals KEY_DEFAULT_SCREEN_MODE; missing arguments give "light".
            screenMode = arguments?.getString("KEY_DEFAULT_SCREEN_MODE") ?: "light"
            it.root.setBackgroundColor(requireContext().getHomeBackgroundColor(screenMode))
        }
        // The bookmark result is forwarded to the swipe parent and the dismiss result clears
        // isGalleryOpen; both listeners are bound to the view lifecycle.
        childFragmentManager.setFragmentResultListener("bookmark_action", viewLifecycleOwner, ::onBookmarkExecuted)
        childFragmentManager.setFragmentResultListener("dismiss_action", viewLifecycleOwner, ::onGalleryClosed)
        gestureDetector = GestureDetector(requireContext(), GestureListener())
        contentTouchListener = object : RecyclerTouchListener {
            // Each touch goes to the gesture detector and false is returned, so the RecyclerView
            // and its children still receive every event; the detector's own result is discarded.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector?.onTouchEvent(e)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // no-op
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // no-op
            }
        }
        contentTouchListener?.let { binding?.rvContent?.addOnItemTouchListener(it) }
    }

    fun isNeedToDisplayBottomBar(): Boolean {
        return false
    }

    override fun isShownBottomBar(): Boolean {
        // Tells the base class not to show the bottom bar on an article page.
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // List states are saved before setupAdapters moves the related and top-story adapters
        // between the concat adapter and the rails, so positions can be restored in the new
        // layout; newsletter images and the related list are refreshed afterwards.
        saveListStates()
        setupAdapters()
        updateNewsletterImagesAndBg()
        updateRelatedPosition()
    }

    override fun onDestroyView() {
        // Scroll Y is stored only for a loaded page, while the binding still exists, for initView
        // to restore on the next view.
        if (isLoaded)
            viewModel.setScrollContainerScrollY(binding?.scrollContainer?.scrollY ?: 0)
        ActionMenuBalloon.dismiss()
        // The touch listener is detached and dropped so the next view adds a fresh one.
        contentTouchListener?.let { listener ->
            binding?.rvContent?.removeOnItemTouchListener(listener)
        }
        contentTouchListener = null
        // Web view pages destroy the web view. Native pages destroy view holders only when the
        // list is visible, release all players and detach the adapter, since the adapters are
        // fields that outlive the view.
        if (isWebView)
            destroyWebView()
        else {
            binding?.rvContent?.run {
                if (isVisible)
                    this@ArticleFragment.adapter.destroyAllViewHolder(this)
            }
            playerManager.releaseAllPlayers()
            binding?.rvContent?.adapter = null
        }
        // Speech is stopped before shutdown; the dictionary sheet, the email watcher and the bound
        // flag are reset so the next view starts clean.
        ttsEngine?.stop()
        ttsEngine?.shutdown()
        ttsEngine = null
        dictionaryBottomSheetDialog?.dismiss()
        dictionaryBottomSheetDialog = null
        dictionaryBottomSheetBinding = null
        emailTextWatcher?.let { binding?.newsletterFooter?.emailInput?.removeTextChangedListener(it) }
        emailTextWatcher = null
        isNewsletterViewBound = false
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // With the gallery or a video open, players are only paused; otherwise podcast view
        // holders are destroyed.
        if (isGalleryOpen || isVideoOpen)
            playerManager.pauseAllPlayers()
        else {
            binding?.rvContent?.let { recyclerView ->
                adapter.destroyPodcastsVH(recyclerView)
            }
        }
        getActiveArticleWebView()?.let {
            // Only a visible web view is paused, and the loader is hidden first so it does not
            // stay up while the page is in the background.
            if (it.isVisible) {
                showLoading(false)
                it.onPause()
            }
        }
        // Puts the toolbar back in native mode while this page is not in front.
        swipeArticleViewModel.adjustArticleToolbar(false, null)
        // Pairs with the observeForever calls in onResume; without these removals a paused page
        // would keep reacting to page, text size, theme and breaking-news changes.
        swipeArticleViewModel.pageLiveData.removeObserver(pageLiveDataObserve)
        swipeArticleViewModel.textSizeLiveData.removeObserver(textSizeObserve)
        swipeArticleViewModel.screenModeLiveData.removeObserver(screenModeObserve)
        swipeArticleViewModel.breakingNewsResource.removeObserver(breakingNewsObserve)
        binding?.rvContent?.let { recyclerView ->
            if (recyclerView.isVisible) {
                adapter.pauseAllViewHolder(recyclerView)
            }
        }
    }

    override fun onResume() {
        // The theme is pushed to the shared view model before super.onResume.
        swipeArticleViewModel.setScreenMode(screenMode)
        super.onResume()

        // Ads are loaded unless a recreated, already loaded page is restoring its scroll.
        if(!isLoaded || !restoringScroll)
            loadAds()

        navigationViewModel.setPageLaunchType(MixPanelKeys.LaunchType.ARTICLE)
        // A visible web view is resumed and the toolbar switched to web mode with its current URL.
        getActiveArticleWebView()?.let {
            if (it.isVisible) {
                it.onResume()
                swipeArticleViewModel.adjustArticleToolbar(true, it.url)
            }
        }
        swipeArticleViewModel.updateTextToSpeechData(articleData?.textToSpeech)
        // LiveData delivers the current value on attach, so the page observer can start the fetch
        // for this page right here when its id matches.
        swipeArticleViewModel.pageLiveData.observeForever(pageLiveDataObserve)
        swipeArticleViewModel.textSizeLiveData.observeForever(textSizeObserve)
        swipeArticleViewModel.screenModeLiveData.observeForever(screenModeObserve)
        swipeArticleViewModel.breakingNewsResource.observeForever(breakingNewsObserve)
        binding?.rvContent?.let { recyclerView ->
            if (recyclerView.isVisible) {
                adapter.resumeAllViewHolder(recyclerView)
                // Podcasts are not reloaded during a scroll restore.
                if (!restoringScroll) {
                    reloadPodcasts()
                }
            }
        }
        restoringScroll = false
        // Analytics are skipped when returning from the gallery and while a login is running; the
        // gallery flag is cleared after the check.
        if (!isGalleryOpen)
            lifecycleScope.launch {
                articleData?.let { data ->
                    if (mainViewModel.loginExecuting.value != true) {
                        triggerAnalytics(data)
                    }
                }
            }
        isGalleryOpen = false
        articleNewsletter?.let {
            // Redraws the newsletter footer with its stored state.
            displayArticleNewsletter(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the list states in the view model alongside the saved instance state.
        saveListStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initialization completes asynchronously; onTextToSpeechInit configures the engine only
        // on success.
        ttsEngine = TextToSpeech(requireContext()) { onTextToSpeechInit(it) }
    }

    override fun registerObserver() {
        // The view check is needed because viewLifecycleOwner throws when the fragment has no
        // view.
        if (view != null) {
            viewLifecycleOwner.lifecycle.addObserver(viewModel)

            mainViewModel.actionTriggered.observe(viewLifecycleOwner) { onActionTriggered(it) }

            // Web view pages clear the breaking news list instead of observing it.
            if (!isWebView)
                viewModel.getBreakingArticleLiveData().observe(viewLifecycleOwner) {
                    onBreakingNewsChanged(it)
                }
            else
                breakingNewsAdapter.submitList(null)

            viewModel.getFetchStatusLiveData().observe(viewLifecycleOwner) {
                onDetailsResource(it)
            }
            viewModel.getGraphicalArticleResource().observe(viewLifecycleOwner) {
                onArticleLoaded(it)
            }
            viewModel.getArticleIdLiveData().observe(viewLifecycleOwner) {
                onBookmarkArticleIdChanged(it)
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // drop(1) skips the first value delivered on collection, so only later changes
                // act; the bar is added only after loading and only when the setting is on.
                viewModel.getGooglePreferredSourcesEnabledFlow().drop(1).collect { state ->
                    if (
                        !isLoaded ||
                        !state) return@collect
                    articleData?.let { article -> checkAndAddGooglePreferredSourceBar(article) }
                }
            }
            // Bookmark status feeds onBookmarkStateChanged; the bookmark flow is collected for the
            // view's lifetime.
            bookmarkViewModel.bookmarkStatus.observe(viewLifecycleOwner) { onBookmarkStateChanged(it) }
            viewLifecycleOwner.lifecycleScope.launch {
                bookmarkViewModel.flow.collect(ArticleFragmentBookmarkCollector(this@ArticleFragment))
            }
            viewModel.getDictionaryDefinition().observe(viewLifecycleOwner) {
                onDictionaryResult(it)
            }
        }
    }

    fun reloadArticleEmbeddedWebViews() {
        binding?.let {
            it.rvContent.run {
                // Lets the adapter reload the web views inside the content list's view holders.
                this@ArticleFragment.adapter.reloadWebView(this)
            }
        }
    }

    fun setActiveDictionaryVH(activeDictionaryVH: DictionaryVH?) {
        this.activeDictionaryVH = activeDictionaryVH
    }

    fun setAdType(adType: Int) {
        this.adType = adType
    }

    fun subscribeNewsLetter(newsletter: NewsletterSubscriptionData) {
        // showLoading does nothing without a view, so with no view neither the loader nor the
        // request happens. Each call observes a new LiveData; the companion subscribeNewsLetter
        // handles the response.
        showLoading(true)
        if (view!=null) {
            mainViewModel.subscribe8WorldNewsLetter(newsletter).observe(viewLifecycleOwner) {
                subscribeNewsLetter(this, it)
            }
        }
    }

    /**
     * The touch listener in initView ignores this detector's return values; onDown returns true
     * and the other overrides keep the default behaviour.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
        return super.onSingleTapUp(e)

        }
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
        override fun onDoubleTap(event: MotionEvent): Boolean {
        return super.onDoubleTap(event)
        }
    }

    private fun addRelatedIntoConcatIfMissing() {
        // Related goes at the end, after the content; the contains check keeps it from being added
        // twice.
        if (!concatAdapter.adapters.contains(relatedAdapter)) {
            concatAdapter.addAdapter(relatedAdapter)
        }
    }

    private fun addTopStoriesIntoConcatIfMissing() {
        // Top stories go in at index 0, ahead of breaking news and content.
        if (!concatAdapter.adapters.contains(topStoryAdapter)) {
            concatAdapter.addAdapter(0, topStoryAdapter)
        }
    }

    /**
     * Counts top-level elements of the parsed body and marks ad slots. From zero counters with
     * children p, p, img, p: the second p makes countPara 2, so key 2 (after child index 1) maps
     * to 2; the img raises it to 3 and back to 2, already stored, so no slot; the last p makes 3.
     */
    private fun appendArticleParagraph(
        body: String,
        article: Article,
        commonArticleAttribute: ArticleItemAttribute
    ): ArticleParagraph {
        val positionWithSpacing: HashMap<Int, Int> = HashMap()
        val safeHtmlBody = normalizedArticleParagraphBody(body)
        val element: Element =
            parseHtml(safeHtmlBody)
                .body()

        element.children()
            .forEachIndexed { position, view ->
                totalBlock++
                countPara++

                if (totalBlock >= 20) {
                    // Once 20 blocks have been counted across the article, later elements still
                    // raise both counters but get no slot and leave adType unchanged.
                    return@forEachIndexed
                }

                if (view.tag().name == "img" || view.tag().name == "video") {
                    countPara--
                }
                val reviseCount = countPara
                // Slots fall at the 2nd, 7th, 12th and 17th non-media block, every five after the
                // second.
                if (reviseCount == 2
                    || reviseCount == 7
                    || reviseCount == 12
                    || reviseCount == 17
                ) {
                    if (!adsStorePosition.contains(countPara)) {
                        positionWithSpacing[position + 1] = countPara
                        adsStorePosition.add(countPara)
                    }
                }
                adType++
            }
        // Keys of the slot map are child index plus one, the gap after that child; the running
        // totalBlock is passed along with the normalized HTML.
        return ArticleParagraph(
            safeHtmlBody,
            article,
            commonArticleAttribute,
            totalBlock,
            positionWithSpacing
        )
    }

    private fun appendArticleParagraphs(
        body: String,
        article: Article,
        commonArticleAttribute: ArticleItemAttribute
    ): List<ArticleItem> {
        // The whole body is normalized first and then split by NativeArticleParagraphChunker; each
        // chunk is normalized again and counted in turn, so ad numbering runs on across chunks.
        val safeHtmlBody = normalizedArticleParagraphBody(body)
        return NativeArticleParagraphChunker
            .split(safeHtmlBody)
            .map { chunk -> appendArticleParagraph(chunk, article, commonArticleAttribute) }
    }

    /**
     * appendCiaDataItems fills selectArticle and trendingVideos inside a lifecycle coroutine; the
     * shared lists change only in the completion handler, and Melsadex suggestions are requested
     * after that so their insertion sees the new related items.
     */
    private fun appendCiaData(
        availableData: List<CIADataObj>,
        articleItemList: MutableList<ArticleItem>,
        textSize: TextSize,
        absoluteUrl: String?,
        fontVariant: FontVariant,
        relatedList: MutableList<ArticleItem>
    ) {
        val newRelated = mutableListOf<ArticleItem>()
        val selectArticle = mutableListOf<ArticleItem>()

        val job = lifecycle.coroutineScope.launch {
            val trendingVideos = mutableListOf<ArticleItem>()
            appendCiaDataItems(textSize, availableData.toMutableList(), fontVariant, relatedList, selectArticle, trendingVideos)
            newRelated.addAll(trendingVideos)
        }

        // Results are applied only when the coroutine finishes normally. If it is cancelled, for
        // example when the lifecycle ends, or it throws, no items are added and Melsadex suggestions
        // are not requested.
        job.invokeOnCompletion {
            if (it == null) {
                articleItemList.addAll(selectArticle.toList())
                submitArticleListWithSyncedFastState(articleItemList)
                relatedList.addAll(newRelated.toList())
                getMelsadexSuggestions(url = absoluteUrl,
                    textSize = textSize,
                    uiList = relatedList)
            }
        }
    }

    /**
     * Starts the newsletter footer in the "open" state with this page's theme, text size and page
     * kind, and shows it at once.
     */
    private fun appendNewsLetterItem(textSize: TextSize, article: Article) {
        articleNewsletter = ArticleNewsletter(
            ArticleItemAttribute(
                textSize,
                screenMode = screenMode,
                detailPageSource = detailPageSource
            ),
            "open",
            article
        )
        displayArticleNewsletter(articleNewsletter!!)
    }

    /** Puts the preferred-sources bar under the article details once the setting turns on. */
    private fun checkAndAddGooglePreferredSourceBar(article: Article) {
        // Works on a copy of the current list. Nothing changes if a bar already exists or no
        // details item for this article is found; otherwise the bar is inserted right after the
        // details item with the details' attributes.
        val items = adapter.currentList.toMutableList()
        if (items.any { it is ArticleGooglePreferredSources }) return
        val details = items.indexOfFirst { it is ArticleDetails && it.article.id == article.id }
        if (details < 0) return
        items.add(details + 1, ArticleGooglePreferredSources(screenMode, items[details].articleItemAttribute))
        adapter.submitList(items)
    }

    private fun clearFocusFromEditText() {
        // Called when the keyboard hides, so a focused email field loses its focus.
        val view = requireActivity().currentFocus
        if (view is EditText) {
            view.clearFocus()
        }
    }

    private fun configureWebView(data: GraphicalArticle) {
        // Switches to web mode: hides the native scroll container, shows the web view and clears
        // the released flag before configuring and loading. Without an absolute URL it returns
        // after tracking, leaving share data and toolbar unchanged.
        val binding = binding ?: return
        val webView = binding.webView
        binding.scrollContainer.setVisibility(false)
        webView.setVisibility(true)
        isArticleWebViewReleased = false
        // Configure WebView
        webView.configureArticleWebView()

        articleData = data.article
        articleData?.let {
            trackMixPanelEvent(it)
        }
        val url = data.article.absoluteUrl ?: return
        webView.loadUrl(url)
        swipeArticleViewModel.setShareUrl(
            ArticleShareIntent(
                articleUrl = url,
                articleId = data.article.id,
                sectionTitle = data.article.categories?.firstOrNull()?.nameEnglish.orEmpty(),
                authorName = data.article.authors?.mapNotNull {
                    // Chinese names are preferred over English ones; authors with neither are
                    // dropped.
                    it.chineseName ?: it.englishName
                } ?: emptyList(),
                screenMode = data.article.screenMode ?: "light"
            )
        )
        swipeArticleViewModel.adjustArticleToolbar(true, url)
    }

    private fun destroyWebView() {
        // Stops loading, pauses and destroys the web view; after its render process is gone
        // getActiveArticleWebView returns null and nothing runs.
        getActiveArticleWebView()?.apply {
            stopArticleWebViewLoading(this)
            onPause()
            destroy()
        }
    }

    /**
     * Renders the footer for the item's status. The card is hidden in web mode, colors and
     * checkbox tints follow the theme, and "green" counts as the SoYoung theme, where only one
     * checkbox shows and none must be ticked.
     */
    private fun displayArticleNewsletter(item: ArticleNewsletter) {
        val context = requireContext()
        val binding = binding ?: return
        val newsletterBinding = binding.newsletterFooter
        val emailBg = newsletterBinding.contentBackground
        val emailText = newsletterBinding.emailInput
        val subTitleName = newsletterBinding.subtitleText
        val subTitleEmail = newsletterBinding.titleText
        val subscribeNewsValneDor = newsletterBinding.firstCheckbox
        val subscribeSoYoung = newsletterBinding.secondCheckbox
        val newsletterCard = newsletterBinding.root

        newsletterCard.setVisibility(!isWebView)

        val widgetColorStateList = context.getWidgetColor(screenMode)
        // The email field background is tinted by theme, with one color for green and another for
        // the rest.
        val emailBgDrawable =
            context.getDrawableCompat(R.drawable.bg_pink_1_round_x6)?.apply {
                this.setTint(
                    context.getColorCompat(
                        if (item.articleItemAttribute.screenMode == "green") R.color.email_text_bg else R.color.pink_shadow
                    )
                )
            }
        emailBg.background = emailBgDrawable

        updateNewsletterImagesAndBg()
        subTitleEmail.setTextColor(widgetColorStateList)
        subTitleName.setTextColor(widgetColorStateList)
        subscribeSoYoung.setTextColor(widgetColorStateList)
        subscribeSoYoung.buttonTintList = ColorStateList.valueOf(widgetColorStateList)
        subscribeNewsValneDor.setTextColor(widgetColorStateList)
        subscribeNewsValneDor.buttonTintList = ColorStateList.valueOf(widgetColorStateList)

        val isSoYoungScreenMode = item.articleItemAttribute.screenMode == "green"
        // Handled statuses are "open", "successful_subscription" and "already_subscribed"; any
        // other value only updates colors and text scale.
        when (item.status) {
            "open" -> {
                subscribeSoYoung.setVisibility(if (isSoYoungScreenMode) View.GONE else View.VISIBLE)
                subscribeNewsValneDor.setVisibility(if (!isSoYoungScreenMode) View.VISIBLE else View.GONE)
                emailBg.setVisibility(View.VISIBLE)

                // Listeners and initial texts are set once per view; later calls such as the one
                // from onResume only refresh colors, visibility and scale and keep what the user
                // typed.
                if (!isNewsletterViewBound) {
                    emailText.setText("")
                    subTitleEmail.setText(
                        if (isSoYoungScreenMode) R.string.title_so_young_newsletter_subscription
                        else R.string.title_newsletter_subscription
                    )
                    subTitleName.setText(
                        if (isSoYoungScreenMode) {
                            R.string.sub_title_so_young_newsletter_subscription
                        } else R.string.sub_title_newsletter_subscription
                    )

                    // Ticking either box clears a shown error and the red tint.
                    subscribeSoYoung.setOnClickListener {
                        if ((it as CompoundButton).isChecked) {
                            resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        }
                    }
                    subscribeNewsValneDor.setOnClickListener {
                        if ((it as CompoundButton).isChecked) {
                            resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        }
                    }
                    // The previous watcher is removed first so only one is attached at a time.
                    emailTextWatcher?.let(emailText::removeTextChangedListener)
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Typing any text clears the error state.
                            if (s.toString().isNotEmpty()) {
                                resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                            }
                        }
                    }
                    emailTextWatcher = watcher
                    emailText.addTextChangedListener(watcher)
                    // The Done action, or Enter pressed down, hides the keyboard, clears focus and
                    // consumes the event; other keys pass through.
                    emailText.setOnEditorActionListener { _, actionId, event ->
                        if (actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER &&
                            event.action == KeyEvent.ACTION_DOWN
                        ) {
                            context.hideKeyboard(emailText)
                            emailText.clearFocus()
                            return@setOnEditorActionListener true
                        }
                        return@setOnEditorActionListener false
                    }
                    newsletterBinding.subscribeButton.setOnClickListener {
                        // Each tap clears errors first. verifyEmail code 2 shows the invalid-email
                        // message, 1 shows the email hint, 0 goes on to subscribe, and any other
                        // code does nothing.
                        resetNewsLetterLayout(item.articleItemAttribute.screenMode)
                        val errorText = newsletterBinding.errorText
                        val email = emailText.text.toString()
                        val isSoYoung = subscribeSoYoung.isChecked
                        val isValnedor = subscribeNewsValneDor.isChecked
                        when (email.verifyEmail()) {
                            2 -> {
                                errorText.setVisibility(View.VISIBLE)
                                errorText.text =
                                    errorText.resources.getString(R.string.newsletter_error_invalid_email)
                            }
                            1 -> {
                                errorText.setVisibility(View.VISIBLE)
                                errorText.text =
                                    errorText.resources.getString(R.string.hint_newsletter_subscription_email)
                            }
                            0 -> {
                                // Outside the green theme at least one box must be ticked;
                                // otherwise the error shows, both boxes turn red and no request is
                                // sent.
                                if (!(isSoYoung || isValnedor || isSoYoungScreenMode)) {
                                    errorText.setVisibility(View.VISIBLE)
                                    errorText.text =
                                        errorText.resources.getString(R.string.newsletter_error_checkbox)
                                    subscribeSoYoung.setTextColor(context.getColor(R.color.red_1))
                                    subscribeSoYoung.buttonTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.red_1))
                                    subscribeNewsValneDor.setTextColor(context.getColor(R.color.red_1))
                                    subscribeNewsValneDor.buttonTintList =
                                        ColorStateList.valueOf(context.getColor(R.color.red_1))
                                    return@setOnClickListener
                                }
                                val subscriberEmail = emailText.text.toString()
                                // Unticked interests are skipped and the rest joined with commas;
                                // for example both boxes ticked outside the green theme give the
                                // first two values as one comma-joined string, and the green theme
                                // adds the third.
                                val interests = listOf(
                                    if (isSoYoung) "8WorldNews" else null,
                                    if (isValnedor) "8WorldLifestyle" else null,
                                    if (isSoYoungScreenMode) "8worldSoYoung" else null
                                ).filterNotNull().joinToString(",")
                                subscribeNewsLetter(
                                    NewsletterSubscriptionData(
                                        subscriberEmail, interests
                                    )
                                )
                                // The form is cleared right after the request starts, before any
                                // response arrives.
                                subscribeSoYoung.isChecked = false
                                subscribeNewsValneDor.isChecked = false
                                emailText.setText("")
                            }
                        }
                    }

                    isNewsletterViewBound = true
                }
                emailText.setCommonTextScaleX2(item.articleItemAttribute.textSize)
                subscribeSoYoung.setCommonTextScale(item.articleItemAttribute.textSize)
                subscribeNewsValneDor.setCommonTextScale(item.articleItemAttribute.textSize)
            }
            "successful_subscription" -> {
                // Success hides the inputs with INVISIBLE, so the footer keeps its size, and shows
                // the thank-you texts.
                subscribeSoYoung.setVisibility(View.INVISIBLE)
                subscribeNewsValneDor.setVisibility(View.INVISIBLE)
                emailBg.setVisibility(View.INVISIBLE)
                subTitleEmail.text = context.getString(R.string.thank_you_news_letter_sub)
                subTitleName.text =
                    context.getString(R.string.successful_newsletter_subcription)
            }
            "already_subscribed" -> {
                subscribeSoYoung.setVisibility(View.INVISIBLE)
                subscribeNewsValneDor.setVisibility(View.INVISIBLE)
                emailBg.setVisibility(View.INVISIBLE)
                subTitleEmail.text = context.getString(R.string.thank_you_news_letter_sub)
                subTitleName.text = context.getString(R.string.already_a_subscriber)
            }
        }
        // Title and subtitle scale with text size for every status, at different multipliers.
        subTitleEmail.setCommonTextScaleX4(item.articleItemAttribute.textSize)
        subTitleName.setCommonTextScaleX2(item.articleItemAttribute.textSize)
    }

    /**
     * Requests CIA widgets for this page kind. Success with availableData goes to appendCiaData;
     * success without it and errors both go to Melsadex suggestions, which end by submitting the
     * related list. Loading states are ignored.
     */
    private fun fetchCiaDataAndInflateDetails(
        graphicalArticle: GraphicalArticle,
        detailPageSource: String,
        articleItemList: MutableList<ArticleItem>,
        relatedList: MutableList<ArticleItem>
    ) {
        // An unknown page kind gives an empty widget id list, which is still sent.
        val widgetIdList = getWidgetIdList(detailPageSource)
        if (view != null) {
            viewModel.fetchCiaData(
                widgetIdList,
                storyId,
                graphicalArticle.article.absoluteUrl,
                graphicalArticle.fontVariant
            ).observe(viewLifecycleOwner) { resource ->
                when (resource) {
                    is Resource.Success -> {
                        if (resource.availableData != null) {
                            appendCiaData(
                                resource.data,
                                articleItemList,
                                graphicalArticle.textSize,
                                graphicalArticle.article.absoluteUrl,
                                graphicalArticle.fontVariant,
                                relatedList
                            )
                        } else {
                            // A success without data falls back to Melsadex suggestions, as an error
                            // does.
                            getMelsadexSuggestions(
                                graphicalArticle.article.absoluteUrl,
                                graphicalArticle.textSize,
                                relatedList
                            )
                        }
                    }
                    is Resource.Error -> {
                        showLoading(false)
                        getMelsadexSuggestions(
                            graphicalArticle.article.absoluteUrl,
                            graphicalArticle.textSize,
                            relatedList
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Walks up every ancestor, not only the direct parent, and returns the first
     * SwipeArticleFragment; null when there is none.
     */
    private fun findParentSwipeArticleFragment(): SwipeArticleFragment? {

        var parentFragment = parentFragment

        while (parentFragment != null) {

            if (parentFragment is SwipeArticleFragment) {

                return parentFragment
            }

            parentFragment = parentFragment.parentFragment
        }

        return null
    }

    private fun getActiveArticleWebView(): WebView? {
        // Null without a binding or after the render process has gone.
        val currentBinding = binding ?: return null
        if (isArticleWebViewReleased) return null
        return currentBinding.webView
    }

    /**
     * Parses the cached category JSON array into categoryList. An empty cache does nothing,
     * entries that are not JSON objects are skipped, and a missing field makes getString throw
     * JSONException; entries are appended to what the list already holds.
     */
    private fun getAllCategoryList() {

        val categoryCache = SharedPreferenceUtils.getString("category_list")

        if (categoryCache.isEmpty()) return

        with(JSONArray(categoryCache)) {

            for (i in 0 until length()) {

                val categoryListObject = this[i]

                if (categoryListObject !is JSONObject) continue

                categoryList.add(
                    CategoryListResponse(
                        tid = Objects.requireNonNull(categoryListObject.getString("tid")),
                        name = Objects.requireNonNull(categoryListObject.getString("name")),
                        url = Objects.requireNonNull(categoryListObject.getString("url")),
                        absoluteUrl = Objects.requireNonNull(categoryListObject.getString("absolute_url"))
                    )
                )
            }
        }
    }

    private fun getActionName(): String {
        // Dictionary action names differ by theme; any mode other than dark and green uses the
        // default name.
        return when (screenMode) {
            "dark" -> "dictionary_click-8worldvibes"

            "green" -> "dictionary_click-8worldsoyoung"

            else -> "dictionary_click-8world"
        }
    }

    private fun getArticleVideoItem(
        article: Article,
        heroVideoModel: HeroVideoModel,
        commonArticleAttribute: ArticleItemAttribute
    ): ArticleItem {
        // A non-empty hero embed wins and becomes an embed item with its base URL; otherwise a
        // native video item is built whose visibility callback shows or hides the toolbar.
        val urlWithQuery = heroVideoModel.heroMediaEmbed?.takeIf(String::isNotEmpty)
        if (urlWithQuery?.isNotEmpty() == true) {
            return ArticleEmbed(
                article,
                urlWithQuery,
                urlWithQuery.extractBaseUrl(),
                commonArticleAttribute
            )
        }

        return ArticleVideo(
            article,
            articleData?.noAd,
            analyticsManager,
            heroVideoModel,
            commonArticleAttribute
        ) { isShown ->
            swipeArticleViewModel.isShownToolbar(isShown == true)
        }
    }

    /**
     * Loads the block list for this story and merges its groups in the order sidebar, content
     * bottom, content, sidebar top, content top, each mapped to the article's font variant. The
     * page kind picks the next step, and each branch starts a CIA fetch, directly or through
     * getComponentDetails.
     */
    private fun getBlockList(
        article: GraphicalArticle,
        articleItemList: MutableList<ArticleItem>,
        topItemList: MutableList<ArticleItem>
    ) {
        if (view == null)
            return

        viewModel.getBlockList(storyId)
            .observe(viewLifecycleOwner) { result ->
                when (result) {

                    is Resource.Success -> {

                        showLoading(false)

                        val list = mutableListOf<BlockListItem>()

                        val sidebar = result.data.sidebar

                        if (!sidebar.isNullOrEmpty()) {

                            list.addAll(sidebar.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val contentBottom = result.data.contentBottom

                        if (!contentBottom.isNullOrEmpty()) {

                            list.addAll(contentBottom.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val content = result.data.content

                        if (!content.isNullOrEmpty()) {

                            list.addAll(content.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val sidebarTop = result.data.sidebarTop

                        if (!sidebarTop.isNullOrEmpty()) {

                            list.addAll(sidebarTop.map { it.applyFontVariant(article.fontVariant) })
                        }

                        val contentTop = result.data.contentTop

                        if (!contentTop.isNullOrEmpty()) {

                            list.addAll(contentTop.map { it.applyFontVariant(article.fontVariant) })
                        }

                        // drama_episode starts the episode lookup and the CIA fetch side by side;
                        // news pages pass the first dynamic listing in the merged list to
                        // getComponentDetails.
                        when (detailPageSource) {

                            "drama_episode" -> {
                                val episodeDetailItem = list.firstOrNull {
                                    // The key match is case-sensitive, and an item without a key
                                    // is skipped.
                                    it.key?.isNotEmpty() == true && it.key.equals("programepisodes")
                                }
                                getEpisodeDetails(episodeDetailItem, article.textSize, articleItemList, relatedList)
                                fetchCiaDataAndInflateDetails(
                                    graphicalArticle =  article,
                                    detailPageSource = detailPageSource,
                                    articleItemList = articleItemList,
                                    relatedList = relatedList
                                )
                            }

                            "news_article" -> {
                                val relatedStoryItem = list.firstOrNull {
                                    it.type?.isNotEmpty() == true && it.type.equals("dynamic_listing")
                                }
                                getComponentDetails(article, relatedStoryItem, articleItemList, relatedList, topItemList)
                            }

                            "entertainment_article" -> {
                                // Prefer the dynamic listing in the top content, else any dynamic listing
                                val trendingStoryItem = result.data.contentTop?.firstOrNull {
                                    it.type == "dynamic_listing"
                                } ?: list.firstOrNull {
                                    it.type?.isNotEmpty() == true && it.type.equals("dynamic_listing")
                                }
                                getComponentDetails(article, trendingStoryItem, articleItemList, relatedList, topItemList)
                            }
                            else -> {
                                fetchCiaDataAndInflateDetails(
                                    graphicalArticle = article,
                                    detailPageSource = detailPageSource,
                                    articleItemList = articleItemList,
                                    relatedList = relatedList
                                )
                            }
                        }
                    }

                    is Resource.Error -> {
                        // On error the top progress item is removed and CIA is fetched anyway.
                        showLoading(false)
                        removeArticleTopProgress(articleItemList)
                        fetchCiaDataAndInflateDetails(
                            graphicalArticle = article,
                            detailPageSource = detailPageSource,
                            articleItemList = articleItemList,
                            relatedList = relatedList
                        )
                    }

                    else -> {}
                }
            }
    }

    /**
     * Without a uuid it removes the top progress item and goes straight to CIA. Otherwise it loads
     * the component: entertainment pages show it as the top-story list, others append it to the
     * related list. Success and error both continue with CIA; other states only log and hide the
     * loader.
     */
    private fun getComponentDetails(
        graphicalArticle: GraphicalArticle,
        item: BlockListItem?,
        list: MutableList<ArticleItem>,
        relatedList: MutableList<ArticleItem>,
        topItemList: MutableList<ArticleItem>
    ) {
        if (view == null) {
            return
        }

        if (item?.uuid.isNullOrEmpty()) {
            removeArticleTopProgress(list)
            fetchCiaDataAndInflateDetails(
                graphicalArticle = graphicalArticle,
                detailPageSource = detailPageSource,
                articleItemList = list,
                relatedList = relatedList
            )
            return
        }

        viewModel.getComponentDetails(item.uuid)
            .observe(viewLifecycleOwner) { result ->
                val commonArticleAttribute = ArticleItemAttribute(
                    screenMode = screenMode,
                    detailPageSource = detailPageSource
                )
                when (result) {
                    is Resource.Success -> {

                        if (result.data.result != null) {

                            val collectionItem =
                                result.data.result.applyFontVariant(graphicalArticle.fontVariant)

                            if (detailPageSource == "entertainment_article") {
                                // The top story list goes right after the first top item
                                val topStoryList = ArticleTopStoryList(
                                    stories = collectionItem.data.orEmpty(),
                                    articleItemAttribute = commonArticleAttribute
                                )
                                // toTopItems gives [leaderboard ad, progress] on entertainment
                                // pages, so lastIndex is 1 and the progress item is replaced; a
                                // list holding only the ad is appended to.
                                if (topItemList.lastIndex >= 1) {
                                    topItemList.set(1, topStoryList)
                                } else {
                                    topItemList.add(topStoryList)
                                }
                                topStoryAdapter.submitList(topItemList.toMutableList())
                                // The content list is resubmitted with the current fast-summary
                                // state.
                                submitArticleListWithSyncedFastState(list)
                            } else {
                                relatedList.add(
                                    ArticleBlockListVertical(
                                        collectionItem, commonArticleAttribute.copy(
                                            verticalSpacing = R.dimen.common_space_x5
                                        )
                                    )
                                )
                                // A copy is submitted so the related rail shows the block right
                                // away.
                                relatedAdapter.submitList(relatedList.toMutableList())
                            }
                        } else {
                            // A success without a result removes the top progress item before the
                            // CIA fetch.
                            removeArticleTopProgress(list)
                        }
                        showLoading(false)
                        fetchCiaDataAndInflateDetails(
                            graphicalArticle = graphicalArticle,
                            detailPageSource = detailPageSource,
                            articleItemList = list,
                            relatedList = relatedList
                        )
                    }

                    is Resource.Error -> {
                        showLoading(false)
                        removeArticleTopProgress(list)
                        fetchCiaDataAndInflateDetails(
                            graphicalArticle = graphicalArticle,
                            detailPageSource = detailPageSource,
                            articleItemList = list,
                            relatedList = relatedList
                        )
                    }

                    else -> {
                        MLog.e(result.toString())
                        showLoading(false)
                    }
                }
            }
    }

    /**
     * Entry point for a native article: resets summary tracking for a new article, derives the
     * page kind, publishes share data, toolbar, TTS and page kind, builds and submits the top and
     * content lists, then starts the block-list chain and the newsletter footer.
     */
    internal fun getDetailsPageSource(graphicalArticle: GraphicalArticle) {
        val currentArticleId = graphicalArticle.article.id
        if (summaryTrackedArticleId != currentArticleId) {
            summaryTrackedArticleId = currentArticleId
            viewedSummaryFastIds.clear()
        }
        viewModel.resetFastSummaryStateIfNewArticle(currentArticleId)
        // Type "article" gives "entertainment_article" under the dark theme, else "news_article".
        // "episode" whose first program category is "news" gives "current_affair", other program
        // categories "drama_episode". Without them, a news_bulletin, news_bite or
        // digital_exclusives video category gives "news_video", anything else
        // "entertainment_video"; other types give "news_article".
        detailPageSource = when (graphicalArticle.article.type?.normalized() ?: "") {
            "article" -> {
                if (graphicalArticle.article.screenMode == "dark") "entertainment_article"
                else "news_article"
            }

            "episode" -> {
                when {
                    graphicalArticle.article.programCategories?.isNotEmpty() == true -> {
                        if (graphicalArticle.article.programCategories.firstOrNull()
                                ?.normalized() == "news"
                        ) "current_affair"
                        else "drama_episode"
                    }

                    // contains compares whole list elements, so a video category must equal one of
                    // the three names exactly.
                    graphicalArticle.article.videoCategories?.isNotEmpty() == true && (
                            graphicalArticle.article.videoCategories.contains("news_bulletin".lowercase(Locale.getDefault())) ||
                                    graphicalArticle.article.videoCategories.contains("news_bite".lowercase(Locale.getDefault())) ||
                                    graphicalArticle.article.videoCategories.contains("digital_exclusives".lowercase(Locale.getDefault()))
                            ) -> "news_video"

                    graphicalArticle.article.videoCategories?.isNotEmpty() == true -> "entertainment_video"

                    else -> "entertainment_video"
                }
            }

            else -> "news_article"
        }
        // The section title is the first category's English name or empty, and null author names
        // are dropped.
        swipeArticleViewModel.setShareUrl(
            ArticleShareIntent(
                articleUrl = graphicalArticle.article.absoluteUrl ?: "",
                articleId = graphicalArticle.article.id,
                sectionTitle = if (graphicalArticle.article.categories.isNullOrEmpty()
                    || graphicalArticle.article.categories.firstOrNull() == null
                    || graphicalArticle.article.categories.firstOrNull()?.nameEnglish == null
                ) "" else graphicalArticle.article.categories.firstOrNull()?.nameEnglish ?: "",
                authorName = (graphicalArticle.article.authors?.map {
                    it.chineseName ?: it.englishName
                } ?: listOf()).filterNotNull(),
                screenMode = graphicalArticle.article.screenMode ?: "light"
            )
        )

        swipeArticleViewModel.adjustArticleToolbar(false, null)
        swipeArticleViewModel.updateTextToSpeechData(graphicalArticle.article.textToSpeech)
        swipeArticleViewModel.updateDetailPageSource(detailPageSource)

        // Categories are loaded before the items are built, because CIA video-list items receive
        // categoryList by reference.
        getAllCategoryList()

        currentGraphicalArticle = graphicalArticle

        val articleItemList = toArticleItems(graphicalArticle).toMutableList()

        val topItemList = toTopItems(graphicalArticle).toMutableList()

        // The top list goes out before the content list.
        topStoryAdapter.submitList(topItemList.toMutableList())

        // loadAds runs in the commit callback, after the new content list has been applied.
        adapter.submitList(articleItemList.toMutableList()) {
            loadAds()
        }

        getBlockList(graphicalArticle, articleItemList, topItemList)

        appendNewsLetterItem(textSize = graphicalArticle.textSize, article = graphicalArticle.article)

    }

    /**
     * Looks up the first entry's program tid, empty when null, and on success with a source adds
     * an episode block to relatedList. It does not submit the list, so the block appears when
     * relatedList is next submitted; an error removes the top progress item.
     */
    private fun getEpisodeDetails(
        item: BlockListItem?,
        textSize: TextSize,
        list: MutableList<ArticleItem>,
        relatedList: MutableList<ArticleItem>
    ) {

        val data = item?.data

        if (data.isNullOrEmpty() || view == null) {
            return
        }

        viewModel.getEpisodeDetail(data.first().programTid ?: "")
            .observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        val episode = it.data as SourceListing?
                        if (episode != null) {
                            val source = episode.sourceList?.first()
                            if (source != null) {
                                val commonArticleAttribute = ArticleItemAttribute(
                                    textSize = textSize,
                                    verticalSpacing = R.dimen.common_space_x5,
                                    screenMode = screenMode,
                                    detailPageSource = detailPageSource
                                )
                                relatedList.add(
                                    ArticleBlockListEpisode(
                                        source,
                                        commonArticleAttribute,
                                        data
                                    )
                                )
                                showLoading(false)
                            }
                        }
                    }
                    is Resource.Error -> {
                        showLoading(false)
                        removeArticleTopProgress(list)
                    }

                    else -> {
                        showLoading(false)
                    }
                }
            }
    }

    // First fast item on screen, or the one whose nid matches [fastNid] when given
    private fun getDisplayedFastSummaryItem(fastNid: String?): ArticleFastItem? {
        // Reads the adapter's committed list, so it reflects the state before a pending resubmit;
        // trackSummaryInteraction uses that as the previous state.
        val fastItems = adapter.currentList.filterIsInstance<ArticleFastItem>()
        return fastItems.firstOrNull { item ->
            fastNid == null || item.fast.nid == fastNid
        }
    }

    private fun loadAds() {
        // showAds is set to true just above, so the adapter is marked resumed and ads load on the
        // bound holders whenever a binding exists.
        showAds = true
        adapter.isResumeView = showAds

        binding?.apply {
            rvContent.also {
                if (showAds) {
                    adapter.loadAdsAllViewHolder(it)
                }
            }
        }
    }

    /**
     * Requests suggestions for the article URL and inserts them into the given list; a null or
     * empty URL only submits the list as it stands.
     */
    private fun getMelsadexSuggestions(url: String?, textSize: TextSize, uiList: MutableList<ArticleItem>) {
        if (url.isNullOrEmpty()) {
            submitRelatedList(uiList)
            return
        }

        if (view != null) {
            // Staging and production hosts are mapped to the public host
            val urlWithSync = if (url.startsWith("https://stg-")) {
                url.replace("https://stg-", "https://")
            } else if (url.startsWith("https://prod-")) {
                url.replace("https://prod-", "https://")
            } else {
                url
            }
            viewModel.getMelsadexData(urlWithSync).observe(viewLifecycleOwner) {
                if (it is Resource.Success) {
                    if (it.data.isNotEmpty()) {
                        val data = MelsadexSuggestion(
                            it.data,
                            ArticleItemAttribute(
                                textSize = textSize,
                                horizontalSpacing = R.dimen.common_space_x4,
                                screenMode = screenMode,
                                detailPageSource = detailPageSource
                            ).copy(horizontalSpacing = R.dimen.common_space_x5)
                        )
                        // Insertion point: before the first also-like video list if present, else
                        // before a trailing IMU ad so the ad stays last, else at the end. Example:
                        // [A, B, ad] with no also-like list inserts at index 2, giving [A, B,
                        // suggestions, ad].
                        uiList.apply {
                            val removeLastAdIfNeeded: Int =
                                if (this.isNotEmpty() && this.last() is ArticleImuAd) {
                                    size - 1
                                } else {
                                    size
                                }
                            val insertAtIndex = find { item ->
                                item is ArticleCiaDataAlsoLikeVideoList
                            }?.let { alsoLike ->
                                indexOf(alsoLike)
                            } ?: removeLastAdIfNeeded
                            add(insertAtIndex, data)
                        }
                    }
                    // Empty results and errors still submit the list so earlier related items
                    // appear; other states are only logged.
                    showLoading(false)
                    submitRelatedList(uiList)
                } else if (it is Resource.Error) {
                    showLoading(false)
                    submitRelatedList(uiList)
                } else {
                    MLog.e("Empty")
                }
            }
        }
    }

    private fun getWidgetIdList(detailPageSource: String): MutableList<String> {
        // Each page kind gets two widget ids except drama episodes, which get one; other kinds get
        // none.
        val widgetIdList = mutableListOf<String>()
        when (detailPageSource) {
            "current_affair" -> {
                widgetIdList.add("WIDGET_ID_CURRENT_AFFAIR_1")
                widgetIdList.add("WIDGET_ID_CURRENT_AFFAIR_2")
            }

            "news_article" -> {
                widgetIdList.add("WIDGET_ID_NEWS_ARTICLE_1")
                widgetIdList.add("WIDGET_ID_NEWS_ARTICLE_2")
            }

            "entertainment_video" -> {
                widgetIdList.add("WIDGET_ID_ENTERTAINMENT_VIDEO_1")
                widgetIdList.add("WIDGET_ID_ENTERTAINMENT_VIDEO_2")
            }

            "entertainment_article" -> {
                widgetIdList.add("WIDGET_ID_ENTERTAINMENT_ARTICLE_1")
                widgetIdList.add("WIDGET_ID_ENTERTAINMENT_ARTICLE_2")
            }

            "news_video" -> {
                widgetIdList.add("WIDGET_ID_NEWS_VIDEO_1")
                widgetIdList.add("WIDGET_ID_NEWS_VIDEO_2")
            }

            "drama_episode" -> {
                widgetIdList.add("WIDGET_ID_DRAMA_EPISODE")
            }
        }
        return widgetIdList
    }

    // Wraps a body made only of line breaks into a single paragraph
    private fun normalizedArticleParagraphBody(body: String): String {
        // Example: "a<br>b" becomes "<p>a<br>b</p>". The paragraph pattern only matches a bare <p>
        // or <p/>, so a body whose paragraph tags carry attributes is wrapped too.
        if (Regex("<br\\s*/?>").containsMatchIn(body) && !Regex("<p\\s*/?>").containsMatchIn(body)) {
            return "<p>$body</p>"
        }
        return body
    }

    private fun handleKeyboardVisibility() {
        // While the keyboard shows, bottom padding is the keyboard inset minus the system-bar and
        // cutout inset minus 16 pixels, so 900 and 120 give 764. When it hides, padding resets and
        // the focused edit text loses focus; insets are returned unconsumed.
        binding?.let { binding ->
            val layout = binding.root
            // Lifts the content above the keyboard while it is shown
            ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
                val systemBarsInset = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
                val repliesFragInset = imeInset.bottom - systemBarsInset.bottom - 16

                if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    layout.setPadding(0, 0, 0, repliesFragInset)
                } else {
                    this@ArticleFragment.binding?.root?.setPadding(0, 0, 0, 0)
                    clearFocusFromEditText()
                }
                insets
            }
        }
    }

    private fun onBookmarkExecuted(requestKey: String, bundle: Bundle) {
        // Bookmarking is carried out by the swipe parent, which owns the toolbar action.
        findParentSwipeArticleFragment()?.executeBookmarkArticle()
    }

    private fun onGalleryClosed(requestKey: String, bundle: Bundle) {
        // Lets the next onPause and onResume behave normally again.
        isGalleryOpen = false
    }

    private fun onTextToSpeechInit(status: Int) {
        // The language becomes Simplified Chinese and the rate 0.9, a little below the normal 1.0;
        // the progress listener is attached only when the engine started.
        if (status == TextToSpeech.SUCCESS) {
            ttsEngine?.language = Locale.SIMPLIFIED_CHINESE
            ttsEngine?.setSpeechRate(0.9f)
            ttsEngine?.setOnUtteranceProgressListener(DialogTtsProgressListener(this))
        }
    }

    private fun onPageLiveDataChanged(triple: Triple<Int, String, Pair<Boolean, Any?>>) {
        // Only updates for this page fetch the article and publish bookmark ids, taking the
        // web-view flag from the update. Updates for other pages make this page destroy its
        // podcast holders and reload its embedded web views.
        if (triple.first == pageId) {
            val articleId = triple.second
            isWebView = triple.third.first
            viewModel.fetchDetails(articleId)
            viewModel.getArticlePairIds()?.let { ids ->
                val articlePairIds = ids.first.orEmpty() to ids.second
                swipeArticleViewModel.setBookmarkArticleId(articlePairIds)
                bookmarkViewModel.setArticleId(articlePairIds)
            }
        } else {
            binding?.rvContent?.let {
                adapter.destroyPodcastsVH(it)
                adapter.reloadWebView(it)
            }
        }
    }

    private fun onActionTriggered(triggered: Boolean) {
        // Acts only on true and resets the flag to false, so one trigger loads ads once.
        if (triggered) {
            lifecycleScope.launch {
                loadAds()
            }
            mainViewModel.actionTriggered(false)
        }
    }

    private fun onBreakingNewsChanged(pair: Pair<BreakingNews?, TextSize>) {
        val breakingNews = pair.first
        val textSize = pair.second
        // During a scroll restore an identical item, or no news when the list is already empty,
        // leaves the list alone so the restored position is kept.
        if (restoringScroll && breakingNews != null) {
            val item = BreakingNewsItem(breakingNews, textSize, screenMode)
            val currentItem = breakingNewsAdapter.currentList.firstOrNull()
            if (currentItem != null && currentItem == item) {
                return
            }
        } else if (restoringScroll && breakingNews == null && breakingNewsAdapter.currentList.isEmpty()) {
            return
        }
        // Nothing is shown before the page kind is known; only the three news kinds show the
        // banner and all others clear it.
        if (detailPageSource.isEmpty()) {
            return
        }
        when (detailPageSource) {
            "current_affair", "news_article", "news_video" -> {
                if (breakingNews != null) {
                    breakingNewsAdapter.submitList(mutableListOf(BreakingNewsItem(breakingNews, textSize, screenMode)))
                } else {
                    breakingNewsAdapter.submitList(null)
                }
            }

            else -> breakingNewsAdapter.submitList(null)
        }
    }

    private fun onDetailsResource(resource: Resource<*>) {
        // Loading shows the loader. Errors hide it and show a popup unless the error is an
        // UnknownHostException, in which case the loader is left as it is; the parent must be a
        // SubNavHostFragment or the cast throws.
        if (resource is Resource.Loading) {
            showLoading(true)
        } else if (resource is Resource.Error) {
            if (resource.error !is UnknownHostException) {
                showLoading(false)
                showErrorPopup(resource.error, parentFragment as SubNavHostFragment)
            }
        }
    }

    private fun onArticleLoaded(article: GraphicalArticle?) {
        // Ignores null, and hides the loader when no page update exists yet. It loads only when
        // the current update is for this page and nothing was loaded or the article id changed;
        // repeats just hide the loader.
        if (article == null) {
            return
        }
        val value = swipeArticleViewModel.pageLiveData.value
        if (value == null) {
            showLoading(false)
            return
        }
        val articleId = value.second
        if (value.first == pageId && (!isLoaded || articleId != storyId)) {
            storyId = articleId
            isLoaded = true
            // A blank article theme counts as "light", and a change is pushed to the swipe view
            // model.
            val newScreenMode = if (!article.article.screenMode.isNullOrBlank()) {
                article.article.screenMode
            } else {
                "light"
            }
            if (screenMode != newScreenMode) {
                screenMode = newScreenMode
                swipeArticleViewModel.setScreenMode(screenMode)
            }
            if (isWebView) {
                configureWebView(article)
            } else {
                binding?.apply {
                    webView.setVisibility(false)
                    rvContent.setVisibility(true)
                }
                // The native path builds items inside a lifecycle coroutine through
                // handleGraphicalArticleDetails.
                lifecycle.coroutineScope.launch {
                    showLoading(false)
                    handleGraphicalArticleDetails(this@ArticleFragment, article)
                }
            }
        } else {
            showLoading(false)
        }
    }

    private fun onBookmarkArticleIdChanged(ids: Pair<String?, String>) {
        // Bookmark ids are published only when their second value matches the one the view model
        // holds now, which drops updates about another article; a null first value becomes empty.
        val articlePairIds = viewModel.getArticlePairIds()
        if (articlePairIds != null && articlePairIds.second == ids.second) {
            val pair = ids.first.orEmpty() to ids.second
            swipeArticleViewModel.setBookmarkArticleId(pair)
            bookmarkViewModel.setArticleId(pair)
        }
    }

    private fun onBookmarkStateChanged(pair: Pair<Boolean, Boolean>) {
        // Bookmarked only when both flags are true.
        val bookmarked = pair.first && pair.second
        isBookMarked = bookmarked
        dialog?.setBookmarkImage(bookmarked)
    }

    private fun onDictionaryResult(resource: Resource<Dictionary>) {
        // Results arriving after the sheet was dismissed are ignored. Success is tracked and
        // shown; anything else shows the error view for the last tapped word.
        if (dictionaryBottomSheetDialog?.isShowing == true) {
            if (resource is Resource.Success) {
                analyticsManager.trackAction(getActionName(), DictionaryEvent())
                dictionaryInvoked = true
                showDictionaryDefinition(resource.data)
            } else {
                currentDictionaryWord?.let { word ->
                    showDictionaryDefinitionError(word)
                }
            }
        }
    }

    internal fun reloadPodcasts() {
        // Podcast players are first registered under the content index in toArticleItems; here
        // each podcast item takes its adapter position, and where no player exists at that
        // position a new player list is created and the item redrawn.
        adapter.currentList.forEachIndexed { index, item ->
            if (item is ArticlePodcastList) {
                item.playerIndex = index
                if (playerManager.isEmptyAt(index)) {
                    val playerManager = playerManager
                    val context = requireContext()
                    playerManager.initNewPlayerList(context, item.podcasts.size, item.playerIndex)
                    adapter.notifyItemChanged(item.playerIndex)
                }
            }
        }
    }

    private fun removeArticleTopProgress(uiList: MutableList<ArticleItem>) {
        // Only entertainment pages carry the progress item; it is removed from the content list
        // head and, as the following comment notes, from the top list too.
        if (detailPageSource == "entertainment_article" && uiList.firstOrNull() is ArticleTopProgress) {
            uiList.removeAt(0)
            submitArticleListWithSyncedFastState(uiList)
        }
        // The progress item normally sits in the top list, behind the leaderboard ad.
        val topItems = topStoryAdapter.currentList
        if (detailPageSource == "entertainment_article" && topItems.any { it is ArticleTopProgress }) {
            topStoryAdapter.submitList(topItems.filterNot { it is ArticleTopProgress })
        }
    }

    private fun handleArticleWebViewUrl(view: WebView?, decision: ArticleWebViewUrlDecision): Boolean {
        // Returning true tells the WebView the URL was handled and must not load, false lets it
        // load; every case that leaves the web view stops the current load first.
        return when (decision) {
            is ArticleWebViewUrlDecision.AllowWebView -> false
            is ArticleWebViewUrlDecision.OpenExternal -> {
                stopArticleWebViewLoading(view)
                openDefaultBrowser(decision.url)
                true
            }
            is ArticleWebViewUrlDecision.OpenIntentScheme -> {
                stopArticleWebViewLoading(view)
                openIntentSchemeUrl(view, decision.url)
                true
            }
            ArticleWebViewUrlDecision.Ignore -> {
                stopArticleWebViewLoading(view)
                true
            }
        }
    }

    private fun openIntentSchemeUrl(view: WebView?, url: String) {
        // The category and the cleared component and selector limit the intent to browsable
        // activities chosen by resolution. If nothing resolves, the browser_fallback_url extra
        // goes through the URL policy again; parse or start failures are only logged.
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            val fallbackUrl = intent.getStringExtra("browser_fallback_url")
            val canOpenDirectly = intent.resolveActivity(requireContext().packageManager) != null
            if (canOpenDirectly) {
                startActivity(intent)
            } else if (!fallbackUrl.isNullOrEmpty()) {
                openFallbackUrl(view, fallbackUrl)
            }
        } catch (e: Exception) {
            MLog.e("IntentException")
        }
    }

    private fun openFallbackUrl(view: WebView?, url: String) {
        // An allowed fallback loads in the web view, or in the browser when there is none; ignored
        // URLs do nothing.
        when (val decision = ArticleWebViewUrlPolicy.resolve(url)) {
            is ArticleWebViewUrlDecision.AllowWebView -> {
                if (view != null) {
                    view.loadUrl(decision.url)
                } else {
                    openDefaultBrowser(decision.url)
                }
            }
            is ArticleWebViewUrlDecision.OpenExternal -> openDefaultBrowser(decision.url)
            is ArticleWebViewUrlDecision.OpenIntentScheme -> openIntentSchemeUrl(view, decision.url)
            ArticleWebViewUrlDecision.Ignore -> Unit
        }
    }

    private fun openDefaultBrowser(url: String) {
        // Any failure to start a browser is caught and only logged.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            MLog.e("IntentException")
        }
    }

    private fun handleArticleRenderProcessGone(
        view: WebView?,
        detail: RenderProcessGoneDetail?
    ): Boolean {
        // The web view is marked released first so later calls skip it, then it is released and
        // the page leaves by popping the back stack, with failures there swallowed. Returning true
        // tells the system the app handled the renderer loss, so the app process is not killed.
        isArticleWebViewReleased = true
        showLoading(false)
        view.releaseAfterRenderProcessGone(TAG, detail)

        try {
            if (isAdded) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        } catch (throwable: Throwable) {
        }

        return true
    }

    private fun restoreListStatesIfAny() {
        binding?.rvContent?.let { rv ->
            rv.layoutManager?.onRestoreInstanceState(viewModel.getContentListState())
        }

        // The rail states are restored only in landscape, where the rails have their own
        // RecyclerViews.
        if (isTabletLandscape) {
            binding?.rvRelated?.let { rv ->
                rv.layoutManager?.onRestoreInstanceState(viewModel.getRelatedListState())
            }
            binding?.rvTopStories?.let { rv ->
                rv.layoutManager?.onRestoreInstanceState(viewModel.getTopStoryListState())
            }
        }
    }

    private fun saveListStates() {
        // All three states are saved, null where a list or layout manager is missing.
        viewModel.setContentListState(binding?.rvContent?.layoutManager?.onSaveInstanceState())
        viewModel.setTopStoryListState(binding?.rvTopStories?.layoutManager?.onSaveInstanceState())
        viewModel.setRelatedListState(binding?.rvRelated?.layoutManager?.onSaveInstanceState())
    }

    // Speaker icon tinted to match the current screen mode
    private fun ImageView.setTtsIcon(screenMode: String?) {
        setImageResource(
            if (screenMode == "dark") R.drawable.pink_speaker_icn
            else if (screenMode == "green") R.drawable.green_speaker_icn
            else R.drawable.blue_speaker_icn
        )
    }

    private fun setupAdapters() {
        val theBinding = binding ?: return


        // Content in RecyclerView can be scrolled independently of other recyclers in the layout
        theBinding.rvContent.apply {
            // Layout manager, view cache size and concat adapter are set once per view; later
            // calls only rearrange the adapters.
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(requireContext())
                setItemViewCacheSize(100)
                // Set the combined adapter (content first)
                adapter = concatAdapter
            }
        }

        isTabletLandscape = requireContext().isLandscape()

        // In landscape, related and top stories leave the concat adapter and get their own
        // RecyclerViews, and the guideline at 0.6 gives the content 60 percent of the width.
        if (isTabletLandscape) {
            removeRelatedFromConcatIfPresent()
            removeTopStoriesFromConcatIfPresent()


            theBinding.rvRelated.visibility = View.VISIBLE
            theBinding.rvTopStories.visibility = View.VISIBLE


            theBinding.railGuide.setGuidelinePercent(0.6f)

            theBinding.rvRelated.apply {
                if (layoutManager == null) layoutManager = LinearLayoutManager(requireContext())
                if (adapter !== relatedAdapter) adapter = relatedAdapter
            }


            theBinding.rvTopStories.apply {
                if (layoutManager == null) layoutManager = LinearLayoutManager(requireContext())
                if (adapter !== topStoryAdapter) adapter = topStoryAdapter
            }
            theBinding.rvContent.layoutManager?.onRestoreInstanceState(viewModel.getContentListState())
            theBinding.rvRelated.layoutManager?.onRestoreInstanceState(viewModel.getRelatedListState())
            theBinding.rvTopStories.layoutManager?.onRestoreInstanceState(viewModel.getTopStoryListState())
        } else {
            // In portrait the rails are hidden and the guideline at 1.0 gives the content the full
            // width; rail adapters are detached before going back into the concat adapter, so each
            // adapter is attached to one RecyclerView at a time.
            theBinding.rvRelated.visibility = View.GONE
            theBinding.rvTopStories.visibility = View.GONE
            theBinding.railGuide.setGuidelinePercent(1.0f)


            if (theBinding.rvRelated.adapter != null) {
                theBinding.rvRelated.adapter = null
            }
            if (theBinding.rvTopStories.adapter != null) {
                theBinding.rvTopStories.adapter = null
            }


            addRelatedIntoConcatIfMissing()
            addTopStoriesIntoConcatIfMissing()


            theBinding.rvContent.layoutManager?.onRestoreInstanceState(viewModel.getContentListState())
        }

        restoreListStatesIfAny()
    }

    private fun setupDialogTts(dictionaryBottomSheetBinding: DictionaryBottomSheetBinding): TtsUtteranceListener {
        // Each shown definition or error gets a listener bound to the current sheet binding.
        return ArticleFragmentTtsListener(dictionaryBottomSheetBinding)
    }

    private fun showDictionaryDefinitionLoading() {
        // Replaces any open sheet with a new one showing only a themed progress bar. Its
        // references are stored so onDictionaryResult can fill it, and the dismiss listener stops
        // speech and drops them, so later results are ignored.
        dictionaryBottomSheetDialog?.dismiss()

        val dialog = BottomSheetDialog(requireContext(), R.style.ClearBottomSheetDialog)
        val view = layoutInflater.inflate(R.layout.include_layout_dictionary_definition, null)
        dialog.setContentView(view)

        val dictionaryBottomSheetBinding = DictionaryBottomSheetBinding.bind(view)
        this.dictionaryBottomSheetDialog = dialog
        this.dictionaryBottomSheetBinding = dictionaryBottomSheetBinding

        // Clear when dialog is dismissed
        dialog.setOnDismissListener {
            ttsEngine?.stop()
            dictionaryBottomSheetDialog = null
            this.dictionaryBottomSheetBinding = null
        }

        // Close button dismisses the dialog and clears the active dictionary word
        dictionaryBottomSheetBinding.closeButton.root.setOnClickListener {
            dialog.dismiss()
            activeDictionaryVH?.clearDictionary()
        }

        dictionaryBottomSheetBinding.apply {
            text.setVisibility(false)
            pinyin.setVisibility(false)
            tts.setVisibility(false)
            progressDictionary.setVisibility(true)
            progressDictionary.indeterminateTintList = ColorStateList.valueOf(
                if (screenMode == "dark") requireContext().getAttrColor(R.attr.commonColorWhite)
                else requireContext().getAttrColor(R.attr.colorBlue)
            )
            clDefinition.setVisibility(false)
            lvDefinition.setVisibility(false)
            labelEnglish.setVisibility(false)
            tvEnglishDefinition.setVisibility(false)
            tvError.setVisibility(false)

            // The dark theme switches texts to white and uses grey backgrounds.
            if (screenMode == "dark") {
                text.setTextColor(Color.WHITE)
                pinyin.setTextColor(Color.WHITE)
                label.setTextColor(Color.WHITE)
                labelEnglish.setTextColor(Color.WHITE)
                tvEnglishDefinition.setTextColor(Color.WHITE)
                tvError.setTextColor(Color.WHITE)
                container.setBackgroundResource(R.drawable.rounded_top_rectangle_grey)
                // Apply grey_vibes gradient to circle background in dark mode
                closeButton.circle.setBackgroundResource(R.drawable.bg_circle_grey_vibes)
            }
        }

        dialog.show()
    }

    private fun showDictionaryDefinition(data: Dictionary) {
        // Returns when the fragment has no context; pinyin and the English rows show only when
        // non-blank.
        val context = context ?: return
        dictionaryBottomSheetBinding?.apply {
            text.text = data.text
            text.setVisibility(true)
            pinyin.text = data.pinyin
            pinyin.setVisibility(!data.pinyin.isNullOrBlank())
            progressDictionary.setVisibility(false)
            tvError.setVisibility(false)
            clDefinition.setVisibility(true)

            lvDefinition.setVisibility(true)
            lvDefinition.adapter = DefinitionAdapter(
                context,
                data.definitions,
                screenMode
            )

            val hasEnglish = !data.englishDefinition.isNullOrBlank()
            labelEnglish.setVisibility(hasEnglish)
            tvEnglishDefinition.setVisibility(hasEnglish)
            tvEnglishDefinition.text = data.englishDefinition.orEmpty()

            tts.setVisibility(true)
            tts.setTtsIcon(screenMode)
            currentDialogTtsListener = setupDialogTts(this)

            // Example: text X with definitions a and b is spoken as "X...a...b...", each part
            // followed by dots.
            val toSpeak = buildString {
                append(data.text).append("...")
                data.definitions.forEach { definition ->
                    append(definition).append("...")
                }
            }
            // A tap pauses article players and other audio first; QUEUE_FLUSH drops anything
            // queued, and the word text serves as the utterance id the progress listener receives.
            tts.setOnClickListener {
                playerManager.pauseAllPlayers()
                mainViewModel.onAudioInterrupt()
                ttsEngine?.speak(
                    toSpeak,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    data.text,
                )
            }
        }
    }

    private fun showDictionaryDefinitionError(word: Word) {
        // Shows the word with the error text and keeps speech of the word itself available.
        dictionaryBottomSheetBinding?.apply {
            text.text = word.text
            text.setVisibility(true)
            pinyin.setVisibility(false)
            progressDictionary.setVisibility(false)
            clDefinition.setVisibility(false)
            lvDefinition.setVisibility(false)
            labelEnglish.setVisibility(false)
            tvEnglishDefinition.setVisibility(false)
            tvError.setVisibility(true)
            tts.setVisibility(true)
            tts.setTtsIcon(screenMode)
            currentDialogTtsListener = setupDialogTts(this)
            tts.setOnClickListener {
                playerManager.pauseAllPlayers()
                mainViewModel.onAudioInterrupt()
                ttsEngine?.speak(
                    word.text,
                    TextToSpeech.QUEUE_FLUSH,
                    null,
                    word.text,
                )
            }
        }
    }

    private fun resetNewsLetterLayout(screenMode: String?) {
        // Hides the error and sets both checkboxes back to theme colors, with null treated as
        // "light".
        binding?.apply {
            newsletterFooter.apply {
                errorText.visibility = View.GONE
                errorText.text = errorText.context.getString(R.string.empty_string)
                firstCheckbox.setTextColor(firstCheckbox.context.getWidgetColor(screenMode ?: "light"))
                firstCheckbox.buttonTintList = ColorStateList.valueOf(firstCheckbox.context.getWidgetColor(screenMode ?: "light"))
                secondCheckbox.setTextColor(secondCheckbox.context.getWidgetColor(screenMode ?: "light"))
                secondCheckbox.buttonTintList = ColorStateList.valueOf(secondCheckbox.context.getWidgetColor(screenMode ?: "light"))
            }
        }
    }

    private fun shouldHideFastSummaryForCurrentArticle(): Boolean {
        // True only for the swipe screen's entry article, and only when the entry flag is set and
        // the story id is non-blank.
        return hideFastSummaryForInitialArticle &&
            !storyId.isNullOrBlank() &&
            storyId == fastEntryStoryId
    }

    private fun shouldShowFastSummaryCard(article: Article): Boolean {
        // Shown when the article has fast data, a summary is visible in either language under the
        // theme and summary flags, and the card is not hidden for the entry article.
        val fast = article.fast ?: return false
        val showFastForMode = fastViewModel.shouldShowFastForScreenMode(screenMode)
        val showSummary = fastViewModel.shouldShowSummary()
        val showChinese = fast.hasVisibleSummaryForLanguage(
            SummaryLanguage.CHINESE,
            showFastForMode,
            showSummary
        )
        val showEnglish = fast.hasVisibleSummaryForLanguage(
            SummaryLanguage.ENGLISH,
            showFastForMode,
            showSummary
        )

        return (showChinese || showEnglish) && !shouldHideFastSummaryForCurrentArticle()
    }

    private fun removeRelatedFromConcatIfPresent() {
        if (concatAdapter.adapters.contains(relatedAdapter)) concatAdapter.removeAdapter(relatedAdapter)
    }

    private fun removeTopStoriesFromConcatIfPresent() {
        if (concatAdapter.adapters.contains(topStoryAdapter)) concatAdapter.removeAdapter(topStoryAdapter)
    }

    override fun showLoading(value: Boolean) {
        // Does nothing without a view; the dark theme uses the light loader variant.
        if (view != null) {
            if (screenMode == "dark") {
                displayLoadingLight(value)
            } else {
                displayLoading(value)
            }
        }
    }

    private fun stopArticleWebViewLoading(view: WebView?) {
        view?.stopLoading()
        showLoading(false)
    }

    private fun submitArticleListWithSyncedFastState(list: List<ArticleItem>) {
        // Copies each fast item with the view model's language, kept only if the item has a
        // summary in it, and the view model's expanded state; other items pass through. Used on
        // resubmits so the card does not revert.
        adapter.submitList(
            list.map { item ->
                if (item is ArticleFastItem) {
                    item.copy(
                        selectedLanguage =
                        viewModel.getSelectedFastSummaryLanguage()?.takeIf { language ->
                            item.fast.hasSummaryForLanguage(language)
                        }
                            ?: item.selectedLanguage,
                        isExpanded = viewModel.isFastSummaryExpanded(),
                    )
                } else {
                    item
                }
            }.toMutableList(),
        )
    }

    private fun submitRelatedList(relatedList: List<ArticleItem>) {
        // A copy, so the caller's list is never the instance handed to the adapter.
        val relatedListToSubmit = relatedList.toMutableList()
        val isLandscape = requireContext().isLandscape()

        if (isLandscape) {
            relatedAdapter.submitList(relatedListToSubmit)
        } else {
            // Portrait submits a copy of the list as given, with no reordering.
            relatedAdapter.submitList(relatedListToSubmit)
        }
    }

    private fun toTopItems(graphicalArticle: GraphicalArticle): MutableList<ArticleItem> {
        // Builds the top list: a leaderboard ad in every case, plus a progress item on
        // entertainment pages that later steps remove or replace.
        val listOfArticleItems = mutableListOf<ArticleItem>()

        val categoryNameEn =
            graphicalArticle.article.categories
                ?.firstOrNull()
                ?.screenMode
        // The app segment depends only on whether the first category's theme is "dark".
        val appName =
            when (categoryNameEn) {
                "dark" -> "8worldent_android"
                else -> "8worldnew_android"
            }
        // Turns the first category's English name into an ad-path segment. For example, "Food
        // &amp; Drink" becomes "Food & Drink", then the regex makes "Food_Drink", then
        // "food_drink". "&amp;" is replaced before "&amp" so the semicolon goes with the entity.
        // With no category the value is null, and the template below writes "null".
        val categoryEn =
            graphicalArticle.article.categories
                ?.firstOrNull()
                ?.nameEnglish
                ?.replace("&amp;", "&")
                ?.replace("&amp", "&")
                ?.replace("[^A-Za-z0-9]+".toRegex(), "_")
                ?.replace(" ", "_")
                ?.lowercase()
        // equals with ignoreCase false, so only the exact name "Stories" gives the detail page
        // type; a null name gives the article page type.
        val pageType =
            if (graphicalArticle.article.categories
                    ?.firstOrNull()
                    ?.nameEnglish
                    .equals("Stories", false)
            ) {
                "detailpage"
            } else {
                "articlepage"
            }
        // Path segments in order: app name, lb1, category, page type, then na.
        val adStringBuilder =
            "/YOUR_AD_MANAGER_NETWORK_CODE/$appName/lb1/$categoryEn/".plus(pageType).plus(
                "/na",
            )
        val leaderBoardAd =
            AdContent(
                adStringBuilder,
                AdType.LEADERBOARD_AD,
                customParam = graphicalArticle.article.toCustomParam().mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
            )

        listOfArticleItems.add(
            ArticleLeaderBoardAd(
                adContent = leaderBoardAd,
                articleItemAttribute = ArticleItemAttribute(screenMode = screenMode),
            ),
        )

        if (detailPageSource == "entertainment_article") {
            listOfArticleItems.add(
                ArticleTopProgress(
                    articleItemAttribute =
                    ArticleItemAttribute(
                        textSize = graphicalArticle.textSize,
                        verticalSpacing = R.dimen.common_space_x4,
                        screenMode = screenMode,
                        detailPageSource = detailPageSource,
                    ),
                ),
            )
        }

        return listOfArticleItems
    }

    fun toArticleItems(graphicalArticle: GraphicalArticle): MutableList<ArticleItem> {
        // Item order: details, optional preferred-sources bar, hero image, hero video, hero
        // gallery, standfirst, fast summary card, the content blocks, then the tag list.
        articleData = graphicalArticle.article
        val listOfArticleItems = mutableListOf<ArticleItem>()

        val commonArticleAttribute =
            ArticleItemAttribute(
                textSize = graphicalArticle.textSize,
                verticalSpacing = R.dimen.common_space_x4,
                screenMode = screenMode,
                detailPageSource = detailPageSource,
            )

        listOfArticleItems.add(
            ArticleDetails(
                article = graphicalArticle.article,
                languageCode = graphicalArticle.languageCode,
                articleItemAttribute = commonArticleAttribute.copy(verticalSpacing = R.dimen.common_space_x5),
            ),
        )

        // The bar is included here when enabled at build time; turning it on later is handled by
        // checkAndAddGooglePreferredSourceBar.
        if (viewModel.isGooglePreferredSourcesEnabled()) {
            listOfArticleItems.add(
                ArticleGooglePreferredSources(
                    screenMode = screenMode,
                    articleItemAttribute = commonArticleAttribute,
                ),
            )
        }

        val heroImage =
            graphicalArticle.article.heroImage

        // A hero image with a description gets the smaller top margin.
        heroImage?.let { heroImage ->
            val imageTopMargin =
                if (heroImage.description
                        ?.isNotEmpty() == true
                ) {
                    R.dimen.common_space_x3
                } else {
                    R.dimen.common_space_x4
                }

            listOfArticleItems.apply {
                add(
                    ArticleHeroImage(
                        article = graphicalArticle.article,
                        heroImage = heroImage,
                        articleItemAttribute =
                        commonArticleAttribute.copy(
                            verticalSpacing = imageTopMargin,
                        ),
                    ),
                )
            }
        }

        val heroVideoModel = graphicalArticle.article.heroVideo

        heroVideoModel?.let {
            listOfArticleItems.apply {
                add(
                    getArticleVideoItem(
                        graphicalArticle.article,
                        it,
                        commonArticleAttribute.copy(verticalSpacing = R.dimen.common_space_x4),
                    ),
                )
            }
        }

        val heroGalleryModel = graphicalArticle.article.heroGalleryModel

        // A hero gallery has no title and an empty paragraph.
        heroGalleryModel?.let {
            listOfArticleItems.apply {
                add(
                    ArticleGallery(
                        article = graphicalArticle.article,
                        title = null,
                        imageContents = it.map { image -> ImageContent(image) },
                        paragraph = "",
                        articleItemAttribute =
                        commonArticleAttribute.copy(
                            verticalSpacing = R.dimen.common_space_x5,
                        ),
                    ),
                )
            }
        }

        val standFirst =
            graphicalArticle.article.brief

        // An empty brief adds no standfirst.
        standFirst?.let {
            if (it.isNotEmpty()) {
                listOfArticleItems.apply {
                    add(
                        ArticleStandfirst(
                            brief = it,
                            articleItemAttribute = commonArticleAttribute,
                        ),
                    )
                }
            }
        }

        if (shouldShowFastSummaryCard(graphicalArticle.article)) {
            graphicalArticle.article.fast?.let { fast ->
                val defaultLanguage = if (screenMode == "light") SummaryLanguage.CHINESE else SummaryLanguage.ENGLISH
                listOfArticleItems.add(
                    ArticleFastItem(
                        fast = fast,
                        selectedLanguage =
                        viewModel.getSelectedFastSummaryLanguage()?.takeIf {
                            fast.hasSummaryForLanguage(it)
                        }
                            ?: defaultLanguage,
                        isExpanded = viewModel.isFastSummaryExpanded(),
                        articleItemAttribute = commonArticleAttribute.copy(verticalSpacing = R.dimen.common_space_x4),
                        isFastFeatureEnabled = fastViewModel.shouldShowFastForScreenMode(screenMode),
                        isEnglishSummaryFeatureEnabled = fastViewModel.shouldShowSummary(),
                    ),
                )
            }
        }

        val listOfLinks =
            mutableListOf<String?>()
        val articleItems: List<ArticleItem> =
            kotlin.run {
                // Example: contents [paragraph, link a, paragraph, link b] give one link item
                // after the first paragraph, and it later receives [a, b]; the second link content
                // yields nothing.
                var lowestLinkIndex = Int.MAX_VALUE

                graphicalArticle.article.contents
                    .mapIndexed<Content, List<ArticleItem>> { index, items ->
                        when (items) {
                            is QuoteContent -> {
                                listOf(
                                    ArticleQuote(
                                        quoteContent = items,
                                        articleItemAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is EmbedContent -> {
                                listOf(
                                    ArticleEmbed(
                                        article = graphicalArticle.article,
                                        script = items.script,
                                        baseUrl = items.bsaeUrl,
                                        articleItemAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is FileContent -> {
                                listOf(
                                    ArticleAttachments(
                                        files = items.files,
                                        articleItemAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is LinkContent -> {
                                listOfLinks.add(items.link)

                                // Only the first link content gets an item; it later receives all links
                                when (index < lowestLinkIndex) {
                                    true -> {
                                        lowestLinkIndex = index

                                        listOf(
                                            ArticleTextWithLink(
                                                articleItemAttribute = commonArticleAttribute,
                                            ),
                                        )
                                    }

                                    false -> emptyList()
                                }
                            }

                            is VideoContent -> {
                                listOf(
                                    ArticleVideo(
                                        article = graphicalArticle.article,
                                        noShowAd = articleData?.noAd,
                                        analyticsManager = analyticsManager,
                                        heroVideo = items.toHeroVideo(),
                                        articleItemAttribute =
                                        commonArticleAttribute.copy(
                                            verticalSpacing = R.dimen.common_space_x4,
                                        ),
                                        articleViewListener = { isShown ->
                                            swipeArticleViewModel.isShownToolbar(isShown == true)
                                        },
                                    ),
                                )
                            }

                            is GalleryContent -> {
                                listOf(
                                    ArticleGallery(
                                        article = graphicalArticle.article,
                                        title = items.title,
                                        imageContents = items.images,
                                        paragraph = items.paragraph,
                                        articleItemAttribute =
                                        commonArticleAttribute.copy(
                                            verticalSpacing = R.dimen.common_space_x5,
                                        ),
                                    ),
                                )
                            }

                            is ParagraphContent -> {
                                // One paragraph content can yield several paragraph items, one per
                                // chunk.
                                appendArticleParagraphs(
                                    body = items.body,
                                    article = graphicalArticle.article,
                                    commonArticleAttribute = commonArticleAttribute,
                                )
                            }

                            is ImageContent -> {
                                listOf(
                                    ArticleImageWithText(
                                        article = graphicalArticle.article,
                                        heroImage = items.heroImage,
                                        articleItemAttribute = commonArticleAttribute,
                                    ),
                                )
                            }

                            is ReferenceCardArticleListContent -> {
                                listOf(
                                    ArticleReferenceList(
                                        title = items.title,
                                        stories = items.articleList,
                                        articleItemAttribute =
                                        commonArticleAttribute.copy(
                                            scrollAttribute =
                                            viewModel
                                                .getScrollPosition(
                                                    items.articleList.hashCode().toString(),
                                                ),
                                        ),
                                    ),
                                )
                            }

                            is PodcastContent -> {
                                // Players are registered under the content index; reloadPodcasts
                                // later moves them to the adapter position.
                                playerManager.initNewPlayerList(
                                    requireContext(),
                                    items.podcasts.size,
                                    index,
                                )
                                listOf(
                                    ArticlePodcastList(
                                        article = graphicalArticle.article,
                                        analyticsManager = analyticsManager,
                                        playerManager = playerManager,
                                        podcasts =
                                        items.podcasts.map {
                                            AudioContent(
                                                audioId = it.audioId,
                                                audioUrl = it.audioUrl,
                                                description = it.description,
                                                duration = it.duration,
                                                image = it.image,
                                                name = it.name,
                                            )
                                        },
                                        articleItemAttribute = commonArticleAttribute,
                                        playerIndex = index,
                                    ),
                                )
                            }

                            is CIADataVideoListContent -> {
                                listOf(
                                    ArticleCiaDataVideoList(
                                        ciaData = items.ciaData,
                                        articleItemAttribute =
                                        commonArticleAttribute.copy(
                                            scrollAttribute =
                                            viewModel
                                                .getScrollPosition(
                                                    items.ciaData.hashCode().toString(),
                                                ),
                                        ),
                                        categoryList = categoryList,
                                    ),
                                )
                            }

                            is TLDRContent -> {
                                listOf(
                                    ArticleEnTldr(
                                        title = items.headline,
                                        content = items.summary,
                                        articleItemAttribute =
                                        commonArticleAttribute.copy(
                                            verticalSpacing = R.dimen.common_space_x4,
                                        ),
                                        isSoYoung = graphicalArticle.article.isSoYoung,
                                    ),
                                )
                            }

                            else -> emptyList()
                        }
                    }.flatten()
            }

        listOfArticleItems.apply {
            addAll(articleItems)
            // Links are attached after flattening, nulls dropped, and only the first link item
            // receives them.
            articleItems.filterIsInstance<ArticleTextWithLink>().firstOrNull()?.links =
                listOfLinks.filterNotNull()
        }

        val topics = graphicalArticle.article.topics

        // Topics add a tag list at the end only when there is at least one.
        if (!topics.isNullOrEmpty()) {
            listOfArticleItems.apply {
                add(
                    ArticleTagList(
                        topics = topics,
                        articleItemAttribute = commonArticleAttribute,
                    ),
                )
            }
        }

        return listOfArticleItems
    }

    private fun trackMixPanelEvent(data: Article) {
        // Sends the read event with word count and flags as strings; tts is "true" when the TTS
        // data has an audio id.
        val mediaType = navigationViewModel.entrySource
        val triggerAction = navigationViewModel.triggerAction
        val previousPageType = navigationViewModel.previousPageType

        mixPanelViewModel.trackMixPanelEvents(ArticleReadEvent(
                pageUrl = data.absoluteUrl.orEmpty(),
                articleId = data.id,
                sectionTitle = data.categories?.firstOrNull()?.nameEnglish.orEmpty(),
                authorName = data.authors?.mapNotNull { it.chineseName ?: it.englishName } ?: listOf(),
                wordCount = data.contents.wordCount().toString(),
                entrySource = mediaType,
                navigationType = triggerAction,
                previousPageType = previousPageType,
                tts = (data.textToSpeech?.audioId != null).toString()
        ))
    }

    private fun trackSummaryCardViewed(selectedLanguage: SummaryLanguage, isExpanded: Boolean) {
        // Without an article or summary metadata nothing is sent.
        val articleData = articleData ?: return
        val metadata = articleData.toSummaryMetadata() ?: return
        mixPanelViewModel.trackMixPanelEvents(
                ArticleSummaryCardViewedEvent(
                        articleId = metadata.articleId,
                        articleTitle = metadata.articleTitle,
                        articleCategory = metadata.articleCategory,
                        defaultTab = selectedLanguage.toMixPanelTabValue(),
                        cardState = isExpanded.toSummaryCardState()
                )
        )
    }

    /**
     * A tab click is tracked when shouldTrackSummaryTabClick allows it; an expand or collapse
     * event only when the expanded state changed, and the read-more action only on expanding.
     */
    private fun trackSummaryInteraction(fastNid: String?, selectedLanguage: SummaryLanguage, newExpandedState: Boolean) {
        val articleData = articleData ?: return
        val metadata = articleData.toSummaryMetadata() ?: return
        val screenModeName = articleData.screenMode ?: screenMode
        val tabValue = selectedLanguage.toMixPanelTabValue()
        val currentItem = getDisplayedFastSummaryItem(fastNid)
        // The previous state comes from the card still in the adapter, falling back to the view
        // model when no card matches.
        val previousExpandedState = currentItem?.isExpanded ?: viewModel.isFastSummaryExpanded()

        if (shouldTrackSummaryTabClick(viewModel.getSelectedFastSummaryLanguage(), currentItem?.selectedLanguage, selectedLanguage)) {
            mixPanelViewModel.trackMixPanelEvents(
                    ArticleSummaryTabClickedEvent(
                            articleId = metadata.articleId,
                            articleTitle = metadata.articleTitle,
                            articleCategory = metadata.articleCategory,
                            selectedTab = tabValue
                    )
            )
            analyticsManager.trackAction(
                    action = articleSummaryTabClickActionName(selectedLanguage, screenModeName),
                    data = ArticleSummaryEvent(metadata.articleId)
            )
        }

        // Stops here when only the tab changed.
        if (previousExpandedState == newExpandedState) {
            return
        }

        val mixpanelEvent: DefaultMixpanelEvent = if (newExpandedState) {
            ArticleSummaryCardExpandedEvent(
                    articleId = metadata.articleId,
                    articleTitle = metadata.articleTitle,
                    articleCategory = metadata.articleCategory,
                    selectedTab = tabValue
            )
        } else {
            ArticleSummaryCardCollapsedEvent(
                    articleId = metadata.articleId,
                    articleTitle = metadata.articleTitle,
                    articleCategory = metadata.articleCategory,
                    selectedTab = tabValue
            )
        }
        mixPanelViewModel.trackMixPanelEvents(mixpanelEvent)

        if (newExpandedState) {
            analyticsManager.trackAction(
                    action = articleSummaryReadMoreActionName(selectedLanguage, screenModeName),
                    data = ArticleSummaryEvent(metadata.articleId)
            )
        }
    }

    internal fun triggerAnalytics(data: Article) {
        // Web pages skip trackArticle but still send the read event and record the page type for
        // the next screen.
        if (!isWebView) {
            analyticsManager.trackArticle(data)
        }
        trackMixPanelEvent(data)
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.ARTICLE_PAGE.type)
    }

    override fun getPath(): String {
        // Falls back to a fixed path when the current article path is null or blank.
        var base = analyticsManager.currentArticlePath ?: return "sg:newsdesk:mobileandroidphone"
        if (base.isBlank()) return "sg:newsdesk:mobileandroidphone"
        return base
    }

    /**
     * Updates the last adapter item in place when it is a newsletter item and redraws it, then
     * copies the stored state with the new status and redraws the footer.
     */
    private fun updateArticleNewsLetterStatus(status: String) {
        lifecycle.coroutineScope.launch {
            (adapter.currentList[adapter.currentList.size - 1] as? ArticleNewsletter)?.let { item ->
                item.status = status
                adapter.notifyItemChanged(adapter.currentList.size - 1, item)
            }
            articleNewsletter = articleNewsletter?.copy(status = status) ?: articleNewsletter
            articleNewsletter?.let { displayArticleNewsletter(it) }
        }
        showLoading(false)
    }

    private fun updateArticleTextSize(textSize: TextSize) {
        // Sizes change in place on resizable items, and each changed position is notified; each
        // RecyclerView's recycled pool is cleared so holders bound with the old size are not
        // reused.
        lifecycle.coroutineScope.launch {
            adapter.currentList.size.also { size ->
                for (x in 0 until size) {
                    val item = adapter.getItemAt(x)
                    if (item.isFontResizable) {
                        item.articleItemAttribute.textSize = textSize
                        adapter.notifyItemChanged(x)
                    }
                }
            }
            binding?.rvContent?.recycledViewPool?.clear()

            relatedAdapter.currentList.size.also { size ->
                for (x in 0 until size) {
                    val item = relatedAdapter.getItemAt(x)
                    if (item.isFontResizable) {
                        item.articleItemAttribute.textSize = textSize
                        relatedAdapter.notifyItemChanged(x)
                    }
                }
            }
            binding?.rvRelated?.recycledViewPool?.clear()

            topStoryAdapter.currentList.size.also { size ->
                for (x in 0 until size) {
                    val item = topStoryAdapter.getItemAt(x)
                    if (item.isFontResizable) {
                        item.articleItemAttribute.textSize = textSize
                        topStoryAdapter.notifyItemChanged(x)
                    }
                }
            }
            binding?.rvTopStories?.recycledViewPool?.clear()
        }
    }

    private fun updateFastSummaryCardState(fastNid: String?) {
        // Empty lists and lists without a fast item are left alone; otherwise matching fast items,
        // or all when fastNid is null, get the view model's state.
        val currentList = adapter.currentList
        if (currentList.isEmpty()) return

        if (currentList.none { item -> item is ArticleFastItem }) return

        val newList = ArrayList(currentList.map { item ->
            if (item is ArticleFastItem && (fastNid == null || item.fast.nid == fastNid)) {
                item.copy(
                        selectedLanguage = viewModel.getSelectedFastSummaryLanguage()?.takeIf { language ->
                            item.fast.hasSummaryForLanguage(language)
                        } ?: item.selectedLanguage,
                        isExpanded = viewModel.isFastSummaryExpanded()
                )
            } else {
                item
            }
        })
        adapter.submitList(newList)
    }

    private fun updateNewsletterImagesAndBg() {
        binding?.let { bindingN ->
            val newsletterRoot = bindingN.newsletterFooter.root
            // The one-shot listener runs once before the footer's next draw, when its layout size
            // is known, and then removes itself.
            val preDrawListener = ArticleFragmentNewsletterPreDrawRunnable(newsletterRoot, this@ArticleFragment)
            OneShotPreDrawListener.add(newsletterRoot, preDrawListener)
        }
    }

    private fun updateRelatedPosition() {
        submitRelatedList(relatedList)
    }

    fun WebView.configureArticleWebView() {
        // Installs the article client, a default chrome client and settings: no cache, JavaScript
        // on, windows opened by script allowed, file access off, DOM storage on. History, form
        // data and cache are cleared so each load starts fresh.
        webViewClient = ArticleWebViewClient()
        webChromeClient = WebChromeClient()

        val webSettings = settings
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        getUserAgent()
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        clearHistory()
        clearFormData()
        clearCache(true)
    }

    /**
     * Example: if contentArea and newsletterFooter are found but railGuide is not, missingId holds
     * railGuide when the loop of checks falls through, and the exception names that id; the root
     * must be a ConstraintLayout.
     */
    override fun createViewBinding(view: View): ArticleBinding {
        // Looks up each required child in turn; the id of the first one missing is reported
        var missingId = R.id.contentArea
        if ((ViewFinder.findChildViewById(R.id.contentArea, view) as ConstraintLayout?) != null) {
            val rootLayout = view as ConstraintLayout
            missingId = R.id.newsletterFooter
            val newsletterView = ViewFinder.findChildViewById(R.id.newsletterFooter, view)
            if (newsletterView != null) {
                val newsletterFooter = ArticleNewsletterBinding.bind(newsletterView)
                missingId = R.id.railGuide
                val railGuide = ViewFinder.findChildViewById(R.id.railGuide, view) as Guideline?
                if (railGuide != null) {
                    missingId = R.id.rvContent
                    val rvContent = ViewFinder.findChildViewById(R.id.rvContent, view) as RecyclerView?
                    if (rvContent != null) {
                        missingId = R.id.rvRelated
                        val rvRelated = ViewFinder.findChildViewById(R.id.rvRelated, view) as RecyclerView?
                        if (rvRelated != null) {
                            missingId = R.id.rvTopStories
                            val rvTopStories = ViewFinder.findChildViewById(R.id.rvTopStories, view) as RecyclerView?
                            if (rvTopStories != null) {
                                missingId = R.id.scrollContainer
                                val scrollContainer = ViewFinder.findChildViewById(R.id.scrollContainer, view) as NestedScrollView?
                                if (scrollContainer != null) {
                                    missingId = R.id.webView
                                    val webView = ViewFinder.findChildViewById(R.id.webView, view) as WebView?
                                    if (webView != null) {
                                        return ArticleBinding(rootLayout, newsletterFooter, railGuide, rvContent,
                                                rvRelated, rvTopStories, scrollContainer, webView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }



    /**
     * A lost renderer is handed to handleArticleRenderProcessGone under this fragment's tag.
     */
    inner class ArticleWebViewClient : SafeWebViewClient(
        rendererGoneTag = "ArticleFragment",
        onRenderProcessGone = { view, detail -> handleArticleRenderProcessGone(view, detail) }
    ) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A finished page switches the toolbar to web mode with its URL and hides the loader;
            // a started page shows it.
            swipeArticleViewModel.adjustArticleToolbar(isWebView = true, url = url)
            showLoading(false)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            showLoading(true)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Subresource errors leave the loader alone; a null request counts as the main frame.
            if (request == null || request.isForMainFrame) {
                showLoading(false)
            }
        }

        // Uses the configured credentials when the policy allows it, otherwise asks the user.
        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?
        ) {
            // The view's context is preferred, then the fragment's. Configured credentials are
            // used when the policy allows; otherwise a dialog asks, closing it leaves the page,
            // and if it cannot be shown the request is cancelled.
            val context = if (view == null || view.context == null) this@ArticleFragment.context else view.context
            if (WebViewAuthPolicy.shouldUseConfiguredCredentials(
                    context = context,
                    host = host
                )
            ) {
                WebViewAuthPolicy.proceedWithConfiguredCredentials(handler)
                return
            }
            (context ?: return).showAuthDialog(
                closeAction = {
                    navigationViewModel.setTriggerAction(MixPanelKeys.TriggerAction.BACK_ARROW)
                    findNavController().popBackStack()
                },
                onErrorShowingDialog = {
                    try {
                        handler?.cancel()
                    } catch (e: Exception) {
                        // Cancelling an already finished auth request is ignored
                    }
                },
                okAction = { username, password -> handler?.proceed(username, password) }
            )
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Subframe navigations always load in the WebView; main-frame URLs go through the
            // policy.
            if (request != null && !request.isForMainFrame) return false
            val url = request?.url?.toString()
            val decision = ArticleWebViewUrlPolicy.resolve(url)
            return handleArticleWebViewUrl(view, decision)
        }
    }

    companion object {
        const val KEY_PAGE_ID = "KEY_PAGE_ID"

        const val KEY_DEFAULT_SCREEN_MODE = "KEY_DEFAULT_SCREEN_MODE"

        /**
         * Stores the page id and default theme under the keys read by pageId and screenMode.
         */
        fun newInstance(pageId: Int, @ScreenMode defaultScreenMode: String): ArticleFragment {
            val articleFragment = ArticleFragment()
            val args = Bundle()
            args.putInt(KEY_PAGE_ID, pageId)
            args.putString(KEY_DEFAULT_SCREEN_MODE, defaultScreenMode)
            articleFragment.arguments = args
            return articleFragment
        }

        /**
         * Same value as the item view cache size set in setupAdapters.
         */
        private const val ITEM_VIEW_CACHE_SIZE = 100

        /**
         * Same name as the intent extra read in openIntentSchemeUrl.
         */
        private const val BROWSER_FALLBACK_URL = "browser_fallback_url"

        const val KEY_PROD_PREFIX = "https://"

        /**
         * Staging and temporary production prefixes, matching the ones mapped to the plain prefix
         * in getMelsadexSuggestions.
         */
        const val KEY_STAGING_PREFIX = "https://stg-"

        const val KEY_TEMP_PROD_PREFIX = "https://prod-"

        private const val TAG = "ArticleFragment"

        // Owner of the shared swipe view model: the grandparent fragment
        private fun swipeArticleViewModelDelegate(fragment: ArticleFragment) = fragment.requireParentFragment().requireParentFragment()

        private fun subscribeNewsLetter(
            fragment: ArticleFragment,
            response: NewsletterSubscriptionResponse?,
        ) {
            // A null response hides the loader and shows an error toast.
            if (response == null) {
                fragment.showLoading(false)
                Toast
                    .makeText(
                        fragment.requireContext(),
                        fragment.getString(R.string.error_occurred_subs),
                        Toast.LENGTH_SHORT,
                    ).show()
                return
            }

            when (response.status) {
                // Only the exact message "User already subscribed" means already subscribed; any
                // other 200 counts as a new subscription, and other statuses show the error toast.
                200 ->
                    if (response.message == "User already subscribed") {
                        fragment.updateArticleNewsLetterStatus("already_subscribed")
                    } else {
                        fragment.updateArticleNewsLetterStatus("successful_subscription")
                    }

                else -> {
                    fragment.showLoading(false)

                    Toast
                        .makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.error_occurred_subs),
                            Toast.LENGTH_SHORT,
                        ).show()
                }
            }
        }

        private fun textSizeObserve(
            fragment: ArticleFragment,
            size: TextSize,
        ) {
            // The view model always gets the size, while the lists are redrawn only when it
            // differs from the last applied one.
            fragment.viewModel.setTextSize(size)
            if (size != fragment.lastAppliedTextSize) {
                fragment.lastAppliedTextSize = size
                fragment.updateArticleTextSize(size)
            }
        }

    }
}

private fun VideoContent.toHeroVideo(): HeroVideoModel {
    // videoId fills both id and mediaId.
    return HeroVideoModel(
        id = videoId,
        brightCoveId = brightcoveId,
        description = description,
        duration = duration,
        thumbnailUrl = thumbnailUrl,
        videoUrlDash = videoUrlDash,
        videoUrlMp4Tv = videoUrlMp4Tv,
        videoUrlMp4 = videoUrlMp4,
        videoUrlHls = videoUrlHls,
        youtubeSyndication = youtubeSyndication,
        masRefKey = masRefKey,
        videoHouseId = videoHouseId,
        videoTitle = videoTitle,
        mediaId = videoId,
        isVertical = isVertical
    )
}
