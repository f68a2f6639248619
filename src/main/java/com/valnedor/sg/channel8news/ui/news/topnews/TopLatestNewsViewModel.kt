/*
 * Drives the top and latest news screen through one load trigger, fired at construction and on
 * each reload event. Each firing builds a new mixed list, whose loading state and paged items are
 * followed through switchMap, and fetches the feed item alongside it. A separate trigger loads the
 * bookmarked id list at construction, and bookmark and unbookmark events go to their use cases
 * while the id list is observed. Rewards are fetched only after requestRewards is called. Most
 * other fields are event channels for the screen, and page analytics are built from the previous
 * page name and the viewed percentage.
 */
package com.valnedor.sg.channel8news.ui.news.topnews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.data.user.model.MeRewardsUserData
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.FeedItem
import com.valnedor.sg.channel8news.domain.model.LiveStream
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.TopLatestNewsPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.news.ListStringUseCase
import com.valnedor.sg.channel8news.core.usecase.news.TopLatestNewsMixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.feed.FeedItemUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.MeRewardsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class TopLatestNewsViewModel(private val mixedListUseCase: TopLatestNewsMixedListUseCase,
                             private val feedItemUseCase: FeedItemUseCase,
                             private val configStore: SessionUseCase,
                             private val idListUseCase: BookmarkedIdsUseCase,
                             private val saveBookmarkUseCase: BookmarkUseCase,
                             private val removeBookmarkUseCase: UnbookmarkUseCase,
                             analyticsRepository: AnalyticsRepository,
                             analyticsSource: AnalyticsTracker,
                             private val meRewardsUseCase: MeRewardsUseCase, val listStringUseCase: ListStringUseCase)
    : ViewModel(), PageAnalyticsSource {
    override val previousPageName = MutableLiveData<String>()

    val refreshEvent = MutableLiveData<Event<Unit>>()

    val pageName = MediatorLiveData<String>()

    val pageTrigger = MediatorLiveData<Unit>()

    override val viewedPercentage = MutableLiveData<ViewedPercentage>()

    val retryEvent = MutableLiveData<Event<Unit>>()

    /**
     * Builds the page event from current values: an unset previous page name becomes an empty
     * string, while an unset viewed percentage is passed on as null.
     */
    override fun createPageEvent(): PageEvent = TopLatestNewsPageEvent(
                null,
                analyticsToolsData = AnalyticsToolsData(null, null, null),
                previousPageName = previousPageName.value ?: "",
                viewedPercentage = viewedPercentage.value
        )

    val analyticsData: AnalyticsTracker = analyticsSource

    override val analyticsRepository: AnalyticsRepository = analyticsRepository


    /**
     * Each emission makes mixedList call its use case again and makes feedItemResult restart its
     * fetch, so the list and the feed item refresh together.
     */
    private val loadTrigger = MediatorLiveData<Unit>()

    val selectedIndex = MutableLiveData<Event<Int>>()

    val reloadEvent = MutableLiveData<Event<Unit>>()

    val actionEvent = MutableLiveData<Event<Unit>>()

    val toastMessage = MutableLiveData<Event<String>>()

    val scrollPosition = MutableLiveData<Event<Int>>()

    val newsAction = MutableLiveData<Event<ContentSection.NewsAction>>()

    val pageRange = MutableLiveData<Event<Pair<Int, Int>>>()

    val pageIndex = MutableLiveData<Event<Int>>()

    val visibleRange = MutableLiveData<Event<Pair<Int, Int>>>()

    val bookmarkAction = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkAction = MutableLiveData<Event<Bookmarkable>>()
    val videoCoverClick = MutableLiveData<Event<VideoCoverArticle>>()
    val liveStreamClick = MutableLiveData<Event<LiveStream>>()
    val shareUrl = MutableLiveData<Event<String>>()
    val liveStreamSelect = MutableLiveData<Event<LiveStream>>()
    val linkClick = MutableLiveData<Event<String>>()
    val scrollToTopEvent = MutableLiveData<Event<Unit>>()


    val signInEvent = MutableLiveData<Event<Unit>>()
    val tabSelected = MutableLiveData<Event<Int>>()
    val titleClick = MutableLiveData<Event<String>>()
    val episodeClick = MutableLiveData<Event<Episode>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val subtitleText = MutableLiveData<Event<String>>()
    val vodcastClick = MutableLiveData<Event<Vodcast>>()
    val searchQuery = MutableLiveData<Event<String>>()

    private val selectedPosition = MediatorLiveData<Int>()

    private val idListTrigger = MediatorLiveData<Unit>()
    /**
     * Re-runs the bookmarked id query each time idListTrigger emits, and the only post to
     * idListTrigger in this class is the one at the end of init.
     */
    private val idListResult = idListTrigger.switchMap {
        idListUseCase.execute()
    }
    /**
     * Holds the last successful id list; failed or other results leave the previous value in
     * place.
     */
    private val _idList = MediatorLiveData<List<Int>>()
    val idList: LiveData<List<Int>>
        get() = _idList
    /**
     * Null means the last feed item fetch failed; results that are neither Success nor Error leave
     * the value unchanged.
     */
    private val _feedItem = MediatorLiveData<FeedItem?>()
    val feedItem: LiveData<FeedItem?>
        get() = _feedItem


    private val rewardsTrigger = MutableLiveData<Unit>()
    /**
     * Stays idle until requestRewards posts to rewardsTrigger; each later call starts a fresh use
     * case execution, and switchMap drops the earlier one.
     */
    val rewardsResult: LiveData<Result<MeRewardsUserData>> = rewardsTrigger.switchMap {
        meRewardsUseCase.execute()
    }


    /**
     * Uses map rather than switchMap because each trigger yields a new MixedList object; the two
     * switchMaps below then follow that newest list's own LiveData and drop the previous list's.
     */
    private val mixedList: LiveData<MixedList> = loadTrigger.map {
        mixedListUseCase.execute()
    }
    val loadingState: LiveData<Result<Unit>> = mixedList.switchMap(InitialLoadingStateMapper::apply)

    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap(MixablesMapper::apply)

    private val feedItemResult = loadTrigger.switchMap {
        feedItemUseCase.execute()
    }

    init {
        val listString = selectedPosition.switchMap {
            listStringUseCase.execute(it)
        }

        trackPageView()

        // A reload is requested only when the event's contentIfNotHandled is non-null. This source
        // is observed only while loadTrigger has an active observer, for example through
        // loadingState or mixables.
        loadTrigger.addSource(reloadEvent) { event ->
            if (event.contentIfNotHandled != null) {
                loadTrigger.postValue(Unit)
            }
        }
        // Requests the first load; the mapped chain only runs once something observes
        // loadingState, mixables or feedItem.
        loadTrigger.postValue(Unit)

        // The bookmark and unbookmark handlers run only while idListTrigger is observed, which
        // happens through observers of idList; each handler acts only on a non-null
        // contentIfNotHandled.
        idListTrigger.addSource(bookmarkAction) { event ->
            event.contentIfNotHandled?.let {
                saveBookmarkUseCase.execute(it)
            }
        }

        idListTrigger.addSource(unbookmarkAction) { event ->
            event.contentIfNotHandled?.let {
                removeBookmarkUseCase.execute(it)
            }
        }

        _idList.addSource(idListResult) { result ->
            if (result is Result.Success) {
                _idList.postValue(result.data)
            }
        }

        _feedItem.addSource(feedItemResult) { result ->
            if (result is Result.Success) {
                _feedItem.postValue(result.data)
            } else if (result is Result.Error) {
                _feedItem.postValue(null)
            }
        }

        // Requests the initial id list; like the first load, it takes effect once idList is
        // observed.
        idListTrigger.postValue(Unit)
    }

    /**
     * True when the session use case returns any non-null value.
     */
    fun isConfigured() = configStore.execute() != null

    fun requestRewards() {
        rewardsTrigger.postValue(Unit)
    }
}
