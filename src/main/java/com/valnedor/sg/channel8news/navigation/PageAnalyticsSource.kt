package com.valnedor.sg.channel8news.navigation

import androidx.lifecycle.MutableLiveData
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage

/**
 * A Koin-generation screen's view model whose page views are reported: the page it was opened
 * from, how much of it was seen, and its page event (null while the page has not loaded).
 */
interface PageAnalyticsSource {
    val previousPageName: MutableLiveData<out String?>
    val viewedPercentage: MutableLiveData<out ViewedPercentage?>
    val analyticsRepository: AnalyticsRepository

    fun createPageEvent(): PageEvent?

    /** Reports the page event, when there is one, through the analytics repository. */
    fun trackPageView() {
        createPageEvent()?.let(analyticsRepository::track)
    }
}
