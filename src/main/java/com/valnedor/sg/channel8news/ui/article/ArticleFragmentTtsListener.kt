/*
 * Drives the dictionary sheet's tts view animation from text-to-speech callbacks. Blinking starts
 * when an utterance starts and stops when it is done or fails. Each change is posted to the view's
 * message queue so it runs on the UI thread.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.utils.startBlinkAnimation
import com.valnedor.sg.channel8news.utils.stopBlinkAnimation
import unnamed.DictionaryBottomSheetBinding

class ArticleFragmentTtsListener(
    private val tts: DictionaryBottomSheetBinding
) : TtsUtteranceListener {

    override fun onDone(utteranceId: String) {
        tts.tts.post {
            tts.tts.stopBlinkAnimation()
        }
    }

    override fun onError(utteranceId: String) {
        tts.tts.post {
            tts.tts.stopBlinkAnimation()
        }
    }

    override fun onStart(utteranceId: String) {
        tts.tts.post {
            tts.tts.startBlinkAnimation()
        }
    }

}
