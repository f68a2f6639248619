/*
 * Base holder for the live stream list. Each holder owns a coroutine scope on the Main dispatcher,
 * tied to a Job. clear() cancels that Job and installs a fresh one, so a recycled holder can start
 * new work. Subclasses override only the display method for their kind of item, and CREATORS maps
 * each layout id to the factory the adapter calls.
 */
package com.valnedor.sg.channel8news.ui.livestream.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.analytics.domain.VideoStopEvent
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import com.valnedor.sg.channel8news.ui.livestream.LiveBlogItem
import com.valnedor.sg.channel8news.ui.livestream.LiveStreamItemDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class LiveStreamDetailsVH(view: View) : RecyclerView.ViewHolder(view) {

    private var holderJob = Job()
    internal var scope = CoroutineScope(Dispatchers.Main + holderJob)
        private set

    open fun displayLiveBlog (item: LiveBlogItem) {}
    open fun displayLiveStreamItem(
        item: LiveStreamItemDetails, isNearestItemForTimestamp: Boolean) {}

    open fun clear() {
        // Cancelling alone would leave scope permanently dead, so a new Job and a new scope
        // replace it.
        holderJob.cancel()
        holderJob = Job()
        scope = CoroutineScope(Dispatchers.Main + holderJob)
    }
    interface OnLiveStreamItemClickListener {
        fun onItemClick(liveStreamDetailsToPlay: Any?, index: Int)
        fun onLiveStreamPlay(playVideoContent: PlayVideoContent)
        fun onLiveStreamStop(videoStopEvent: VideoStopEvent)

    }
    companion object {

        val CREATORS = mapOf<Int, (parent: ViewGroup,
                                   listener: OnLiveStreamItemClickListener) ->
        LiveStreamDetailsVH>(
                LiveBlogVH.LAYOUT_ID to LiveBlogVH::create,
                LiveStreamItemVH.LAYOUT_ID to LiveStreamItemVH::create
        )
    }
}
