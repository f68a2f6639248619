package com.valnedor.sg.channel8news.ui.shorts.compose

import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

/**
 * Listener interface for shorts video feed interactions.
 */
interface ShortsVideoFeedListener {
    /**
     * Called when a shorts video starts
     */
    fun onShortsStart(item: ShortsVideoItem?)

    /**
     * Called when a shorts video plays
     */
    fun onShortsPlay(item: ShortsVideoItem?, position: Int)

    /**
     * Called when a shorts video is paused
     */
    fun onShortsPause(item: ShortsVideoItem?, position: Int)

    /**
     * Called when a shorts video playback ends
     */
    fun onShortsEnd(item: ShortsVideoItem?, position: Int)

    /**
     * Called to report playback progress
     */
    fun onShortsProgress(item: ShortsVideoItem?, position: Int)

    /**
     * Called when a shorts video is displayed
     */
    fun onShortsDisplay(item: ShortsVideoItem?)

    /**
     * Called when user clicks mute button
     */
    fun onMuteClick()

    /**
     * Called when user clicks share button
     */
    fun onShareClick(shareUrl: String, shortsType: String, shortsId: String?, shortsCategory: String?)

    /**
     * Called when a shorts video completes playback
     */
    fun onShortsComplete(item: ShortsVideoItem?, position: Int)

    /**
     * Called when user clicks back button
     */
    fun onBackClick()
}
