package com.valnedor.sg.channel8news.ui.article

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleReadEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryCardCollapsedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryCardExpandedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryCardViewedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.ArticleSummaryTabClickedEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.DefaultMixpanelEvent
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.model.Article
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.DictionaryVH
import com.valnedor.sg.channel8news.utils.getUserAgent
import com.valnedor.sg.channel8news.utils.wordCount
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.launch
import unnamed.ArticleDimension
import unnamed.ArticleNewsletterBinding
import unnamed.FragmentArticleBinding
import unnamed.ViewFinder

@AndroidEntryPoint
class ArticleFragment : BaseFragment<FragmentArticleBinding?>() {

    var activeDictionaryVH: DictionaryVH? = null
        private set

    var adType: Int = -1
        private set

    private var articleData: Article? = null
    private var articleNewsletter: ArticleNewsletter? = null

    private var isWebView: Boolean = false

    override val pageType: String = MixPanelKeys.PageType.ARTICLE_PAGE.type

    private var screenMode: String? = null

    private val relatedList: MutableList<ArticleItem> = mutableListOf()

    private val adapter: ArticleAdapter = ArticleAdapter()
    private val relatedAdapter: ArticleAdapter = ArticleAdapter()
    private val topStoryAdapter: ArticleAdapter = ArticleAdapter()

    /**
     * Authors with neither name are dropped and a null author list gives an empty one; hasAudio is
     * sent as the string "true" or "false".
     */
    private fun trackMixPanelEvent(data: Article) {
        val mediaType = navigationViewModel.entrySource
        val triggerAction = navigationViewModel.triggerAction
        val previousPageType = navigationViewModel.previousPageType

        mixPanelViewModel.trackMixPanelEvents(ArticleReadEvent(
                url = data.absoluteUrl.orEmpty(),
                articleName = data.id,
                category = data.categories?.firstOrNull()?.nameEnglish.orEmpty(),
                author = data.authors?.mapNotNull { it.chineseName ?: it.englishName } ?: listOf(),
                wordCount = data.contents.wordCount().toString(),
                mediaType = mediaType,
                trigger_action = triggerAction,
                previousPageType = previousPageType,
                hasAudio = (data.textToSpeech?.audioId != null).toString()
        ))
    }

    /**
     * Does nothing when no article is loaded or the article has no summary metadata.
     */
    private fun trackSummaryCardViewed(selectedLanguage: SummaryLanguage, isExpanded: Boolean) {
        val articleData = articleData ?: return
        val metadata = articleData.toSummaryMetadata() ?: return
        mixPanelViewModel.trackMixPanelEvents(
                ArticleSummaryCardViewedEvent(
                        articleId = metadata.articleId,
                        articleTitle = metadata.articleTitle,
                        category = metadata.articleCategory,
                        language = selectedLanguage.toMixPanelTabValue(),
                        cardState = isExpanded.toSummaryCardState()
                )
        )
    }

    /**
     * Must run before the card state is updated, because the previous expanded state is read from
     * the item still on screen.
     */
    private fun trackSummaryInteraction(fastNid: String?, selectedLanguage: SummaryLanguage, newExpandedState: Boolean) {
        val articleData = articleData ?: return
        val metadata = articleData.toSummaryMetadata() ?: return
        // The article's own screen mode takes precedence over the fragment's.
        val screenModeName = articleData.screenMode ?: screenMode
        val tabValue = selectedLanguage.toMixPanelTabValue()
        val currentItem = getDisplayedFastSummaryItem(fastNid)
        // Falls back to the view model's state when no summary item with this nid is displayed.
        val previousExpandedState = currentItem?.isExpanded ?: viewModel.isFastSummaryExpanded()

        // The tab click is checked before the early return below, so a tab change is reported even
        // when the card neither expands nor collapses.
        if (shouldTrackSummaryTabClick(viewModel.selectedFastSummaryLanguage, currentItem?.selectedLanguage, selectedLanguage)) {
            mixPanelViewModel.trackMixPanelEvents(
                    ArticleSummaryTabClickedEvent(
                            articleId = metadata.articleId,
                            articleTitle = metadata.articleTitle,
                            category = metadata.articleCategory,
                            tab = tabValue
                    )
            )
            analyticsManager.trackAction(
                    action = selectedLanguage.articleSummaryTabClickActionName(screenModeName),
                    fieldsToPass = ArticleDimension(metadata.articleId)
            )
        }

        // Expand and collapse events fire only on a real state change, so a repeated tap with the
        // same state sends nothing.
        if (previousExpandedState == newExpandedState) {
            return
        }

        val mixpanelEvent: DefaultMixpanelEvent = if (newExpandedState) {
            ArticleSummaryCardExpandedEvent(
                    articleId = metadata.articleId,
                    articleTitle = metadata.articleTitle,
                    category = metadata.articleCategory,
                    language = tabValue
            )
        } else {
            ArticleSummaryCardCollapsedEvent(
                    articleId = metadata.articleId,
                    articleTitle = metadata.articleTitle,
                    category = metadata.articleCategory,
                    language = tabValue
            )
        }
        mixPanelViewModel.trackMixPanelEvents(mixpanelEvent)

        // The read-more action is sent only on expanding, never on collapsing.
        if (newExpandedState) {
            analyticsManager.trackAction(
                    action = selectedLanguage.articleSummaryReadMoreActionName(screenModeName),
                    fieldsToPass = ArticleDimension(metadata.articleId)
            )
        }
    }

