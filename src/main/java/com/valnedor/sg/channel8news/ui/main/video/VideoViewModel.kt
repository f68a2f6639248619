/*
 * Drives the video screen by fetching video sections, reading back the stored videos, loading a
 * meWatch video and a live-stream banner, and pairing each result with the current text size and
 * font variant. The public methods feed private StateFlows. These are combined with repository
 * settings and restarted through flatMapLatest, so a newer trigger or setting change cancels work
 * still running. Section fetching and video reading share one trigger and pick their request list
 * by the shorts SDK flag. Results are shared with a replay of one and exposed as LiveData.
 */
package com.valnedor.sg.channel8news.ui.main.video

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.content.model.SDKConfigType
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.request.VideoSectionRequest
import com.valnedor.sg.channel8news.content.repository.LandingRepository
import com.valnedor.sg.channel8news.content.repository.SdkConfigRepository
import com.valnedor.sg.channel8news.content.repository.VideoRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class VideoViewModel @Inject constructor(
    private val videoRepository: VideoRepository,
    private val landingRepository: LandingRepository,
    textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository,
    sdkConfigRepository: SdkConfigRepository,
) : BaseViewModel() {
    private val fetchFlow: MutableStateFlow<Unit> = MutableStateFlow(Unit)
    private val meWatchFlow: MutableStateFlow<Unit> = MutableStateFlow(Unit)
    /**
     * A StateFlow holding Unit never changes value, so emitting Unit alone wakes no collector.
     * These counters change on every call and force the combines to re-emit.
     */
    private val fetchCount: MutableStateFlow<Int> = MutableStateFlow(0)
    private val meWatchCount: MutableStateFlow<Int> = MutableStateFlow(0)

    private val liveStreamPathFlow: MutableStateFlow<Unit> = MutableStateFlow(Unit)
    /**
     * Records only that fetchLiveStreamDetails ran, until resetLiveStreamDataFetched clears it.
     * None of the flows here read it.
     */
    private val liveStreamDataFetched: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLiveStreamDataFetched: Boolean
        get() = liveStreamDataFetched.value

    val shortsEnabledFlow = sdkConfigRepository.getIsSdkConfigEnabledFlow(SDKConfigType.SHORTS_VIDEO)

    /**
     * Used when the shorts flag is true. Each section id is passed as the string form of its
     * number.
     */
    private val vidSectionRequestList = listOf(
        VideoSectionRequest(generateSectionId = (-1503373991).toString(), categoryType = "Current"),
        VideoSectionRequest(generateSectionId = (2070539931).toString(), categoryType = "news"),
        VideoSectionRequest(generateSectionId = (475409967).toString(), categoryType = "entlife")
    )
    /**
     * Used when the shorts flag is false. Two of these entries also carry a categoryVideo filter.
     */
    private val vidSectionRequestLegacyList = listOf(
        VideoSectionRequest(generateSectionId = (-1503373991).toString(), categoryType = "Current"),
        VideoSectionRequest(
            generateSectionId = 2424563.toString(),
            categoryType = "News",
            categoryVideo = "news_bulletin+news_bite"
        ),
        VideoSectionRequest(
            generateSectionId = (1298968424).toString(),
            categoryType = "Entertainment",
            categoryVideo = "Entertainment,Lifestyle"
        )
    )

    /**
     * Emits once all four sources have a value, then again on each fetch count, shorts flag or
     * font variant change. Only the flag and the font variant are passed on.
     */
    private val fetch2 = combine(fetchFlow.asStateFlow(), fetchCount, shortsEnabledFlow, fontVariantRepository.fontVariantFlow) { _, _, isEnabled, fontVariant ->
        Triple(Unit, isEnabled, fontVariant)
    }

    /**
     * Shared eagerly, so the first section fetch starts when the ViewModel is built. A fetch()
     * during a running load cancels it and starts again, emitting Loading and then Success.
     */
    val fetchResultFlow2 = fetch2.flatMapLatest { (_, isEnabled, _) ->
        flow<Resource<Unit>> {
            emit(Resource.Loading())
            if(isEnabled){
              videoRepository.getVideoSectionList(requestList = vidSectionRequestList)
            } else {
                videoRepository.getVideoSectionList(requestList = vidSectionRequestLegacyList)
            }
            emit(Resource.Success(Unit))
        }.catch {
            emit(Resource.Error(it))
        }.flowOn(Dispatchers.IO)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val fetchResult = fetchResultFlow2.asLiveData()


    /**
     * Collects fetch2 separately from fetchResultFlow2, so it restarts on the same triggers and
     * reads videos for the same list the flag chose, with the current font variant.
     */
    private val videosResultFlow = fetch2.flatMapLatest { (_, isEnabled, fontVariant) ->
        if (isEnabled) {
            videoRepository.getAllVideos(
                requestList = vidSectionRequestList,
                fontVariant = fontVariant
            )
        } else {
            videoRepository.getAllVideos(
                requestList = vidSectionRequestLegacyList,
                fontVariant = fontVariant
            )
        }
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val videosResult = videosResultFlow.asLiveData()

    /**
     * Re-emits the latest videos with the latest text size whenever either one changes.
     */
    val videosResultWithFontSize = combine(
        videosResult.asFlow(),
        textSizeRepository.textSizeFlow
    ) { list, size ->
        Pair(list, size)
    }.asLiveData()

    /**
     * Restarts on each fetchMeVideo() through the counter, or on a font variant change. Only the
     * font variant is used downstream.
     */
    private val mewatchFlowWithFontVariant=
        combine(meWatchFlow.asStateFlow(),meWatchCount,fontVariantRepository.fontVariantFlow){meWatchFlow,_,fontVariantRepository->
            Pair(meWatchFlow,fontVariantRepository)
        }


    private val fetchMeWatchVideoFlow =
        mewatchFlowWithFontVariant.flatMapLatest {
            videoRepository.getMeWatchVideo(it.second)
        }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    val fetchMeWatchVideoCombine=
        combine(fetchMeWatchVideoFlow, textSizeRepository.textSizeFlow){fetchMeWatchVideoFlow,textSizeRepository->
            Pair(fetchMeWatchVideoFlow,textSizeRepository)
        }.asLiveData()


    /**
     * LiveData from asLiveData begins collecting only with an active observer, so the banner
     * details load once fetchLiveStreamFlow is observed.
     */
    private val fetchLiveStreamDetails =
        liveStreamPathFlow.asStateFlow().flatMapLatest {
            landingRepository.liveStreamBannerDetails
        }

    val fetchLiveStreamFlow = fetchLiveStreamDetails.asLiveData()

    /**
     * A null banner result stays null. Otherwise the current font variant is applied before it is
     * paired with the text size.
     */
    val fetchLiveStreamFlowWithTxtSize = combine(
        fetchLiveStreamFlow.asFlow(),
        textSizeRepository.textSizeFlow,
        fontVariantRepository.fontVariantFlow,
    ) { list, size, fontVariant ->
        Pair(list?.applyFontVariant(fontVariant), size)
    }.asLiveData()

    fun fetch() {
        viewModelScope.launch {
            fetchFlow.emit(Unit)
            // Goes from 0 to 1 on the first call and so on, giving fetch2 a new value each time.
            fetchCount.value = fetchCount.value + 1
        }
    }

    /**
     * Runs two separate coroutines. The second sets the flag that isLiveStreamDataFetched reads.
     */
    fun fetchLiveStreamDetails() {
        viewModelScope.launch {
            liveStreamPathFlow.emit(Unit)
        }
        viewModelScope.launch {
            liveStreamDataFetched.emit(true)
        }
    }

    fun fetchMeVideo() {
        viewModelScope.launch {
            meWatchFlow.emit(Unit)
            meWatchCount.value = meWatchCount.value + 1
        }
    }

    /**
     * Clears the flag so isLiveStreamDataFetched reports false until the next
     * fetchLiveStreamDetails().
     */
    fun resetLiveStreamDataFetched() {
        viewModelScope.launch {
            liveStreamDataFetched.emit(false)
        }
    }
}
