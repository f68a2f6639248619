/*
 * Represents one playable text-to-speech article with its audio metadata and source. It derives an
 * analytics playlist name and a colour mode from the source type.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.PlaylistLaunchType
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class TtsPlaylistItem(
    val id: String,
    val title: String?,
    val articleType: String?,
    val audioId: String?,
    val audioTitle: String?,
    val audioDuration: Long?,
    val audioPublishDate: String?,
    val sourceType: String,
    val categoryEnglish: String,
    val categoryChinese: String
) : FontVariable<TtsPlaylistItem> {
    override fun applyFontVariant(fontVariant: FontVariant): TtsPlaylistItem {
        return copy(
            title = this.title?.applyFontVariant(fontVariant),
            categoryChinese = this.categoryChinese.applyFontVariant(fontVariant)
        )
    }

    /**
     * The two strings are joined with no separator, so with sourceType "vibes" the launch type's
     * string follows "vibes" directly.
     */
    fun getAnalyticsPlaylist(launchType: PlaylistLaunchType): String {
        return sourceType + launchType.type
    }

    fun getScreenMode(): String {
        // Matches are exact and case-sensitive: "vibes" gives dark, "soyoung" gives green, and any
        // other value falls back to light.
        return if (sourceType == "vibes") {
            "dark"
        } else if(sourceType == "soyoung") {
            "green"
        } else {
            "light"
        }
    }
}
