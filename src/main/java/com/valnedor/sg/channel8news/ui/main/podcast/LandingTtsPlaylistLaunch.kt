/*
 * Holds what launching a TTS playlist needs: screen mode, launch type, source string and its
 * items.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType

data class LandingTtsPlaylistLaunch(
    val screenMode: String,
    val launchType: PlaylistLaunchType,
    val source: String,
    val playlist: List<TtsPlaylistItem>
)
