/*
 * Backs a news page that loads a mixed content list, exposes its paged items and loading state,
 * keeps a list of bookmarked ids, and supplies an analytics page event. Load requests flow from
 * loadEvent through mixedListTrigger into a fresh MixedList, and the mappers switch in that list's
 * two LiveData outputs. Bookmark and unbookmark events are consumed as sources of bookmarkTrigger,
 * whose initial emission fetches the bookmarked ids into bookmarkedIdsSource. These chains are
 * lazy LiveData transformations, so nothing upstream runs until the UI observes the exposed
 * outputs.
 */
package com.valnedor.sg.channel8news.ui.news.entertainmentlifestyle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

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
import com.valnedor.sg.channel8news.domain.model.analytics.EntertainmentLifestylePageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.domain.usecase.content.EntertainmentLifestyleMixedListUseCase
import com.valnedor.sg.channel8news.data.usecase.article.RelatedTagsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class EntertainmentLifestyleViewModel(
    private val mixedListUseCase: EntertainmentLifestyleMixedListUseCase,
    private val sessionUseCase: SessionUseCase,
    private val bookmarkedIdsUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val unbookmarkUseCase: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsTracker: AnalyticsTracker,
    val relatedTagsUseCase: RelatedTagsUseCase
) : ViewModel(), PageAnalyticsSource {

    /**
     * Read by createPageEvent, which turns a null previous page name into an empty string.
     */
    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val backEvent = MutableLiveData<Event<Unit>>()
    val pageLoadedEvent = MutableLiveData<Event<Unit>>()
    val pageName = MediatorLiveData<String>()
    val pageTrigger = MediatorLiveData<Unit>()
    private val previousPage = MutableLiveData<Pair<String, Boolean>?>()
    val tabIndexEvent = MutableLiveData<Event<Int>>()
    /**
     * Posting an Event here reloads the list, because the observer in init re-fires
     * mixedListTrigger only when getContentIfNotHandled returns non-null.
     */
    val loadEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val countEvent = MutableLiveData<Event<Int>>()
    val newsActionEvent = MutableLiveData<Event<ContentSection.NewsAction>>()
    val rangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val positionEvent = MutableLiveData<Event<Int>>()
    val scrollRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    /**
     * Consumed by bookmarkTrigger in init, which passes the content to bookmarkUseCase;
     * unbookmarkEvent works the same way with unbookmarkUseCase.
     */
    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val videoCoverEvent = MutableLiveData<Event<VideoCoverArticle?>>()
    val liveStreamEvent = MutableLiveData<Event<LiveStream>>()
    val titleEvent = MutableLiveData<Event<String>>()
    val liveStreamLinkEvent = MutableLiveData<Event<LiveStream?>>()
    val textEvent = MutableLiveData<Event<String?>>()
    val shareEvent = MutableLiveData<Event<Unit>>()
    val reloadEvent = MutableLiveData<Event<Unit>>()
    val tabEvent = MutableLiveData<Event<Int>>()
    val captionEvent = MutableLiveData<Event<String>>()
    val episodeEvent = MutableLiveData<Event<Episode?>>()
    val dateEvent = MutableLiveData<Event<String?>>()
    val videoUrlEvent = MutableLiveData<Event<String?>>()
    val vodcastEvent = MutableLiveData<Event<Vodcast?>>()
    val shareLinkEvent = MutableLiveData<Event<String?>>()

    private val mixedListTrigger = MediatorLiveData<Unit>()
    private val bookmarkTrigger = MediatorLiveData<Unit>()
    /**
     * A new bookmarkedIdsUseCase call is made on every bookmarkTrigger emission, but only while
     * this chain is observed.
     */
    private val bookmarkedIdsResult: LiveData<Result<List<Int>>> =
        bookmarkTrigger.switchMap { bookmarkedIdsUseCase.execute() }
    private val bookmarkedIdsSource = MediatorLiveData<List<Int>>()

    /**
     * Each trigger emission builds a new MixedList, and the switchMaps below then drop the
     * previous list's LiveData and follow the new one's.
     */
    private val mixedList: LiveData<MixedList> =
        mixedListTrigger.map { mixedListUseCase.execute() }
    val initialLoadingState: LiveData<Result<Unit>> =
        mixedList.switchMap(InitialLoadingStateMapper::apply)
    val mixables: LiveData<PagedList<Mixable>> =
        mixedList.switchMap(MixablesMapper::apply)

    private val relatedTagsTrigger = MediatorLiveData<Int>()
    private val relatedTags: LiveData<Result<List<String>>> =
        relatedTagsTrigger.switchMap { relatedTagsUseCase.execute(it) }

    private val feedItemSource = MediatorLiveData<FeedItem>()

    /**
     * Recomputed on every read: signed in means the session use case returned a non-null value.
     */
    val isSignedIn: Boolean
        get() = sessionUseCase.execute() != null

    val bookmarkedIds: LiveData<List<Int>>
        get() = bookmarkedIdsSource

    val feedItem: LiveData<FeedItem>
        get() = feedItemSource

    init {
        trackPageView()

        // The initial postValue stores a pending value, so the first list is built as soon as
        // mixables or initialLoadingState gets an observer, without waiting for a loadEvent.
        with(mixedListTrigger) {
            addSource(loadEvent, Observer {
                if (it.getContentIfNotHandled() != null) {
                    mixedListTrigger.postValue(Unit)
                }
            })
            postValue(Unit)
        }

        with(bookmarkTrigger) {
            // Bookmark calls run inside bookmarkTrigger's sources, so they are handled only while
            // bookmarkedIds is observed, and they do not emit on bookmarkTrigger themselves.
            addSource(bookmarkEvent, Observer {
                it.getContentIfNotHandled()?.let { bookmarkable ->
                    bookmarkUseCase.execute(bookmarkable)
                }
            })
            addSource(unbookmarkEvent, Observer {
                it.getContentIfNotHandled()?.let { bookmarkable ->
                    unbookmarkUseCase.execute(bookmarkable)
                }
            })
        }

        with(bookmarkedIdsSource) {
            addSource(bookmarkedIdsResult, Observer {
                // Only successful results update the ids; any other Result leaves the last
                // published list unchanged, and nothing is published before the first success.
                if (it is Result.Success) {
                    bookmarkedIdsSource.postValue(it.data)
                }
            })
        }

        // This single emission performs the first bookmarked-ids fetch once bookmarkedIds is
        // observed.
        bookmarkTrigger.postValue(Unit)
    }

    override fun createPageEvent(): PageEvent {
        // The first argument and all three tool-data fields are null, and viewedPercentage is
        // passed as is, so it may be null.
        return EntertainmentLifestylePageEvent(null, AnalyticsToolsData(null, null, null), previousPageName.value
            ?: "", viewedPercentage.value)
    }
}
