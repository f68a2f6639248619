package com.valnedor.sg.channel8news.ui.shorts.compose

import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

/**
 * Listener interface for shorts video feed interactions.
 */
interface ShortsVideoFeedListener {
    /**
     * Called when a shorts video starts
     */
    fun onShortsStart(shortsVideoItem: ShortsVideoItem)

    /**
     * Called when a shorts video plays
     */
    fun onShortsPlay(shortsVideoItem: ShortsVideoItem, currentPosition: Int)

    /**
     * Called when a shorts video is paused
     */
    fun onShortsPause(shortsVideoItem: ShortsVideoItem, currentPosition: Int)

    /**
     * Called when a shorts video playback ends
     */
    fun onShortsEnd(shortsVideoItem: ShortsVideoItem, currentPosition: Int)

    /**
     * Called to report playback progress
     */
    fun onShortsProgress(shortsVideoItem: ShortsVideoItem, currentPosition: Int)

    /**
     * Called when a shorts video is displayed
     */
    fun onShortsDisplay(shortsVideoItem: ShortsVideoItem)

    /**
     * Called when user clicks mute button
     */
    fun onMuteClick()

    /**
     * Called when user clicks share button
     */
    fun onShareClick(url: String, videoType: String, videoId: String, sectionTitle: String)

    /**
     * Called when a shorts video completes playback
     */
    fun onShortsComplete(shortsVideoItem: ShortsVideoItem, currentPosition: Int)

    /**
     * Called when user clicks back button
     */
    fun onBackClick()
}
