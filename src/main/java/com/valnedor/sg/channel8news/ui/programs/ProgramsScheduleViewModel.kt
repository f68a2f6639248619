/*
 * Drives the programs schedule screen. A load trigger asks the use case for a new MixedList, and
 * the loading state and paged data switch to that list's LiveData. Each reload event fires the
 * trigger once. Construction queues the first load and resets the scroll position to zero.
 * Analytics page events read the previous page name and viewed percentage held here.
 */
package com.valnedor.sg.channel8news.ui.programs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ProgramSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.program.MixedListUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class ProgramsScheduleViewModel(
    private val listLoader: MixedListUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val tracker: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {

    override val previousPageName = MutableLiveData<String>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    val refreshTrigger = MutableLiveData<Event<Unit>>()
    val retryTrigger = MutableLiveData<Event<Unit>>()

    private val titleState = MediatorLiveData<String>()
    private val scrollToTopState = MediatorLiveData<Unit>()

    val positionEvent = MutableLiveData<Event<Int>>()
    val reloadTrigger = MutableLiveData<Event<Unit>>()
    val messageEvent = MutableLiveData<Event<String>>()

    private val loadTrigger = MediatorLiveData<Unit>()
    /**
     * This runs only while loadingState or mixables is observed. Each trigger value calls
     * execute(true) and yields a new list that replaces the previous one.
     */
    private val mixedList: LiveData<MixedList> = loadTrigger.map {
        listLoader.execute(true)
    }

    val loadingState: LiveData<Result<Unit>> = mixedList.switchMap(LoadingStateMapper::apply)
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap(MixablesMapper::apply)

    init {
        trackPageView()
        // getContentIfNotHandled lets each reload Event start at most one load, even when the same
        // Event value is seen again.
        loadTrigger.addSource(reloadTrigger) { event ->
            event.getContentIfNotHandled()?.let {
                loadTrigger.postValue(Unit)
            }
        }
        // postValue delivers later, on the main thread. Several posts made before delivery
        // collapse into one value, so they start only one load.
        loadTrigger.postValue(Unit)
        resetScrollPosition()
    }

    fun getTitle() = titleState

    fun getScrollToTop() = scrollToTopState

    /**
     * The previous page name and viewed percentage are read at call time and are null if never
     * set.
     */
    override fun createPageEvent(): PageEvent = ProgramSectionPageEvent(
        null,
        AnalyticsToolsData(null, null, null),
        previousPageName.value,
        viewedPercentage.value
    )

    fun resetScrollPosition() {
        positionEvent.postValue(Event(0))
    }
}
