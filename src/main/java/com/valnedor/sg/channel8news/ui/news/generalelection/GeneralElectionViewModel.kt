/*
 * Backs a screen that searches content across all facets and tracks which items the user has
 * bookmarked. A query held in searchQueryData becomes a search term when a trigger event arrives.
 * Each new term runs one repository search, whose loading state and paged results are exposed
 * through switchMap, so observers follow the newest search. Bookmark and unbookmark events run
 * their use cases, and a refresh trigger posted once at creation loads the bookmarked ids into
 * mixedIds. The remaining LiveData fields carry one-shot UI events for the view, and page
 * analytics are built from the previous page name and viewed percentage.
 */
package com.valnedor.sg.channel8news.ui.news.generalelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.SearchPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.search.SearchRepository
import com.valnedor.sg.channel8news.core.usecase.params.SearchRequest
import com.valnedor.sg.channel8news.core.entity.SearchFacet
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class GeneralElectionViewModel(private val searchRepository: SearchRepository,
                      private val sessionRepository: SessionUseCase,
                      private val mixedIdsUseCase: BookmarkedIdsUseCase,
                      private val bookmarkUseCase: BookmarkUseCase,
                      private val bookmarkRemoveUseCase: UnbookmarkUseCase,
                      override val analyticsRepository: AnalyticsRepository,
                      val analyticsTracker: AnalyticsTracker) : ViewModel(),
    PageAnalyticsSource {
    override val previousPageName: MutableLiveData<String> = MutableLiveData()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val dismissEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val reloadEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val searchQuery = MediatorLiveData<String>()
    val loadTrigger = MediatorLiveData<Unit>()
    val scrollEvent = MutableLiveData<Event<Int>>()
    private val mixedIdsData : MediatorLiveData<List<Int>> = MediatorLiveData()
    val mixedIds: LiveData<List<Int>>
        get() = mixedIdsData
    val searchQueryData = MutableLiveData<String>()
    val messageEvent = MutableLiveData<Event<String>>()
    val tabEvent = MutableLiveData<Event<ContentSection.NewsAction>>()
    val positionEvent = MutableLiveData<Event<Int>>()
    val rangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val itemCountEvent = MutableLiveData<Event<Int>>()
    val selectedRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()


    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()

    val videoCoverEvent = MutableLiveData<Event<VideoCoverArticle>>()
    val shareEvent = MutableLiveData<Event<String>>()

    private val searchTrigger = MutableLiveData<Event<Unit>>()

    private val searchTerm : MediatorLiveData<String> = MediatorLiveData()
    private val refreshTrigger : MediatorLiveData<Unit> = MediatorLiveData()

    /**
     * Each refreshTrigger emission replaces the observed source with a fresh execute() call, so an
     * earlier load can no longer deliver results.
     */
    private val idsResult = refreshTrigger.switchMap {
        mixedIdsUseCase.execute()
    }

    /**
     * Runs one search per emission of searchTerm, even for a repeated term, and the resulting
     * MixedList feeds both derived streams below.
     */
    private val mixedList = searchTerm.map { term ->
        searchRepository.search(SearchRequest(term, SearchFacet.ALL))
    }

    /**
     * switchMap drops the previous MixedList's LiveData when a new search arrives, so loading
     * state and pages from an older query stop reaching observers.
     */
    val initialLoadingState: LiveData<Result<Unit>> = mixedList.switchMap(MixedListInitialStateFunction::apply)
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap(MixedListMixablesFunction::apply)

    init {
        trackPageView()
        // Runs a search with the current non-blank query on each trigger
        searchTerm.addSource(searchTrigger) {
            // Acts only when contentIfNotHandled yields a value; a null or blank query such as "
            // " posts nothing, so the previous search stays in place.
            if (it.contentIfNotHandled != null) {
                val queryString = searchQueryData.value
                if (queryString != null && !queryString.isBlank()) {
                    searchTerm.postValue(queryString)
                }
            }
        }

        // These sources run the use cases only while refreshTrigger is active, which requires an
        // observer of mixedIds through idsResult and mixedIdsData; they do not set
        // refreshTrigger's value themselves.
        refreshTrigger.addSource(bookmarkEvent) {
            it.contentIfNotHandled?.let { item -> bookmarkUseCase.execute(item) }
        }
        refreshTrigger.addSource(unbookmarkEvent) {
            it.contentIfNotHandled?.let { item -> bookmarkRemoveUseCase.execute(item) }
        }

        // Only Result.Success updates the list; any other result is ignored, so observers keep the
        // last known ids.
        mixedIdsData.addSource(idsResult) { result ->
            when (result) {
                is Result.Success -> mixedIdsData.postValue(result.data)
                else -> {}
            }
        }

        // Loads the bookmarked ids once on creation
        refreshTrigger.postValue(Unit)
    }

    /**
     * Reads previousPageName and viewedPercentage at call time, so either is null in the event if
     * it has not been set yet.
     */
    override fun createPageEvent(): PageEvent {
        return SearchPageEvent(
            null,
            analyticsToolsData = AnalyticsToolsData(null,null,null),
            previousPageName = previousPageName.value,
            viewedPercentage = viewedPercentage.value
        )
    }

    /**
     * True whenever the session use case returns any non-null value.
     */
    fun hasCurrentUser(): Boolean {
        return sessionRepository.execute() != null
    }
}
