/*
 * Watches a content source and, on each change, reads the music stream volume and reports it to a
 * listener on the main thread. The read runs in a coroutine on the supplied scope, and failures
 * are logged instead of thrown.
 */
package com.valnedor.sg.channel8news.analytics.gfk

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import com.valnedor.sg.channel8news.utils.logException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsContentObserver(
    context: Context,
    handler: Handler?,
    private val scope: CoroutineScope,
    private val onAudioStreamVolumeChangedListener: OnAudioStreamChangedListener
) : ContentObserver(handler) {


    private val audioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Returning false means changes this observer triggers itself are not delivered to it.
     */
    override fun deliverSelfNotifications(): Boolean {
        return false
    }


    override fun onChange(selfChange: Boolean) {
        scope.launch {
            try {
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                withContext(Dispatchers.Main) {
                    onAudioStreamVolumeChangedListener.onAudioStreamVolumeChanged(currentVolume)
                }
            } catch (e: Exception) {
                // Any exception from the volume read or the listener call is logged, not rethrown.
                logException(e.message)
            }
        }

    }

    interface OnAudioStreamChangedListener {
        fun onAudioStreamVolumeChanged(volume: Int)
    }
}
