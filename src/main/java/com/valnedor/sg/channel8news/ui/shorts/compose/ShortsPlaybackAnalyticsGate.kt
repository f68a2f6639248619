package com.valnedor.sg.channel8news.ui.shorts.compose

/**
 * Decides whether play and pause analytics should be tracked for a playback session key,
 * suppressing repeated signals and any play or pause after the session has been marked ended.
 */
internal class ShortsPlaybackAnalyticsGate {
    private var playingKey: String? = null
    private var pausedKey: String? = null
    private var endedKey: String? = null

    fun markEnded(key: String) {
        endedKey = key
    }

    fun clearEndBlockForNewSession(key: String) {
        if (endedKey == key) {
            endedKey = null
            playingKey = null
            pausedKey = null
        }
    }

    fun shouldTrackPlay(key: String, allowPausedResume: Boolean = true): Boolean {
        if (endedKey == key) return false
        // A repeat play for the same key is dropped, unless resumes are allowed and that key was
        // last paused.
        if (playingKey == key &&
            (!allowPausedResume || pausedKey != key)
        ) {
            return false
        }
        playingKey = key
        pausedKey = null
        endedKey = null
        return true
    }

    fun shouldTrackPause(key: String): Boolean {
        if (endedKey == key) return false
        if (pausedKey == key) return false
        // A pause is dropped when another key is playing. With nothing playing, it is tracked and
        // adopts the key.
        if (playingKey != null && playingKey != key) return false
        playingKey = key
        pausedKey = key
        return true
    }
}
