/*
 * Reacts to content change notifications by reading the current music stream volume from
 * AudioManager and passing it to the listener. The observer gets no calls until it is registered
 * with a ContentResolver. The handler, if one is given, decides which thread runs onChange.
 */
package com.valnedor.sg.channel8news.domain.model

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class SettingsContentObserver(context: Context, handler: Handler?,
                              private val onAudioStreamVolumeChangedListener: OnAudioStreamChangedListener)
    : ContentObserver(handler) {

    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    interface OnAudioStreamChangedListener {
        fun onAudioStreamVolumeChanged(volume: Int)
    }

    /**
     * Turns down notifications for changes that the app reports as its own.
     */
    override fun deliverSelfNotifications(): Boolean {
        return false
    }

    override fun onChange(selfChange: Boolean) {
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        onAudioStreamVolumeChangedListener.onAudioStreamVolumeChanged(streamVolume)
    }

}
