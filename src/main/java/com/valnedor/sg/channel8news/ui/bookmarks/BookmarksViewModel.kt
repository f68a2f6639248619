/*
 * Drives the bookmarks screen. Refresh events trigger a load from BookmarkArticlesUseCase, and its
 * results feed both the mixables list and the loading flag. Lists posted by the fragment replace
 * mixables directly. Bookmark change events unbookmark the item and then emit a navigation event.
 * The class also supplies analytics page data through PageAnalyticsSource and tracks a page view
 * when it is built. Nothing loads until refreshRequests delivers an unhandled event, and the
 * derived streams run only while something observes them.
 */
package com.valnedor.sg.channel8news.ui.bookmarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.BookmarksPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.article.BookmarkArticlesUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.switchMap

class BookmarksViewModel(
    private val bookmarkArticlesUseCase: BookmarkArticlesUseCase,
    private val bookmarkStatusUseCase: SessionUseCase,
    private val bookmarkSaver: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val navigationHandler: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {
    /**
     * Read by createPageEvent; previousPageName also supplies the page name when a bookmarked
     * video is launched.
     */
    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val pageEvents = MutableLiveData<Event<Unit>>()
    val reloadEvents = MutableLiveData<Event<Unit>>()
    val titleText = MediatorLiveData<String>()
    val dismissSignal = MediatorLiveData<Unit>()

    val refreshRequests = MutableLiveData<Event<Unit>>()
    val messageEvents = MutableLiveData<Event<String>>()
    val videoEvents = MutableLiveData<Event<VideoCoverArticle>>()
    val positionEvents = MutableLiveData<Event<Int>>()
    val bookmarkChanges = MutableLiveData<Event<Bookmarkable>>()
    val mixedListEvents = MutableLiveData<Event<List<Mixable>>>()

    /**
     * Fires once per unhandled refresh event; each firing makes articlesResult switch to a new
     * use-case call and abandon the previous one.
     */
    private val loadTrigger = MediatorLiveData<Unit>()
    private val articlesResult: LiveData<Result<List<Mixable>>> = loadTrigger.switchMap {
        bookmarkArticlesUseCase.execute()
    }
    private val _mixables = MediatorLiveData<List<Mixable>>()
    val mixables: LiveData<List<Mixable>>
        get() = _mixables
    private val _loadingState = MediatorLiveData<Boolean>()
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    private val _navigationEvents = MediatorLiveData<Event<Unit>>()
    val navigationEvents: LiveData<Event<Unit>>
        get() = _navigationEvents

    /**
     * Builds the analytics event from whatever previousPageName and viewedPercentage hold at call
     * time, using an empty name when none has been set.
     */
    override fun createPageEvent(): PageEvent = BookmarksPageEvent(
        null,
        AnalyticsToolsData(null, null, null),
        previousPageName.value ?: "",
        viewedPercentage.value
    )

    init {
        // Runs before the sources are wired, so the page view is tracked as soon as the view model
        // is created.
        bindAnalytics()
        loadTrigger.addSource(refreshRequests) {
            // An event already consumed returns null here, so a re-delivered refresh event does
            // not trigger a second load.
            if (it.getContentIfNotHandled() != null) {
                loadTrigger.postValue(Unit)
            }
        }

        // If successful, post data.
        _mixables.addSource(articlesResult) {
            if (it is Result.Success<List<Mixable>>) {
                _mixables.postValue(it.data)
            }
        }
        // A list posted by the fragment overrides the last loaded list until the next successful
        // load.
        _mixables.addSource(mixedListEvents) {
            it.getContentIfNotHandled()?.let { networkFeed ->
                _mixables.postValue(networkFeed)
            }
        }

        // Toggle loading state
        _loadingState.addSource(articlesResult) {
            // Any result that is not Loading, success or not, clears the flag.
            if (it is Result.Loading) {
                _loadingState.postValue(true)
            } else {
                _loadingState.postValue(false)
            }
        }

        _navigationEvents.addSource(bookmarkChanges) {
            it.getContentIfNotHandled()?.let { bookmarkable ->
                bookmarkSaver.execute(bookmarkable)
                _navigationEvents.postValue(Event(Unit))
            }
        }
    }

    fun bindAnalytics() = trackPageView()

    /**
     * True whenever bookmarkStatusUseCase.execute() returns a non-null value.
     */
    fun isBookmarked() = bookmarkStatusUseCase.execute() != null
}
