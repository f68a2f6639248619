package com.valnedor.sg.channel8news.ui.videoTopic

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.valnedor.sg.channel8news.utils.restoreScrollPosition

suspend fun TopicVideoListingFragment.updateLoadStates(loadStates: CombinedLoadStates) {
    // The spinner shows only while a refresh is loading.
    binding?.swipeRefresh?.isRefreshing = (loadStates.refresh is LoadState.Loading)
    // The empty state shows once a refresh has finished and the list has ended without a video.
    updateEmptyState(
        loadStates.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount == 0
    )
    
    // Restore only once refresh has finished and items exist. The scroll keys are the hash of the
    // class name plus the category or the selected tab.
    if (loadStates.refresh is LoadState.NotLoading && adapter.itemCount > 0) {
        // Restore scroll position for shorts
        binding?.rvShorts?.restoreScrollPosition(
            shortsLayoutManager,
            mainViewModel.getScrollPositionForId(
                "${javaClass.simpleName}_${screenMode.getShortsCategory()}".hashCode()
            )
        )
        
        // Restore scroll position for videos
        binding?.rcvVideos?.restoreScrollPosition(
            videosLayoutManager,
            mainViewModel.getScrollPositionForId(
                "${javaClass.simpleName}_${topicVideoListingViewModel.selectedVideoCategoryTab}".hashCode()
            )
        )
    }
}
