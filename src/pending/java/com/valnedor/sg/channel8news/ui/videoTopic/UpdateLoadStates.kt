package com.valnedor.sg.channel8news.ui.videoTopic

import com.valnedor.sg.channel8news.utils.restoreScrollPosition
import unnamed.CombinedLoadStates
import unnamed.LoadStateLoading
import unnamed.NotLoading

suspend fun TopicVideoListingFragment.updateLoadStates(loadStates: CombinedLoadStates) {
    // The spinner shows only while a refresh is loading.
    binding?.swipeRefresh?.isRefreshing = (loadStates.refresh == LoadStateLoading)
    
    // Restore only once refresh has finished and items exist. The scroll keys are the hash of the
    // class name plus the category or the selected tab.
    if (loadStates.refresh is NotLoading && adapter.itemCount > 0) {
        // Restore scroll position for shorts
        binding?.shortsRecycler?.restoreScrollPosition(
            shortsLayoutManager,
            mainViewModel.getScrollPositionForId(
                "${javaClass.simpleName}_${getShortsCategory(screenMode)}".hashCode()
            )
        )
        
        // Restore scroll position for videos
        binding?.videosRecycler?.restoreScrollPosition(
            videosLayoutManager,
            mainViewModel.getScrollPositionForId(
                "${javaClass.simpleName}_${topicVideoListingViewModel.selectedVideoCategoryTab}".hashCode()
            )
        )
    }
}
