/*
 * Callbacks for audio player events, each receiving the AudioContent and a nullable playback
 * position. The seek callbacks also carry nullable seek start and completion times.
 */
package com.valnedor.sg.channel8news.ui.article.adapter

import com.valnedor.sg.channel8news.content.model.AudioContent

interface PlayerMediaEventListener {

    fun onSeek(audioContent: AudioContent, currentPosition: Long?, seekStartTime: Int?, seekCompleteTime: Int?)

    fun onSeekStart(audioContent: AudioContent, currentPosition: Long?, seekStartTime: Int?)

    fun onSeekComplete(audioContent: AudioContent, currentPosition: Long?, seekCompleteTime: Int?)

    fun onCloseMedia(audioContent: AudioContent, currentPosition: Long?)

    fun onPlayMedia(audioContent: AudioContent, currentPosition: Long?)

    fun onPauseMedia(audioContent: AudioContent, currentPosition: Long?)
}
