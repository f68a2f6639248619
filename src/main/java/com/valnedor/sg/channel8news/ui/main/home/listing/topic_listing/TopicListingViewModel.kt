/*
 * Supplies the UI with a topic's info, micro-site term meta, header, follow state and a paged list
 * of rows. Each topic request in requestState drives one shared info fetch. The micro-site,
 * header, follow state and pager params all reuse that fetch instead of starting their own. Pager
 * params combine the topic info with text size, font variant and screen mode, and each new
 * distinct value builds a fresh Pager. Follow state comes from subscription data and is copied
 * into the params only when they are rebuilt.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.valnedor.sg.channel8news.content.database.dao.HeroGalleryDao
import com.valnedor.sg.channel8news.content.datasource.topic.TopicPagingSource
import com.valnedor.sg.channel8news.content.model.SubscriptionType
import com.valnedor.sg.channel8news.content.model.Topic
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.MeConnectSubscriptionResponse
import com.valnedor.sg.channel8news.content.network.response.toMeConnectSubscription
import com.valnedor.sg.channel8news.content.repository.SubscriptionRepository
import com.valnedor.sg.channel8news.content.repository.TopicRepository
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import com.valnedor.sg.channel8news.ui.main.home.listing.ListingViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn

class TopicListingViewModel @Inject constructor(
    private val topicRepository: TopicRepository,
    private val subscriptionRepository: SubscriptionRepository,
    heroGalleryDao: HeroGalleryDao,
    textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository,
): ListingViewModel(subscriptionRepository,heroGalleryDao,textSizeRepository){

    /**
     * Read-only view of the inherited fetchRequestChannel, whose id selects the topic to load.
     */
    val requestState = fetchRequestChannel.asStateFlow()

    /**
     * Starts as "light" until updateScreenMode sets another value, and each new value re-emits the
     * pager params.
     */
    private val screenModeState = MutableStateFlow("light")

    private val _isRefresh = MutableLiveData<Boolean>()
    val isRefresh: LiveData<Boolean> = _isRefresh

    /**
     * flatMapLatest drops an in-flight fetch when a new request arrives. shareIn with Lazily and
     * replay 1 starts on the first collector and hands the last result to every later collector.
     */
    private val fetchInfoFlow = requestState.flatMapLatest {
        topicRepository.fetchTopicInfo(
            topicId = it.id
        )
    }.distinctUntilChanged().shareIn(viewModelScope,SharingStarted.Lazily,1)


    /**
     * The id is read from fetchRequestChannel.value at the moment info emits, not taken from the
     * info itself. Resources whose availableData is null are dropped.
     */
    val fetchMicroSite = fetchInfoFlow.flatMapLatest {
       topicRepository.fetchTopicTermMeta(
           fetchRequestChannel.value.id
           )
    }.mapNotNull { it.availableData }.asLiveData()



    /**
     * availableData may be null, and that null reaches the pager as topic.
     */
    private val fetchFlow = fetchInfoFlow.mapLatest {
        it.availableData
    }

    /**
     * The follow state is read once, when the other inputs change. A follow change alone does not
     * emit new params. The rows take the page's screen mode (updateScreenMode), on whose ground they show.
     */
    private val pagerParams =
        combine(
            fetchFlow,
            textSizeRepository.textSizeFlow,
            requestState,
            fontVariantRepository.fontVariantFlow,
            screenModeState
        ) { fetchinfo, textSize, requestState, fontVariant, screenMode ->
            TopicPagerPrams(
                id = requestState.id,
                topic = fetchinfo,
                isFollowed = isItemFollowing(),
                textSize = textSize,
                screenMode = screenMode,
                fontVariant = fontVariant
            )
        }.distinctUntilChanged()

    /**
     * Each distinct params value builds a new Pager, and flatMapLatest drops the previous pager's
     * flow. cachedIn keeps loaded pages in viewModelScope across collectors.
     */
    val topics = pagerParams.flatMapLatest {
        val pager =  Pager(pagingConfig) {
            TopicPagingSource(
                topicId = it.id,
                topicRepository = topicRepository,
                topic = it.topic,
                isTopicFollowing = it.isFollowed,
                textSize = it.textSize,
                screenMode = it.screenMode,
                fontVariant = it.fontVariant
            )
        }
        pager.flow
    }.cachedIn(viewModelScope)

    /**
     * Holds the same data as fetchFlow but is shared with replay 1, so a late header collector
     * gets the last info without a new fetch.
     */
    val topicHeaderFlow = fetchInfoFlow.mapLatest {
        it.availableData
    }.shareIn(viewModelScope, SharingStarted.Lazily,1)


    val textSize = textSizeRepository.textSizeFlow

    /**
     * Only a Success with a non-null uuid follows the subscription data, and any other resource
     * emits false.
     */
    val isTopicFollowingLiveData = fetchInfoFlow.flatMapLatest {
        when(it){
            is Resource.Success -> {
                val topicId = it.availableData?.uuid
                if(topicId != null){
                    checkTopicFollowing(topicId)
                }else{
                    flow {
                        emit(false)
                    }
                }
            }else -> flow{emit(false)}
        }
    }.asLiveData()

    /**
     * Emits true when the subscription's topics contain the id; a null subscription or null topics
     * gives false.
     */
    private fun checkTopicFollowing(topicId: String): Flow<Boolean> {
        return subscriptionRepository.getSubscriptionDataFlow().mapLatest {
            val topics = it?.topics
            topics?.contains(topicId) ?: false
        }
    }

    /**
     * Follow state changes only if the repository's subscription flow emits after this fetch.
     */
    fun fetchSubscriptionData(){
        launch {
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    fun getScreenMode(): String = screenModeState.value

    /**
     * Returns the LiveData's last value, or false before it has one. The pager params read it
     * through this method.
     */
    override fun isItemFollowing(): Boolean {
        return isTopicFollowingLiveData.value ?: false
    }

    /**
     * Setting an equal string emits nothing, since StateFlow skips equal values.
     */
    fun updateScreenMode(screenMode: String){
        screenModeState.value = screenMode
    }

    /**
     * Stores the list as a Topic subscription, then fetches again. Both steps run in order inside
     * one coroutine.
     */
    fun updateSubscriptionData(data: List<MeConnectSubscriptionResponse.MeConnectSubscription.SubscriptionItem>) {
        launch {
            val subscription = data.toMeConnectSubscription(SubscriptionType.Topic)
            subscriptionRepository.updateSubscriptionData(subscription)
            subscriptionRepository.fetchSubscriptionData()
        }
    }

    /**
     * distinctUntilChanged compares all of these fields, so a change in any one builds a new
     * Pager.
     */
    data class TopicPagerPrams(
        val id: String,
        val topic: Topic?,
        val screenMode: String,
        val isFollowed: Boolean,
        val textSize: TextSize,
        val fontVariant: FontVariant,
    )
}
