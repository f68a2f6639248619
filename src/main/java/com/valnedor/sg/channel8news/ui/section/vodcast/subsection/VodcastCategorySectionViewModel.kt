/*
 * Turns incoming links into a loaded vodcast category and then into a paged mixed list, exposing
 * that list's loading state and items. Data flows linkEvent → linkValue → categoryId →
 * categoryResult → categoryData → categoryTrigger → mixedList → initialLoadingState and mixables,
 * with refreshTrigger able to re-fire categoryTrigger. Each hop is posted, so every hop lands
 * asynchronously on the main thread. Construction tracks a page view first, and createPageEvent
 * yields a sub-section analytics event only after a category has loaded.
 */
package com.valnedor.sg.channel8news.ui.section.vodcast.subsection

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.domain.model.Mixable
import com.valnedor.sg.channel8news.domain.model.MixedList
import com.valnedor.sg.channel8news.domain.model.Result
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.domain.model.analytics.AnalyticsToolsData
import com.valnedor.sg.channel8news.domain.model.analytics.PageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.SubSectionPageEvent
import com.valnedor.sg.channel8news.domain.model.analytics.ViewedPercentage
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsRepository
import com.valnedor.sg.channel8news.core.usecase.analytics.AnalyticsTracker
import com.valnedor.sg.channel8news.core.usecase.vodcast.VodcastCategoryUseCase
import com.valnedor.sg.channel8news.core.usecase.mixedlist.MixedListUseCase
import com.valnedor.sg.channel8news.navigation.PageAnalyticsSource
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class VodcastCategorySectionViewModel(
    private val vodcastCategoryUseCase: VodcastCategoryUseCase,
    private val mixedListUseCase: MixedListUseCase,
    override val analyticsRepository: AnalyticsRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel(), PageAnalyticsSource {

    override val previousPageName = MutableLiveData<String?>()
    override val viewedPercentage = MutableLiveData<ViewedPercentage?>()
    val retryTrigger = MutableLiveData<Event<Unit>?>()
    val pageReloadTrigger = MutableLiveData<Event<Unit>?>()
    val currentLink = MediatorLiveData<String>()
    val followEvent = MediatorLiveData<Unit>()

    val sectionIndexEvent = MutableLiveData<Event<Int>>()
    val linkEvent = MutableLiveData<Event<String>>()
    val refreshTrigger = MutableLiveData<Event<Unit>>()

    val sectionEvent = MutableLiveData<Event<String>>()

    private val linkValue = MediatorLiveData<String>()
    private val categoryId = MediatorLiveData<String>()
    /**
     * switchMap drops the previous use-case LiveData when a new id arrives, so a late result for
     * an older id is not delivered.
     */
    private val categoryResult = categoryId.switchMap {
        vodcastCategoryUseCase.execute(it)
    }
    private val categoryData = MediatorLiveData<VodcastCategory>()
    val category: LiveData<VodcastCategory> get() = categoryData
    private val categoryTrigger = MediatorLiveData<VodcastCategory>()
    /**
     * The use case runs once per categoryTrigger emission, so a refresh with the same category
     * still builds a fresh MixedList.
     */
    private val mixedList = categoryTrigger.map {
        mixedListUseCase.execute(it)
    }

    /**
     * Observers follow whichever MixedList is current; after a refresh they move to the new list's
     * state and pages.
     */
    val initialLoadingState: LiveData<Result<Unit>> = mixedList.switchMap(InitialLoadingStateFunction::apply)
    val mixables = mixedList.switchMap(MixablesFunction::apply)

    init {
        trackPageView()

        // only forward a link that differs (ignoring case) from the one already held
        linkValue.addSource(linkEvent) { event ->
            val link = event.contentIfNotHandled
            // Example: with "News" held, an incoming "news" is dropped while "sports" is
            // forwarded; a null from contentIfNotHandled is also ignored.
            if (link != null && !link.equals(linkValue.value, ignoreCase = true))
                linkValue.postValue(link)
        }

        // The link itself serves as the category id passed to the use case.
        categoryId.addSource(linkValue) { categoryId.postValue(it) }

        categoryData.addSource(categoryResult) { result ->
            if (result is Result.Success<*>)
                categoryData.postValue((result as Result.Success<VodcastCategory>).data)
        }
        categoryTrigger.addSource(category) { categoryTrigger.postValue(it) }
        // Refresh re-emits the already loaded category without fetching it again, and does nothing
        // before the first category has loaded.
        categoryTrigger.addSource(refreshTrigger) { event ->
            if (event.contentIfNotHandled != null)
                category.value?.let { categoryTrigger.postValue(it) }
        }
    }


    /**
     * Transform used by switchMap to pick the loading-state LiveData out of a MixedList.
     */
    private object InitialLoadingStateFunction : Function<MixedList, LiveData<Result<Unit>>> {
        override fun apply(mixedList: MixedList): LiveData<Result<Unit>> = mixedList.initialLoadingState
    }

    /**
     * Transform used by switchMap to pick the paged items LiveData out of a MixedList.
     */
    private object MixablesFunction : Function<MixedList, LiveData<PagedList<Mixable>>> {
        override fun apply(mixedList: MixedList): LiveData<PagedList<Mixable>> = mixedList.mixables
    }

    override fun createPageEvent(): PageEvent? {
        // Returns null until a category has loaded, so no page event can be built before then.
        val category = this.category.value ?: return null
        val s = SubSectionPageEvent(
            null,
            AnalyticsToolsData(null, null, null),
            previousPageName.value,
            viewedPercentage.value,
            "vodcast",
            category.name
        )
        return s
    }
}
