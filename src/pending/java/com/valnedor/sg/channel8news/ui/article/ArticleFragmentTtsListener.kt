package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.utils.startBlinkAnimation
import com.valnedor.sg.channel8news.utils.stopBlinkAnimation
import unnamed.TtsDialogBinding

/**
 * Every animation change is posted to the icon's view, so it runs on that view's UI thread
 * whatever thread calls these methods.
 */
class ArticleFragmentTtsListener(
    private val tts: TtsDialogBinding
) : TtsUtteranceListener {

    override fun onDone(utteranceId: String) {
        tts.ttsIcon.post {
            tts.ttsIcon.stopBlinkAnimation()
        }
    }

    /**
     * An error stops blinking the same way a normal finish does.
     */
    override fun onError(utteranceId: String) {
        tts.ttsIcon.post {
            tts.ttsIcon.stopBlinkAnimation()
        }
    }

    override fun onStart(utteranceId: String) {
        tts.ttsIcon.post {
            tts.ttsIcon.startBlinkAnimation()
        }
    }

}
