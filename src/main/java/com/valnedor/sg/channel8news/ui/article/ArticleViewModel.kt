/*
 * Backs the article screen. An id passed to fetchDetails flows through idChannel into
 * fetchArticleFlow, which fetches on the IO dispatcher and reports Loading, Success or Error.
 * articleDataFlow then reads the article for that id. graphicalArticleFlow joins the article with
 * text size and language only while the screen is resumed, and the font variant is applied on top.
 * articleId is written both by the fetch flow and by the repository's id flow, so every access
 * goes through articleIdLock. The remaining state lives in the ViewModel so views can restore it:
 * scroll positions, list states and the fast-summary choice.
 */
package com.valnedor.sg.channel8news.ui.article

import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.valnedor.sg.channel8news.content.model.BreakingNews
import com.valnedor.sg.channel8news.content.model.CIADataObj
import com.valnedor.sg.channel8news.content.model.Dictionary
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.Word
import com.valnedor.sg.channel8news.content.model.applyFontVariant
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.repository.ArticleRepository
import com.valnedor.sg.channel8news.content.repository.CARepository
import com.valnedor.sg.channel8news.content.repository.CIADataRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.content.repository.MelsadexRepository
import com.valnedor.sg.channel8news.manager.AppManager
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.utils.asImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import javax.inject.Inject

