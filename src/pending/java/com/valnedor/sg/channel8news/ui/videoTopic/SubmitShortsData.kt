package com.valnedor.sg.channel8news.ui.videoTopic

import unnamed.PagingData

/**
 * Suspending, so callers must run it from a coroutine.
 */
suspend fun TopicVideoListingFragment.submitShortsData(shortsData: PagingData<ShotVideo>) {
    shortsAdapter.submitData(shortsData)
}
