/*
 * View model for a CA screen that turns caller requests into repository calls and exposes the
 * results as LiveData. Setter methods push ids or pairs into StateFlow or SharedFlow fields, and
 * flatMapLatest, mapLatest or switchMap chains turn each new value into a repository call. A newer
 * request cancels work still running for an older one. Font variant and text size flows are
 * combined into the component and paging streams, so a change to either re-emits already loaded
 * data.
 */
package com.valnedor.sg.channel8news.ui.ca

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.ca.CADataPagingSource
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.CARepository
import com.valnedor.sg.channel8news.content.repository.HotTopicRepository
import com.valnedor.sg.channel8news.content.repository.LandingRepository
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.home.adapter.HeaderComponentStory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CAListViewModel @Inject constructor(
    private val caRepository: CARepository,
    private val hotTopicRepository: HotTopicRepository,
    private val landingRepository: LandingRepository,
    private val subscriptionRepository: SubscriptionRepository,
    textSizeRepository: TextSizeRepository,
    private val fontVariantRepository: FontVariantRepository
) : BaseViewModel() {
    /**
     * Starts at 0, so the first collector of fetchLoadingFlow triggers a fetch for id 0. Because
     * it is a StateFlow, setting the same id again does not start a new fetch.
     */
    private val fetchLandingPageByIdChannel = MutableStateFlow(0)
    private val _landingIdFlow = MutableSharedFlow<Int>()
    val fontVariantLiveData = fontVariantRepository.fontVariantFlow.asLiveData()

    private val headerComponentStoryFlow = MutableStateFlow<HeaderComponentStory?>(null)
    val headerComponentStoryLiveData =  headerComponentStoryFlow.asLiveData()

    /**
     * Each id emits LOADING, then SUCCESS once the IO fetch returns, or ERROR if it throws.
     * shareIn with a replay of 1 gives late observers the last status.
     */
    private val fetchLoadingFlow = fetchLandingPageByIdChannel.flatMapLatest {
        flow {
            emit(Status.LOADING)
            coroutineScope {
                withContext(Dispatchers.IO) {
                    hotTopicRepository.fetchLandingPageBySpecialReportId(it)
                }
            }
            emit(Status.SUCCESS)
        }.catch {
            emit(Status.ERROR)
        }
    }.shareIn(viewModelScope, SharingStarted.Lazily, 1)
    val getLandingPageByIdLoadingStatus = fetchLoadingFlow.asLiveData()

    /**
     * Has no replay, so a pair emitted while landingPageComponentEvent has no collector is lost.
     */
    private val landingPageIdChannel = MutableSharedFlow<Pair<Int, String>>()
    private var components : MutableList<Component> = ArrayList<Component>()

    val landingPageComponentEvent = landingPageIdChannel.flatMapLatest {
        hotTopicRepository.getComponentsByLandingPageIdForCaDetail(it.first, it.second, 10)
    }

    /**
     * Compares structurally, with the same elements in the same order, against the copy kept by
     * setComponents.
     */
    fun existingComponents(list: List<Component>): Boolean {
        return list.equals(components)
    }

    /**
     * Emits nothing until all three flows have emitted once, then re-emits on any change. A null
     * component list stays null in the Triple.
     */
    val landingPageComponentEventCombine =
        combine(landingPageComponentEvent,
            textSizeRepository.textSizeFlow,
            fontVariantRepository.fontVariantFlow) { componentList, textSize, fontVariant ->
           Event(Triple(componentList?.map { it.applyFontVariant(fontVariant) },
                textSize, fontVariant))
        }.asLiveData().map { it }

    /**
     * View Mode properties
     */
    val textSize = textSizeRepository.textSizeFlow

    fun setComponents(list: List<Component>) {
        // Stores a copy, so later changes to the caller's list do not affect existingComponents.
        this.components = ArrayList(list)
    }

    private val caListingChannel = MutableStateFlow(Int.MAX_VALUE)
    /**
     * mapLatest drops an unfinished lookup when a new tid arrives.
     */
    val caDetailLiveData = caListingChannel
        .mapLatest {
        caRepository.getCAInfoByTid(it.toString())
    }.asLiveData()

    /**
     * Reports following only when the lookup succeeded and its first source has a uuid; every
     * other case yields false.
     */
    val isCAFollowingLiveData = caDetailLiveData.switchMap { resource ->
        val uuid = resource.availableData?.sourceList?.firstOrNull()?.uuid
        if (resource is Resource.Success && resource.availableData != null && uuid != null) {
            checkSourceFollowing(uuid).asLiveData()
        } else {
            liveData { emit(false) }
        }
   }

    private fun checkSourceFollowing(uuid: String): Flow<Boolean> {
        return subscriptionRepository.subscriptionDataFlow.mapLatest {
            // Is true when the uuid is in caPrograms. A null subscription or null caPrograms
            // counts as not following, and the value updates whenever subscriptionDataFlow emits.
            it?.caPrograms?.contains(uuid) == true
        }
    }

    fun fetchSubscriptionData() {
        launch {
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    fun getCAInfoByTid(tid: Int) {
        // caDetailLiveData loads the CA info for the new tid
        caListingChannel.value = tid
    }

    fun getComponentsByLandingId(pair: Pair<Int, String>) {
        viewModelScope.launch {
            landingPageIdChannel.emit(pair)
        }
    }

    /**
     * Each call returns a new LiveData, so every call runs its own fetch.
     */
    fun getLandingPageData(id: Int) : LiveData<*> {
        return liveData {
            emit(landingRepository.getLandingPageAndComponents(id))
        }
    }

    /**
     * A new font variant builds a new Pager and paging source, which discards pages loaded with
     * the old variant. Each call also builds a separate flow chain.
     */
    fun getPagingData() = fontVariantRepository.fontVariantFlow.flatMapLatest { fontVariant ->
        Pager(
            PagingConfig(pageSize = 15)
        ) {
            CADataPagingSource(caRepository, fontVariant)
        }
            .flow
            .cachedIn(viewModelScope)
    }

    fun getSpecialReportLandingPage(id: Int) {
        viewModelScope.launch {
            fetchLandingPageByIdChannel.value = id
        }
    }
    /**
     * Passes a pair only when its second value equals the id last given to
     * getSpecialReportLandingPage; any other pair becomes null.
     */
    fun getUUIDWithLandingId() = hotTopicRepository.uuidWithLandingId.map {
        if (it?.second == fetchLandingPageByIdChannel.value) {
            it
        } else {
            null
        }
    }.asLiveData()

    fun landingIdData(): MutableSharedFlow<Int> = _landingIdFlow

    fun updateHeaderComponent(component: HeaderComponentStory) {
        headerComponentStoryFlow.value = component
    }

    suspend fun updateLandingIdFlow(nid: Int) {
        _landingIdFlow.emit(nid)
    }


    /**
     * Refetches after the update so that subscriptionDataFlow, and through it
     * isCAFollowingLiveData, shows the new subscriptions.
     */
    fun updateSubscriptionData(data: List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>) {
        launch {
            subscriptionRepository.updateSubscriptionData(data.toMeConnectSubscription(SubscriptionType.Drama))
            subscriptionRepository.fetchSubscriptionData()
        }
    }

}
