package com.valnedor.sg.channel8news.content.model.analytics

import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType

/**
 * Sealed, so a when over these events is exhaustive without an else branch, and every
 * implementation lives in this package and module.
 */
sealed interface BeyondWordsPlayerEvent {
    /**
     * beyondwords player loaded event
     */
    object LoadedEvent : BeyondWordsPlayerEvent

    /**
     * beyondwords player load failed event
     */
    object LoadFailedEvent : BeyondWordsPlayerEvent

    /**
     * StartEvent, PlaylistPlayEvent and PlaylistStartEvent all extend this, so a PlayEvent branch
     * in a when also matches them. Put the branches for those subclasses before it. Plain
     * instances compare by identity.
     */
    open class PlayEvent(open val currentTime: Float, open val id: String) : BeyondWordsPlayerEvent

    /**
     * beyondwords player started event
     */
    data class StartEvent(
        override val currentTime: Float, val articleId: String, val duration: String, override val id: String,
        val screenMode: String, val audioTitle: String?
    ) : PlayEvent(currentTime, id)

    /**
     * beyondwords player paused event
     */
    data class PauseEvent(val currentTime: Float) : BeyondWordsPlayerEvent

    /**
     * beyondwords player ended event
     */
    object EndEvent : BeyondWordsPlayerEvent

    /**
     * beyondwords player completed event
     */
    object CompletedEvent : BeyondWordsPlayerEvent

    /**
     * beyondwords player closed event
     */
    object CloseEvent : BeyondWordsPlayerEvent

    /**
     * beyondwords player navigation event
     */
    data class NavigationEvent(val screenMode: String) : BeyondWordsPlayerEvent

    /**
     * beyondwords player progress event
     */
    data class ProgressEvent(val currentTime: Float) : BeyondWordsPlayerEvent

    /**
     * beyondwords player seek event
     */
    data class SeekEvent(val currentTime: Float, val destinationTime: Float) : BeyondWordsPlayerEvent

    /**
     * beyondwords player playlist play event
     */
    data class PlaylistPlayEvent(override val currentTime: Float, override val id: String) : PlayEvent(currentTime, id)

    /**
     * beyondwords player playlist start event
     */
    data class PlaylistStartEvent(
        override val currentTime: Float, val playlistType: String, override val id: String,
        val contentId: String, val sourceType: String, val launchType: PlaylistLaunchType, val playInit: String?,
        val playlistCategoryPos: Int, val title: String?, val duration: String
    ) : PlayEvent(currentTime, id)
}
