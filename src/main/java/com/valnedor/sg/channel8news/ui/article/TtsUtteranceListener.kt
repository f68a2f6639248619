package com.valnedor.sg.channel8news.ui.article

/**
 * Receives progress callbacks for a text-to-speech utterance.
 */
interface TtsUtteranceListener {
    /**
     * Each callback receives the id of the utterance it reports on.
     */
    fun onDone(utteranceId: String)

    fun onError(utteranceId: String)

    fun onStart(utteranceId: String)
}
