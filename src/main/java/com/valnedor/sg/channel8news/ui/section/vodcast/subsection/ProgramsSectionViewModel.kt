/*
 * Drives a programs section screen: each Unit posted to loadTrigger calls
 * MixedListUseCase.execute(false) for a MixedList, and its initial loading state and paged items
 * are exposed as loadingState and mixables. Unhandled refresh events post to the trigger again to
 * rebuild the list, and init also posts scroll position 0. Loading is lazy and starts once
 * loadingState or mixables is observed; createPageEvent builds the analytics page event from
 * previousPageName and viewedPercentage.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.program.MixedListUseCase
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ProgramSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class ProgramsSectionViewModel(
        private val programsUseCase: MixedListUseCase,
        override val analyticsRepository: AnalyticsRepository,
        val eventLogger: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {
    override val previousPageName = MutableLiveData<String>()

    override val viewedPercentage = MutableLiveData<ViewedPercentage?>()
    val reloadTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val retryTrigger: MutableLiveData<Event<Unit>> = MutableLiveData()
    val pageTitle = MediatorLiveData<String>()
    val loadingTrigger = MediatorLiveData<Unit>()

    val scrollPosition: MutableLiveData<Event<Int>> = MutableLiveData()
    val refreshSignal: MutableLiveData<Event<Unit>> = MutableLiveData()
    val shareText: MutableLiveData<Event<String>> = MutableLiveData()

    /**
     * One emission means one new MixedList; the init post and refreshSignal are its only feeds.
     */
    private val loadTrigger = MediatorLiveData<Unit>()

    /**
     * Each loadTrigger emission calls programsUseCase.execute(false) for a new MixedList. loadingState and
     * mixables switch to it and drop the old one.
     */
    private val mixedList: LiveData<MixedList> = loadTrigger.map {
        programsUseCase.execute(false)
    }
    val loadingState: LiveData<Result<Unit>> = mixedList.switchMap {
        it.initialLoadingState
    }
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap {
        it.mixables
    }

    /**
     * Null first argument and empty tools data; previousPageName and viewedPercentage are read at
     * call time and may be null.
     */
    override fun createPageEvent(): PageEvent {
        return ProgramSectionPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value,
            viewedPercentage.value
        )
    }

    init {
        trackPageView()
        // Each unhandled refresh event reloads the list
        loadTrigger.addSource(refreshSignal) {
            val event = it.getContentIfNotHandled()
            if (event != null) {
                loadTrigger.postValue(Unit)
            }
        }
        // The posted value is kept, so the first load starts when mixedList first becomes active.
        loadTrigger.postValue(Unit)
        resetScrollPosition()
    }

    /**
     * Posting lets this be called off the main thread, and the value arrives on the main thread.
     * Calling it from init gives each new view model a starting scroll position of 0.
     */
    fun resetScrollPosition() {
        scrollPosition.postValue(Event(0))
    }
}
