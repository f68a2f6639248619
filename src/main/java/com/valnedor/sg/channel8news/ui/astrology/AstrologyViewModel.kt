/*
 * Backs the astrology screens by relaying repository data to the UI and applying the user's text
 * settings to it. A list fetch runs in a launched coroutine; its Resource result is replayed to
 * collectors of astrologyResultFlow, and a thrown exception is posted to error instead. Detail
 * items are combined with the current text size and font variant, so they re-emit whenever either
 * setting changes. The view model also holds the selected position.
 */
package com.valnedor.sg.channel8news.ui.astrology

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.valnedor.sg.channel8news.content.model.wrapper.Event
import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.response.AstrologyLandingResponse
import com.valnedor.sg.channel8news.content.repository.AstrologyRepository
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.astrology.adapter.AstrologyDetails
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.fontsize.TextSizeRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class AstrologyViewModel @Inject constructor(
    private val astrologyRepository: AstrologyRepository,
    private val textSizeRepository: TextSizeRepository,
    fontVariantRepository: FontVariantRepository
) :
    BaseViewModel() {

    // Replays the latest landing list result to new collectors
    private val _astrologyListResultFlow =
        MutableSharedFlow<Resource<List<AstrologyLandingResponse>?>>(replay = 1)
    val astrologyResultFlow: SharedFlow<Resource<List<AstrologyLandingResponse>?>> = _astrologyListResultFlow

    val currentPosLiveData = MutableLiveData<Int>()
    val textSizeFlow: Flow<TextSize> = textSizeRepository.textSizeFlow
    /**
     * combine emits nothing until both the text size flow and the font variant flow have emitted
     * once; after that it re-emits the latest pair whenever either one changes.
     */
    val textFlow = textSizeFlow.combine(fontVariantRepository.fontVariantFlow) { size, variant ->
        Pair(size, variant)
    }

    /**
     * This assigns LiveData.value synchronously, so it must be called on the main thread.
     */
    fun setCurrentPos(pos: Int) {
        currentPosLiveData.value = pos
    }

    fun setTextSize(textSize: TextSize) {
        textSizeRepository.setTextSize(textSize)
    }

    fun getCurrentTextSize(): TextSize = textSizeRepository.getCurrentTextSize()

    /**
     * Each call wraps the repository flow in a new LiveData instance.
     */
    fun getAstrologyList(type: Int) = this.astrologyRepository.getAstrologyList(type).asLiveData()

    /**
     * The result is emitted before it is returned, so flow collectors see the same Resource as the
     * caller, Resource.Error values included.
     */
    private suspend fun fetchAstrologyListNow(): Resource<List<AstrologyLandingResponse>?> {
        val result = this.astrologyRepository.fetchAstrologyList()
        _astrologyListResultFlow.emit(result)
        return result
    }

    /** A list fetch that failed outright (an error result comes through astrologyResultFlow). */
    private val _error = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = _error

    /**
     * runCatching catches exceptions from both the repository call and emit, and wraps each one in
     * an Event.
     */
    fun fetchAstrologyList() { launch { runCatching { fetchAstrologyListNow() }.onFailure { _error.value = Event(it) } } }

    /**
     * Only success or failure is reported. On Resource.Error, errorListener is notified and false
     * is returned; any other Resource returns true, and the fetched data is not passed back.
     */
    suspend fun fetchAstrologyDetail(id: Int, errorListener: BaseFragment.ErrorListener): Boolean {
        val result = this.astrologyRepository.fetchAstrologyDetails(id)
        if (result is Resource.Error) {
            errorListener.onError()
            return false
        }
        return true
    }

    /**
     * Each list item is copied with the current TextSize and then passed through applyFontVariant.
     * Changing the font size re-emits every item without fetching again.
     */
    fun getAstrologyDetails(ids: List<String>): LiveData<List<AstrologyDetails>> {
        return this.astrologyRepository.getAstrologyDetails(ids).combine(textFlow) { list,
                                                                                     pair: Pair<TextSize, FontVariant> ->
            list.map { info: AstrologyDetails -> info.copy(textSize = pair.first) }
                .map { info: AstrologyDetails -> info.applyFontVariant(pair.second)
            }
        }.asLiveData()
    }

    fun getUUIDForAstrologyLanding() = astrologyRepository.uuidForAstrologyLanding.asLiveData()
}
