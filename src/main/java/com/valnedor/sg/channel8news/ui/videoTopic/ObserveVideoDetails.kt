/*
 * Streams paged videos for a topic category and the selected tab's category into the fragment's
 * adapter. collectLatest cancels work on an older page set once a newer one arrives.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.flow.collectLatest
import androidx.paging.PagingData

suspend fun TopicVideoListingFragment.observeVideoDetails(
    category: String,
    buttonCategoryPair: Pair<VideoCategory, FontVariant>
) {
    topicVideoListingViewModel.getVideoDetailsPagingData(
        category, buttonCategoryPair.first.category, buttonCategoryPair.second
    ).collectLatest { pagingData: PagingData<VideoData> ->
        adapter.submitData(pagingData)
    }
}
