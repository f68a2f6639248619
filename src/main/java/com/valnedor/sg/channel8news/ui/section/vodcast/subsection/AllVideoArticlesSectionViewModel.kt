/*
 * Drives a paged list of mixed content items and a list of bookmarked ids for the vodcast section.
 * The list is loaded once on creation and again each time initialTrigger carries content, and its
 * loading state and pages are exposed through switchMap. Bookmarked ids are re-read whenever
 * bookmarkTrigger emits, while add and remove bookmark events call their use cases.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.domain.model.analytics.VodcastSectionPageEvent
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.content.MixedListUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection.NewsAction
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class AllVideoArticlesSectionViewModel(
    private val mixedListUseCase: MixedListUseCase,
    private val userSession: SessionUseCase,
    private val vodcastIdsUseCase: BookmarkedIdsUseCase,
    private val addBookmarkUseCase: BookmarkUseCase,
    private val removeBookmarkUseCase: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val pageTracker: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {

    override val previousPageName = MutableLiveData<String?>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage?>()

    val reloadEvent = MutableLiveData<Event<Unit>>()
    val analyticsEvent = MutableLiveData<Event<Unit>>()
    val pageNames = MediatorLiveData<String>()
    val refreshTrigger = MediatorLiveData<Unit>()

    val scrollEvent = MutableLiveData<Event<Int>>()
    val initialTrigger = MutableLiveData<Event<Unit>>()
    val linkEvent = MutableLiveData<Event<String>>()
    val titleEvent = MutableLiveData<Event<String>>()
    val episodeEvent = MutableLiveData<Event<Episode>>()
    val positionEvent = MutableLiveData<Event<Int>>()
    val navigationEvent = MutableLiveData<Event<NewsAction>>()
    val loadedRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val indexEvent = MutableLiveData<Event<Int>>()
    val visibleRangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val addBookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val removeBookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val coverArticleEvent = MutableLiveData<Event<VideoCoverArticle>>()

    val errorEvent = MutableLiveData<Event<Unit>>()

    val messageEvent = MutableLiveData<Event<String>>()
    val shareTextEvent = MutableLiveData<Event<String>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()

    /**
     * Init blocks and property initializers run in declaration order, so trackPageView runs while
     * reloadMediator and every property below it are still uninitialized; only fields declared
     * above this block are set.
     */
    init {
        initialize()
    }

    private val reloadMediator = MediatorLiveData<Unit>().apply {
        // A reload happens only when contentIfNotHandled is non-null; the content itself is not
        // used, only its presence.
        addSource(initialTrigger) { event ->
            val action = event.contentIfNotHandled
            if (action != null) postValue(Unit)
        }
        // initial load
        postValue(Unit)
    }

    /**
     * Its sources are connected only while it has an active observer, which comes through
     * pageIdsSource and pageIds, so bookmark events are not acted on until pageIds is observed.
     */
    private val bookmarkTrigger = MediatorLiveData<Unit>().apply {
        addSource(addBookmarkEvent) { event ->
            val content = event.contentIfNotHandled

            if (content != null) addBookmarkUseCase.execute(content)
        }

        addSource(removeBookmarkEvent) { event ->
            val content = event.contentIfNotHandled

            if (content != null) removeBookmarkUseCase.execute(content)
        }
    }

    /**
     * Each bookmarkTrigger emission fetches the bookmarked ids anew and switches to that LiveData,
     * dropping the previous one.
     */
    private val pageIdsSource = bookmarkTrigger.switchMap {
        vodcastIdsUseCase.execute()
    }

    val pageIds: LiveData<List<Int>> = MediatorLiveData<List<Int>>().apply {
        addSource(pageIdsSource) {
            // Any non-Success result is ignored, so pageIds keeps its last successful list and has
            // no value until the first success.
            if (it is Result.Success) postValue(it.data)
        }
        // initial load of the bookmarked ids
        bookmarkTrigger.postValue(Unit)
    }

    /**
     * map calls execute() on each reload emission, so every reload builds a new MixedList, and
     * only while loadingState or mixables is observed.
     */
    private val mixedList = reloadMediator.map {
        mixedListUseCase.execute()
    }

    /**
     * switchMap moves both outputs to the newest MixedList, so after a reload observers stop
     * receiving the old list's state and pages.
     */
    val loadingState = mixedList.switchMap(InitialLoadingStateMapper::apply)
    val mixables = mixedList.switchMap(MixablesMapper::apply)

    fun initialize() = trackPageView()

    /**
     * Built from the current values, so an event created before previousPageName or
     * viewedPercentage is set carries null for them.
     */
    override fun createPageEvent(): PageEvent = VodcastSectionPageEvent(
        null,
        AnalyticsToolsData(null, null, null),
        previousPageName.value,
        viewedPercentage.value
    )

    /**
     * Logged in means the session use case returns any non-null value.
     */
    fun isLoggedIn() = userSession.execute() != null
}
