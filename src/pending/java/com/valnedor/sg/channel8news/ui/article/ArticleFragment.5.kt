package com.valnedor.sg.channel8news.ui.article

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.Dictionary
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.ui.article.adapter.ArticleAdapter
import com.valnedor.sg.channel8news.ui.article.adapter.BreakingNewsAdapter
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.gallery.GalleryDialog
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import com.valnedor.sg.channel8news.utils.MLog
import com.valnedor.sg.channel8news.utils.PlayerManager
import com.valnedor.sg.channel8news.utils.releaseAfterRenderProcessGone
import com.valnedor.sg.channel8news.utils.setVisibility
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.ArticleFragmentBinding
import unnamed.DictionaryLookupEvent

@AndroidEntryPoint
class ArticleFragment : BaseFragment<ArticleFragmentBinding>() {
    private var ttsEngine: TextToSpeech? = null

    private val playerManager by lazy { PlayerManager() }

    private val viewModel: ArticleViewModel by viewModels()

    private var storyId: String? = null
    private var isLoaded = false
    var screenMode = ""
    var detailPageSource = ""

    private var isWebView: Boolean = false

    private var isArticleWebViewReleased = false
    private var isGalleryOpen: Boolean = false
    var isBookMarked: Boolean = false
    private val relatedList = mutableListOf<ArticleItem>()
    private val adapter = ArticleAdapter()
    private val breakingNewsAdapter = BreakingNewsAdapter()
    /**
     * Defaults to 0 when the argument is absent.
     */
    private val pageId by lazy { arguments?.getInt("KEY_PAGE_ID") ?: 0 }

    private var currentDictionaryWord: Word? = null
    private var dialog: GalleryDialog? = null
    private var dictionaryBottomSheetDialog: BottomSheetDialog? = null
    private var dictionaryInvoked = false

    private var showAds = false

    private fun loadAds() {
        showAds = true
        adapter.resumeView = showAds

        binding?.apply {
            recyclerView.also {
                if (showAds) {
                    adapter.loadAdsAllViewHolder(it)
                }
            }
        }
    }

