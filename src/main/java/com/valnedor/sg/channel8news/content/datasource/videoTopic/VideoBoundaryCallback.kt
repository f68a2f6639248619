package com.valnedor.sg.channel8news.content.datasource.videoTopic

import androidx.paging.PagedList
import com.valnedor.sg.channel8news.ui.videoTopic.VideoData
import timber.log.Timber

class VideoBoundaryCallback (
    private val videoDataFetchDelegate: VideoDataFetchDelegate
)
    : PagedList.BoundaryCallback<VideoData>() {
    /**
     * Zero-based; the first request asks for page 0.
     */
    var nextPage: Int = 0
    var category: String = ""
    var videoCategory: String = ""
    private var isRequestInProgress = false

    private fun fetchVideoDetailsList() {
        // One request at a time; a boundary reached while it runs asks for nothing more.
        if (isRequestInProgress) return
        isRequestInProgress = true
        Timber.d("Fetch data for page $nextPage")
        videoDataFetchDelegate.requestPageData(category, videoCategory, nextPage) { success ->
            // Advanced only when the page loaded, so a failed page is asked for again at the next
            // boundary.
            if (success) nextPage += 1
            isRequestInProgress = false
        }
    }

    override fun onZeroItemsLoaded() {
        fetchVideoDetailsList()
    }

    override fun onItemAtEndLoaded(itemAtEnd: VideoData) {
        fetchVideoDetailsList()
    }


}
