/*
 * Loads a live-stream landing page by node id and exposes its parts as LiveData for a screen.
 * fetchLiveStreamData fetches the page, publishes its share URL and uuid, then fetches the
 * "livelist" and "liveblog" component lists concurrently and merges them into one list. That list
 * is re-emitted with the current font variant applied whenever either the list or the variant
 * changes. Separately, selectLiveStreamData sets the chosen item, which is mapped to a
 * LiveBlogItem for the details view.
 */
package com.valnedor.sg.channel8news.ui.livestream

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.valnedor.sg.channel8news.content.mapper.toLiveStreamItemDetails
import com.valnedor.sg.channel8news.content.network.HomeService
import com.valnedor.sg.channel8news.content.network.response.LiveStreamDataResponse
import com.valnedor.sg.channel8news.content.network.response.SectionResponse
import com.valnedor.sg.channel8news.ui.BaseViewModel
import com.valnedor.sg.channel8news.ui.fontsize.FontVariantRepository
import com.valnedor.sg.channel8news.utils.asImmutable
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.combine
import unnamed.ObservableLiveData
import javax.inject.Inject

@HiltViewModel
class LiveStreamDetailsViewModel @Inject constructor(
    private val homeService: HomeService,
    fontVariantRepository: FontVariantRepository,
) : BaseViewModel() {

    private val _uuidLiveData = ObservableLiveData<String>()
    val uuidLiveData: LiveData<String> get() = _uuidLiveData

    private val _liveStreamLiveData =
        ObservableLiveData<List<LiveStreamData>>()
    private val liveStreamFlow = _liveStreamLiveData.asFlow()
    /**
     * combine emits only after both the stream list and the font variant flow have produced a
     * value; after that, a new value from either re-runs the mapping.
     */
    val liveStreamLiveData =
        liveStreamFlow
            .combine(fontVariantRepository.fontVariantFlow) { list, variant ->
                list.map { it.applyFontVariant(variant) }
            }.asLiveData()

    private val _shareUrl = ObservableLiveData<String?>()
    val shareUrl: LiveData<String?> get() = _shareUrl.asImmutable()

    private val _selectedLiveStreamData = ObservableLiveData<LiveStreamItemDetails>()
    val selectedLiveStreamData: LiveData<LiveStreamItemDetails> get() = _selectedLiveStreamData
    /**
     * A null selection or a failing conversion yields null here instead of throwing inside the
     * LiveData mapping.
     */
    val liveStreamDetailsLiveData =
        _selectedLiveStreamData.map { details ->
            try {
                details?.toLiveBlogData()
            } catch (e: Exception) {
                null
            }
        }

    fun selectLiveStreamData(data: LiveStreamItemDetails) {
        _selectedLiveStreamData.value = data
    }

    fun fetchLiveStreamData(nid: Int?) {
        launch {
            // A null nid returns before any request, so every LiveData keeps its previous value.
            nid ?: return@launch
            try {

                val livePageResponse = homeService.getLandingPage(nid)
                _shareUrl.value = livePageResponse.result?.url

                // Components from all layout sections are flattened into one list, skipping
                // sections with null components; a missing layout gives an empty list, so both
                // lookups below yield null.
                val components: List<SectionResponse.Component> =
                    livePageResponse.result?.layout?.let { layout ->
                        layout.mapNotNull { it.layoutSection.components }.flatten()
                    } ?: emptyList()

                livePageResponse.result?.uuid?.let { uuid ->
                    _uuidLiveData.value = uuid
                }

                // Fetch both stream lists concurrently using their UUIDs
                val liveListStreamDeferred = async {
                    // Only the first component with this view mode is used; if none matches or its
                    // uuid is null, no request is made and the result is null.
                    val componentVideo = components.firstOrNull {
                        it.viewMode == "livelist"
                    }
                    componentVideo?.uuid?.let { uuid ->
                        val response = homeService.getLivesStreamDataList(uuid)
                        response.result?.data
                    }
                }
                val liveblogDeferred = async {
                    val componentVideo = components.firstOrNull {
                        it.viewMode == "liveblog"
                    }

                    componentVideo?.uuid?.let { uuid ->
                        val response = homeService.getLivesStreamDataList(uuid)
                        response.result?.data
                    }
                }

                // The list order fixes the indexes read below: 0 is the livelist result and 1 is
                // the liveblog result.
                val results =
                    listOf(liveListStreamDeferred, liveblogDeferred).awaitAll()

                _liveStreamLiveData.value = parseLiveStreamDataFromResponse(
                    results.getOrNull(0),
                    results.getOrNull(1),
                    livePageResponse.result?.title
                )
            } catch (e: Throwable) {
                // Failures are only printed; a share URL or uuid published before the failure
                // stays set.
                e.printStackTrace()
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun parseLiveStreamDataFromResponse(
        liveStreamList: LiveStreamDataResponse?,
        liveBlogList: LiveStreamDataResponse?,
        title: String?,
    ): List<LiveStreamData> {
        return try {
            // Every stream item is paired with the same first live blog. For example, 3 streams
            // and 2 blogs give 3 items, each with blog one. A null stream list gives an empty
            // list, and items that map to null are dropped.
            liveStreamList?.liveStreamList?.mapIndexedNotNull { _, item ->
                val blog = liveBlogList?.liveBlogList?.let { list ->
                    list.firstOrNull() // only the first live blog is used
                }
                item.toLiveStreamItemDetails(
                    liveBlog = blog,
                    title = title,
                )
            } ?: listOf()
        } catch (e: Exception) {
            // Any mapping error replaces the whole list with an empty one, so earlier streams are
            // cleared.
            listOf()
        }
    }
}

/**
 * Copies the shared fields one to one, except that name becomes title.
 */
fun LiveStreamItemDetails.toLiveBlogData(): LiveBlogItem {
    return LiveBlogItem(
        mid = this.mid,
        title = this.name,
        description = this.description,
        background = this.background,
        brightcoveId = this.brightcoveId,
        liveBlog = this.liveBlog,
        nearestTimestamp = this.nearestTimestamp,
    )
}