    private fun getMelsadexSuggestions(url: String?, textSize: TextSize, uiList: MutableList<ArticleItem>) {
        if (url.isNullOrEmpty()) {
            submitRelatedList(uiList)
            return
        }

        // Without a view there is no viewLifecycleOwner, so nothing is observed and the list is
        // not submitted.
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
                    // An empty suggestion list adds nothing, but the list is still submitted.
                    if (it.data.isNotEmpty()) {
                        val data = MelsadexSuggestion(
                            it.data,
                            ArticleItemAttribute(
                                textSize = textSize,
                                horizontalPadding = R.dimen.common_space_x4,
                                screenMode = screenMode,
                                detailPageSource = detailPageSource
                            ).copy(horizontalPadding = R.dimen.common_space_x5)
                        )
                        uiList.apply {
                            // Insert before the "also like" video list when one exists, otherwise
                            // before a trailing ArticleImuAd so the ad stays last. Example: five
                            // items ending in an ad and no video list gives index 4.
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
                    showLoading(false)
                    submitRelatedList(uiList)
                } else if (it is Resource.Error) {
                    showLoading(false)
                    submitRelatedList(uiList)
                } else {
                    // Loading is only logged; the list is submitted on Success or Error.
                    MLog.e("Empty")
                }
            }
        }
    }

    /**
     * Unknown sources give an empty list; drama episodes get a single id.
     */
    private fun getWidgetIdList(detailPageSource: String): MutableList<String> {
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
        // The tag check matches only bare "<p>" or "<p/>", so a body with "<p class=...>" and a
        // <br> is still wrapped. Example: "a<br/>b" becomes "<p>a<br/>b</p>".
        if (Regex("<br\\s*/?>").containsMatchIn(body) && !Regex("<p\\s*/?>").containsMatchIn(body)) {
            return "<p>$body</p>"
        }
        return body
    }

    private var restoringScroll = false

    private fun handleKeyboardVisibility() {
        binding?.let { binding ->
            val layout = binding.root
            // Lifts the content above the keyboard while it is shown
            ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
                val systemBarsInset = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                )
                val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
                // Bottom padding is the keyboard height minus the system bar height minus 16 px.
                // Example: 900 - 48 - 16 = 836.
                val repliesFragInset = imeInset.bottom - systemBarsInset.bottom - 16

                if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                    layout.setPadding(0, 0, 0, repliesFragInset)
                } else {
                    // When the keyboard hides, the padding is cleared and the input loses focus.
                    this@ArticleFragment.binding?.root?.setPadding(0, 0, 0, 0)
                    clearFocusFromEditText()
                }
                // The insets are returned unconsumed so child views still receive them.
                insets
            }
        }
    }

    private fun onBookmarkExecuted(requestKey: String, bundle: Bundle) {
        findParentSwipeArticleFragment().executeBookmarkArticle()
    }

    private fun onGalleryClosed(requestKey: String, bundle: Bundle) {
        isGalleryOpen = false
    }

    private fun onTextToSpeechInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Language and rate are set only after a successful init.
            ttsEngine?.language = Locale.SIMPLIFIED_CHINESE
            ttsEngine?.setSpeechRate(0.9f)
            ttsEngine?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                }

                override fun onDone(utteranceId: String?) {
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                }
            })
        }
    }

    private fun onPageLiveDataChanged(triple: Triple<Int, String, Pair<Boolean, Any?>>) {
        // first is the page id, second the article id and third.first the web view flag.
        if (triple.first == pageId) {
            val articleId = triple.second
            isWebView = triple.third.first
            viewModel.fetchDetails(articleId)
            val articlePairIds = viewModel.getArticlePairIds()
            if (articlePairIds != null) {
                getSwipeArticleViewModel().setBookmarkArticleId(articlePairIds)
                getBookmarkViewModel().setArticleId(articlePairIds)
            }
        } else {
            // Pages that are not current tear down their podcasts and reload their web view.
            binding?.recyclerView?.let {
                adapter.destroyPodcastsVH(it)
                adapter.reloadWebView(it)
            }
        }
    }

    private fun onActionTriggered(triggered: Boolean) {
        if (triggered) {
            lifecycleScope.launch {
                loadAds()
            }
            // The flag is reset at once, so each trigger loads ads one time.
            getMainViewModel().actionTriggered(false)
        }
    }

    private fun onBreakingNewsChanged(pair: Pair<BreakingNews?, TextSize>) {
        val breakingNews = pair.first
        val textSize = pair.second
        // While scroll is being restored, an unchanged banner or an already empty list is not
        // submitted again.
        if (restoringScroll && breakingNews != null) {
            val item = BreakingNewsItem(breakingNews, textSize, screenMode)
            val currentItem = breakingNewsAdapter.currentList.firstOrNull() as BreakingNewsItem?
            if (currentItem != null && currentItem == item) {
                return
            }
        } else if (restoringScroll && breakingNews == null && breakingNewsAdapter.currentList.isEmpty()) {
            return
        }
        // With no source yet, the current banner list is left untouched.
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
        if (resource is Resource.Loading) {
            showLoading(true)
        } else if (resource is Resource.Error) {
            // Offline errors show no popup and leave the loading state as it is.
            if (resource.error !is UnknownHostException) {
                showLoading(false)
                // The parent fragment must be a SubNavHostFragment or this cast throws.
                showErrorPopup(resource.error, parentFragment as SubNavHostFragment)
            }
        }
    }

    private fun onArticleLoaded(article: GraphicalArticle?) {
        if (article == null) {
            return
        }
        val value = getSwipeArticleViewModel().getPageLiveData().value
        if (value == null) {
            showLoading(false)
            return
        }
        val articleId = value.second
        // Reload only when this page is the current one and the article is new or not yet loaded.
        if (value.first == pageId && (!isLoaded || articleId != storyId)) {
            storyId = articleId
            isLoaded = true
            // A null or blank screen mode falls back to "light".
            val newScreenMode = if (!article.article.screenMode.isNullOrBlank()) {
                article.article.screenMode
            } else {
                "light"
            }
            // The shared view model is told only when the mode actually changes.
            if (screenMode != newScreenMode) {
                screenMode = newScreenMode
                getSwipeArticleViewModel().setScreenMode(screenMode)
            }
            if (isWebView) {
                configureWebView(article)
            } else {
                binding?.apply {
                    webView.setVisibility(false)
                    recyclerView.setVisibility(true)
                }
                lifecycle.coroutineScope.launch {
                    showLoading(false)
                }
            }
        } else {
            showLoading(false)
        }
    }

    private fun onBookmarkArticleIdChanged(pair: Pair<String, String>) {
        val articlePairIds = viewModel.getArticlePairIds()
        if (articlePairIds != null && articlePairIds.second == pair.second) {
            getSwipeArticleViewModel().setBookmarkArticleId(pair)
            getBookmarkViewModel().setArticleId(pair)
        }
    }

    private fun onBookmarkStateChanged(pair: Pair<Boolean, Boolean>) {
        // Shown as bookmarked only when both flags are true.
        val bookmarked = pair.first && pair.second
        isBookMarked = bookmarked
        dialog?.setBookmarkImage(bookmarked)
    }

    private fun onDictionaryResult(resource: Resource<Dictionary>) {
        // Results that arrive after the sheet is closed are dropped.
        if (dictionaryBottomSheetDialog?.isShowing == true) {
            if (resource is Resource.Success) {
                getAnalyticsManager().trackAction(getActionName(), DictionaryLookupEvent())
                dictionaryInvoked = true
                showDictionaryDefinition(resource.data)
            } else {
                currentDictionaryWord?.let { word ->
                    showDictionaryDefinitionError(word)
                }
            }
        }
    }

    private fun reloadPodcasts() {
        adapter.currentList.forEachIndexed { index, item ->
            if (item is ArticlePodcastList) {
                // playerIndex is the item's adapter position, and a player list is created only
                // for an empty slot.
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
        // Only for entertainment articles, and only when the progress item is first.
        if (detailPageSource == "entertainment_article" && uiList.firstOrNull() is ArticleTopProgress) {
            uiList.removeAt(0)
            submitArticleListWithSyncedFastState(uiList)
        }
    }

    private fun handleArticleWebViewUrl(view: WebView, decision: ArticleWebViewUrlDecision): Boolean {
        // Only AllowWebView returns false; every other decision stops the current load before
        // returning true.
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
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            // The parsed URI may not name a component or selector, and only activities that accept
            // BROWSABLE can be matched.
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
        // The fallback goes through the same policy, so an intent-scheme fallback comes back into
        // openIntentSchemeUrl.
        when (val decision = ArticleWebViewUrlPolicy.resolve(url)) {
            is ArticleWebViewUrlDecision.AllowWebView -> {
                if (view != null) {
                    view.loadUrl(decision.url)
                } else {
                    // With no WebView to load into, even an allowed URL opens in the browser.
                    openDefaultBrowser(decision.url)
                }
            }
            is ArticleWebViewUrlDecision.OpenExternal -> openDefaultBrowser(decision.url)
            is ArticleWebViewUrlDecision.OpenIntentScheme -> openIntentSchemeUrl(view, decision.url)
            ArticleWebViewUrlDecision.Ignore -> Unit
        }
    }

    private fun openDefaultBrowser(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            MLog.e("IntentException")
        }
    }

    private fun handleArticleRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        // The flag is set before the WebView is released, so it is already true while the release
        // runs.
        isArticleWebViewReleased = true
        showLoading(false)
        releaseAfterRenderProcessGone(view, TAG, detail)

        // popBackStack failures are swallowed because this can run while the fragment is leaving.
        try {
            if (isAdded) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        } catch (throwable: Throwable) {
        }

        // Returning true reports the crashed renderer as handled, so the app process is not killed
        // with it.
        return true
    }

    companion object {
        private const val TAG = "ArticleFragment"
    }
}
