package com.valnedor.sg.channel8news.ui.vodcastdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.Vodcast
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.domain.model.analytics.VodcastDetailsPageEvent
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.data.usecase.vodcast.VodcastRepository
import com.valnedor.sg.channel8news.data.usecase.vodcast.VodcastUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction
import com.valnedor.sg.channel8news.ui.articledetails.ArticleEvent
import androidx.lifecycle.switchMap

class VodcastDetailsViewModel(
    private val vodcastUseCase: VodcastUseCase,
    private val vodcastRepository: VodcastRepository,
    override val analyticsRepository: AnalyticsRepository,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {
    override val previousPageName = MutableLiveData<String>()

    override val viewedPercentage = MutableLiveData<ViewedPercentage>()

    private val refreshEventLive = MutableLiveData<Event<Unit>>()
    private val closeEventLive = MutableLiveData<Event<Unit>>()
    private val pageTitleLive = MediatorLiveData<String>()
    private val refreshTriggerLive = MediatorLiveData<Unit>()

    fun refreshEvent(): MutableLiveData<Event<Unit>> = refreshEventLive

    fun closeEvent(): MutableLiveData<Event<Unit>> = closeEventLive

    fun pageTitle(): MediatorLiveData<String> = pageTitleLive

    fun refreshTrigger(): MediatorLiveData<Unit> = refreshTriggerLive

    /**
     * Returns null until a vodcast has loaded.
     */
    override fun createPageEvent(): PageEvent? {
        return vodcast.value?.let {
            VodcastDetailsPageEvent(
                null,
                AnalyticsToolsData(null, null, null),
                previousPageName.value,
                viewedPercentage.value,
                it
            )
        }
    }

    fun analyticsTracker() = analyticsTracker

    val vodcastIdEvent = MutableLiveData<Event<String>>()

    val videoContentEvent = MutableLiveData<Event<VideoContent>>()

    val categoryIdEvent = MutableLiveData<Event<Int>>()

    val vodcastEvent = MutableLiveData<Event<Vodcast>>()

    val articleAction2Event = MutableLiveData<Event<ArticleEvent>>()

    val articleActionEvent = MutableLiveData<Event<ArticleAction>>()

    // Vodcast id taken from unhandled vodcastIdEvent values
    private val vodcastId = MediatorLiveData<String>()

    /**
     * Each new id starts a fresh use case call. The previous source is dropped, so results for an
     * older id stop arriving.
     */
    private val vodcastResult: LiveData<Result<Vodcast>> =
        vodcastId.switchMap { vodcastUseCase.execute(it) }

    private val vodcastLive = MediatorLiveData<Vodcast>()
    val vodcast: LiveData<Vodcast>
        get() = vodcastLive

    private val vodcastCategoryLive = MediatorLiveData<VodcastCategory>()
    val vodcastCategory: LiveData<VodcastCategory>
        get() = vodcastCategoryLive

    /**
     * Each category change reloads the list from that category's path, replacing the previous
     * request.
     */
    private val categoryVodcastsResult: LiveData<Result<List<Vodcast>>> =
        vodcastCategory.switchMap { vodcastRepository.execute(it.path) }

    private val categoryVodcastsLive = MediatorLiveData<List<Vodcast>>()
    val categoryVodcasts: LiveData<List<Vodcast>>
        get() = categoryVodcastsLive

    private val loadingCategoryVodcastsLive = MediatorLiveData<Boolean>()
    val loadingCategoryVodcasts: LiveData<Boolean>
        get() = loadingCategoryVodcastsLive

    private val loadingVodcastLive = MediatorLiveData<Boolean>()
    val loadingVodcast: LiveData<Boolean>
        get() = loadingVodcastLive

    private val errorVodcastLive = MediatorLiveData<Boolean>()
    val errorVodcast: LiveData<Boolean>
        get() = errorVodcastLive

    init {
        // contentIfNotHandled forwards an event only once, so re-delivering the same Event does
        // not request the id again.
        vodcastId.addSource(vodcastIdEvent) { event ->
            event.contentIfNotHandled?.let { vodcastId.postValue(it) }
        }
        // Only successes replace the vodcast. Loading and Error keep the last loaded value.
        vodcastLive.addSource(vodcastResult) { result ->
            if (result is Result.Success) {
                vodcastLive.postValue(result.data)
            }
        }
        // Recomputed from every result, so the flag clears as soon as a non-Loading result
        // arrives.
        loadingVodcastLive.addSource(vodcastResult) { result ->
            loadingVodcastLive.postValue(result is Result.Loading)
        }
        errorVodcastLive.addSource(vodcastResult) { result ->
            errorVodcastLive.postValue(result is Result.Error)
        }
        // categoryIdEvent is peeked, not consumed, so the chosen id is reused on every later
        // vodcast. first throws NoSuchElementException if that id is not among the vodcast's
        // categories.
        vodcastCategoryLive.addSource(vodcast) { current ->
            val categoryId = categoryIdEvent.value?.peekContent() ?: current.categories[0].tid
            vodcastCategoryLive.postValue(current.categories.first { category -> category.tid == categoryId })
        }
        // If the current vodcast is in the list, it is removed and all others are kept. Otherwise
        // only the first four are shown; for example, ten results give nine or four. An error
        // clears the list, and Loading keeps it.
        categoryVodcastsLive.addSource(categoryVodcastsResult) { result ->
            if (result is Result.Success) {
                val vodcasts = result.data
                vodcast.value?.let { vodcast ->
                    if (vodcasts.any { it.uuid == vodcast.uuid }) {
                        categoryVodcastsLive.postValue(
                            vodcasts.filter { it.uuid != vodcast.uuid }
                        )
                    } else {
                        categoryVodcastsLive.postValue(vodcasts.take(4))
                    }
                } ?: categoryVodcastsLive.postValue(vodcasts.take(4))
            } else if (result is Result.Error) {
                categoryVodcastsLive.postValue(emptyList<Vodcast>())
            }
        }
        loadingCategoryVodcastsLive.addSource(categoryVodcastsResult) { result ->
            loadingCategoryVodcastsLive.postValue(result is Result.Loading)
        }
        // Runs after every source is wired, while vodcast still has no value.
        trackPageView()
    }
}
