/*
 * Forwards text-to-speech progress callbacks to whatever listener the fragment holds in
 * currentDialogTtsListener at the moment each callback arrives; a null listener drops the event.
 */
package com.valnedor.sg.channel8news.ui.article

import android.speech.tts.UtteranceProgressListener

class DialogTtsProgressListener(private val fragment: ArticleFragment) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        // A null utteranceId is passed on as an empty string.
        fragment.currentDialogTtsListener?.onStart(utteranceId.orEmpty())
    }

    override fun onDone(utteranceId: String?) {
        fragment.currentDialogTtsListener?.onDone(utteranceId.orEmpty())
    }

    override fun onError(utteranceId: String?) {
        fragment.currentDialogTtsListener?.onError(utteranceId.orEmpty())
    }

    /**
     * errorCode is dropped, so both onError overloads reach the listener identically.
     */
    override fun onError(
        utteranceId: String?,
        errorCode: Int,
    ) {
        fragment.currentDialogTtsListener?.onError(utteranceId.orEmpty())
    }
}
