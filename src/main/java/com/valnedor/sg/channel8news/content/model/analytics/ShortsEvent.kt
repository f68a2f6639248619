/*
 * Models shorts video playback events as a sealed set, so a when over ShortsEvent can cover every
 * case without an else branch; each case carries its ShortsVideoItem.
 */
package com.valnedor.sg.channel8news.content.model.analytics

import com.valnedor.sg.channel8news.ui.shorts.ShortsVideoItem

sealed interface ShortsEvent {
    data class PauseEvent(
        val item: ShortsVideoItem,
        val currentPosition: Int,
    ) : ShortsEvent

    data class PlayEvent(
        val item: ShortsVideoItem,
        val currentPosition: Int,
    ) : ShortsEvent

    data class ProgressEvent(
        val item: ShortsVideoItem,
        val currentPosition: Int,
    ) : ShortsEvent

    /**
     * Unlike the other cases, it has no playback position and carries a path and an isFirst flag
     * instead.
     */
    data class StartEvent(
        val path: String,
        val item: ShortsVideoItem,
        val isFirst: Boolean,
    ) : ShortsEvent

    data class CompleteEvent(
        val item: ShortsVideoItem,
        val currentPosition: Int,
    ) : ShortsEvent

    data class EndEvent(
        val item: ShortsVideoItem,
        val currentPosition: Int,
    ) : ShortsEvent
}