class ArticleViewModel
@Inject constructor(
    private val articleRepository: ArticleRepository,
    private val textSizeRepository: TextSizeRepository,
    private val caRepository: CARepository,
    private val ciaDataRepository: CIADataRepository,
    private val melsadexRepository: MelsadexRepository,
    private val sdkConfigRepository: SdkConfigRepository,
    appManager: AppManager,
) : BaseViewModel(),
    DefaultLifecycleObserver {
    // Has no replay, so an id emitted before a collector subscribes is not redelivered.
    // fetchArticleFlow starts eagerly and sees every id; bookmarkResultFlow starts lazily and sees
    // only later ones.
    private val idChannel = MutableSharedFlow<String>()
    private val articleUrl = MutableStateFlow("")
    // A StateFlow always holds a value, so breakingArticleLiveData emits with the first graphical
    // article. Until setBreakingNews is called, that value is a default BreakingNews, not null.
    private val breakingNewsChannel = MutableStateFlow<BreakingNews?>(BreakingNews())
    // second is the requested id and first is filled from articleRepository.articleIdFlow. It is
    // reset to (null, id) on each fetch and is read and written only under articleIdLock.
    private lateinit var articleId: Pair<String?, String>
    private val articleIdLock = Any()
    // Starts eagerly so the value tracks the config from construction on; the initial value comes
    // from the synchronous check.
    private val googlePreferredSourcesEnabledFlow =
        sdkConfigRepository
            .getIsSdkConfigEnabledFlow(SDKConfigType.GOOGLE_PREFERRED_SOURCES)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = isGooglePreferredSourcesEnabled(),
            )

    // Fast-summary choices are kept per article and cleared by resetFastSummaryStateIfNewArticle.
    private var fastSummaryArticleId: String = ""
    private var isFastSummaryExpanded = false
    private var selectedFastSummaryLanguage: SummaryLanguage? = null

    // distinctUntilChanged drops a repeated consecutive id, so fetchDetails("a") twice fetches
    // once. flatMapLatest cancels an unfinished fetch when a different id arrives. Replay 1 gives
    // late observers the latest status.
    private val fetchArticleFlow: SharedFlow<Resource<String>> =
        idChannel
            .distinctUntilChanged()
            .flatMapLatest { id ->
                flow<Resource<String>> {
                    emit(Resource.Loading(id))
                    // Clearing first makes getArticlePairIds return null until the repository's
                    // ids for this article arrive.
                    synchronized(articleIdLock) { articleId = Pair(null, id) }
                    // The return value is not used; the content is read back through getArticle
                    // once Success or Error is emitted.
                    articleRepository.fetchArticle(id)
                    emit(Resource.Success(id))
                }.catch {
                    emit(Resource.Error(it, id))
                }.flowOn(Dispatchers.IO)
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // On Loading it switches to emptyFlow, which cancels the previous getArticle subscription, so
    // nothing is emitted until the new fetch settles.
    private val articleDataFlow =
        fetchArticleFlow
            .flatMapLatest { status ->
                if (status is Resource.Success || status is Resource.Error) {
                    articleRepository.getArticle(status.availableData!!)
                } else {
                    emptyFlow()
                }
            }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val articleResourceLiveData = articleDataFlow.filterNotNull().asLiveData()

    // Adopts the repository's ids when they refer to the article currently shown.
    private val articleIdLiveData = articleRepository.articleIdFlow
        .map {
            synchronized(articleIdLock) {
                // The initialized check covers repository emissions that arrive before any fetch.
                // With articleId = (null, "42"), an emission (x, "42") is adopted, while (y, "7")
                // is ignored.
                if (::articleId.isInitialized && articleId.second == it.second) {
                    articleId = it
                }
            }
            // Every pair is passed on unchanged, including pairs not adopted above.
            it
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
        .asLiveData()

    fun setTextSize(textSize: TextSize) {
        textSizeRepository.setTextSize(textSize)
    }

    // Toggled by onResume and onPause. It is a plain field, so changing it does not re-run the
    // combine; it only decides the outcome of the next emission from a source flow.
    private var isFetching = false

    private val graphicalArticleFlow =
        combine(
            textSizeRepository.textSizeFlow,
            appManager.languageFlow,
            articleDataFlow,
        ) { textSize, language, article ->
            return@combine when {
                // While paused, each emission is null; the font-variant chain filters these out,
                // so observers keep the last article.
                isFetching -> {
                    // Falls back to "zh_SG" when the language flow's value is null.
                    GraphicalArticle(article, textSize, language?.peekContent() ?: "zh_SG")
                }

                else -> {
                    null
                }
            }
        }
            .shareIn(
                viewModelScope,
                SharingStarted.Eagerly,
                1,
            )

    private val fetchStatusLiveData = fetchArticleFlow.asLiveData()

    // combine waits until every source has emitted once. The article's text is rewritten for the
    // font variant, and the variant is stored alongside it.
    private val graphicalArticleResource: LiveData<GraphicalArticle> =
        graphicalArticleFlow
            .combine(appManager.fontVariantFlow) { graphicalArticle, fontVariant ->
                graphicalArticle?.copy(
                    article = graphicalArticle.article.applyFontVariant(fontVariant),
                    fontVariant = fontVariant,
                )
            }.filterNotNull().asLiveData()

    // Pairs the current breaking news with the article's text size, emitting again whenever either
    // changes.
    private val breakingArticleLiveData =
        graphicalArticleFlow
            .filterNotNull()
            .combine(breakingNewsChannel.asStateFlow()) { graphicalArticle, breakingNews ->
                return@combine Pair(breakingNews, graphicalArticle.textSize)
            }
            .asLiveData()

    fun setBreakingNews(breakingNews: BreakingNews?) {
        viewModelScope.launch {
            breakingNewsChannel.value = breakingNews
        }
    }

    // StateFlow ignores a value equal to the current one, so calling updateBookmark(true) twice
    // triggers one emission.
    private val updateBookmarkChannel = MutableStateFlow(true)

    // Emits Unit when the bookmark flag changes or a new id arrives, but only after idChannel has
    // emitted once following the first observer.
    private val bookmarkResultFlow =
        updateBookmarkChannel.asStateFlow()
            .combine(idChannel) { _, _ -> }
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    fun updateBookmark(isBookmarked: Boolean) {
        updateBookmarkChannel.value = isBookmarked
    }

    val bookmarkResult = bookmarkResultFlow.asLiveData()

    fun fetchDetails(id: String) {
        viewModelScope.launch {
            idChannel.emit(id)
        }
    }

    // flatMapLatest drops the previous recommendation request whenever articleUrl changes.
    private val outBrainResourceFlow =
        articleUrl.asStateFlow().flatMapLatest {
            melsadexRepository.getRecommendedContent(it)
        }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
            .filterNotNull()
            .asLiveData()

    private val scrollPositionMap = MutableLiveData<HashMap<String, ArticleItemAttribute.HorizontalScrollAttribute>>()

    private val scrollPositionList = scrollPositionMap.asImmutable()

    fun setScrollPosition(
        id: String,
        attribute: ArticleItemAttribute.HorizontalScrollAttribute,
    ) {
        // The same HashMap is updated in place and then reassigned, so observers are notified.
        // Assigning value requires the main thread.
        val map = scrollPositionList.value ?: HashMap()
        map[id] = attribute
        scrollPositionMap.value = map
    }

    fun getScrollPosition(id: String) = scrollPositionList.value?.get(id)

    private val dictionaryDefinitionState = MutableLiveData<Resource<Dictionary>>()
    private val dictionaryDefinition: LiveData<Resource<Dictionary>> = dictionaryDefinitionState
    private var dictionaryJob: Job? = null

    fun onDictionaryClick(word: Word) {
        // Cancelling the previous lookup stops a slower earlier request from overwriting the
        // definition of a newer word.
        dictionaryJob?.cancel()
        dictionaryJob =
            viewModelScope.launch {
                dictionaryDefinitionState.value = articleRepository.getDictionaryDefinition(word.text)
            }
    }

    // Each call builds a new LiveData that runs the query on IO when it first gets an active
    // observer.
    fun getArticleMetadata(id: String) =
        liveData(Dispatchers.IO) {
            emit(articleRepository.fetchArticleMetadataById(id))
        }

    fun getGraphicalArticleResource(): LiveData<GraphicalArticle> = graphicalArticleResource

    fun getDictionaryDefinition(): LiveData<Resource<Dictionary>> = dictionaryDefinition

    fun getFetchStatusLiveData(): LiveData<Resource<String>> = fetchStatusLiveData

    fun getBreakingArticleLiveData() = breakingArticleLiveData

    // Like the other liveData builders below, this issues a fresh request per call and emits a
    // single result.
    fun getCategoryList() =
        liveData {
            emit(articleRepository.getCategoryList())
        }

    fun getEpisodeDetail(id: String) =
        liveData {
            emit(caRepository.getHeaderInfoByTid(id))
        }

    fun getComponentDetails(id: String) =
        liveData {
            emit(articleRepository.getComponentDetails(id))
        }

    fun getBlockList(id: String) =
        liveData {
            emit(articleRepository.getBlockList(id))
        }

    fun getMelsadexData(url: String) =
        liveData {
            emit(melsadexRepository.getRecommendedContentMelsadex(url))
        }

    fun getOutBrainResourceFlow() = outBrainResourceFlow

    fun getArticleIdLiveData() = articleIdLiveData

    // Returns null until the repository's ids have been adopted into first.
    fun getArticlePairIds(): Pair<String?, String>? = synchronized(articleIdLock) {
        if (::articleId.isInitialized && articleId.first != null) articleId else null
    }

    fun getGooglePreferredSourcesEnabledFlow(): StateFlow<Boolean> = googlePreferredSourcesEnabledFlow

    // A synchronous read, also used as the initial value of googlePreferredSourcesEnabledFlow.
    fun isGooglePreferredSourcesEnabled(): Boolean = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GOOGLE_PREFERRED_SOURCES)

    fun isFastSummaryExpanded(): Boolean = isFastSummaryExpanded

    fun getSelectedFastSummaryLanguage(): SummaryLanguage? = selectedFastSummaryLanguage

    fun updateFastSummaryState(language: SummaryLanguage, expanded: Boolean) {
        selectedFastSummaryLanguage = language
        isFastSummaryExpanded = expanded
    }

    // For example, with fastSummaryArticleId "a", passing "a" keeps the state, while passing "b"
    // clears the expansion and language.
    fun resetFastSummaryStateIfNewArticle(articleId: String) {
        if (fastSummaryArticleId != articleId) {
            fastSummaryArticleId = articleId
            isFastSummaryExpanded = false
            selectedFastSummaryLanguage = null
        }
    }

    // Widgets are fetched one after another on IO. Failed widgets and those without data are
    // skipped, and Success is always emitted, possibly with an empty list. For example, with [w1,
    // w2] where w2 throws, the result is Success([w1's object]).
    fun fetchCiaData(
        widgetList: List<String>,
        artId: String,
        _articleURL: String?,
        fontVariant: FontVariant,
    ) = liveData<Resource<List<CIADataObj>>>(Dispatchers.IO) {
        emit(Resource.Loading(null))
        val ciaList = mutableListOf<CIADataObj>()
        widgetList.forEach {
            val ciaDataObj = getCiaDataAsync(it, artId, _articleURL)?.applyFontVariant(fontVariant)
            if (ciaDataObj?.data != null) {
                // Tags the data with the widget it came from, for use later.
                ciaDataObj.data?.ciaWidgetId = it
                ciaList.add(ciaDataObj)
            }
        }
        emit(Resource.Success(ciaList))
    }

    private suspend fun getCiaDataAsync(
        ciaWidgetId: String,
        articleId: String,
        articleUrl: String?,
    ): CIADataObj? {
        // Any Throwable is logged and turned into null, so one widget's failure does not abort
        // fetchCiaData.
        return try {
            ciaDataRepository.getCiaDataListingAsync(
                ciaWidgetId,
                articleId,
                articleUrl,
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Enables graphicalArticleFlow emissions for the next source change.
        isFetching = true
    }

    override fun onPause(owner: LifecycleOwner) {
        isFetching = false
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    fun callCiaClickTrackerApi(clickTrackerUrl: String?) {
        // The tracker call's result is not observed.
        launch {
            ciaDataRepository.callCiaClickTrackerApi(clickTrackerUrl)
        }
    }

    // List and scroll states are kept here so views can restore them after being recreated while
    // the ViewModel survives.
    private var contentListState: Parcelable? = null
    private var relatedListState: Parcelable? = null
    private var topStoryListState: Parcelable? = null
    private var scrollContainerScrollY = 0

    fun getContentListState(): Parcelable? = contentListState

    fun setContentListState(contentListState: Parcelable?) {
        this.contentListState = contentListState
    }

    fun getRelatedListState(): Parcelable? = relatedListState

    fun setRelatedListState(relatedListState: Parcelable?) {
        this.relatedListState = relatedListState
    }

    fun getTopStoryListState(): Parcelable? = topStoryListState

    fun setTopStoryListState(topStoryListState: Parcelable?) {
        this.topStoryListState = topStoryListState
    }

    fun getScrollContainerScrollY(): Int = scrollContainerScrollY

    fun setScrollContainerScrollY(scrollContainerScrollY: Int) {
        this.scrollContainerScrollY = scrollContainerScrollY
    }
}
