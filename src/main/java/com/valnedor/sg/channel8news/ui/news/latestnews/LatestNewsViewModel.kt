/*
 * Drives the latest-news screen through chained LiveData. A post to refreshTrigger loads parent
 * categories, their Success data fills parentCategoriesState, and its tids fill tidsState. Each
 * tids list builds a NewsType.Latest MixedList, whose loading state and paged items are then
 * unwrapped. Refresh and tids events can also feed tidsState, which skips the category load when
 * categories are already held. A separate loadTrigger chain loads bookmarked ids into tidsOutput
 * and also handles bookmark and unbookmark events.
 */
package com.valnedor.sg.channel8news.ui.news.latestnews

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
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.EntertainmentLifestylePageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.news.ListStringUseCase
import com.valnedor.sg.channel8news.core.usecase.news.MixedListRequest
import com.valnedor.sg.channel8news.core.usecase.news.MixedListUseCase
import com.valnedor.sg.channel8news.core.usecase.news.NewsType
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoriesUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkUseCase
import com.valnedor.sg.channel8news.core.usecase.user.BookmarkedIdsUseCase
import com.valnedor.sg.channel8news.core.usecase.user.SessionUseCase
import com.valnedor.sg.channel8news.core.usecase.user.UnbookmarkUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class LatestNewsViewModel (
        private val mixedListUseCase: MixedListUseCase,
        private val parentCategoriesUseCase: ParentCategoriesUseCase,
        sessionUseCase: SessionUseCase,
        private val tidsUseCase: BookmarkedIdsUseCase,
        private val bookmarkUseCase: BookmarkUseCase,
        private val unbookmarkUseCase: UnbookmarkUseCase,
        override val analyticsRepository: AnalyticsRepository,
        val pageTracker: AnalyticsTracker,
       val categoryNameUseCase: ListStringUseCase
) : ViewModel(), PageAnalyticsSource {

    /**
     * Read by createPageEvent, which falls back to an empty string while this holds no value.
     */
    override val previousPageName: MutableLiveData<String> = MutableLiveData()

    override val viewedPercentage: MutableLiveData<ViewedPercentage> = MutableLiveData()

    val clickEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val retryEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val pageNameState: MediatorLiveData<String> = MediatorLiveData()

    val refreshState: MediatorLiveData<Unit> = MediatorLiveData()

    private val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    private val tidsEvent: MutableLiveData<Event<List<Int>>> = MutableLiveData()

    private val bookmarkEvent: MutableLiveData<Event<Bookmarkable>> = MutableLiveData()

    private val unbookmarkEvent: MutableLiveData<Event<Bookmarkable>> = MutableLiveData()

    /**
     * Each posted Unit makes parentCategories call parentCategoriesUseCase.execute() again and
     * switch to the LiveData it returns.
     */
    private val refreshTrigger: MediatorLiveData<Unit> = MediatorLiveData()

    private val parentCategories: LiveData<Result<List<ParentCategory>>> =
            refreshTrigger.switchMap { parentCategoriesUseCase.execute() }

    val parentCategoriesState: MediatorLiveData<List<ParentCategory>> = MediatorLiveData()

    private val tidsState: MediatorLiveData<List<Int>> = MediatorLiveData()

    /**
     * Each posted Unit runs tidsUseCase.execute() again through tidsResult. This mediator also
     * hosts the bookmark and unbookmark event sources.
     */
    private val loadTrigger: MediatorLiveData<Unit> = MediatorLiveData()

    private val tidsResult: LiveData<Result<List<Int>>> =
            loadTrigger.switchMap { tidsUseCase.execute() }

    private val tidsOutput: MediatorLiveData<List<Int>> = MediatorLiveData()

    /**
     * Every new tids list calls mixedListUseCase.execute again. For example, posting [3, 7] yields
     * a fresh MixedList rather than updating the old one.
     */
    private val mixedList: LiveData<MixedList> =
            tidsState.map {
                mixedListUseCase.execute(MixedListRequest(it, NewsType.Latest))
            }

    /**
     * switchMap drops the previous MixedList's loading state when a new MixedList arrives, so only
     * the latest request is reported.
     */
    private val initialLoadingState: LiveData<Result<Unit>> =
            mixedList.switchMap(LatestNewsInitialLoadingMapper::apply)

    private val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap(LatestNewsMixablesMapper::apply)

    private val errorState: MediatorLiveData<Boolean> = MediatorLiveData()

    private val categoryNameTrigger: MediatorLiveData<Int> = MediatorLiveData()

    /**
     * Runs categoryNameUseCase with each Int posted to categoryNameTrigger.
     */
    private val categoryNameState: LiveData<Result<List<String>>> =
            categoryNameTrigger.switchMap { categoryNameUseCase.execute(it) }

    init {
        trackPageView()

        parentCategoriesState.addSource(parentCategories) {
            (it as? Result.Success)?.let {
                parentCategoriesState.postValue(it.data)
            }
        }

        errorState.addSource(parentCategories) {
            // Any Result other than Error, including Success, posts false, so a successful reload
            // clears the error flag.
            if (it is Result.Error) {
                errorState.postValue(true)
            } else {
                errorState.postValue(false)
            }
        }

        tidsState.addSource(parentCategoriesState) {
            // Keeps only each category's tid, in order. For example, categories with tids 3 and 7
            // post [3, 7].
            tidsState.postValue(it.map(ParentCategory::tid))
        }

        // Reuse the loaded categories, or load them first if none are available yet
        tidsState.addSource(refreshEvent) {
            it.contentIfNotHandled?.let {
                if (parentCategoriesState.value != null) {
                    tidsState.postValue(parentCategoriesState.value!!.map(ParentCategory::tid))
                } else {
                    // With no categories yet, the reload goes through refreshTrigger, and the
                    // parentCategoriesState source above fills tidsState later.
                    refreshTrigger.postValue(Unit)
                }
            }
        }

        tidsState.addSource(tidsEvent) {
            // Posts the supplied list unchanged and skips the category load entirely.
            it.contentIfNotHandled?.let(tidsState::postValue)
        }

        // Starts the initial category load that eventually fills tidsState and mixedList.
        refreshTrigger.postValue(Unit)

        loadTrigger.addSource(bookmarkEvent) {
            // The lambda runs the use case but posts nothing, so bookmark events never change
            // loadTrigger's value.
            it.contentIfNotHandled?.let(bookmarkUseCase::execute)
        }

        loadTrigger.addSource(unbookmarkEvent) {
            it.contentIfNotHandled?.let(unbookmarkUseCase::execute)
        }

        tidsOutput.addSource(tidsResult) {
            (it as? Result.Success)?.let {
                // Error results leave the previously stored ids unchanged.
                tidsOutput.postValue(it.data)
            }
        }

        // Starts the first bookmarked-ids load through tidsResult.
        loadTrigger.postValue(Unit)
    }

    /**
     * Passes nulls for the first field and for all three AnalyticsToolsData values, and passes the
     * viewed percentage even when it is null.
     */
    override fun createPageEvent(): PageEvent =
            EntertainmentLifestylePageEvent(
                    null,
                    AnalyticsToolsData(null, null, null),
                    previousPageName.value ?: "",
                    viewedPercentage.value
            )

}
