package com.valnedor.sg.channel8news.analytics.impl

/**
 * Owns GFK's prepared/active/stopped session progression.
 *
 * Prepare creates the current intended session and discards older active or stopped sessions.
 * Start moves the matching prepared session to active. Stop finalizes the active session,
 * but the stopped marker remains so a late end from the same session can still be accepted.
 * End only accepts that same current/stopped session, then clears all markers.
 */
class GfkSessionState {
    /**
     * Each marker holds at most one media id, and prepare resets all three.
     */
    private var preparedMediaId: Int? = null
    private var activeMediaId: Int? = null
    private var stoppedMediaId: Int? = null

    @Synchronized
    fun prepare(mediaId: Int, hasCpFields: Boolean): Int? {
        val staleActiveMediaId = activeMediaId
        activeMediaId = null
        // Without cp fields nothing is prepared, so start always fails until the next prepare.
        preparedMediaId = mediaId.takeIf { hasCpFields }
        stoppedMediaId = null
        return staleActiveMediaId
    }

    @Synchronized
    fun start(mediaId: Int): Boolean {
        if (preparedMediaId != mediaId || activeMediaId != null) return false
        activeMediaId = mediaId
        return true
    }

    @Synchronized
    fun stop(mediaId: Int): Boolean {
        // Succeeds only for the media that is both prepared and active.
        if (preparedMediaId != mediaId || activeMediaId != mediaId) return false
        preparedMediaId = null
        activeMediaId = null
        stoppedMediaId = mediaId
        return true
    }

    @Synchronized
    fun end(mediaId: Int): GfkEndResult {
        if (preparedMediaId != mediaId && stoppedMediaId != mediaId) return GfkEndResult(false, false)
        // False after an earlier stop, so the agent is not stopped twice.
        val shouldStop = activeMediaId == mediaId
        preparedMediaId = null
        activeMediaId = null
        stoppedMediaId = null
        return GfkEndResult(true, shouldStop)
    }
}
