/*
 * Plays a podcast item picked from a TTS playlist selection. It stores the selected category
 * position on the player and makes the item its own playlist when the player has none for the
 * item's category. It then starts playback tagged as a podcast page launch.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.ui.main.podcast.TtsPlaylistSelection

internal class PodcastSelectionHandler(
    private val activity: MainActivity,
) {
    fun handle(selection: TtsPlaylistSelection) {
        val player = activity.binding.ttsPlayerView
        val item = selection.item
        player.selectedCategoryPosition = selection.categoryPosition

        // Fall back to a single-item playlist when nothing is loaded for the category
        val isCategoryPlaylistEmpty = player.playlistFor(item.categoryEnglish).isEmpty()
        if (isCategoryPlaylistEmpty) {
            player.playlistItems = listOf(item)
        }

        player.play(item, PlaylistLaunchType.PODCAST_PAGE)
    }
}
