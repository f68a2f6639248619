/*
 * Pairs one text-to-speech playlist entry with the text size and podcast theme used to show it,
 * plus a mutable playing flag.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTheme

data class PlaylistItem(val ttsPlaylistItem: TtsPlaylistItem,
                        val textSize: TextSize,
                        val podcastTheme: PodcastTheme,
                        var isPlaying: Boolean = false) {
    /**
     * Only the entry id and text size are compared, so a change in podcastTheme or isPlaying alone
     * still counts as the same contents.
     */
    fun areContentsTheSame(item: PlaylistItem): Boolean {
        return item.ttsPlaylistItem.id == this.ttsPlaylistItem.id && item.textSize == this.textSize
    }
}