    private fun triggerAnalytics(data: Article) {
        // Web-view articles skip the article page view, but the Mixpanel read event always fires.
        if (!isWebView) {
            analyticsManager.trackArticle(data)
        }
        trackMixPanelEvent(data)
        // Set after tracking, so the read event carries the page type that came before this
        // article.
        navigationViewModel.setPreviousPageType(MixPanelKeys.PageType.ARTICLE_PAGE)
    }

    override fun getPath(): String {
        // A null or blank article path both fall back to the default path.
        var base = analyticsManager.currentArticlePath ?: return "sg:newsdesk:mobileandroidphone"
        if (base.isBlank()) return "sg:newsdesk:mobileandroidphone"
        return base
    }

    private fun updateArticleNewsLetterStatus(status: String) {
        lifecycle.coroutineScope.launch {
            (adapter.currentList[adapter.currentList.size - 1] as? ArticleNewsletter)?.let { item ->
                item.status = status
                adapter.notifyItemChanged(adapter.currentList.size - 1, item)
            }
            // Stays null when no newsletter has been stored.
            articleNewsletter = articleNewsletter?.copy(status = status) ?: articleNewsletter
            articleNewsletter?.let { displayArticleNewsletter(it) }
        }
        showLoading(false)
    }

    private fun updateArticleTextSize(textSize: TextSize) {
        lifecycle.coroutineScope.launch {
            // Only items marked font-resizable take the new size; the rest keep their own.
            adapter.currentList.size.also { size ->
                for (x in 0 until size) {
                    val item = adapter.getItemAt(x)
                    if (item.isFontResizable) {
                        item.articleItemAttribute.textSize = textSize
                        adapter.notifyItemChanged(x)
                    }
                }
            }
            // Clearing the pool discards cached holders, so the views are created afresh rather
            // than reused from the pool.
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
        val currentList = adapter.currentList
        if (currentList.isEmpty()) return

        // Skips resubmitting when no fast summary item is shown.
        if (currentList.none { item -> item is ArticleFastItem }) return

        // A new list of copied items is submitted rather than changing items in place.
        val newList = ArrayList(currentList.map { item ->
            if (item is ArticleFastItem && (fastNid == null || item.fast.nid == fastNid)) {
                item.copy(
                        selectedLanguage = viewModel.selectedFastSummaryLanguage?.takeIf { language ->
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
            // The listener removes itself after the first pre-draw, so it runs once, when the
            // footer has been measured.
            val preDrawListener = NewsletterImagesPreDrawListener(newsletterRoot, this@ArticleFragment)
            OneShotPreDrawListener.add(newsletterRoot, preDrawListener)
        }
    }

    private fun updateRelatedPosition() {
        // Resubmits the stored related list unchanged.
        submitRelatedList(relatedList)
    }

    fun WebView.configureArticleWebView() {
        webViewClient = ArticleWebViewClient()
        webChromeClient = WebChromeClient()

        val webSettings = settings
        // No cache is used for loads, and the cache, history and form data are cleared on setup as
        // well.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        getUserAgent()
        // Pages cannot open local files.
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        clearHistory()
        clearFormData()
        clearCache(true)
    }

    override fun createViewBinding(view: View): FragmentArticleBinding {
        // Looks up each required child in turn; the id of the first one missing is reported
        var missingId = R.id.contentArea
        // The root is cast to ConstraintLayout only after the content area is found.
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
                                        return FragmentArticleBinding(rootLayout, newsletterFooter, railGuide, rvContent,
                                                rvRelated, rvTopStories, scrollContainer, webView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports only the first missing id, because missingId is set just before each lookup.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}
