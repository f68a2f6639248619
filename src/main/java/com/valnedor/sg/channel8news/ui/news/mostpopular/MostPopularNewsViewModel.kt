/*
 * Loads the most popular content list and turns its loading result into UI state. Each emission of
 * loadTrigger (one at construction, then one per refreshEvent whose contentIfNotHandled is
 * non-null) re-runs mostPopularUseCase through switchMap. Three mediators then split the Result
 * stream into the content list, a loading flag and an error flag. A content selection is saved
 * through contentSaveUseCase and announced on contentSavedSignal. createPageEvent builds the
 * analytics page event from previousPageName and viewedPercentage.
 */
package com.valnedor.sg.channel8news.ui.news.mostpopular

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.domain.model.AdPlacement
import com.valnedor.sg.channel8news.domain.model.AdRequest
import com.valnedor.sg.channel8news.domain.model.AdType
import com.valnedor.sg.channel8news.domain.model.AltetraContent
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.HomePageAdPlacementType
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.domain.model.analytics.VodcastCAPageEvent
import com.valnedor.sg.channel8news.core.usecase.ads.AdUseCase
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.altetra.ContentSaveUseCase
import com.valnedor.sg.channel8news.core.usecase.content.MostPopularNewsUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class MostPopularNewsViewModel(
        private val mostPopularUseCase: MostPopularNewsUseCase,
        private val contentSaveUseCase: ContentSaveUseCase,
        private val adUseCase: AdUseCase,
        override val analyticsRepository: AnalyticsRepository,
        val navigator: AnalyticsTracker
): ViewModel(), PageAnalyticsSource {

    /**
     * Declared by PageAnalyticsSource; createPageEvent reads this and viewedPercentage when it
     * builds the page event.
     */
    override val previousPageName: MutableLiveData<String> = MutableLiveData()
    override val viewedPercentage: MutableLiveData<ViewedPercentage> = MutableLiveData()
    val openContentEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val retryEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val pageTitle: MediatorLiveData<String> = MediatorLiveData()
    val reloadSignal: MediatorLiveData<Unit> = MediatorLiveData()

    private val refreshEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val contentSelectedEvent: MutableLiveData<Event<AltetraContent>> = MutableLiveData()

    private val loadTrigger: MediatorLiveData<Unit> = MediatorLiveData()

    private val popularContentResult: LiveData<Result<List<AltetraContent>>>
    private val contentList: MediatorLiveData<List<AltetraContent>> = MediatorLiveData()

    private val loadingState: MediatorLiveData<Boolean> = MediatorLiveData()
    private val errorState: MediatorLiveData<Boolean> = MediatorLiveData()
    private val contentSavedSignal: MediatorLiveData<Unit> = MediatorLiveData()

    init {
        // switchMap drops the previous use-case LiveData on each trigger, so results from an older
        // load stop arriving once a new load starts.
        popularContentResult = loadTrigger.switchMap {
            mostPopularUseCase.execute()
        }

        val leaderBoardAds = loadTrigger.map {
            adUseCase.execute(
                    AdRequest(
                            AdType.LEADERBOARD,
                            AdPlacement.HomePage(1, HomePageAdPlacementType.LATEST_CA)
                    )
            )
        }


        trackPageView()

        // A null from contentIfNotHandled skips the reload, so handing over the same Event again
        // does not fetch again.
        loadTrigger.addSource(refreshEvent) {
            if (it.contentIfNotHandled != null) {
                loadTrigger.postValue(Unit)
            }
        }

        // Loading and Error results leave contentList untouched, so the last successful list stays
        // in place during a refresh or after a failure.
        contentList.addSource(popularContentResult) {
            if (it is Result.Success) {
                contentList.postValue(it.data)
            }
        }

        // Only Loading gives true; Success and Error both give false. Example: the sequence
        // Loading then Error gives loadingState true then false, and errorState false then true.
        loadingState.addSource(popularContentResult) {
            if (it is Result.Loading) {
                loadingState.postValue(true)
            }
            else {
                loadingState.postValue(false)
            }
        }

        errorState.addSource(popularContentResult) {
            if (it is Result.Error) {
                errorState.postValue(true)
            }
            else {
                errorState.postValue(false)
            }
        }

        // contentSavedSignal is posted only after contentSaveUseCase.execute has returned, and a
        // null from contentIfNotHandled skips both the save and the signal.
        contentSavedSignal.addSource(contentSelectedEvent) {
            it.contentIfNotHandled?.let { content ->
                contentSaveUseCase.execute(content)
                contentSavedSignal.postValue(Unit)
            }
        }

        // The first load. LiveData sources run only while observed, so the fetch starts once
        // something observes the mediators fed by popularContentResult.
        loadTrigger.postValue(Unit)
    }

    override fun createPageEvent(): PageEvent {
        // If no previous page name has been set, an empty string is passed instead of null.
        // viewedPercentage is passed as is and may be null.
        return VodcastCAPageEvent(
                null,
                AnalyticsToolsData(null, null, null),
                previousPageName.value ?: "",
                viewedPercentage.value
        )
    }

}
