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

    private fun fetchVideoDetailsList() {
        Timber.d("Fetch data for page $nextPage")
        videoDataFetchDelegate.requestPageData(category, videoCategory, nextPage) {
        }
        // Advanced as soon as the request is sent, not in the completion, so the next boundary
        // asks for the following page whatever this one's result.
        nextPage += 1
    }

    override fun onZeroItemsLoaded() {
        fetchVideoDetailsList()
    }

    override fun onItemAtEndLoaded(itemAtEnd: VideoData) {
        fetchVideoDetailsList()
    }


}
