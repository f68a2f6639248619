/*
 * Turns a search term into a loaded sub-section of video articles: a new term resolves a parent
 * category, its tid feeds a paged mixed list, and refreshRequest reloads the list for the same
 * tid. A separate chain, started once by initTrigger, loads bookmarked ids and passes bookmark and
 * unbookmark events to their use cases. Each step is a MediatorLiveData source or a switchMap/map
 * transform, so it runs only while something downstream is observed. Values arrive through
 * postValue on the main thread. Analytics page events can be built only after a category has
 * loaded.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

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
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.SubSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.content.MixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection.NewsAction
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class VideoArticleCategorySectionViewModel(
    private val parentCategoryUseCase: ParentCategoryUseCase,
    private val mixedListUseCase: MixedListUseCase,
    private val sessionStore: SessionUseCase,
    private val videoCategoryIdsUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val unbookmarkUseCase: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsEventLogger: AnalyticsTracker
) : ViewModel(),PageAnalyticsSource{

    val pageIndexEvent = MutableLiveData<Event<Int>>()
    val searchTermEvent =MutableLiveData<Event<String>>()
    val refreshRequest = MutableLiveData<Event<Unit>>()
    val titleEvent = MutableLiveData<Event<String>>()
    val videoPositionEvent = MutableLiveData<Event<Int>>()
    val newsItemEvent = MutableLiveData<Event<NewsAction>>()
    val pageScrollEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val scrollToPositionEvent = MutableLiveData<Event<Int>>()
    val pageChangeEvent = MutableLiveData<Event<Pair<Int, Int>>>()
    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val coverArticleEvent = MutableLiveData<Event<VideoCoverArticle>>()
    val searchEvent = MutableLiveData<Event<String>>()
    val toolbarEvent = MutableLiveData<Event<Unit>>()

    /**
     * True when the session use case returns a non-null session; it is evaluated again on every
     * read, not cached.
     */
    val hasSession: Boolean get() = sessionStore.execute() != null

    private val titleInput = MediatorLiveData<String>()
    private val categoryNameInput = MediatorLiveData<String>()
    /**
     * switchMap drops the lookup for the previous name when a new name arrives, so a late result
     * for an old name cannot reach parentCategoryData.
     */
    private val  parentCategoryResult
            = categoryNameInput.switchMap { name ->
        parentCategoryUseCase.execute(name)
    }
    private val parentCategoryData = MediatorLiveData<ParentCategory>()
    val parentCategoryLive: LiveData<ParentCategory> get() = parentCategoryData

    private val categoryTidLive = MediatorLiveData<Int>()


    private val initTrigger = MediatorLiveData<Unit>()


    val retryEvent =MutableLiveData<Event<Unit>>()
    val reloadEvent =MutableLiveData<Event<Unit>>()

    override val previousPageName =MutableLiveData<String>()
    override val viewedPercentage =MutableLiveData<ViewedPercentage>()

    private val mixedList: LiveData<MixedList> = categoryTidLive.map {
        mixedListUseCase.execute(it)
    }
    /**
     * Both follow whichever MixedList is current, so a refresh switches the loading state and the
     * pages to the new list together.
     */
    val initialLoadingState: LiveData<Result<Unit>> = mixedList.switchMap {
        it.initialLoadingState
    }
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap {
        it.mixables
    }

    private val categoryIdsResult: LiveData<Result<List<Int>>>
            = initTrigger.switchMap {
        videoCategoryIdsUseCase.execute()
    }
    private val categoryIdsData = MediatorLiveData<List<Int>>()
    val categoryIdsLiveData : LiveData<List<Int>> get() = categoryIdsData

    val categoryTitle = MediatorLiveData<String>()
    val toolbarResetSignal = MediatorLiveData<Unit>()

    init {
        trackPageView()

        // only forward a search term that differs from the current one, ignoring case
        titleInput.addSource(searchTermEvent) { event ->
            event.getContentIfNotHandled()?.takeIf {
                // The comparison is against titleInput.value, which postValue sets later, so two
                // terms sent in quick succession are both checked against the older title.
                // Example: with the current title "Video", "VIDEO" is dropped and "News" is
                // forwarded.
                !it.equals(
                    titleInput.value,
                    true
                )
            }?.let {
                titleInput.postValue(it)
            }
        }
        categoryNameInput.addSource(titleInput) {
            categoryNameInput.postValue(it)
        }
        // Only Result.Success reaches parentCategoryData; loading and error results are ignored,
        // so the previously loaded category stays.
        parentCategoryData.addSource(parentCategoryResult) {
            if (it is Result.Success) {
                parentCategoryData.postValue(it.data)
            }
        }
        categoryTidLive.addSource(parentCategoryLive) {
            categoryTidLive.postValue(it.tid)
        }
        // Posting the current tid again makes the map on mixedList call mixedListUseCase again
        // even though the tid is unchanged, which gives a fresh MixedList. If no category has
        // loaded yet, the refresh does nothing.
        categoryTidLive.addSource(refreshRequest) {
            if (it.getContentIfNotHandled() != null) {
                parentCategoryLive.value?.let { category -> categoryTidLive.postValue(category.tid) }
            }
        }
        // These sources are active only while initTrigger is observed, which happens through
        // categoryIdsResult and categoryIdsData, so bookmark actions run only while
        // categoryIdsLiveData has an observer. Neither callback sets initTrigger, so bookmarking
        // does not reload the ids.
        initTrigger.apply {
            addSource(bookmarkEvent) { event ->
                event.getContentIfNotHandled()?.apply(bookmarkUseCase::execute)
            }
            addSource(unbookmarkEvent) { event ->
                event.getContentIfNotHandled()?.apply(unbookmarkUseCase::execute)
            }
        }
        categoryIdsData.addSource(categoryIdsResult) {
            if (it is Result.Success) {
                categoryIdsData.postValue(it.data)
            }
        }
        // Emits the one Unit that starts categoryIdsResult; any later id lists come only from the
        // LiveData returned by videoCategoryIdsUseCase.
        initTrigger.postValue(Unit)
    }
    /**
     * Returns null until a parent category has loaded. Otherwise it builds a sub-section event
     * under "vodcast" with englishName from that category and the current previous page name and
     * viewed percentage.
     */
    override fun createPageEvent(): PageEvent? =
        parentCategoryLive.value?.run{
            SubSectionPageEvent(null, AnalyticsToolsData(null, null, null),
                previousPageName =  previousPageName.value,viewedPercentage = viewedPercentage.value,
                parentSectionTitle = "vodcast",sectionTitle = englishName)
        }


}
