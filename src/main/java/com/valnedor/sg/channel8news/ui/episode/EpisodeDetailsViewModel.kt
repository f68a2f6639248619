package com.valnedor.sg.channel8news.ui.episode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.core.model.EpisodeType
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.episode.CustomSectionRequest
import com.valnedor.sg.channel8news.core.usecase.episode.CustomSectionUseCase
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeTypeRequest
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeTypeUseCase
import com.valnedor.sg.channel8news.core.usecase.episode.EpisodeUseCase
import com.valnedor.sg.channel8news.domain.model.Episode
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.TrailerEpisode
import com.valnedor.sg.channel8news.domain.model.VideoContent
import com.valnedor.sg.channel8news.domain.model.WebExclusiveEpisode
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.EpisodeDetailsPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.articledetails.ArticleAction
import com.valnedor.sg.channel8news.ui.articledetails.ArticleEvent
import androidx.lifecycle.switchMap

class EpisodeDetailsViewModel(
    private val episodeUseCase: EpisodeUseCase,
    private val episodeTypeUseCase: EpisodeTypeUseCase,
    private val programEpisodesUseCase: CustomSectionUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsSession: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {

    /**
     * Returns null until an episode has loaded, so no page event is built before then.
     */
    override fun createPageEvent(): PageEvent? {
        getEpisodeLiveData().value?.let { episode ->
            return EpisodeDetailsPageEvent(
                null,
                AnalyticsToolsData(null, null, null),
                previousPageName.value ?: "",
                viewedPercentage.value,
                episode
            )
        }
        return null
    }

    val navigateBackEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    override val previousPageName = MutableLiveData<String>()
    val title = MediatorLiveData<String>()
    val loadingSignal = MediatorLiveData<Unit>()

    private val urlEvent = MutableLiveData<Event<String>>()
    private val videoContentEvent = MutableLiveData<Event<VideoContent>>()
    private val mixCountEvent = MutableLiveData<Event<Int>>()
    private val episodeEvent = MutableLiveData<Event<Episode>>()
    private val articleEvent = MutableLiveData<Event<ArticleEvent>>()
    private val articleActionEvent = MutableLiveData<Event<ArticleAction>>()
    private val episodeUrlTitle = MediatorLiveData<String>()
    /**
     * Each new URL title starts a new episode request, and switchMap drops the previous one.
     */
    private val episodeResult = episodeUrlTitle.switchMap {
        episodeUseCase.execute(it)
    }
    private val episodeLiveData = MediatorLiveData<Episode>()

    // A pending positive mix count loads that many program episodes; otherwise episodes of the same type are loaded.
    private val mixableResult = episodeLiveData.switchMap { episode ->
        val mixCount = mixCountEvent.value?.contentIfNotHandled ?: -1
        if (mixCount > 0) {
            programEpisodesUseCase.execute(CustomSectionRequest(episode.programNid, mixCount))
        } else {
            // Any episode that is neither web-exclusive nor a trailer is treated as a full
            // episode.
            val contentType = when (episode) {
                is WebExclusiveEpisode -> EpisodeType.WEB_EXCLUSIVE
                is TrailerEpisode -> EpisodeType.TRAILER
                else -> EpisodeType.FULL
            }
            episodeTypeUseCase.execute(EpisodeTypeRequest(episode.programNid, contentType))
        }
    }
    private val relatedEpisodes = MediatorLiveData<List<Episode>>()
    private val loadingMixable = MediatorLiveData<Boolean>()
    private val loadingEpisode = MediatorLiveData<Boolean>()
    private val episodeError = MediatorLiveData<Boolean>()

    fun getUrlEvent() = urlEvent
    fun getEpisodeEvent() = episodeEvent
    fun getArticleActionEvent() = articleActionEvent
    fun getArticleEvent() = articleEvent
    fun getVideoContentEvent() = videoContentEvent
    fun getRelatedEpisodes(): LiveData<List<Episode>> = relatedEpisodes
    fun getMixCountEvent() = mixCountEvent

    fun isLoadingEpisode(): LiveData<Boolean> = loadingEpisode
    fun isEpisodeError(): LiveData<Boolean> = episodeError
    fun isLoadingMixable(): LiveData<Boolean> = loadingMixable
    fun getEpisodeLiveData(): LiveData<Episode> = episodeLiveData

    init {
        // Each URL event is consumed once, so a handled event does not reload the episode.
        // Mediator sources only run while the mediator has an active observer.
        episodeUrlTitle.addSource(urlEvent) { it.contentIfNotHandled?.let(episodeUrlTitle::postValue) }
        // Only a success replaces the episode. Loading and error keep the previously shown
        // episode.
        episodeLiveData.addSource(episodeResult) { result ->
            if (result is Result.Success) episodeLiveData.postValue(result.data)
        }
        // Any result other than Loading clears the flag, including errors.
        loadingEpisode.addSource(episodeResult) { result ->
            if (result is Result.Loading) loadingEpisode.postValue(true) else loadingEpisode.postValue(false)
        }
        // A later Loading or Success clears the error flag, so a retry hides it.
        episodeError.addSource(episodeResult) { result ->
            if (result is Result.Error) episodeError.postValue(true) else episodeError.postValue(false)
        }
        // Loading keeps the current list; an error clears it to empty.
        relatedEpisodes.addSource(mixableResult) { result ->
            when (result) {
                is Result.Success -> {
                    // Items that are not episodes are dropped.
                    val data = result.data.filterIsInstance<Episode>()
                    relatedEpisodes.postValue(data)
                }
                is Result.Error -> {
                    relatedEpisodes.postValue(emptyList())
                }
                Result.Loading -> {}
            }
        }
        loadingMixable.addSource(mixableResult) { result ->
            if (result is Result.Loading) loadingMixable.postValue(true) else loadingMixable.postValue(false)
        }
        // Runs after all sources are wired and every property above is initialized.
        trackPageView()
    }
}
