/*
 * Turns a sub-category id into a loaded sub-category and a paged mixed list, and handles bookmark
 * actions and page analytics for that screen. An id posted to sharedText is deduplicated against
 * the previous one and passed to subCategoryId. The loaded SubCategory then feeds
 * subCategoryForMix, whose mixed list exposes the loading state and pages. Bookmark and unbookmark
 * events run their use cases, and bookmarked ids are requested once at construction. The
 * MediatorLiveData chains only run while something observes their outputs, so no loading starts
 * until the UI observes subCategory, pages or bookmarkedIds.
 */
package com.valnedor.sg.channel8news.ui.section.category.subsection.subcategory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.domain.model.Bookmarkable
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SubCategory
import com.valnedor.sg.channel8news.domain.model.VideoCoverArticle
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.SubSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.mixedlist.GetMixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.category.GetSubCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.news.section.ContentSection
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class SubCategorySectionViewModel(
    private val mixedListUseCase: GetMixedListUseCase,
    private val subCategoryUseCase: GetSubCategoryUseCase,
    private val sessionUseCase: SessionUseCase,
    private val bookmarkedIdsUseCase: BookmarkedIdsUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val unbookmarkUseCase: UnbookmarkUseCase,
    override val analyticsRepository: AnalyticsRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {
    /**
     * Read only when createPageEvent builds an event; if nothing has been set yet, null goes into
     * the event.
     */
    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()

    // Analytics
    private val shareTrigger = MutableLiveData<Event<Unit>>()
    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    private val pageTitle = MediatorLiveData<String>()
    private val completionStatus = MediatorLiveData<Unit>()

    val scrollPosition = MutableLiveData<Event<Int>>()
    private val textMediator = MediatorLiveData<String>()
    val sharedText = MutableLiveData<Event<String>>()
    val reloadTrigger = MutableLiveData<Event<Unit>>()
    val toastMessage = MutableLiveData<Event<String>>()
    val newsAction = MutableLiveData<Event<ContentSection.NewsAction>>()
    val pageIndex = MutableLiveData<Event<Int>>()
    val scrollRange = MutableLiveData<Event<Pair<Int, Int>>>()
    val sectionIndex = MutableLiveData<Event<Int>>()
    val visibleRange = MutableLiveData<Event<Pair<Int, Int>>>()
    val bookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val unbookmarkEvent = MutableLiveData<Event<Bookmarkable>>()
    val videoCoverEvent = MutableLiveData<Event<VideoCoverArticle>>()
    val linkEvent = MutableLiveData<Event<String>>()
    val retryEvent = MutableLiveData<Event<Unit>>()
    val loadMoreEvent = MutableLiveData<Event<Unit>>()
    val scrollTopEvent = MutableLiveData<Event<Unit>>()
    private val subCategoryId = MediatorLiveData<String>()
    /**
     * Each new id runs the use case again, and switchMap drops the previous result source, so a
     * late answer for an old id is not delivered.
     */
    private val subCategoryResult = subCategoryId.switchMap {
        subCategoryUseCase.execute(it)
    }
    private val subCategoryMediator = MediatorLiveData<SubCategory>()
    val subCategory: LiveData<SubCategory> get() = subCategoryMediator
    /** The loaded sub-category, which the article pager is handed as its sub-category. */
    val subCategoryPath get() = subCategory
    private val subCategoryForMix = MediatorLiveData<SubCategory>()
    /**
     * map calls execute on every emission, so each new sub-category or reload builds a fresh
     * mixed-list object rather than reusing the old one.
     */
    private val mixedList = subCategoryForMix.map {
        mixedListUseCase.execute(it)
    }
    /**
     * switchMap follows the latest mixed list's own LiveData, so observers of initialLoadingState
     * and pages move to the new list after a reload.
     */
    val initialLoadingState = mixedList.switchMap {
        it.initialLoadingState
    }
    val pages = mixedList.switchMap {
        it.mixables
    }
    val pagedList get() = pages
    /** Whether the first page is still loading; the fragment sets it from [initialLoadingState]. */
    val isLoading = MutableLiveData<Boolean>()
    private val loadTrigger = MediatorLiveData<Unit>()
    /**
     * In the shown code only the init block posts to loadTrigger, so the ids are requested once
     * per ViewModel; the bookmark sources never set a value and do not refetch.
     */
    private val bookmarkedIdsResult = loadTrigger.switchMap {
        bookmarkedIdsUseCase.execute()
    }
    private val bookmarkedIdsMediator = MediatorLiveData<List<Int>>()
    val bookmarkedIds: LiveData<List<Int>> get() = bookmarkedIdsMediator

    init {
        trackPageView()

        // Only pass on ids that differ (ignoring case) from the current one
        textMediator.addSource(sharedText) {
            // getContentIfNotHandled hands the id out only once. For example, if the current id is
            // "sports", posting "Sports" is ignored, while posting "tech" moves on to
            // subCategoryId.
            it.getContentIfNotHandled()?.let { newSubCategoryId ->
                if (!newSubCategoryId.equals(textMediator.value, true)){
                    textMediator.postValue(newSubCategoryId)
                }
            }
        }
        subCategoryId.addSource(textMediator) {
            subCategoryId.postValue(it)
        }

        // Non-success results are skipped, so subCategory keeps its last good value instead of
        // being cleared by a failure.
        subCategoryMediator.addSource(subCategoryResult) { result ->
            if (result is Result.Success) {
                subCategoryMediator.postValue(result.data)
            }
        }
        subCategoryForMix.addSource(subCategory) {
            subCategoryForMix.postValue(it)
        }
        // A reload reuses the already loaded sub-category. If none has loaded yet, the event is
        // still consumed and nothing reloads.
        subCategoryForMix.addSource(reloadTrigger) {
            if (it.getContentIfNotHandled() != null) {
                subCategory.value?.let { subCat ->
                    subCategoryForMix.postValue(subCat)
                }
            }
        }
        // The use case's return value is not used here. These sources only fire while loadTrigger
        // is active, which needs an observer on bookmarkedIds through the switchMap chain.
        loadTrigger.addSource(bookmarkEvent) {
            it.getContentIfNotHandled()?.run {
                bookmarkUseCase.execute(this)
            }
        }
        loadTrigger.addSource(unbookmarkEvent) {
            it.getContentIfNotHandled()?.run {
                unbookmarkUseCase.execute(this)
            }
        }
        bookmarkedIdsMediator.addSource(bookmarkedIdsResult) { result ->
            if (result is Result.Success) {
                bookmarkedIdsMediator.postValue(result.data)
            }
        }
        // postValue delivers on the main thread later. The fetch starts only once bookmarkedIds is
        // observed.
        loadTrigger.postValue(Unit)
    }

    /**
     * Logged in means the session use case returned any non-null value.
     */
    fun isLoggedIn(): Boolean = sessionUseCase.execute() != null

    fun getPageTitle(): MediatorLiveData<String> = pageTitle

    /**
     * Returns null until a sub-category has loaded. It passes the parent category's englishName,
     * then the sub-category's own englishName.
     */
    override fun createPageEvent(): PageEvent? {
        return subCategory.value?.let {
            SubSectionPageEvent(
                null,
                AnalyticsToolsData(null, null, null),
                previousPageName.value,
                viewedPercentage.value,
                it.parentCategory.englishName,
                it.englishName
            )
        }
    }

    fun getAnalyticsTracker() = analyticsTracker

    fun getShareTrigger(): MutableLiveData<Event<Unit>> = shareTrigger

    fun getRefreshTrigger(): MutableLiveData<Event<Unit>> = refreshTrigger

    fun getCompletionStatus(): MediatorLiveData<Unit> = completionStatus
}
