/*
 * Hilt view model for a program's synopsis screen. A state flow holding the current episode
 * request drives the program-details lookup, and that result feeds a LiveData saying whether the
 * program is followed. The request and the font variant together rebuild the paged episode list,
 * while the paged synopsis list depends only on the font variant. The subscription fetch and
 * update calls refresh the repository data that the following check maps over.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.datasource.synopsis.EpisodePagingSource
import com.valnedor.sg.channel8news.content.datasource.synopsis.SynopsisPagingSource
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.content.repository.SynopsisRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class SynopsisViewModel @Inject constructor(
    private val synopsisRepository: SynopsisRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository
) : BaseViewModel() {

    /**
     * Starts with a default request, so details and episodes load once before any fetch call; a
     * StateFlow ignores an emitted request equal to the current one.
     */
    private val fetchRequestChannel = MutableStateFlow(EpisodeListingRequest())
    /**
     * Read only when a new EpisodePagingSource is created, so a change shows up on the next paging
     * source.
     */
    var screenMode = "dark"
    private val fontVariantFlow = fontVariantRepository.fontVariantFlow

    /**
     * Eager sharing with replay 1 starts the lookup at once and gives late collectors the latest
     * resource.
     */
    private val fetchInfoFlow =
        fetchRequestChannel.flatMapLatest { request ->
            synopsisRepository.getSingleProgramDetailsByTid(request.id)
        }
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    val isDramaFollowingLiveData = fetchInfoFlow.flatMapLatest { resource ->
        val uuid =
            resource.availableData?.singleProgramDetails?.firstOrNull()?.uuid

        // Only a successful result with a first program uuid checks the subscription; any other
        // state emits false.
        if (resource is Resource.Success && resource.availableData != null && uuid != null) {
            checkDramaFollowing(uuid)
        } else {
            flow { emit(false) }
        }
    }.asLiveData()


    val textSizeFlow = textSizeRepository.textSizeFlow
    /**
     * Being a getter, each access builds a new pager chain with its own cache, so callers should
     * collect one instance.
     */
    val synopsisList get() = fontVariantFlow.flatMapLatest { fontVariant ->
        Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {
                SynopsisPagingSource(
                    synopsisRepository = synopsisRepository,
                    cCode = 4,
                    fontVariant = fontVariant
                )
            }
        ).flow
    }.cachedIn(viewModelScope)
    /**
     * A change to the request or the font variant makes a new Pager, and flatMapLatest drops the
     * previous one. Following state and text size are read once per paging source, and following
     * is false while the LiveData has no observer or value.
     */
    val episodes = combine(
        fetchRequestChannel,
        fontVariantFlow
    ) { request, fontVariant ->
        Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = {
                EpisodePagingSource(
                    tId = request.id,
                    synopsisRepository = synopsisRepository,
                    isDramaFollowing = isItemFollowing(),
                    screenMode = screenMode,
                    textSize = textSizeRepository.getCurrentTextSize(),
                    fontVariant = fontVariant
                )
            }
        ).flow
    }.flatMapLatest { it }.cachedIn(viewModelScope)


    /**
     * Null subscription data counts as not following.
     */
    private fun checkDramaFollowing(uuid: String) =
        subscriptionRepository.subscriptionDataFlow.map { data ->
            data?.caPrograms?.contains(uuid) ?: false
        }

    fun fetch(request: EpisodeListingRequest) {
        viewModelScope.launch {
            fetchRequestChannel.emit(request)
        }
    }

    fun fetchSubscriptionData() {
        launch {
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    /**
     * Gives false until the LiveData has received a value.
     */
    fun isItemFollowing() = isDramaFollowingLiveData.value ?: false

    fun updateSubscriptionData(data: List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>) {
        launch {
            val meConnectSubscription = data.toMeConnectSubscription(SubscriptionType.Drama)
            val response = subscriptionRepository.updateSubscriptionData(meConnectSubscription)
            // Re-fetching refreshes subscriptionDataFlow, which updates the following LiveData for
            // the current program.
            subscriptionRepository.fetchSubscriptionData()
        }
    }

}
