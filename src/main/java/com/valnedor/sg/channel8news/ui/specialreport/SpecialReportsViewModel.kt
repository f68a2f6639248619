/*
 * Builds the special-reports screen state from four parallel loads: three report pages from the
 * repository and the topic list from the use case. A single trigger LiveData starts all four
 * loads. Each load feeds a list mediator and a Boolean loading mediator, and the four loading
 * flags are folded into one loadingLive. Mediators only pull from their sources while something
 * observes them, so nothing is fetched until the UI observes the exposed LiveData.
 */
package com.valnedor.sg.channel8news.ui.specialreport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.SpecialReport
import com.valnedor.sg.channel8news.domain.model.Topic
import com.valnedor.sg.channel8news.core.usecase.specialreport.PageRequest
import com.valnedor.sg.channel8news.core.usecase.specialreport.SpecialReportRepository
import com.valnedor.sg.channel8news.core.usecase.topic.TopicsUseCase
import androidx.lifecycle.switchMap

/**
 * No public load method exists, so the only fetch is the one posted from init.
 */
class SpecialReportsViewModel(
    private val repository: SpecialReportRepository,
    private val topicsUseCase: TopicsUseCase
) : ViewModel() {

    // One-shot UI events
    val specialReportEvent = MutableLiveData<Event<SpecialReport>>()
    val topicEvent = MutableLiveData<Event<Topic>>()
    val retryEvent = MutableLiveData<Event<Unit>>()
    val shareEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val openEvent = MutableLiveData<Event<Unit>>()

    // Load trigger for all streams.
    private val loadTrigger = androidx.lifecycle.MediatorLiveData<Unit>()

    // Featured stream
    private val featuredSource = loadTrigger.switchMap {
        // Each new value on loadTrigger makes switchMap call the repository again and drop the
        // previous source, so a re-trigger restarts this stream instead of running a second one
        // beside it.
        repository.getSpecialReports(PageRequest(171, 50))
    }
    /**
     * Keeps the last successful page. An Error replaces it with an empty list, and a Loading
     * result leaves the previous list in place.
     */
    private val featuredReports = androidx.lifecycle.MediatorLiveData<List<SpecialReport>>()
    /**
     * True only while the latest result is Result.Loading. Both Success and Error set it false.
     */
    private val featuredLoading = androidx.lifecycle.MediatorLiveData<Boolean>()

    // Latest stream
    private val latestSource = loadTrigger.switchMap {
        // Same shape as the featured stream; only the first PageRequest argument differs.
        repository.getSpecialReports(PageRequest(211, 50))
    }
    private val latestReports = androidx.lifecycle.MediatorLiveData<List<SpecialReport>>()
    private val latestLoading = androidx.lifecycle.MediatorLiveData<Boolean>()

    // Archive stream
    private val archiveSource = loadTrigger.switchMap {
        repository.getSpecialReports(PageRequest(246, 50))
    }
    private val archiveReports = androidx.lifecycle.MediatorLiveData<List<SpecialReport>>()
    private val archiveLoading = androidx.lifecycle.MediatorLiveData<Boolean>()

    // Topics stream
    private val topicsSource = loadTrigger.switchMap {
        // Topics come from the use case rather than the repository, but the same trigger restarts
        // them.
        topicsUseCase.execute()
    }
    private val topics = androidx.lifecycle.MediatorLiveData<List<Topic>>()
    private val topicsLoading = androidx.lifecycle.MediatorLiveData<Boolean>()

    // Combine individual loading flags into one; false only when every flag is false
    private val combinedLoading = androidx.lifecycle.MediatorLiveData<Boolean>().apply {
        // A flag that has never been set is null, and `!= false` counts null as loading. For
        // example, if featured emits false while latest, archive and topics are still null, the
        // combined value stays true. It turns false only after all four streams have delivered a
        // non-Loading result.
        addSource(featuredLoading) { loading ->
            postValue(
                loading ||
                        latestLoading.value != false ||
                        archiveLoading.value != false ||
                        topicsLoading.value != false
            )
        }
        addSource(latestLoading) { loading ->
            postValue(
                featuredLoading.value != false ||
                        loading ||
                        archiveLoading.value != false ||
                        topicsLoading.value != false
            )
        }
        addSource(archiveLoading) { loading ->
            postValue(
                featuredLoading.value != false ||
                        latestLoading.value != false ||
                        loading ||
                        topicsLoading.value != false
            )
        }
        addSource(topicsLoading) { loading ->
            postValue(
                featuredLoading.value != false ||
                        latestLoading.value != false ||
                        archiveLoading.value != false ||
                        loading
            )
        }
    }

    // Exposed LiveData
    val featuredReportsLive: LiveData<List<SpecialReport>> = featuredReports
    val latestReportsLive: LiveData<List<SpecialReport>> = latestReports
    val archiveReportsLive: LiveData<List<SpecialReport>> = archiveReports
    val topicsLive: LiveData<List<Topic>> = topics
    /**
     * Only this merged flag is exposed; the four per-stream flags stay private.
     */
    val loadingLive: LiveData<Boolean> = combinedLoading

    /**
     * Each list and its loading flag observe the same source, so one result updates both. Every
     * update uses postValue, which hands the value to the main thread later, so a Loading quickly
     * followed by Success may reach observers only as the Success.
     */
    init {
        // Wire featured stream → featuredReports + featuredLoading
        featuredReports.addSource(featuredSource) { result ->
            when (result) {
                is com.valnedor.sg.channel8news.domain.model.Result.Success ->
                    featuredReports.postValue(result.data)
                is com.valnedor.sg.channel8news.domain.model.Result.Error ->
                    featuredReports.postValue(emptyList())
                else -> { }
            }
        }
        // Any result that is not Loading clears the flag, so a failed load stops the spinner just
        // like a successful one.
        featuredLoading.addSource(featuredSource) { result ->
            featuredLoading.postValue(result is com.valnedor.sg.channel8news.domain.model.Result.Loading)
        }

        // Wire latest stream
        latestReports.addSource(latestSource) { result ->
            when (result) {
                is com.valnedor.sg.channel8news.domain.model.Result.Success ->
                    latestReports.postValue(result.data)
                is com.valnedor.sg.channel8news.domain.model.Result.Error ->
                    latestReports.postValue(emptyList())
                else -> { }
            }
        }
        latestLoading.addSource(latestSource) { result ->
            latestLoading.postValue(result is com.valnedor.sg.channel8news.domain.model.Result.Loading)
        }

        // Wire archive stream
        archiveReports.addSource(archiveSource) { result ->
            when (result) {
                is com.valnedor.sg.channel8news.domain.model.Result.Success ->
                    archiveReports.postValue(result.data)
                is com.valnedor.sg.channel8news.domain.model.Result.Error ->
                    archiveReports.postValue(emptyList())
                else -> { }
            }
        }
        archiveLoading.addSource(archiveSource) { result ->
            archiveLoading.postValue(result is com.valnedor.sg.channel8news.domain.model.Result.Loading)
        }

        // Wire topics stream
        topics.addSource(topicsSource) { result ->
            when (result) {
                is com.valnedor.sg.channel8news.domain.model.Result.Success ->
                    topics.postValue(result.data)
                is com.valnedor.sg.channel8news.domain.model.Result.Error ->
                    topics.postValue(emptyList())
                else -> { }
            }
        }
        // This is the last wiring before the trigger is posted. The posted Unit is delivered on
        // the main thread after init returns, so every source is attached before switchMap first
        // runs.
        topicsLoading.addSource(topicsSource) { result ->
            topicsLoading.postValue(result is com.valnedor.sg.channel8news.domain.model.Result.Loading)
        }

        // Kick off first load
        loadTrigger.postValue(Unit)
    }
}
