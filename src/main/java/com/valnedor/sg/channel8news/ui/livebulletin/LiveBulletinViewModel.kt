/*
 * Holds the live bulletin screen's state: which section is shown (today or yesterday), that
 * section's paged items and loading state, and one-off UI events. A section selection or a reload
 * event makes reloadTrigger emit. The mixedList map then fetches a new MixedList from the matching
 * repository. initialLoadingState and mixables switch to that list's own LiveData, so observers
 * always follow the current list. Analytics values come through PageAnalyticsSource members.
 */
package com.valnedor.sg.channel8news.ui.livebulletin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.FeedItem
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.LiveBulletinSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.data.interactor.livebulletin.TodayRepository
import com.valnedor.sg.channel8news.data.interactor.livebulletin.YesterdayRepository
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class LiveBulletinViewModel(
    private val todayRepository: TodayRepository,
    private val yesterdayRepository: YesterdayRepository,
    override val analyticsRepository: AnalyticsRepository,
    val screenTracker: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {
    override val previousPageName: MutableLiveData<String> = MutableLiveData()
    override val viewedPercentage: MutableLiveData<ViewedPercentage> = MutableLiveData()
    val retryEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val sectionTitle: MediatorLiveData<String> = MediatorLiveData()
    val loadTrigger: MediatorLiveData<Unit> = MediatorLiveData()
    val scrollPosition: MutableLiveData<Event<Int>> = MutableLiveData()
    val reloadEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val openUrlEvent: MutableLiveData<Event<String>> = MutableLiveData()
    val feedItemClickEvent: MutableLiveData<Event<FeedItem>> = MutableLiveData()
    val todaySelectedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val yesterdaySelectedEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    /**
     * This is set only through todaySelectedEvent and yesterdaySelectedEvent. It stays null until
     * one of them arrives, and mixedList treats null as TODAY.
     */
    val selectedSection: MediatorLiveData<BulletinSection> = MediatorLiveData()
    /**
     * Emits Unit on each reload or section change. Only the emission matters, not the value.
     */
    private val reloadTrigger: MediatorLiveData<Unit> = MediatorLiveData()

    // Loads the list of the selected section, today when none is selected yet
    private val mixedList: LiveData<MixedList> = reloadTrigger.map {
        // Reads selectedSection at the moment of emission. When the emission comes from
        // selectedSection itself, the new section is already set here.
        when (selectedSection.value ?: BulletinSection.TODAY) {
            BulletinSection.TODAY -> todayRepository.execute()
            BulletinSection.YESTERDAY -> yesterdayRepository.execute()
        }
    }

    /**
     * switchMap stops following the previous list's loading state once a new MixedList arrives, so
     * late updates from the old section are not shown.
     */
    val initialLoadingState: LiveData<Result<Unit>> = mixedList.switchMap(InitialLoadingStateMapper::apply)

    /**
     * The same switching applies to the items: only the newest list's pages reach observers.
     */
    val mixables: LiveData<PagedList<Mixable>> = mixedList.switchMap(MixablesMapper::apply)

    /**
     * The analytics event carries the previous page name (empty if unset) and the viewed
     * percentage, which may be null.
     */
    override fun createPageEvent(): PageEvent {
        return LiveBulletinSectionPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value.orEmpty(),
            viewedPercentage.value
        )
    }

    init {
        // trackPageView is called once per view model instance, during construction.
        trackPageView()
        selectedSection.addSource(todaySelectedEvent) {
            it.contentIfNotHandled?.also {
                // postValue delivers the value on a later main-thread pass, not within this
                // callback.
                selectedSection.postValue(BulletinSection.TODAY)
            }
        }
        selectedSection.addSource(yesterdaySelectedEvent) {
            it.contentIfNotHandled?.also {
                selectedSection.postValue(BulletinSection.YESTERDAY)
            }
        }

        // A reload queries the current section again without changing which section is selected.
        reloadTrigger.addSource(reloadEvent) { event ->
            event.contentIfNotHandled?.also {
                reloadTrigger.postValue(Unit)
            }
        }
        // Every new value of selectedSection starts a fresh load, even when the same section is
        // chosen again.
        reloadTrigger.addSource(selectedSection) {
            reloadTrigger.postValue(Unit)
        }
    }
}
