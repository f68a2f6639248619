/*
 * Holds the shared state of a swipeable article screen. A ticker combined with the detail page
 * source drives periodic breaking-news fetches, and the current page selection drives next and
 * previous article lookups; both are shared in viewModelScope and exposed as LiveData. Fetching
 * only runs while shouldRefresh is true, and onResume and onPause toggle that flag, so the view
 * model must be added as a lifecycle observer or no fetch ever happens. The remaining setters push
 * UI values into ObservableLiveData fields, and observers watch the read-only views of those
 * fields.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.content.repository.ArticleRepository
import com.valnedor.sg.channel8news.content.repository.BreakingNewRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.texttospeech.model.TextToSpeech
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.utils.HOMEPAGE_REFRESH_INTERVAL
import com.valnedor.sg.channel8news.utils.asImmutable
import com.valnedor.sg.channel8news.utils.tickerFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import org.threeten.bp.Clock
import unnamed.ObservableLiveData

class SwipeArticleViewModel @Inject constructor(
    clock: Clock,
    internal val breakingNewRepository: BreakingNewRepository,
    internal val articleRepository: ArticleRepository,
    private val textSizeRepository: TextSizeRepository,
    private val sdkConfigRepository: SdkConfigRepository,
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Read inside the filter on each emission rather than observed, so flipping it starts nothing
     * by itself; the next tick or page-source change is checked against the new value.
     */
    internal var shouldRefresh: Boolean = false

    private val _detailPageSource = MutableStateFlow("")
    /**
     * combine re-emits on either a tick or a page-source change, so setting a new source can
     * trigger a fetch between ticks. The pair's second value is true for an empty source or one of
     * the three news sources: "news_video" passes, while any other string blocks fetching even
     * while resumed.
     */
    private val fetchBreakingNewsFlow = clock.tickerFlow(
        HOMEPAGE_REFRESH_INTERVAL,
        0L
    ).combine(_detailPageSource) { instant, pageSource ->
        Pair(
            instant,
            pageSource.isEmpty()
                    || pageSource == "news_article"
                    || pageSource == "news_video"
                    || pageSource == "current_affair"
        )

    }.filter {
        // Only refresh while the screen is resumed and the source is a news page.
        shouldRefresh && it.second
    }.map {
        it.first
    }.onEach {
        // This runs as a side effect before shareIn, so each passing emission fetches once no
        // matter how many collectors there are; Lazily starts it with the first collector and
        // keeps it running for viewModelScope, replaying the last instant to later ones.
        breakingNewRepository.fetchBreakingNews()
    }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)


    /**
     * flatMapLatest cancels the previous getBreakingNews collection when a new instant arrives,
     * and distinctUntilChanged drops consecutive equal results.
     */
    val breakingNewsResource = fetchBreakingNewsFlow.flatMapLatest {
        breakingNewRepository.getBreakingNews(it)
    }.distinctUntilChanged().asLiveData()

    /**
     * The first collector of moreArticleFlow queries with this initial value. StateFlow skips
     * equal values, so calling setCurrentPage again with the same four arguments does not repeat
     * the lookup.
     */
    private val pageChannel = MutableStateFlow(Triple(0, "", Pair(true, "")))
    val pageLiveData = pageChannel.asStateFlow().asLiveData()

    /**
     * Only the article id and category reach the query, but a changed page index or web-view flag
     * still emits a new triple and restarts the lookup.
     */
    private val moreArticleFlow = pageChannel.asStateFlow().flatMapLatest {
        articleRepository.getNextPreviousArticle(
            it.second,
            it.third.second
        )
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)

    val moreArticleLiveData = moreArticleFlow.asLiveData()

    private val bookmarkIdMulLiveData = ObservableLiveData<Pair<String, String>>()
    val bookmarkIdLiveData = bookmarkIdMulLiveData.asImmutable()

    private val shareUrlMulLiveData = ObservableLiveData<ArticleShareIntent>()
    val shareUrlLiveData = shareUrlMulLiveData.asImmutable()

    private val textSizeMulLiveData = ObservableLiveData<TextSize>()
    val textSizeLiveData = textSizeMulLiveData.asImmutable()

    private val screenModeMulLiveData = ObservableLiveData<String>()
    val screenModeLiveData = screenModeMulLiveData.asImmutable()

    private val textToSpeechMutableLiveData = ObservableLiveData<Pair<TextToSpeech?, Boolean>>()
    val textToSpeechLiveData = textToSpeechMutableLiveData.asImmutable()

    private val adjustToolbarMulLiveData = ObservableLiveData<Pair<Boolean, String?>>()
    val adjustToolbarLiveData = adjustToolbarMulLiveData.asImmutable()

    private val isShownToolbarMulLiveData = ObservableLiveData<Boolean>()
    val isShownToolbarLiveData = isShownToolbarMulLiveData.asImmutable()

    fun adjustArticleToolbar(isWebView: Boolean, url: String?) {
        adjustToolbarMulLiveData.value = Pair(isWebView, url)
    }

    fun getCurrentTextSize(): TextSize {
        return textSizeRepository.getCurrentTextSize()
    }

    fun isShownToolbar(isShown: Boolean) {
        isShownToolbarMulLiveData.value = isShown
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        // Stops fetches from passing the filter while paused; the ticker itself keeps running.
        shouldRefresh = false
    }

    override fun onResume(owner: LifecycleOwner) {
        shouldRefresh = true
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    fun setBookmarkArticleId(storyId: Pair<String, String>) {
        bookmarkIdMulLiveData.value = storyId
    }

    fun setCurrentPage(pageId: Int, articleId: String, isWebView: Boolean, category: String) {
        pageChannel.value = Triple(pageId, articleId, Pair(isWebView, category))
    }

    fun setScreenMode(@ScreenMode screenMode: String) {
        screenModeMulLiveData.value = screenMode
    }

    fun setShareUrl(articleShareIntent: ArticleShareIntent) {
        shareUrlMulLiveData.value = articleShareIntent
    }

    fun setTextSize(textSize: TextSize) {
        textSizeMulLiveData.value = textSize
    }

    fun updateDetailPageSource(pageSource: String) {
        _detailPageSource.value = pageSource
    }

    /**
     * The TTS flag is read at call time, so a later config change shows up only on the next call.
     */
    fun updateTextToSpeechData(textToSpeech: TextToSpeech?) {
        textToSpeechMutableLiveData.value = textToSpeech to
                sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.TTS)
    }
}
