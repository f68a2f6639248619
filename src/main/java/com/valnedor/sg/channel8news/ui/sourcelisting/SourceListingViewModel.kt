/*
 * Turns source-listing requests into a paged content stream, an error stream and a follow-state
 * stream. Each request sent through fetch goes into a replaying shared flow that loads source
 * details by id. All three outputs are built from that one shared flow, so each request triggers a
 * single details load. flatMapLatest cancels work for an older request when a newer one arrives.
 * Subscription updates are written through the subscription repository and then fetched again.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.sourcelisting.SourceContentDataSource
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.SourceListingRepository
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class SourceListingViewModel @Inject constructor(
    internal val sourceListingRepository: SourceListingRepository,
    private val subscriptionRepository: SubscriptionRepository,
) : BaseViewModel() {


    /**
     * replay = 1 keeps the latest request, so a collector that subscribes after fetch still
     * receives it.
     */
    private val fetchRequestChannel = MutableSharedFlow<SourceListingRequest>(replay = 1)

    /**
     * Pairs each request with its details result. shareIn starts on the first collector and
     * replays the last pair to later ones.
     */
    private val fetchInfoFlow = fetchRequestChannel.flatMapLatest { req ->
        sourceListingRepository.getSourceDetailsByTid(
            req.id
        ).map { req to it }
    }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    val fetchListing = fetchInfoFlow.flatMapLatest { (fetchInfo, _) ->

        val pager = Pager(PagingConfig(pageSize = 15, prefetchDistance = 45, initialLoadSize = 50)) {
            SourceContentDataSource(
                fetchInfo.id,
                sourceListingRepository,
                isItemFollowing()
            )
        }
        pager.flow

    }.cachedIn(viewModelScope)


    // Connectivity failures are not reported as fetch errors
    val fetchErrorLiveData = fetchInfoFlow
        .map { (_, res) -> res }.filter {
            it is Resource.Error && it.error !is UnknownHostException
        }.asLiveData()


    /**
     * Only a successful result with a first source uuid is checked. Errors, empty lists or a null
     * uuid emit a single false.
     */
    val isSourceFollowingLiveData = fetchInfoFlow.flatMapLatest { (_, res) ->
        val uuid = res.availableData?.sourceList?.firstOrNull()?.uuid
        if (res is Resource.Success && res.availableData != null && uuid != null) {
            checkSourceFollowing(uuid)
        } else {
            flow {
                emit(false)
            }
        }
    }.asLiveData()


    internal fun checkSourceFollowing(uuid: String): Flow<Boolean> = subscriptionRepository.getSubscriptionDataFlow().map {
        // Null subscription data or null topics count as not following.
        it?.topics?.contains(uuid) == true
    }

    internal fun isItemFollowing(): Boolean {
        // Falls back to false while the LiveData holds no value yet.
        return isSourceFollowingLiveData.value ?: false
    }


    fun fetch(request: SourceListingRequest) {
        // emit suspends, so it runs inside a coroutine.
        viewModelScope.launch {
            fetchRequestChannel.emit(request)
        }
    }

    fun fetchSubscriptionData() {
        launch {
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    fun updateSubscriptionData(
        data: List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>
    ) {
        launch {
            val meConnectSubscription = data.toMeConnectSubscription(SubscriptionType.Source)
            subscriptionRepository.updateSubscriptionData(meConnectSubscription)
            // Fetches again after the update so the subscription flow, and with it the follow
            // state, shows the stored data.
            subscriptionRepository.fetchSubscriptionData()
        }
    }

}
