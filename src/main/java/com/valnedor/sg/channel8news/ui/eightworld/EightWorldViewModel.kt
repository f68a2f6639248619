/*
 * Builds the data for a page of parent categories and featured content, loaded only when a refresh
 * is requested. Posting to refreshEvent (through getRefreshEvent) makes both switchMap chains call
 * their use case again. The category result is then mapped into section items ending in a footer,
 * while the featured result is handed out unchanged. The class also builds an analytics page event
 * from previousPageName and viewedPercentage, and starts page tracking as soon as it is
 * constructed.
 */
package com.valnedor.sg.channel8news.ui.eightworld

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.category.ParentCategoriesUseCase
import com.valnedor.sg.channel8news.core.usecase.featured.FeaturedContentUseCase
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.FeaturedContent
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.EightWorldPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import com.valnedor.sg.channel8news.ui.section.filter.ParentCategoryItem
import com.valnedor.sg.channel8news.ui.section.item.SectionItem
import com.valnedor.sg.channel8news.ui.section.item.SectionItemKind
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class EightWorldViewModel(
    private val parentCategoryUseCase: ParentCategoriesUseCase,
    private val featuredContentUseCase: FeaturedContentUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsSession: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {
    /**
     * Builds the event from whatever the two analytics fields hold at call time: a missing
     * previous page name becomes an empty string, and viewedPercentage may be passed as null.
     */
    override fun createPageEvent(): PageEvent {
        return EightWorldPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value ?: "",
            viewedPercentage.value
        )
    }

    val navigateBackEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage>()
    override val previousPageName = MutableLiveData<String>()
    val title = MediatorLiveData<String>()
    val loadingSignal = MediatorLiveData<Unit>()

    private val refreshEvent = MutableLiveData<Event<Unit>>()
    private val sectionItemEvent = MutableLiveData<Event<SectionItem>>()
    private val urlEvent = MutableLiveData<Event<String>>()
    private val retryEvent = MutableLiveData<Event<Unit>>()
    private val navigateUrlEvent = MutableLiveData<Event<String>>()
    /**
     * Nothing is requested until refreshEvent gets a value and the result is observed; each later
     * refresh calls execute() again, and switchMap stops listening to the previous source.
     */
    private val sectionsResult = refreshEvent.switchMap {
        parentCategoryUseCase.execute()
    }

    // Wraps each parent category as a section item and appends the closing footer item.
    private val sectionsResultLiveData: LiveData<Result<List<SectionItem>>> =
        sectionsResult.map {
            // Loading and Error pass through with no data; Success turns, say, three categories
            // into four items, the last being FOOTER, so an empty category list still yields one
            // item.
            when (it) {
                is Result.Loading -> Result.Loading
                is Result.Success ->
                    Result.Success(
                        it.data.map { category ->
                            ParentCategoryItem(category) as SectionItem
                        }.toMutableList().apply {
                            // The cast above types the list as SectionItem, which lets the footer
                            // be appended to it.
                            add(SectionItemKind.FOOTER)
                        }
                    )
                is Result.Error -> Result.Error(it.exception)
            }
        }
    private val featuredResult = refreshEvent.switchMap {
        featuredContentUseCase.execute(9)
    }

    init {
        // Runs once per instance, after every field above is set up but before any of them holds a
        // value.
        trackPageView()
    }

    fun getSectionItemEvent() = sectionItemEvent
    fun getUrlEvent() = urlEvent
    fun getRefreshEvent() = refreshEvent
    fun getNavigateUrlEvent() = navigateUrlEvent
    fun getRetryEvent() = retryEvent

    fun getSectionsResult(): LiveData<Result<List<SectionItem>>> = sectionsResultLiveData

    fun getFeaturedResult(): LiveData<Result<List<FeaturedContent>>> = featuredResult
}
