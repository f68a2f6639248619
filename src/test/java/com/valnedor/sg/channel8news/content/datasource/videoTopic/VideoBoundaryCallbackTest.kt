/*
 * Checks VideoBoundaryCallback's request bookkeeping with a delegate that records each requested
 * page and keeps its completion. The test therefore decides when each request finishes and whether
 * it succeeds.
 */
package com.valnedor.sg.channel8news.content.datasource.videoTopic

import com.valnedor.sg.channel8news.ui.videoTopic.VideoData
import org.junit.Assert.assertEquals
import org.junit.Test

class VideoBoundaryCallbackTest {

    private val requested = mutableListOf<Int>()
    private val completions = mutableListOf<(Boolean) -> Unit>()
    private val callback = VideoBoundaryCallback(object : VideoDataFetchDelegate {
        override fun requestPageData(category: String, videoCategory: String, page: Int, completion: (success: Boolean) -> Unit) {
            requested += page
            completions += completion
        }
    })

    @Test
    fun aRunningRequestIsNotDoubledAndAFailedPageIsAskedForAgain() {
        // While page 0 is still running, the end-of-list call asks for nothing more, so only one
        // request is recorded.
        callback.onZeroItemsLoaded()
        callback.onItemAtEndLoaded(VideoData())
        assertEquals(listOf(0), requested)

        // A failed page 0 is asked for again on the next end-of-list call. Only success moves the
        // callback on to page 1.
        completions.last()(false)
        callback.onItemAtEndLoaded(VideoData())
        completions.last()(true)
        callback.onItemAtEndLoaded(VideoData())

        assertEquals(listOf(0, 0, 1), requested)
    }
}
