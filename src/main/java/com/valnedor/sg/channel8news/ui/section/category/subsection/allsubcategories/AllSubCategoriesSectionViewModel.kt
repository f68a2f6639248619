/*
 * Loads a parent category and its paged mixed list from a key posted to shareUrlEvent, and
 * separately loads a list of bookmarked ids. A key passes a case-insensitive duplicate check and
 * then goes to parentCategoryUseCase, and only successful results are kept. Each loaded category,
 * or a retry that repeats the current one, makes mixedListUseCase build a new MixedList, and the
 * screen observes that list's loading state and pages. Bookmark and unbookmark events run their
 * use cases, and the id list is fetched after init posts the first load trigger. The loaded
 * category also supplies the analytics page event.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.allsubcategories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoryUseCase
import com.valnedor.sg.channel8news.interactor.usecase.article.ArticlePagerUseCase
import com.valnedor.sg.channel8news.core.usecase.content.MixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.ParentCategory
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.DynamicSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * [ViewModel] for the page listing all subcategories of a parent category.
 *
 * @property mixedListUseCase [MixedListUseCase] for building the mixed list of a parent category
 * @property parentCategoryUseCase [ParentCategoryUseCase] for fetching the parent category
 */
class AllSubCategoriesSectionViewModel(
    private val mixedListUseCase: MixedListUseCase,
    private val parentCategoryUseCase: ParentCategoryUseCase,
    private val userSession: SessionUseCase,
    private val subCategoryIdsUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val bookmarkRemover: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val pageEventTracker: AnalyticsTracker,
    articlePagerUseCase: ArticlePagerUseCase
) : ViewModel(), PageAnalyticsSource {

    /**
     * Read by createPageEvent when the page event is built, and may still be null at that point.
     */
    override val previousPageName = MutableLiveData<String>()

    /**
     * Also read by createPageEvent and passed into the page event as it stands, null included.
     */
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()

    val refreshEvent = MutableLiveData<Event<Unit>>()

    val dismissEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val pageName = MediatorLiveData<String>()

    val refreshTrigger = MediatorLiveData<Unit>()

    val scrollPositionEvent = MutableLiveData<Event<Int>>()

    /**
     * The string posted here is used as the category key that starts the whole load chain below.
     */
    val shareUrlEvent = MutableLiveData<Event<String>>()

    /**
     * Trigger for reloading the content of the current parent category
     */
    val retryEvent = MutableLiveData<Event<Unit>>()

    val errorMessageEvent = MutableLiveData<Event<String>>()

    val newsActionEvent = MutableLiveData<Event<ContentSection.NewsAction>>()

    val tabPositionEvent = MutableLiveData<Event<Int>>()

    val playbackRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()

    val sortOrderEvent = MutableLiveData<Event<Int>>()

    val visibleRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()

    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()

    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()

    val videoCoverEvent = MutableLiveData<Event<VideoCoverArticle>>()

    val urlEvent = MutableLiveData<Event<String>>()

    val backToTopEvent = MutableLiveData<Event<Unit>>()

    val selectedIndexEvent = MutableLiveData<Event<Int>>()

    val episodeTitleEvent = MutableLiveData<Event<String>>()

    val episodeEvent = MutableLiveData<Event<Episode>>()

    val titleEvent = MutableLiveData<Event<String>>()

    val subtitleEvent = MutableLiveData<Event<String>>()

    val vodcastEvent = MutableLiveData<Event<Vodcast>>()

    val linkEvent = MutableLiveData<Event<String>>()

    /** Emits each new key, skipping one equal to the current value ignoring case */
    private val sharedTextStream = MediatorLiveData<String>().apply {
        // Compares against the last key this stream delivered, so "News" after "news" emits
        // nothing, while "sports" after "news" goes through.
        addSource(shareUrlEvent) { event ->
            event.contentIfNotHandled?.let { shareText ->
                if (!shareText.equals(value, ignoreCase = true)) {
                    postValue(shareText)
                }
            }
        }
    }

    /**
     * Forwards every key unchanged, which gives parentCategoryResult a single source to switch on.
     */
    private val categoryKeyStream = MediatorLiveData<String>().apply {
        addSource(sharedTextStream) { categoryKey ->
            postValue(categoryKey)
        }
    }
    /**
     * switchMap stops observing the previous key's result stream when a new key arrives, so a late
     * answer for an old key is never delivered.
     */
    private val parentCategoryResult: LiveData<Result<ParentCategory>> =
        categoryKeyStream.switchMap { categoryKey ->
            parentCategoryUseCase.execute(categoryKey)
        }
    /**
     * Only successful results pass through. Loading or failed results leave the last category in
     * place.
     */
    val parentCategoryLive: LiveData<ParentCategory> = MediatorLiveData<ParentCategory>().apply {
        addSource(parentCategoryResult) { result ->
            (result as? Result.Success)?.let { parentCategory ->
                postValue(parentCategory.data)
            }
        }
    }

    /**
     * Merges new categories with retries. A retry posts the category that is already loaded again,
     * and it does nothing if no category has loaded yet.
     */
    private val parentCategoryTrigger = MediatorLiveData<ParentCategory>().apply {
        addSource(parentCategoryLive) { parentCategory ->
            postValue(parentCategory)
        }
        addSource(retryEvent) { event ->
            event.contentIfNotHandled?.let {
                parentCategoryLive.value?.let { parentCategory ->
                    postValue(parentCategory)
                }
            }
        }
    }

    /** Bookmarking or unbookmarking an item reloads the ids below */
    private val loadTrigger = MediatorLiveData<Unit>().apply {
        // These handlers run only while loadTrigger has an active observer, which it gets through
        // subCategoryIds. Each handler runs its use case and posts nothing to loadTrigger.
        addSource(bookmarkEvent) { event ->
            event.contentIfNotHandled?.let {
                bookmarkUseCase.execute(it)
            }
        }
        addSource(unbookmarkEvent) { event ->
            event.contentIfNotHandled?.let {
                bookmarkRemover.execute(it)
            }
        }
    }

    /**
     * Each loadTrigger emission calls subCategoryIdsUseCase again, and the emission posted in init
     * is the first one.
     */
    private val subCategoryIdsResult: LiveData<Result<List<Int>>> =
        loadTrigger.switchMap { subCategoryIdsUseCase.execute() }

    /**
     * Only successful id lists are published, so a failure keeps the previous list.
     */
    val subCategoryIds: LiveData<List<Int>> = MediatorLiveData<List<Int>>().apply {
        addSource(subCategoryIdsResult) { result ->
            (result as? Result.Success)?.let { idsList ->
                postValue(idsList.data)
            }
        }
    }

    /**
     * map calls mixedListUseCase.execute for every trigger, so a retry builds a new MixedList
     * instead of reusing the old one.
     */
    private val mixedList: LiveData<MixedList> =
        parentCategoryTrigger.map { category -> mixedListUseCase.execute(category) }

    /**
     * Follows the loading state of whichever MixedList is current and switches when a new one is
     * built.
     */
    val initialLoadingState: LiveData<Result<Unit>> =
        mixedList.switchMap { it.initialLoadingState }

    /** The paged items of the current mixed list. */
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap { it.mixables }

    init {
        trackPageView()
        // The id fetch starts once subCategoryIds is observed and this posted value reaches
        // loadTrigger on the main thread.
        loadTrigger.postValue(Unit)
    }

    /**
     * True when the session use case returns any non-null value.
     */
    fun isLoggedIn() = userSession.execute() != null

    /**
     * Returns null until a parent category has loaded. Otherwise it builds the event from the
     * category's English name plus the current previous page name and viewed percentage, either of
     * which may be null.
     */
    override fun createPageEvent(): PageEvent? = parentCategoryLive.value?.let { category ->

        DynamicSectionPageEvent(
            category.englishName,
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value,
            viewedPercentage.value
        )
    }
}
