/*
 * Holds the state of a vodcast screen: a reloadable paged mixed list with its initial loading
 * state, a feed item, the bookmarked ids, bookmark handling and the analytics page event.
 * loadTrigger fires once from init and again on each retry event, and every firing builds a new
 * MixedList and a new feed item request. Bookmarked ids and the bookmark handlers hang off
 * initTrigger, which fires once from init. Everything is chained LiveData, so sources are listened
 * to only while the exposed LiveData are observed.
 */
package com.valnedor.sg.channel8news.ui.news.vodcast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.feed.FeedItemUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.EpisodeTitlesUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastMixedListUseCase
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.FeedItem
import com.valnedor.sg.channel8news.domain.model.LiveStream
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.domain.model.analytics.VodcastCAPageEvent
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class VodcastCaViewModel(
        private val mixedListUseCase: VodcastMixedListUseCase,
        private val feedItemUseCase: FeedItemUseCase,
        private val userSession: SessionUseCase,
        private val playlistIdsUseCase: BookmarkedIdsUseCase,
        private val bookmarkUseCase: BookmarkUseCase,
        private val watchLaterUseCase: UnbookmarkUseCase,
        override val analyticsRepository: AnalyticsRepository,
        val navigator: AnalyticsTracker,
        val episodeTitlesUseCase: EpisodeTitlesUseCase
) : ViewModel(), PageAnalyticsSource {

    override val previousPageName: MutableLiveData<String> = MutableLiveData()
    override val viewedPercentage: MutableLiveData<ViewedPercentage> = MutableLiveData()
    val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val dismissEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val pageTitle: MediatorLiveData<String> = MediatorLiveData()
    val refreshTrigger: MediatorLiveData<Unit> = MediatorLiveData()

    /**
     * Builds the analytics event from the current LiveData values: an unset previous page name
     * becomes an empty string and an unset viewed percentage stays null; the first argument and
     * all three AnalyticsToolsData fields are null.
     */
    override fun createPageEvent(): PageEvent = VodcastCAPageEvent(
        null,
        AnalyticsToolsData(null, null, null),
        previousPageName.value ?: "",
        viewedPercentage.value
    )

    val reloadEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val scrollPositionEvent = MutableLiveData<Event<Int>>()
    val retryTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val playEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val shareUrlEvent = MutableLiveData<Event<String>>()
    val positionEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val actionEvent = MutableLiveData<Event<ContentSection.NewsAction>>()
    val seekEvent: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    val indexEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val rangeEvent: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    /**
     * This and bookmarkRemoveEvent are sources of initTrigger, so their payloads reach the use
     * cases only while playlistIds is observed.
     */
    val bookmarkAddEvent: MutableLiveData<Event<Bookmarkable>> = MutableLiveData()
    val bookmarkRemoveEvent: MutableLiveData<Event<Bookmarkable>> = MutableLiveData()
    val coverArticleEvent: MutableLiveData<Event<VideoCoverArticle>> = MutableLiveData()
    val liveStreamEvent: MutableLiveData<Event<LiveStream>> = MutableLiveData()
    val articleUrlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val liveStreamOpenEvent = MutableLiveData<Event<LiveStream>>()
    val toastEvent = MutableLiveData<Event<String>>()
    val closeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val backEvent = MutableLiveData<Event<Unit>>()
    val selectedIndexEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    val titleEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val episodeEvent = MutableLiveData<Event<Episode>>()
    val errorMessageEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val shareEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val vodcastEvent: MutableLiveData<Event<Vodcast>> = MutableLiveData()
    val messageEvent: MutableLiveData<Event<String>> = MutableLiveData()

    private val loadTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    private val initTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    /**
     * initTrigger is posted only once, in init, and its source handlers never set it, so the ids
     * use case runs once and its LiveData keeps feeding playlistIdsData.
     */
    private val playlistIdsResult = initTrigger.switchMap { playlistIdsUseCase.execute() }
    private val playlistIdsData = MediatorLiveData<List<Int>>()
    val playlistIds: LiveData<List<Int>>
        get() = playlistIdsData
    private val episodeIdTrigger = MediatorLiveData<Int>()


    /**
     * map keeps the MixedList itself; each load calls the use case anew, and the switchMaps below
     * drop the previous list's LiveData for the new one's.
     */
    private val mixedList = loadTrigger.map { mixedListUseCase.execute() }
    val loadingState = mixedList.switchMap(InitialLoadingStateFunction::apply)
    val mixables = mixedList.switchMap(MixablesFunction::apply)

    /**
     * Also a switchMap, so a retry replaces the feed item request and stops listening to the
     * earlier one.
     */
    private val feedItemResult = loadTrigger.switchMap { feedItemUseCase.execute() }
    private val feedItemData = MediatorLiveData<FeedItem?>()
    val feedItem: LiveData<FeedItem?>
        get() = feedItemData

    private val episodeTitles = episodeIdTrigger.switchMap { episodeTitlesUseCase.execute(it) }


    init {

        trackPageView()

        // Posting a new Event on retryTrigger reloads the list and the feed item, once per Event:
        // a null from getContentIfNotHandled means it was already handled.
        loadTrigger.addSource(retryTrigger) {
            if (it.getContentIfNotHandled() != null) {
                loadTrigger.postValue(Unit)
            }
        }
        // Queues the first load; postValue sets the value on the main thread later rather than
        // immediately.
        loadTrigger.postValue(Unit)

        // Only side effects: the handlers run the bookmark and unbookmark use cases once per Event
        // and do not change initTrigger's value.
        initTrigger.addSource(bookmarkAddEvent) { event ->
            event.getContentIfNotHandled()?.let { bookmarkUseCase.execute(it) }
        }
        initTrigger.addSource(bookmarkRemoveEvent) { event ->
            event.getContentIfNotHandled()?.let { watchLaterUseCase.execute(it) }
        }

        // Only Success values are forwarded; any other Result leaves the last known id list in
        // place.
        playlistIdsData.addSource(playlistIdsResult) { result ->
            if (result is Result.Success) {
                playlistIdsData.postValue(result.data)
            }
        }

        // Success gives the item, Error clears it to null, and any other Result keeps the current
        // value.
        feedItemData.addSource(feedItemResult) { result ->
            if (result is Result.Success) {
                feedItemData.postValue(result.data)
            } else if (result is Result.Error) {
                feedItemData.postValue(null)
            }
        }

        // Fires the single emission that starts the bookmarked ids query.
        initTrigger.postValue(Unit)
    }

    /**
     * Logged in means the session use case returned a non-null value.
     */
    fun isLoggedIn(): Boolean {
        return userSession.execute() != null
    }

}
