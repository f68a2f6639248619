/*
 * Drives a paged news list for the general election page and loads the ids the user has
 * bookmarked. Creating the view model starts a parent-category load; each loaded list of category
 * ids becomes a mixed-list request, whose loading state and paged items are exposed through
 * switchMap. Retry and tidsEvent push ids into the same request path, and bookmark or unbookmark
 * events are handed to their use cases. All chains are built from MediatorLiveData, so each step
 * only runs while something downstream is being observed.
 */
package com.valnedor.sg.channel8news.ui.news.generalelectionservice

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.ParentCategory
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.GeneralElectionNewsPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.news.ListStringUseCase
import com.valnedor.sg.channel8news.core.usecase.news.MixedListRequest
import com.valnedor.sg.channel8news.core.usecase.news.MixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.news.NewsType
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoriesUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

/**
 * Also reports a page view on creation and builds the analytics event from the previous page name
 * and viewed percentage.
 */
class GeneralElectionServiceViewModel(
    private val mixedListUseCase: MixedListUseCase,
    private val parentCategoryUseCase: ParentCategoriesUseCase,
    private val sessionStore: SessionUseCase,
    private val tidListUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val unbookmarkUseCase: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsTracker: AnalyticsTracker,
    val categoryNamesUseCase: ListStringUseCase
) : ViewModel(), PageAnalyticsSource {

    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val pageTitle = MediatorLiveData<String>()
    val reloadRequest = MediatorLiveData<Unit>()
    val indexEvent = MutableLiveData<Event<Int>>()
    val retryEvent = MutableLiveData<Event<Unit>>()
    private val tidsEvent = MutableLiveData<Event<List<Int>>>()
    val urlEvent = MutableLiveData<Event<String>>()
    val navigationEvent = MutableLiveData<Event<ContentSection.NewsAction>>()
    val selectionEvent = MutableLiveData<Event<Int>>()
    val pageChangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val scrollEvent = MutableLiveData<Event<Int>>()
    val viewportEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val videoEvent = MutableLiveData<Event<VideoCoverArticle>>()
    val textEvent = MutableLiveData<Event<String>>()
    val actionEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()

    private val initTrigger = MediatorLiveData<Unit>()
    
    private inner class ParentCategoriesMapper : Function<Unit, LiveData<Result<List<ParentCategory>>>> {
        override fun apply(range: Unit) = parentCategoryUseCase.execute()
    }

    /**
     * Re-runs the parent-category use case each time initTrigger emits, and drops the result of
     * any earlier run.
     */
    private val categoriesResult = initTrigger.switchMap(ParentCategoriesMapper()::apply)
    val parentCategories = MediatorLiveData<List<ParentCategory>>()
    
    private val selectedTids = MediatorLiveData<List<Int>>()

    private inner class TidsMapper : Function<Unit, LiveData<Result<List<Int>>>> {
        override fun apply(range: Unit) = tidListUseCase.execute()
    }
    
    private val loadTrigger = MediatorLiveData<Unit>()

    /**
     * Reloads the bookmarked ids each time loadTrigger emits; the only emission in this class is
     * the one in init.
     */
    private val tidsResult = loadTrigger.switchMap(TidsMapper()::apply)
    private val _tids = MediatorLiveData<List<Int>>()
    val tids: LiveData<List<Int>>
        get() = _tids

    private inner class MixedListMapper : Function<List<Int>, MixedList> {
        override fun apply(tids: List<Int>): MixedList {
            val request = MixedListRequest(tids, NewsType.General)
            return mixedListUseCase.execute(request)
        }
    }

    /**
     * Each new id list builds a fresh MixedList, so the two switchMaps below move to that list's
     * LiveData and stop following the old one; for ids [3, 7] the request is MixedListRequest([3,
     * 7], NewsType.General).
     */
    private val mixedList = selectedTids.map(MixedListMapper()::apply)

    val initialLoadingState = mixedList.switchMap(InitialLoadingStateMapper::apply)

    private object InitialLoadingStateMapper : Function<MixedList, LiveData<Result<Unit>>> {
        override fun apply(base: MixedList) = base.initialLoadingState
    }

    val mixables = mixedList.switchMap(MixablesMapper::apply)

    private object MixablesMapper : Function<MixedList, LiveData<PagedList<Mixable>>> {
        override fun apply(base: MixedList) = base.mixables
    }

    /**
     * Set to true when the category load fails and to false on any other result, such as success
     * or loading.
     */
    private val errorState = MediatorLiveData<Boolean>()

    private val pageIndexTrigger = MediatorLiveData<Int>()

    private inner class CategoryNamesMapper : Function<Int, LiveData<Result<List<String>>>> {
        override fun apply(index: Int): LiveData<Result<List<String>>> {
            return categoryNamesUseCase.execute(index)
        }
    }

    /**
     * Fetches category names for whichever index pageIndexTrigger emits, replacing the previous
     * lookup.
     */
    private val categoryNamesResult = pageIndexTrigger.switchMap(CategoryNamesMapper()::apply)

    init {
        trackPageView()

        // Non-success results are ignored, so the last loaded categories stay in place during a
        // reload or after an error.
        parentCategories.addSource(categoriesResult) {
            if (it is Result.Success) {
                parentCategories.postValue(it.data)
            }
        }

        errorState.addSource(categoriesResult) {
            if (it is Result.Error) {
                errorState.postValue(true)
            } else {
                errorState.postValue(false)
            }
        }

        // Forwards every loaded category list as its ids, so categories with tids 3 and 7 give
        // selectedTids [3, 7].
        selectedTids.addSource(parentCategories) { categories ->
            selectedTids.postValue(categories.map { it.tid })
        }

        // On retry, re-emit the loaded category ids or reload the categories if none are loaded yet
        selectedTids.addSource(retryEvent) { event ->
            if (event.contentIfNotHandled != null) {
                // Reading contentIfNotHandled above marks the event as handled, so each retry is
                // acted on at most once.
                val categories = parentCategories.value
                if (categories != null) {
                    selectedTids.postValue(categories.map { it.tid })
                } else {
                    initTrigger.postValue(Unit)
                }
            }
        }

        // Lets a caller request a list for any set of ids, skipping the categories; an event that
        // was already handled is ignored.
        selectedTids.addSource(tidsEvent) { event ->
            val tids = event.contentIfNotHandled
            if (tids != null) {
                selectedTids.postValue(tids)
            }
        }

        // LiveData keeps this value, so an observer that attaches later still receives it and
        // starts the first category load.
        initTrigger.postValue(Unit)

        // These handlers do not emit into loadTrigger. They only run while loadTrigger is active,
        // which needs tids to be observed through tidsResult and _tids.
        loadTrigger.addSource(bookmarkEvent) { event ->
            val mixable = event.contentIfNotHandled
            if (mixable != null) {
                bookmarkUseCase.execute(mixable)
            }
        }

        loadTrigger.addSource(unbookmarkEvent) { event ->
            val mixable = event.contentIfNotHandled
            if (mixable != null) {
                unbookmarkUseCase.execute(mixable)
            }
        }

        // Only successful id lists are published, so after a failed load tids keeps its previous
        // value.
        _tids.addSource(tidsResult) {
            if (it is Result.Success) {
                _tids.postValue(it.data)
            }
        }

        // Without this emission tidsResult never calls the bookmarked-ids use case.
        loadTrigger.postValue(Unit)
    }

    /**
     * Signed in means the session use case returns a non-null value.
     */
    fun isSignedIn() = sessionStore.execute() != null

    /**
     * Uses an empty string when no previous page name has been set; the viewed percentage stays
     * null until one is posted.
     */
    override fun createPageEvent(): PageEvent {
        return GeneralElectionNewsPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value ?: "",
            viewedPercentage.value
        )
    }
}
