/*
 * Drives a vodcast section screen: each Unit posted to loadTrigger builds a MixedList from
 * VodcastMixedListUseCase, and that list's initial loading state and paged Mixable items are
 * exposed as loadingState and mixables. Unhandled refresh events post to the trigger again, so the
 * list is rebuilt. A second chain sends bookmark add and remove requests to their use cases and
 * publishes successful bookmarked-id lists through vodcastIdsResult. Both chains are lazy
 * LiveData, so nothing runs until the UI observes loadingState, mixables or vodcastIdsResult.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastMixedListUseCase
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.domain.model.analytics.VodcastSectionPageEvent
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection.NewsAction
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class AllVodcastsSectionViewModel(
    private val mixedListUseCase: VodcastMixedListUseCase,
    private val activeSectionUseCase: SessionUseCase,
    private val vodcastIdsUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val favouriteUseCase: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val eventLogger: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {

    /**
     * Read only as a snapshot in createPageEvent; if nothing has been set when the event is built,
     * the event carries null here.
     */
    override val previousPageName = MutableLiveData<String>()

    override val viewedPercentage: MutableLiveData<ViewedPercentage?> = MutableLiveData()

    val reloadTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val retryTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val pageTitle = MediatorLiveData<String>()
    val loadingTrigger = MediatorLiveData<Unit>()

    val scrollPosition: MutableLiveData<Event<Int>> = MutableLiveData()
    val refreshSignal: MutableLiveData<Event<Unit>> = MutableLiveData()
    val shareText: MutableLiveData<Event<String>> = MutableLiveData()
    val copyLink: MutableLiveData<Event<String>> = MutableLiveData()
    val episodeSelected: MutableLiveData<Event<Episode>> = MutableLiveData()
    val navigationEvent: MutableLiveData<Event<NewsAction>> = MutableLiveData()
    val pageChanged: MutableLiveData<Event<Int>> = MutableLiveData()
    val rangeChanged: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    val itemClicked: MutableLiveData<Event<Int>> = MutableLiveData()
    val visibleRange: MutableLiveData<Event<Pair<Int, Int>>> = MutableLiveData()
    val bookmarkAddRequest: MutableLiveData<Event<Bookmarkable>> = MutableLiveData()
    val bookmarkRemoveRequest: MutableLiveData<Event<Bookmarkable>> = MutableLiveData()
    val videoCoverSelected: MutableLiveData<Event<VideoCoverArticle>> = MutableLiveData()
    val errorMessage: MutableLiveData<Event<String>> = MutableLiveData()
    val emptyStateTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val titleChanged: MutableLiveData<Event<String>> = MutableLiveData()
    val backTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val urlChanged: MutableLiveData<Event<String?>> = MutableLiveData()
    val vodcastSelected: MutableLiveData<Event<Vodcast>> = MutableLiveData()

    /**
     * Each Unit here means one full reload of the list; the init post and refreshSignal are its
     * only feeds.
     */
    private val loadTrigger = MediatorLiveData<Unit>()
    /**
     * A MediatorLiveData observes its sources only while it is active. These bookmark sources are
     * therefore handled only while vodcastIdsResult has an active observer, through vodcastIds and
     * vodcastIdsSource.
     */
    private val vodcastIdsTrigger = MediatorLiveData<Unit>()
    /**
     * switchMap runs vodcastIdsUseCase.execute() again on each vodcastIdsTrigger emission and stops
     * observing the earlier result.
     */
    private val vodcastIds: LiveData<Result<List<Int>>> = vodcastIdsTrigger.switchMap {
        vodcastIdsUseCase.execute()
    }

    /**
     * Holds the last successful id list, so a later failed fetch leaves the previous ids in place
     * instead of clearing them.
     */
    private val vodcastIdsSource = MediatorLiveData<List<Int>>()
    val vodcastIdsResult: LiveData<List<Int>>
        get() = vodcastIdsSource

    /**
     * Every loadTrigger emission calls mixedListUseCase.execute() again and builds a fresh MixedList.
     * loadingState and mixables then switch to that list's sources and stop observing the previous
     * ones.
     */
    private val mixedList: LiveData<MixedList> = loadTrigger.map {
        mixedListUseCase.execute()
    }

    val loadingState: LiveData<Result<Unit>> = mixedList.switchMap {
        it.initialLoadingState
    }
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap {
        it.mixables
    }

    init {
        // Runs once for each view model instance, at construction, before any data is requested.
        trackPageView()
        // Each unhandled refresh event reloads the list
        loadTrigger.addSource(refreshSignal) {
            val event = it.getContentIfNotHandled()
            if (event != null) {
                loadTrigger.postValue(Unit)
            }
        }
        // postValue hands the value to the main thread later, and LiveData keeps it. The first
        // load therefore starts when mixedList first becomes active, for example when the view
        // observes mixables.
        loadTrigger.postValue(Unit)
        // A request is acted on only when getContentIfNotHandled yields a Bookmarkable; if it
        // yields null, no use case is called.
        vodcastIdsTrigger.addSource(bookmarkAddRequest) { event ->
            event.getContentIfNotHandled()
                ?.let { bookmarkable ->
                    bookmarkUseCase.execute(bookmarkable)
                }
        }
        vodcastIdsTrigger.addSource(bookmarkRemoveRequest) { event ->
            event.getContentIfNotHandled()
                ?.let { bookmarkable ->
                    favouriteUseCase.execute(bookmarkable)
                }
        }
        // Only successful results are published; failures are ignored
        vodcastIdsSource.addSource(vodcastIds) { result ->
            if (result is Result.Success) {
                vodcastIdsSource.postValue(result.data)
            }
        }
        // Starts the first bookmarked-ids fetch; it runs once the vodcastIdsResult chain is
        // observed.
        vodcastIdsTrigger.postValue(Unit)
    }

    /**
     * True whenever SessionUseCase.execute() returns any non-null value.
     */
    fun hasActiveSection(): Boolean = activeSectionUseCase.execute() != null

    override fun createPageEvent(): PageEvent {
        // The first argument and all three AnalyticsToolsData fields are always null, so only the
        // previous page name and the viewed percentage differ between calls.
        return VodcastSectionPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value,
            viewedPercentage.value
        )
    }
}
