package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.utils.getSourceType
import kotlinx.coroutines.flow.first

/**
 * Triggers a TTS playlist fetch with the current font variant, then emits a
 * [LandingTtsPlaylistLaunch] with the playlist found for the screen's source type.
 */
internal class LandingTtsPlaylistStarted(
    private val screenMode: String,
    private val model: PodcastViewModel,
    private val playlistLaunchType: PlaylistLaunchType
) {
    suspend fun run() {
        val source = screenMode.getSourceType()
        // Only the first font variant is taken, so later font changes do not trigger another fetch
        // from here.
        model._fetchTtsPlaylistResultTrigger.emit(
            model.fontVariantRepository.fontVariantFlow.first()
        )
        // The playlist lookup runs only after the fetch trigger has been emitted.
        model._startPlaylistFlow.emit(
            LandingTtsPlaylistLaunch(
                screenMode,
                playlistLaunchType,
                source,
                model.findPlaylistForSource(source)
            )
        )
    }
}
