/*
 * Drives a landing page screen by turning requested ids into a one-shot fetch status and a live
 * component list. Pushing a special report id into the state flow fetches on the IO dispatcher and
 * emits LOADING, then SUCCESS or ERROR. The status is shared with replay so late observers see the
 * last value. A separate id triple selects the components, which are paired with the current text
 * size.
 */
package com.valnedor.sg.channel8news.ui.hotTopic

import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnedor.sg.channel8news.content.model.Component
import com.valnedor.sg.channel8news.content.model.Status
import com.valnedor.sg.channel8news.content.repository.HotTopicRepository
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotTopicViewModel @Inject constructor (
    private val hotTopicRepository: HotTopicRepository,textSizeRepository: TextSizeRepository) : BaseViewModel() {

    /**
     * Starts at 0, so the first status observer triggers a fetch for id 0. A state flow ignores an
     * equal value, so requesting the same id twice does not refetch.
     */
    internal val fetchLandingPageByIdChannel = MutableStateFlow (0)
        /**
         * flatMapLatest cancels an unfinished fetch when a new id arrives. The catch also turns
         * exceptions from the repository call into ERROR.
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
    }.shareIn(scope = viewModelScope, started = SharingStarted.Lazily, replay = 1)

    val getLandingPageByIdLoadingStatus = fetchLoadingFlow.asLiveData()

    private val landingPageIdChannel: MutableStateFlow<Triple<Int, Int, String>> = MutableStateFlow((Triple(0, 0, "")))

    /**
     * Each new triple switches to a fresh query, dropping the previous one; 10 is always passed as
     * the fourth argument.
     */
    val landingPageComponentLiveData = landingPageIdChannel.flatMapLatest { triple->
        hotTopicRepository.getComponentsByLandingPageId(triple.first, triple.second, triple.third, 10)
    }.asLiveData()

    /**
     * Emits only after both sources have produced a value, and again whenever the list or the text
     * size changes.
     */
    val landingPageCombineTextSize =
        landingPageComponentLiveData.asFlow().combine(textSizeRepository.textSizeFlow) { list: List<Component>?, textSize: TextSize ->
            return@combine Pair(list, textSize)
        }.asLiveData()

    fun getComponentsByLandingId(idFromArgs: Triple<Int, Int, String>) {
        viewModelScope.launch {
            landingPageIdChannel.emit(idFromArgs)
        }
    }

    fun getSpecialReportLandingPage(idFromArgs: Int) {
        viewModelScope.launch {
            fetchLandingPageByIdChannel.emit(idFromArgs)
        }
    }

    /**
     * For example, with id 5 requested, a pair whose second element is 3 maps to null.
     */
    fun getUUIDWithLandingId() = hotTopicRepository.uuidWithLandingId
        .map { uuidPair->
            // only pass the pair on when it belongs to the currently requested landing page
            if (uuidPair == null || fetchLandingPageByIdChannel.value != uuidPair.second) null else uuidPair
        }
        .asLiveData()

}
