/*
 * Passes a page set of shorts items to the fragment's shorts adapter, suspending while the adapter
 * consumes it.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import androidx.paging.PagingData
import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

suspend fun TopicVideoListingFragment.submitShortsData(shortsData: PagingData<ShortsVideoItem>) {
    shortsAdapter.submitData(shortsData)
}
